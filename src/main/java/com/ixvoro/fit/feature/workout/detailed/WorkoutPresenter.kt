/*
 * Drives the screen for one exercise of a workout session. It loads the plan and session and
 * builds one SetViewData per planned set, then lines up the pages: exercise, an optional warmup,
 * optional method info, then one page per set. For premium users a set's weight can follow its
 * WeightSuggestionController live, until the user types a different weight. Drafts are written to
 * the session's temporary record entry through getData(false), and finishWorkout stores the final
 * entry at most once. onDestroy must be called to release the suggestion subscriptions, the
 * controllers and the weight-step listener.
 */
package com.ixvoro.fit.feature.workout.detailed

import android.content.SharedPreferences
import com.ixvoro.fit.AnalyticsLogger
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.ValueStorage
import com.ixvoro.fit.controller.FatigueFactorController
import com.ixvoro.fit.controller.PermissionController
import com.ixvoro.fit.feature.workout.data.SetViewData
import com.ixvoro.fit.feature.workout.data.WorkoutPage
import com.ixvoro.fit.feature.workout.data.WorkoutPage.AdInfoPage
import com.ixvoro.fit.feature.workout.data.WorkoutPage.ExercisePage
import com.ixvoro.fit.feature.workout.data.WorkoutPage.MethodPage
import com.ixvoro.fit.feature.workout.data.WorkoutPage.SetPage
import com.ixvoro.fit.feature.workout.data.WorkoutPage.WarmupPage
import com.ixvoro.fit.feature.workout.data.WorkoutViewData
import com.ixvoro.fit.feature.workout.suggestion.ChangeWeightSuggestionUseCase
import com.ixvoro.fit.feature.workout.suggestion.WeightSuggestionController
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.Method
import com.ixvoro.fit.model.Plan
import com.ixvoro.fit.model.Record
import com.ixvoro.fit.model.RecordEntry
import com.ixvoro.fit.model.Session
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.model.repository.RecordRepo
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.util.PyramidUtil
import com.ixvoro.fit.util.RepsUtil
import com.ixvoro.fit.util.WeightUtil
import com.ixvoro.fit.util.WorkoutUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

/**
 * exerciseIndex picks the exercise, record and temporary entry in the session through the getters
 * at the bottom, and hasWarmup decides whether a warmup page is inserted.
 */
open class WorkoutPresenter(
    private var view: IWorkoutView,
    planId: Long,
    private val sessionIndex: Int,
    private var exerciseIndex: Int,
    private var hasWarmup: Boolean
) : ISetPresenter {

    val viewData = WorkoutViewData()
    protected val suggestionControllers = mutableListOf<WeightSuggestionController>()
    protected val suggestionInputConnectors = mutableListOf<Disposable?>()
    /**
     * Starts true when there is no warmup, so only a real warmup needs confirming.
     */
    protected var warmupDone = !hasWarmup
    /**
     * onClickedDone and isSetDone index this list by page position. SetPage positions map back to
     * set indexes by counting only the SetPages before them.
     */
    val workoutPages = mutableListOf<WorkoutPage>()
    val breakViewModel = BreakViewModel(false)
    private var weightStepChangeListener: SharedPreferences.OnSharedPreferenceChangeListener? = null
    var plan: Plan? = null
    var session: Session? = null
    /**
     * finishWorkout flips this once, so a repeated call cannot add a second record.
     */
    private var saveEnabled = AtomicBoolean(true)

    init {
        plan = PlanRepo.getById(planId)
        // Throws if the plan id is unknown or sessionIndex is out of range.
        session = plan!!.sessions[sessionIndex]

        // Must run before the pages are built, because the warmup page and every SetPage reuse the
        // view data created here.
        initViewData(exerciseIndex)

        workoutPages += ExercisePage(exercise)

        if (hasWarmup) {
            // The warmup page shares the first set's view data rather than having its own.
            workoutPages += WarmupPage(viewData.setViewData[0])
        }

        val showMethodInfo = KeyValueStorage.get().showMethodInfo()
        if (showMethodInfo) {
            workoutPages += MethodPage(
                method,
                KeyValueStorage.get().showMethodTut() || PlanRepo.getAll().size == 1,
                showMethodInfo,
                true
            )
        }

        viewData.setViewData.forEach { workoutPages += SetPage(it) }

        // The returned listener is kept so onDestroy can unregister it.
        weightStepChangeListener = KeyValueStorage.get().addWeightStepsListener(Observable.create { onWeightStepChanged() })
    }

    protected open fun initViewData(exerciseIndex: Int) {
        // exercise data
        val lastRecordEntry = record.entries.last(null)
        val lastValidRecordEntry = record.getLastValidRecordEntry(exercise.isBodyweightExercise)
        val fatigueFactors = FatigueFactorController(session!!, exercise, method).getFactors()

        viewData.maxProgress = session!!.exercises.count()
        viewData.unit.onNext(tempEntry.unit)
        val hasPremiumAccess = PermissionController.hasPremiumAccess()

        viewData.breakTime = KeyValueStorage.get().getBreakSetting()

        for (setIndex in 0 until plan!!.sets) {
            val setData = SetViewData()

            // Without a previous entry only the unit of lastSet is filled in, from the stored
            // unit.
            if (lastRecordEntry != null) {
                setData.lastSet = lastRecordEntry.getSet(setIndex)
            } else {
                setData.lastSet.weightUnit = KeyValueStorage.get().getUnit()
            }

            setData.lastValidSet = lastValidRecordEntry.getSet(setIndex)

            // For method types 4, 5 and 6 the rep range changes per set through PyramidUtil. Other
            // types use the method's fixed minRep and maxRep for every set.
            if (mutableListOf(4, 5, 6).contains(method.type)) {
                setData.repsMinSuggestion = PyramidUtil.getPyramidLowerRep(method, setIndex, plan!!.sets)
                setData.repsMaxSuggestion = PyramidUtil.getPyramidUpperRep(method, setIndex, plan!!.sets)
            } else {
                setData.repsMinSuggestion = method.minRep
                setData.repsMaxSuggestion = method.maxRep
            }
            // The temporary entry must hold non-null reps and weights for every set index, or the
            // !! throws.
            setData.reps.onNext(tempEntry.reps[setIndex]!!)
            setData.weight.onNext(tempEntry.weights[setIndex]!!)
            // A set counts as done exactly when the temporary entry has a timestamp for it.
            setData.isDone.onNext(tempEntry.timestamps[setIndex] != null)
            setData.showWeightSuggestion.onNext(hasPremiumAccess)

            // getOrNull(-1) gives null for the first set, so only later sets see their
            // predecessor.
            val previousSetData = viewData.setViewData.getOrNull(setIndex - 1)
            val suggestionController = WeightSuggestionController(
                exercise,
                method,
                setData,
                previousSetData,
                fatigueFactors[setIndex],
                session!!.getWeightSuggestion(exerciseIndex),
                KeyValueStorage.get().getUnit(),
                viewData.unit
            )
            suggestionControllers.add(suggestionController)
            setData.weightSuggestion = suggestionController.weightSuggestionSubject
            setData.weightSuggestionUnit = suggestionController.weightSuggestionUnitSubject
            // A premium user's weight that is unset (negative) or still equal to the suggestion
            // gets the suggestion pushed into it. Adding null in the other branch keeps the
            // connector list index-aligned with the sets.
            if (hasPremiumAccess && (setData.weight.value!! < 0 || setData.weight.value == setData.weightSuggestion.value)) {
                suggestionInputConnectors += setData.weightSuggestion.subscribe { setData.weight.onNext(it) }
            } else {
                suggestionInputConnectors += null
                if (setData.weight.value!! < 0) {
                    // An unset weight otherwise falls back to last time's weight for the same set.
                    setData.weight.onNext(setData.lastSet.weight)
                }
            }

            viewData.setViewData += setData
            if (tempEntry.timestamps[setIndex] != null) {
                // Moves past each timestamped set, clamped to the last index. With 3 sets and set
                // 2 done, min(3, 2) keeps it at 2.
                viewData.currentSet = min(setIndex + 1, plan!!.sets - 1)
            }
        }
    }

    fun onDestroy() {
        suggestionInputConnectors.forEach { disposable ->
            disposable?.dispose()
        }
        suggestionControllers.forEach { controller ->
            controller.onDestroy()
        }
        weightStepChangeListener?.let {
            ValueStorage.removeListener(it)
        }
    }

    fun finishWorkout() {
        // With save true, sets without a stored timestamp get now plus the break length.
        val recordEntry = getData(true)
        // Only the first call passes this gate. Later calls build the entry but store nothing.
        if (saveEnabled.compareAndSet(true, false)) {

            recordEntry.extraWeight = WeightUtil.getBarWeight(exercise)
            recordEntry.bodyweight = KeyValueStorage.get().getBodyWeight()
            recordEntry.metricUnit = KeyValueStorage.get().getMeasuringUnit()
            RecordRepo.add(record, recordEntry)

            // A clone of the saved entry replaces the temporary draft entry.
            val currentEntry = recordEntry.clone(false, false, false)
            RecordRepo.change(tempEntry, currentEntry!!)
            onAddRecordEntry()

            // The suggestion is adjusted only when this session has a positive weight suggestion
            // for the exercise.
            session.takeIf { (it?.getWeightSuggestion(exerciseIndex) ?: -1f) > 0 }?.let { targetSession ->
                val strengthFactor = calcStrengthFactor(exerciseIndex, recordEntry)
                ChangeWeightSuggestionUseCase.change(targetSession, exercise.primMuscle, strengthFactor)
            }

            KeyValueStorage.get().showMethodInfo(false)
            view.onWorkoutCompleted()
        }
    }

    // <1 = fatigue, 1 = ok, >1 = recovery
    private fun calcStrengthFactor(exerciseIndex: Int, recordEntry: RecordEntry): Float {
        val exercise = session!!.exercises[exerciseIndex]!!
        val targetRep = RepsUtil.getTargetRep(method, method.minRep, method.maxRep)
        val weightSuggestion = WeightUtil.calcTotalWeight(
            exercise,
            session!!.getWeightSuggestion(exerciseIndex),
            recordEntry.unit
        )
        val currentWeight = WeightUtil.calcTotalWeight(
            exercise,
            recordEntry.weights.last()!!,
            recordEntry.unit
        )
        val oneRepMaxSuggestion = WorkoutUtil.getOneRepMax(method, weightSuggestion, targetRep)
        val oneRepMaxCurrent = WorkoutUtil.getOneRepMax(method, currentWeight, recordEntry.reps.last()!!)

        return oneRepMaxCurrent / oneRepMaxSuggestion
    }

    private fun onAddRecordEntry() {
        // One-shot analytics: the flag is cleared after the first log.
        if (KeyValueStorage.get().sendFirstExerciseCompletionEvent()) {
            AnalyticsLogger.logFirstExerciseCompletion()
            KeyValueStorage.get().sendFirstExerciseCompletionEvent(false)
        }
    }

    open fun getData(save: Boolean): RecordEntry {
        val result = RecordEntry()
        result.unit = viewData.unit.value!!
        viewData.setViewData.forEachIndexed { index, data ->
            val set = data.set
            // For drafts, a premium weight equal to the suggestion is stored as -1. On the next
            // load initViewData then sees an unset weight and reconnects the live suggestion.
            if (!save && PermissionController.hasPremiumAccess() && set.weight == data.weightSuggestion.value) {
                set.weight = -1f
            }

            // Drafts get no new timestamps, so only sets already timestamped in the temporary
            // entry stay done.
            val timestamp  = if (save) { GregorianCalendar() } else { null }
            timestamp?.add(Calendar.SECOND, KeyValueStorage.get().getBreakSetting())

            set.timestamp = tempEntry.timestamps[index] ?: timestamp?.time
            set.breakEndTimestamp = tempEntry.breakEndTimestamps[index] ?: timestamp?.time
            set.weightUnit = viewData.unit.value!!

            result.addSet(set)
        }

        return result
    }

    fun onViewDisappears() {
        // Persists the current inputs as a draft without marking any unfinished set as done.
        RecordRepo.change(tempEntry, getData(false))
    }

    fun validateInput(): Int {
        // Validates the entry as it would be saved, with default timestamps filled in, against the
        // method and exercise.
        return getData(true).validateRM(method, exercise)
    }

    override fun onClickRepInput(setIndex: Int) {
        val setData = viewData.setViewData[setIndex]
        // The midpoint of the suggested range, using integer division: 8 to 12 gives 10, and 8 to
        // 11 gives 9.
        val repDefault = setData.repsMinSuggestion + (setData.repsMaxSuggestion - setData.repsMinSuggestion) / 2
        val reps = setData.reps.value!!
        val repInit = if (reps >= 0) reps else repDefault
        view.openRepInput(setIndex, exercise.id, method, repInit)
    }

    override fun onClickWeightInput(setIndex: Int) {
        // Bodyweight exercises open the input with the stored body weight, not the set's weight.
        val weight = if (exercise.isBodyweightExercise) {
            KeyValueStorage.get().getBodyWeight()
        } else {
            viewData.setViewData[setIndex].weight.value!!
        }
        view.openWeightInput(setIndex, exercise.id, weight, viewData.unit.value!!)
    }

    fun onRepInput(setIndex: Int, reps: Int) {
        viewData.setViewData[setIndex].reps.onNext(reps)
    }

    fun onWeightInput(setIndex: Int, weight: Float, unit: Int) {
        if (!exercise.isBodyweightExercise) {
            viewData.setViewData[setIndex].weight.onNext(weight)
            // A weight different from the suggestion stops that set from following further
            // suggestion updates.
            if (weight != viewData.setViewData[setIndex].weightSuggestion.value) {
                suggestionInputConnectors[setIndex]?.dispose()
            }
            // reset other set weights if unit changed
            val unitChanged = unit != viewData.unit.value
            viewData.unit.onNext(unit)
            // After a unit change every other set's weight becomes -1, the unset marker, because
            // their numbers were in the old unit.
            if (unitChanged) {
                viewData.setViewData.forEachIndexed { index, setViewData ->
                    if (index != setIndex) {
                        setViewData.weight.onNext(-1f)
                    }
                }
            }
        } else if (weight >= 0) {
            // For bodyweight exercises the entry updates the profile weight instead, truncated to
            // an Int, and requests a profile retry.
            val profile = UserRepo.profile
            profile?.weight = weight.toInt()
            UserRepo.profile = profile
            KeyValueStorage.get().retryFitnessProfileRequest(true)
        }
    }

    override fun onClickLastRecord(setIndex: Int) {
        view.openLastRecord(plan!!.id, sessionIndex, exerciseIndex)
    }

    override fun onClickSuggestion(setIndex: Int) {
        if (viewData.setViewData[setIndex].showWeightSuggestion.value!!) {
            view.openWeightStepSettings()
        } else {
            view.openSubscriptionBuy()
        }
    }

    open fun onClickedDone(setIndex: Int) {
        val keyValueStorage = KeyValueStorage.get()
        // setIndex here is a page position in workoutPages, not a set index.
        val workoutPage = workoutPages[setIndex]
        when (workoutPage) {
            is WarmupPage -> {
                warmupDone = true
                view.finishSet(true)
                if (keyValueStorage.sendFirstWarmupDoneEvent()) {
                    AnalyticsLogger.logFirstWarmupDone()
                    keyValueStorage.sendFirstWarmupDoneEvent(false)
                }
            }
            is SetPage -> {
                // Converts the page position to a set index by counting SetPages. With a warmup
                // and a method page, page 3 is set 0.
                val pageIndex = workoutPages.filterIsInstance<SetPage>().indexOf(workoutPage)
                val setViewData = viewData.setViewData[pageIndex]
                if (keyValueStorage.sendFirstSetDoneEvent()) {
                    AnalyticsLogger.logFirstSetDone()
                    keyValueStorage.sendFirstSetDoneEvent(false)
                }
                if (!keyValueStorage.isWeightSuggestionQuestDone()
                    && setViewData.weightSuggestion.value!! == setViewData.weight.value!!) {
                    keyValueStorage.isWeightSuggestionQuestDone(true)
                }
                if (workoutPages.filterIsInstance<AdInfoPage>().isNotEmpty()) {
                    keyValueStorage.showAdInfo(false)
                }
                val wasDone = setViewData.isDone.value!!
                // Only the first completion records timestamps and starts a break. A set already
                // done just continues to navigation.
                if (!wasDone) {
                    setViewData.isDone.onNext(true)
                    val recordEntry = getData(save = false)
                    val breakEnd = GregorianCalendar().apply {
                        add(Calendar.SECOND, keyValueStorage.getBreakSetting())
                    }
                    // Written into a fresh draft, so the done state survives in the temporary
                    // entry.
                    recordEntry.timestamps[pageIndex] = GregorianCalendar().time
                    recordEntry.breakEndTimestamps[pageIndex] = breakEnd.time
                    // An ad in the break is flagged only for non-premium users and never after the
                    // last set.
                    keyValueStorage.showAdInBreak(
                        !PermissionController.hasPremiumAccess()
                            && pageIndex < plan!!.sets - 1
                    )
                    keyValueStorage.setBreakTimerEnd(breakEnd)
                    RecordRepo.change(tempEntry, recordEntry)
                }
                val isTrainer = UserRepo.role.isTrainer()
                val validRM = viewData.setViewData[pageIndex].reps.value!! >= 0 &&
                (exercise.isBodyweightExercise || setViewData.weight.value!! >= 0)
                // The workout is validated on the last set if its input is valid or it was already
                // done. A trainer is sent there on the first set as well.
                if (pageIndex == viewData.setViewData.size - 1 && (validRM || wasDone)
                    || isTrainer && pageIndex == 0) {
                    view.validateWorkout()
                } else {
                    view.finishSet(validRM)
                }
            }
            else -> {}
        }
    }

    fun isSetDone(pageIndex: Int): Boolean {
        return when (val page = workoutPages[pageIndex]) {
            is ExercisePage -> hasWarmup && warmupDone || viewData.setViewData.any { it.isDone.value!! }
            is WarmupPage -> warmupDone
            is SetPage -> page.setData.isDone.value!!
            else -> false
        }
    }

    override fun onAdSeen(setIndex: Int) {
        val setData = viewData.setViewData[setIndex]
        setData.showWeightSuggestion.onNext(true)
        // After an ad the suggestion replaces the weight only if it is unset or still the previous
        // record's value.
        if (setData.weight.value!! < 0 || setData.weight.value == setData.lastSet.weight) {
            setData.weight.onNext(setData.weightSuggestion.value!!)
        }
    }

    fun onSubscriptionBuy() {
        viewData.setViewData.forEach { it.showWeightSuggestion.onNext(true) }
    }

    private fun onWeightStepChanged() {
        suggestionControllers.forEach { it.onWeightStepChanged() }
    }

    fun isFreeUser(): Boolean {
        return !PermissionController.hasPremiumAccess()
    }

    /**
     * These getters re-read the session each time and throw if the index has no entry.
     */
    val exercise: Exercise get() = session!!.exercises[exerciseIndex]!!

    val record: Record get() = session!!.records[exerciseIndex]!!

    val tempEntry: RecordEntry get() = session!!.tempRecordEntries[exerciseIndex]!!

    val method: Method get() = plan!!.method
}
