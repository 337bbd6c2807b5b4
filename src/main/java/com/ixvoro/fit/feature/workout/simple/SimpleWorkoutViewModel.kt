package com.ixvoro.fit.feature.workout.simple

import androidx.lifecycle.ViewModel
import com.ixvoro.fit.AnalyticsLogger
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.activity.ViewEvent
import com.ixvoro.fit.controller.FatigueFactorController
import com.ixvoro.fit.controller.PermissionController
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.extension.toGregorianCalendar
import com.ixvoro.fit.feature.workout.data.SetViewData
import com.ixvoro.fit.feature.workout.suggestion.ChangeWeightSuggestionUseCase
import com.ixvoro.fit.feature.workout.suggestion.WarmupWeightSuggestionController
import com.ixvoro.fit.feature.workout.suggestion.WeightSuggestionController
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.Method
import com.ixvoro.fit.model.Plan
import com.ixvoro.fit.model.Record
import com.ixvoro.fit.model.RecordEntry
import com.ixvoro.fit.model.Session
import com.ixvoro.fit.model.WarmupRecord
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.model.repository.RecordRepo
import com.ixvoro.fit.model.repository.WarmupRepo
import com.ixvoro.fit.util.PyramidUtil
import com.ixvoro.fit.util.RepsUtil
import com.ixvoro.fit.util.WeightUtil
import com.ixvoro.fit.util.WorkoutUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.concurrent.atomic.AtomicBoolean

/**
 * ViewModel for the workout pages of a single exercise.
 */
open class SimpleWorkoutViewModel(
    private val planId: Long,
    private val sessionIndex: Int,
    private var exerciseIndex: Int,
    protected var hasWarmup: Boolean,
    protected val sessionProgress: Int
) : ViewModel() {

    object CustomViewEvent {
        const val workoutCompleted = "workoutCompleted"
        const val showSetIntro = "showSetIntro"
        const val showAd = "showAd"
    }

    lateinit var session: Session
    val viewEventSubject: PublishSubject<ViewEvent> = PublishSubject.create()

    // Rx bag to clear all subscriptions at once on destroy.
    protected val bag = CompositeDisposable()

    // Guards against saving the finished workout twice.
    private var saveEnabled = AtomicBoolean(true)

    var plan: Plan = PlanRepo.getById(planId)!!
    val pages: MutableList<SimpleWorkoutPage> = mutableListOf()

    val exercise: Exercise
        get() = session.exercises[exerciseIndex]!!
    val record: Record
        get() = session.records[exerciseIndex]!!
    val tempEntry: RecordEntry
        get() = session.tempRecordEntries[exerciseIndex]!!
    val warmupRecord: WarmupRecord
        get() = session.warmupRecords[exerciseIndex]!!
    val method: Method
        get() = plan.method

    // Input data for UI.
    // At start read last record entries.
    // During workout read from each other.
    // On finish save values to record.
    protected val setViewData: MutableList<SetViewData> = mutableListOf()

    // Contains each set-specific weight suggestion controller. Must be destroyed if no longer needed.
    private val suggestionControllers: MutableList<WeightSuggestionController> = mutableListOf()

    // The subscription to connect the weight suggestion with the weight of each set if it's an untouched suggestion.
    private val suggestionInputConnectors: MutableList<Disposable?> = mutableListOf()

    // Contains each breakViewModel. Must be destroyed if no longer needed.
    protected val breakViewModels: MutableList<SimpleBreakViewModel> = mutableListOf()

    // Used to show set intro only once per set.
    protected val showSetIntro: MutableList<Boolean> = mutableListOf()

    // Input data for UI (warmup only).
    protected val warmupSetViewData = SetViewData()
    private var showWarmupSetIntro = true

    open fun getBreakDuration(): Int = KeyValueStorage.get().getBreakSetting()

    /**
     * Initialize viewData with values from previous workouts.
     */
    protected open fun initViewData() {

        // Previous records.
        val lastRecordedEntry = record.entries.lastOrNull()
        val lastValidRecordedEntry = record.getLastValidRecordEntry(exercise.isBodyweightExercise())

        // Potential fatigue states.
        val fatigueStates = FatigueFactorController(this.session, this.exercise, this.method).getFactors()
        val isPremiumAccess = PermissionController.hasPremiumAccess()

        val usedUnit = KeyValueStorage.get().getUnit()

        for (setIndex in 0 until this.plan.sets) {

            // SetViewData, last record and suggestion controller.
            // ------------------------------------------

            // Setup SetViewData and save the reference to our container.
            val data = SetViewData()

            // Set the reference to the last recorded set.
            if (lastRecordedEntry != null) {
                // Without a previous entry, the last set keeps its defaults and only its unit is
                // set to the current one.
                data.lastSet = lastRecordedEntry.getSet(setIndex)
            } else {
                data.lastSet.weightUnit = usedUnit
            }

            // Set the reference to the last recorded set that has been marked as valid.
            // This can be used to display data from the last, valid workout.
            data.lastValidSet = lastValidRecordedEntry.getSet(setIndex)

            // Determine rep min/max.
            val pyramidMethods = listOf(4, 5, 6)
            // Method types 4, 5 and 6 get a per-set rep range from PyramidUtil. All other types
            // use the method's fixed min and max rep.
            if (pyramidMethods.contains(this.method.type)) {
                data.repsMinSuggestion = PyramidUtil.getPyramidLowerRep(this.method, setIndex, this.plan.sets)
                data.repsMaxSuggestion = PyramidUtil.getPyramidUpperRep(this.method, setIndex, this.plan.sets)
            } else {
                data.repsMinSuggestion = this.method.minRep
                data.repsMaxSuggestion = this.method.maxRep
            }

            // Reps from the temporary entry.
            data.reps.onNext(this.tempEntry.reps[setIndex]!!)

            // Weights to show as input.
            data.weight.onNext(this.tempEntry.weights[setIndex]!!)

            // Timestamp is not null if a set is marked as done.
            data.isDone.onNext(this.tempEntry.timestamps[setIndex] != null)

            // Weight suggestion is only shown for premium users.
            data.showWeightSuggestion.onNext(isPremiumAccess)

            // Check if it's the first workout for this record.
            data.isFirstWorkout = this.record.entries.isEmpty()

            // If it's not the first set, hand the previous set's data to the suggestion controller.
            val previousSetViewData = this.setViewData.getOrNull(setIndex - 1)

            // Determine fatigue.
            val fatigue = fatigueStates[setIndex]

            // Initialize suggestion controller.
            val suggestionController = WeightSuggestionController(this.exercise, this.method, data, previousSetViewData,
                fatigue, session.getWeightSuggestion(exerciseIndex), usedUnit, BehaviorSubject.createDefault(usedUnit))
            suggestionControllers.add(suggestionController)

            // Make the suggestion-subject of the container its weight suggestion.
            data.weightSuggestion = suggestionController.weightSuggestionSubject
            data.weightSuggestionUnit = suggestionController.weightSuggestionUnitSubject

            // The following subscription ensures that the weight suggestion is transferred to the weight.
            // However, this should only happen if it's an unprocessed weight suggestion.
            // At first launch the weight of the current input data is negative. If this is the case, mirror the deposited suggestion.
            // Otherwise, the suggestion is only transferred if the weight still equals the suggestion.
            var suggestionConnectorSetup = false

            if (isPremiumAccess) {
                // Weight below zero marks "nothing entered yet"; equal to the current suggestion
                // marks an untouched suggestion. Only then is the suggestion mirrored into the
                // weight, so a value the user typed is never overwritten.
                if (data.weight.getValue()!! < 0 || data.weight.getValue() == data.weightSuggestion.getValue()) {
                    // Mirror the weight suggestion.
                    val suggestionSubscription = data.weightSuggestion.subscribe { newWeightSuggestion ->
                        data.weight.onNext(newWeightSuggestion)
                    }

                    suggestionInputConnectors.add(suggestionSubscription)

                    // Avoid additional processing of an untouched input.
                    suggestionConnectorSetup = true
                }
            }

            // Every set adds exactly one entry to suggestionInputConnectors (a subscription or
            // null), so index N in that list always belongs to set N.
            if (!suggestionConnectorSetup) {
                // Push a null-value into the container. Otherwise they will shift.
                suggestionInputConnectors.add(null)

                // If no weight has been entered yet, use the weight of the last set.
                if (data.weight.getValue()!! < 0) {
                    data.weight.onNext(data.lastSet.weight)
                }
            }

            // Save the SetViewData into the list.
            setViewData.add(data)

            // BreakViewModel.
            // ------------------------------------------
            val breakModel = SimpleBreakViewModel(getBreakDuration())

            // Hand over the timestamps.
            val breakStart = this.tempEntry.timestamps[setIndex]?.toGregorianCalendar()
            // A null timestamp means the set or its break has not happened yet. It is passed on as
            // null to the break model.
            val breakEnd = this.tempEntry.breakEndTimestamps[setIndex]?.toGregorianCalendar()

            breakModel.setData(breakStart, breakEnd)

            // Finally save the break model into the list.
            breakViewModels.add(breakModel)

            // Global.
            // ------------------------------------------

            // Subscribe to show an ad.
            val adSubscription = data.showAd
                .filter { it }
                .subscribe { viewEventSubject.onNext(ViewEvent.Custom(CustomViewEvent.showAd)) }

            // Ad subscriptions are tied to the bag, so onCleared drops them all at once.
            adSubscription.disposeBy(bag)
        }

        // Initialize the set-type-specific data as well.
        initWarmupSetViewData(isPremiumAccess)
    }

    private fun initWarmupSetViewData(isPremiumAccess: Boolean) {
        // Needs at least one set. setViewData.first() throws if plan.sets is 0.
        val firstSetData = this.setViewData.first()

        // Build the last warmup set from the warmup record.
        val lastWarmupSet = firstSetData.lastSet.copy()
        lastWarmupSet.reps = this.warmupRecord.reps
        lastWarmupSet.weight = this.warmupRecord.weight
        lastWarmupSet.weightUnit = this.warmupRecord.unit
        lastWarmupSet.timestamp = this.warmupRecord.timestamp
        // The break end takes the same value as the warmup timestamp, since the warmup record
        // keeps only one time.
        lastWarmupSet.breakEndTimestamp = this.warmupRecord.timestamp

        warmupSetViewData.lastSet = lastWarmupSet

        // The warmup set starts at a fixed 15 reps and does not use the rep range of the method.
        warmupSetViewData.reps.onNext(15)
        warmupSetViewData.weightSuggestionUnit = firstSetData.weightSuggestionUnit
        warmupSetViewData.showWeightSuggestion.onNext(isPremiumAccess)

        // The warmup suggestion is derived from the first set's suggestion.
        val warmupSuggestion = WarmupWeightSuggestionController().getWarmupSuggestion(
            this.exercise, firstSetData.weightSuggestion, firstSetData.weightSuggestionUnit)
        // Every new warmup suggestion also overwrites the warmup weight, so the warmup input
        // follows the first set's suggestion until changed.
        warmupSuggestion.subscribe {
            warmupSetViewData.weightSuggestion.onNext(it)
            warmupSetViewData.weight.onNext(it)
        }.disposeBy(bag)

        // Subscribe to show an ad.
        warmupSetViewData.showAd
            .filter { it }
            .subscribe { viewEventSubject.onNext(ViewEvent.Custom(CustomViewEvent.showAd)) }
            .disposeBy(bag)
    }

    /**
     * Saves the finished workout and notifies the view.
     */
    private fun finishWorkout() {

        // Collect final data.
        val data = getData(true)

        // Prevent accidentally double save.
        if (saveEnabled.compareAndSet(true, false)) {

            // Set additional information.
            data.extraWeight = WeightUtil.getBarWeight(this.exercise)
            data.bodyweight = KeyValueStorage.get().getBodyWeight()
            data.metricUnit = KeyValueStorage.get().getMeasuringUnit()

            // Save record and update the temporary entry with a copy.
            RecordRepo.add(this.record, data)
            // The temporary entry is overwritten with a clone of the saved data after
            // RecordRepo.add, so it does not keep the finished values as if the set were still in
            // progress.
            val emptyRecord = data.clone(false, false, false)
            RecordRepo.change(this.tempEntry, emptyRecord)

            onAddRecordEntry()

            // Only handle the progression system if a weight suggestion exists.
            val activeSession = session.takeIf { session.getWeightSuggestion(exerciseIndex) > 0f }

            // Handle progression system.
            activeSession?.let {
                val strengthFactor = calcStrengthFactor(this.exerciseIndex, data)

                ChangeWeightSuggestionUseCase.change(it, this.exercise.primMuscle, strengthFactor)
            }

            KeyValueStorage.get().showMethodInfo(false)
            viewEventSubject.onNext(ViewEvent.Custom(CustomViewEvent.workoutCompleted))
        }
    }

    private fun calcStrengthFactor(exerciseIndex: Int, data: RecordEntry): Float {
        val exercise = this.session.exercises[exerciseIndex]!!
        val repTarget = RepsUtil.getTargetRep(this.method, this.method.minRep, this.method.maxRep)

        val previousBestWeight = WeightUtil.calcTotalWeight(exercise, this.session.getWeightSuggestion(exerciseIndex), data.unit)
        // Uses only the last set's weight and reps, and needs data.weights and data.reps to be
        // non-empty with a non-null last value.
        val bestWeight = WeightUtil.calcTotalWeight(exercise, data.weights.last()!!, data.unit)

        val previousOneRepMax = WorkoutUtil.getOneRepMax(this.method, previousBestWeight, repTarget)
        val oneRepMax = WorkoutUtil.getOneRepMax(this.method, bestWeight, data.reps.last()!!)

        // Ratio of the estimated one-rep max from the last set to the one from the suggested
        // weight at target reps. A value above 1 means the user did better than the suggestion,
        // e.g. 110 / 100 = 1.1.
        return oneRepMax / previousOneRepMax
    }

    /**
     * Should be called when a record entry is added.
     */
    private fun onAddRecordEntry() {

        // Send event the first time a set was completed.
        if (KeyValueStorage.get().sendFirstExerciseCompletionEvent()) {
            AnalyticsLogger.logFirstExerciseCompletion()

            // Only send event once.
            KeyValueStorage.get().sendFirstExerciseCompletionEvent(false)
        }
    }

    /**
     * Collects all user input for every set, connects sets with break data and returns that data.
     * @param isWorkoutFinished True when called from finishWorkout(), false e.g. from onViewDisappears().
     */
    fun getData(isWorkoutFinished: Boolean): RecordEntry {
        val data = RecordEntry()
        data.unit = KeyValueStorage.get().getUnit()

        setViewData.forEachIndexed { index, setViewData ->

            val set = setViewData.set

            // Check if user went with the weight-suggestion.
            // If that's the case, set the weight to -1 so the suggestion is used again when resuming.
            // In finishWorkout() this behavior is not wanted, otherwise the suggested weight would not be saved.
            if (!isWorkoutFinished && PermissionController.hasPremiumAccess()) {
                // A weight equal to the suggestion is stored as -1 so that on resume the check in
                // initViewData treats it as untouched and reconnects it to the live suggestion.
                // This is skipped on finish so the real weight is saved.
                if (set.weight == setViewData.weightSuggestion.getValue()) {
                    set.weight = -1f
                }
            }

            // When the workout is finished, missing timestamps default to now plus the break duration.
            val createdAt = if (isWorkoutFinished) GregorianCalendar() else null

            if (isWorkoutFinished) {
                // On finish, a set with no recorded break gets a timestamp of now plus the break
                // duration, e.g. a 90 second break setting gives now + 90s.
                createdAt?.add(Calendar.SECOND, getBreakDuration())
            }

            // Retrieve other set data from their corresponding break model.
            // If the break model has no timestamp, fall back to the default timestamp.
            set.timestamp = breakViewModels[index].timestamp?.time ?: createdAt?.time
            set.breakEndTimestamp = breakViewModels[index].breakEnd?.time ?: createdAt?.time
            set.weightUnit = data.unit

            data.addSet(set)
        }

        return data
    }

    fun onViewDisappears() {

        // Write data to DB.
        RecordRepo.change(this.tempEntry, this.getData(false))
    }

    /**
     * Handles the done button of a page:
     * finishes the workout on the last page, stops or starts breaks, saves the set data,
     * shows set intros, logs analytics events and saves the warmup input.
     */
    open fun onClickedDone(pageIndex: Int) {
        val startingPage = this.pages[pageIndex]
        val followingPage = this.pages.getOrNull(pageIndex + 1)

        val isLastPage = pageIndex == (this.pages.size - 1)

        // Workout finished.
        if (isLastPage) {
            // On the last page, finishWorkout runs, but the intro, analytics and warmup steps
            // below still run for the same click.
            finishWorkout()
        } else

        // Break finished.
        if (startingPage is SimpleWorkoutPage.BreakPage) {
            startingPage.breakViewModel.stop()

        // Set finished, start break.
        } else if (followingPage is SimpleWorkoutPage.BreakPage) {
            followingPage.breakViewModel.start()
            val data = this.getData(false)
            RecordRepo.change(this.tempEntry, data)
        }

        // Show the set-intro for the following set, if it is shown the first time.
        val followsWeightOrRepsPage = followingPage is SimpleWorkoutPage.WeightPage || followingPage is SimpleWorkoutPage.RepPage || followingPage is SimpleWorkoutPage.TimerPage
        if (followsWeightOrRepsPage) {
            // Index among the pages of the same type.
            val index = this.pages.filterIsInstance(followingPage!!.javaClass).indexOf(followingPage)

            // Each set's intro is shown at most once, because the flag is cleared before the event
            // is sent.
            if (showSetIntro[index]) {
                showSetIntro[index] = false

                viewEventSubject.onNext(ViewEvent.Custom(CustomViewEvent.showSetIntro))
            }

        // Show the set-intro for warmup sets if it is shown the first time.
        } else if (showWarmupSetIntro) {
            if (followingPage is SimpleWorkoutPage.WarmupWeightPage || followingPage is SimpleWorkoutPage.WarmupRepPage) {
                showWarmupSetIntro = false

                viewEventSubject.onNext(ViewEvent.Custom(CustomViewEvent.showSetIntro))
            }
        }

        // Log analytics event.
        KeyValueStorage.get().run {
            if (followingPage is SimpleWorkoutPage.WarmupWeightPage || followingPage is SimpleWorkoutPage.WarmupRepPage) {
                AnalyticsLogger.logWarmupSetSeen()
            } else if (followingPage is SimpleWorkoutPage.WeightPage || followingPage is SimpleWorkoutPage.RepPage) {
                AnalyticsLogger.logWorkoutSetSeen()
            } else if (followingPage is SimpleWorkoutPage.BreakPage) {

                // Only send event once, the first time the user completes a set.
                if (sendFirstSetDoneEvent()) {
                    AnalyticsLogger.logFirstSetDone()

                    sendFirstSetDoneEvent(false)
                }
            }
        }

        // Save the warmup input once the warmup set is completed.
        if (startingPage is SimpleWorkoutPage.WarmupRepPage) {

            // A timestamp marks an already saved warmup.
            if (this.warmupRecord.timestamp == null) {
                val data = getWarmupData()

                // Mark the warmup as done now.
                data.timestamp = Date()

                WarmupRepo.change(this.warmupRecord, data)

                // Only send event once, the first time the user completes a warmup set.
                if (KeyValueStorage.get().sendFirstWarmupDoneEvent()) {
                    AnalyticsLogger.logFirstWarmupDone()

                    KeyValueStorage.get().sendFirstWarmupDoneEvent(false)
                }
            }
        }
    }

    /**
     * Writes the current input values of the warmup page into a new WarmupRecord.
     */
    private fun getWarmupData(): WarmupRecord {
        val data = WarmupRecord()
        // -1 marks a value that was never set.
        data.reps = this.warmupSetViewData.reps.getValue() ?: -1
        data.weight = this.warmupSetViewData.weight.getValue() ?: -1f
        data.unit = this.warmupSetViewData.weightSuggestionUnit.getValue() ?: -1
        // The existing (null) timestamp is copied here, and onClickedDone then replaces it with
        // the current time.
        data.timestamp = this.warmupRecord.timestamp

        return data
    }

    /**
     * Initiates the display of the weight suggestion after the ad has been displayed.
     * Automatically determines whether a warmup or regular set is involved based on the pageIndex.
     */
    fun onAdSeen(pagePosition: Int) {
        val page = this.pages[pagePosition]

        // Pages other than warmup, weight and rep pages are ignored here.
        when (page) {
            is SimpleWorkoutPage.WarmupRepPage, is SimpleWorkoutPage.WarmupWeightPage -> {
                showSuggestionAfterAd(this.warmupSetViewData)
            }

            is SimpleWorkoutPage.WeightPage -> {
                showSuggestionAfterAd(page.data)
            }

            is SimpleWorkoutPage.RepPage -> {
                showSuggestionAfterAd(page.data)
            }
            else -> {}
        }
    }

    /**
     * Any ad error hides the ad for the warmup and every set, not only the page at pagePosition.
     */
    fun onAdError(pagePosition: Int) {
        this.warmupSetViewData.showAd.onNext(false)

        this.setViewData.forEach {
            it.showAd.onNext(false)
        }
    }

    private fun showSuggestionAfterAd(data: SetViewData) {
        data.showWeightSuggestion.onNext(true)
        data.showAd.onNext(false)
    }

    /**
     * Connectors and controllers are disposed separately because they are not in the bag.
     */
    override fun onCleared() {

        // Dispose subscriptions.
        bag.dispose()

        // Dispose input-suggestion connector.
        suggestionInputConnectors.forEach {
            it?.dispose()
        }

        // Destroys all already initiated suggestion controller.
        suggestionControllers.forEach { it.onDestroy() }

        // Destroys all already initiated break view models.
        breakViewModels.forEach { it.onDestroy() }
    }
}
