/*
 * Drives a workout screen where each planned set is followed by one sub set, stored in tempEntry
 * as interleaved slots: even slot indices hold main sets and odd ones hold their sub sets.
 * initViewData turns those slots into one SetViewData per main set, with its sub set attached.
 * getData turns them back into an alternating RecordEntry, and onClickedDone stamps a set's slot
 * and saves it through RecordRepo.change. initViewData must run first, because the other two
 * methods index viewData.setViewData.
 */
package com.ixvoro.fit.feature.workout.detailed.extended

import com.ixvoro.fit.AnalyticsLogger
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.controller.FatigueFactorController
import com.ixvoro.fit.controller.PermissionController
import com.ixvoro.fit.feature.workout.data.SetViewData
import com.ixvoro.fit.feature.workout.data.WorkoutPage
import com.ixvoro.fit.feature.workout.detailed.IWorkoutView
import com.ixvoro.fit.feature.workout.detailed.WorkoutPresenter
import com.ixvoro.fit.feature.workout.suggestion.WeightSuggestionController
import com.ixvoro.fit.model.RecordEntry
import com.ixvoro.fit.model.repository.RecordRepo
import com.ixvoro.fit.model.repository.UserRepo
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * Workout presenter for methods where every set is followed by a sub set
 */
class ExtRepsWorkoutPresenter(private var view: IWorkoutView, recordId: Long, exerciseIndex: Int, setNumber: Int, edit: Boolean) :
        WorkoutPresenter(view, recordId, exerciseIndex, setNumber, edit) {

    override fun initViewData(weightSuggestionDifferenceKey: Int) {
        val lastRecordEntry = record.entries.lastOrNull()
        val lastValidRecordEntry = record.getLastValidRecordEntry(exercise.isBodyweightExercise())
        val fatigueFactors = FatigueFactorController(session!!, exercise, method).getFactors()
        viewData.maxProgress = session!!.exercises.size
        viewData.unit.onNext(tempEntry.unit)
        val smartInputsAvailable = PermissionController.hasPremiumAccess()
        viewData.breakTime = KeyValueStorage.get().getBreakSetting()

        // Walks every flat slot; with 3 planned sets this is indices 0..5, where 0, 2 and 4 are
        // main sets and 1, 3 and 5 are sub sets.
        for (i in 0..plan!!.sets * subsets - 1) {
            if (i % subsets == 0) {
                val setViewData = SetViewData()

                //last set from real record (history)
                lastRecordEntry?.let {
                    // History sets are read by the flat slot index i, not by the set number.
                    setViewData.lastSet = it.getSet(i)
                } ?: let {
                    setViewData.lastSet.weightUnit = KeyValueStorage.get().getUnit()
                }

                setViewData.lastValidSet = lastValidRecordEntry.getSet(i)
                setViewData.repsMinSuggestion = method.minRep
                setViewData.repsMaxSuggestion = method.maxRep

                setViewData.reps.onNext(tempEntry.reps[i]!!)
                setViewData.weight.onNext(tempEntry.weights[i]!!)
                setViewData.isDone.onNext(tempEntry.timestamps[i] != null)
                setViewData.showWeightSuggestion.onNext(smartInputsAvailable)

                // The previous set is found at i / subsets - 1, so for i = 0 getOrNull gets index
                // -1 and passes null, while for i = 4 it passes set 1; fatigue factors are indexed
                // by the flat slot.
                val weightSuggestionController = WeightSuggestionController(
                        exercise,
                        method,
                        setViewData,
                        viewData.setViewData.getOrNull(i / subsets - 1),
                        fatigueFactors[i],
                        session!!.getWeightSuggestion(weightSuggestionDifferenceKey),
                        KeyValueStorage.get().getUnit(),
                        viewData.unit
                )
                // Controllers and input connectors each get one entry per main set in the same
                // iteration (a null connector when not linked), so both lists stay aligned with
                // viewData.setViewData.
                suggestionControllers.add(weightSuggestionController)
                setViewData.weightSuggestion = weightSuggestionController.weightSuggestionSubject
                setViewData.weightSuggestionUnit = weightSuggestionController.weightSuggestionUnitSubject

                //if smart inputs available and suggestion was used - apply it always
                if (smartInputsAvailable && (setViewData.weight.value!! < 0f || setViewData.weight.value == setViewData.weightSuggestion.value)) {
                    // A negative weight means nothing was entered, so the weight follows every
                    // later suggestion emission; it also keeps following when the stored weight
                    // already equals the suggestion.
                    suggestionInputConnectors.add(
                            setViewData.weightSuggestion.subscribe { setViewData.weight.onNext(it) })
                } else {
                    suggestionInputConnectors.add(null)
                    // Without a live link, an empty weight falls back to the weight from the
                    // history set.
                    if (setViewData.weight.value!! < 0) {
                        setViewData.weight.onNext(setViewData.lastSet.weight)
                    }
                }
                viewData.setViewData += setViewData

                if (tempEntry.timestamps[i] != null) {
                    // Ends as the set number of the last done slot, capped at sets - 1; done slots
                    // 0 and 2 give currentSet 1.
                    viewData.currentSet = Math.min(i / subsets, plan!!.sets - 1)
                }
            } else {
                // Odd slots only carry reps and weight. They attach to set i / subsets, which the
                // previous iteration just appended.
                val subSetViewData = SetViewData()
                subSetViewData.reps.onNext(tempEntry.reps[i]!!)
                subSetViewData.weight.onNext(tempEntry.weights[i]!!)
                viewData.setViewData[i / subsets].subSets += subSetViewData
            }
        }
    }

    /**
     * Rebuilds the flat layout: each set is followed by its first sub set, matching the slot order
     * initViewData reads.
     */
    override fun getData(done: Boolean): RecordEntry {
        val recordEntry = RecordEntry()
        recordEntry.unit = viewData.unit.value!!

        viewData.setViewData.forEachIndexed { index, setViewData ->
            val set = setViewData.set
            // For an unfinished workout, a weight equal to the suggestion is saved as -1 so the
            // next initViewData sees it as unentered and links it to the suggestion again.
            if (!done && PermissionController.hasPremiumAccess() && set.weight == setViewData.weightSuggestion.value) {
                set.weight = -1f
            }
            // When done, any missing start and break-end timestamps both fall back to the same
            // instant: now plus the break setting in seconds.
            val breakTimestamp = if (done) GregorianCalendar() else null
            breakTimestamp?.add(Calendar.SECOND, KeyValueStorage.get().getBreakSetting())
            // Timestamps live only on main-set slots (index * subsets); sub sets get none here.
            set.timestamp = tempEntry.timestamps[index * subsets] ?: breakTimestamp?.time
            set.breakEndTimestamp = tempEntry.breakEndTimestamps[index * subsets] ?: breakTimestamp?.time
            recordEntry.addSet(set)
            recordEntry.addSet(setViewData.subSets[0].set)
        }
        return recordEntry
    }

    override fun onClickedDone(position: Int) {
        val keyValueStorage = KeyValueStorage.get()
        val currentPage = workoutPages[position]
        if (currentPage is WorkoutPage.WarmupPage) {
            warmupDone = true
            view.finishSet(true)
            if (keyValueStorage.sendFirstWarmupDoneEvent()) {
                AnalyticsLogger.logFirstWarmupDone()
                keyValueStorage.sendFirstWarmupDoneEvent(false)
            }
        } else if (currentPage is WorkoutPage.SetPage) {
            // Counts only SetPage pages, so warmup or info pages before it don't shift the set
            // index.
            val setPosition = workoutPages.filterIsInstance<WorkoutPage.SetPage>()
                    .indexOf(currentPage)
            val setViewData = viewData.setViewData[setPosition]

            if (keyValueStorage.sendFirstSetDoneEvent()) {
                AnalyticsLogger.logFirstSetDone()
                keyValueStorage.sendFirstSetDoneEvent(false)
            }
            if (!keyValueStorage.isWeightSuggestionQuestDone()
                    && setViewData.weightSuggestion.value!!.compareTo(setViewData.weight.value!!) == 0) {
                keyValueStorage.isWeightSuggestionQuestDone(true)
            }
            if (workoutPages.filterIsInstance<WorkoutPage.AdInfoPage>().isNotEmpty()) {
                keyValueStorage.showAdInfo(false)
            }

            //break starts, when user finish the set
            val doneState = setViewData.isDone.value!!
            // Only the first tap on an unfinished set starts the break. It takes a snapshot via
            // getData(false), stamps the set's slot with now and its break end with now plus the
            // break setting, then saves.
            if (!doneState) {
                setViewData.isDone.onNext(true)
                val recordEntry = getData(false)
                val calendar = GregorianCalendar()
                calendar.add(Calendar.SECOND, keyValueStorage.getBreakSetting())
                recordEntry.timestamps[setPosition * subsets] = GregorianCalendar().time
                recordEntry.breakEndTimestamps[setPosition * subsets] = calendar.time
                // Break ads apply only to non-premium users and never after the last set.
                keyValueStorage.showAdInBreak(if (!PermissionController.hasPremiumAccess())
                    setPosition < plan!!.sets - 1 else false)
                keyValueStorage.setBreakTimerEnd(calendar)
                RecordRepo.change(this.tempEntry, recordEntry)
            }

            val isTrainer = UserRepo.role.isTrainer()
            // True when reps or weight is still negative, meaning not entered.
            val showWeightSuggestionHidden = setViewData.reps.value!! < 0 || setViewData.weight.value!! < 0
            // && binds tighter than ||. The workout is validated on the last set when its input is
            // complete or it was already done, or for a trainer on the first set. Otherwise the
            // set is finished with a flag saying whether its input was complete.
            if (setPosition == viewData.setViewData.size - 1 && (!showWeightSuggestionHidden || doneState)
                    || isTrainer && setPosition == 0) {
                view.validateWorkout()
            } else {
                view.finishSet(!showWeightSuggestionHidden)
            }
        }
    }

    companion object {
        /**
         * Number of slots per planned set. All slot arithmetic divides or multiplies by it, but
         * getData writes only the first sub set.
         */
        const val subsets: Int = 2
    }
}
