/*
 * Runs a five-step wizard (goal, training days, session duration, target muscles, muscle
 * priorities) and turns the answers into a plan creation request. Each answer lives in its own
 * BehaviorSubject that the page view models write to, and every change emits a Refresh view event.
 * The split and muscle-count tables work out how many muscles the user may pick from goal, day
 * count and duration, and they feed both the muscle page's suggestions and validate.
 * onFinishWizard validates every page, then createPlan sends the entity through RestAPI and
 * reports progress, success or a mapped error on viewEventSubject.
 */
package com.ixvoro.fit.feature.plan.create.pro

import android.util.Pair
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.RemoteConfig
import com.ixvoro.fit.activity.ViewEvent
import com.ixvoro.fit.controller.PermissionController
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.feature.onboarding.wizard.BaseWizardViewModel
import com.ixvoro.fit.feature.onboarding.wizard.WizardPage
import com.ixvoro.fit.feature.onboarding.wizard.page.DaysPageViewModel
import com.ixvoro.fit.feature.onboarding.wizard.page.DurationPageViewModel
import com.ixvoro.fit.feature.onboarding.wizard.page.GoalPageViewModel
import com.ixvoro.fit.feature.onboarding.wizard.page.MusclePageViewModel
import com.ixvoro.fit.feature.plan.create.NewPlanUseCase
import com.ixvoro.fit.model.Muscle
import com.ixvoro.fit.model.Plan
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.networking.RestAPI
import com.ixvoro.fit.networking.requests.CreateGoPlanEntity
import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import retrofit2.HttpException
import java.io.IOException

/**
 * Open so a subclass can override getCreatePlanEntity and reuse the protected subjects and table
 * helpers.
 */
open class CreateProPlanViewModel : BaseWizardViewModel() {

    protected val genderSubject = BehaviorSubject.create<Boolean>()
    protected val goalSubject = BehaviorSubject.create<Int>()
    protected val durationSubject = BehaviorSubject.create<Int>()
    /**
     * Holds the chosen day indices; its size is the training frequency, and size minus one is the
     * dayCount index used by the split tables.
     */
    protected val daySubject = BehaviorSubject.create<IntArray>()
    /**
     * Both muscle subjects start with an empty array, so the muscle page and getCreatePlanEntity
     * see a value before any pick.
     */
    protected val muscleSubject = BehaviorSubject.createDefault<IntArray>(intArrayOf())
    protected val musclePrioSubject = BehaviorSubject.createDefault<IntArray>(intArrayOf())
    /**
     * Stays an empty Observable when no profile is loaded, so the goal page then gets no locked
     * goals.
     */
    protected var lockedGoalObservable = Observable.empty<IntArray>()!!

    init {
        // Pages receive blockedSubject; it is true only when the user has no active subscription
        // and the remote config flag restricts plan creation.
        blockedSubject.onNext(!PermissionController.hasActiveSubscription() && RemoteConfig.restrictedPlanCreationEnabled)

        val profile = UserRepo.profile
        profile?.let {
            genderSubject.onNext(it.isMale)
            // Beginners get goal index 1 locked; everyone else gets an empty array.
            lockedGoalObservable = Observable.just(if (it.isBeginner()) intArrayOf(1) else intArrayOf())
        }

        val goalPage = WizardPage.GoalPage(GoalPageViewModel(goalSubject, genderSubject, lockedGoalObservable, viewEventSubject))
        val dayPage = WizardPage.WorkoutDaysPage(
            DaysPageViewModel(
                daySubject,
                blockedSubject,
                bag,
                viewEventSubject
            )
        )
        val durationPage = WizardPage.WorkoutDurationPage(DurationPageViewModel(durationSubject, blockedSubject, bag, viewEventSubject))
        val targetPage = WizardPage.MusclePage(createMusclePageViewModel())
        val prioPage = WizardPage.MusclePrioPage(musclePrioSubject, muscleSubject)
        // The list order is the page index that validate(page) receives, so the muscle page sits
        // at index 3.
        pages = listOf(goalPage, dayPage, durationPage, targetPage, prioPage)

        // listen to changes
        listOf(
            goalSubject,
            musclePrioSubject,
            daySubject,
            durationSubject,
            muscleSubject,
            musclePrioSubject
        ).forEach {
            // BehaviorSubject replays its current value on subscribe, so subjects created with a
            // default trigger a Refresh right away; the others wait for a first answer.
            it.subscribe { viewEventSubject.onNext(ViewEvent.Refresh) }.disposeBy(bag)
        }
    }

    /**
     * Fills gaps with fallbacks: no days gives frequency 1 and days [0], and no duration counts as
     * 60 minutes. Duration is sent in hours, e.g. 90 becomes 1.5, and duplicate muscle ids are
     * dropped through toSet.
     */
    protected open fun getCreatePlanEntity(): CreateGoPlanEntity {
        return CreateGoPlanEntity(
            goal = goalSubject.value ?: 0,
            frequency = daySubject.value?.size ?: 1,
            days = (daySubject.value ?: intArrayOf(0)).toTypedArray(),
            muscleGroups = (muscleSubject.value ?: intArrayOf()).toSet().toTypedArray(),
            prioritizedMuscles = (musclePrioSubject.value ?: intArrayOf()).toTypedArray(),
            duration = (durationSubject.value ?: 60) / 60.0,
            bodyShape = -1,
            dreamBody = -1,
            hasTrainingPartner = false
        )
    }

    protected fun getMuscleSelection(maxMuscles: Int): Array<Int> {
        // Takes the first maxMuscles entries of the gender's priority order and assumes male when
        // no profile is loaded; maxMuscles 0 yields an empty array.
        return Muscle.getMusclesInPrioOrder(UserRepo.profile?.isMale ?: true).subList(0, maxMuscles).toTypedArray()
    }

    /**
     * Each combined stream emits only after goal, days and duration all have a value: the
     * suggested selection for the maximum muscle count, the (min, max) count range, and the
     * minimum split.
     */
    fun createMusclePageViewModel(): MusclePageViewModel {
        return MusclePageViewModel(
            muscleSubject,
            Observable.combineLatest(
                Observable.combineLatest(goalSubject, daySubject.map { it.size - 1 }, BiFunction { goalIndex: Int, dayCount: Int ->
                    getMaxSplit(goalIndex, dayCount)
                }),
                durationSubject,
                BiFunction { maxSplit: Int, duration: Int ->
                    getMaxMuscles(maxSplit, duration)
                }).map { getMuscleSelection(it) },

            Observable.combineLatest(
                Observable.combineLatest(goalSubject, daySubject.map { it.size - 1 }, BiFunction { goalIndex: Int, dayCount: Int ->
                    Pair(getMinSplit(goalIndex, dayCount), getMaxSplit(goalIndex, dayCount))
                }),
                durationSubject,
                BiFunction { splitRange: Pair<Int, Int>, duration: Int ->
                    Pair(getMinMuscles(splitRange.first), getMaxMuscles(splitRange.second, duration))
                }),
            Observable.combineLatest(goalSubject,
                daySubject.map { it.size - 1 },
                BiFunction { goalIndex: Int, dayCount: Int ->
                    (getMinSplit(goalIndex, dayCount))
                }),

            Observable.create {
                // Runs on subscription and reads the subjects with !!, so goal, days and duration
                // must already be set; it stores the maximum suggested selection and then tries to
                // finish the wizard.
                val maxSplit = getMaxSplit(goalSubject.value!!, daySubject.value!!.size - 1)
                val maxMuscles = getMaxMuscles(maxSplit, durationSubject.value!!)
                muscleSubject.onNext(getMuscleSelection(maxMuscles).toIntArray())
                onFinishWizard()
            }, bag
        )
    }

    /**
     * Only the muscle page has extra rules here. Unset answers fall back so that a missing
     * duration gives maxMuscles 0 while minMuscles is at least 1, which makes the page invalid.
     * Example: goal 0, four days (dayCount 3) and 45 minutes give minSplit 2 and maxSplit 3, so 4
     * to 11 muscles worth at least 6 points pass.
     */
    override fun validate(page: Int): Boolean {
        val currentPage = pages[page]
        return if (currentPage is WizardPage.MusclePage) {
            val goalIndex = goalSubject.value ?: -1
            val dayCount = (daySubject.value?.size ?: 0) - 1
            val duration = durationSubject.value ?: -1
            val minSplit = getMinSplit(goalIndex, dayCount)
            val maxSplit = getMaxSplit(goalIndex, dayCount)
            val minMuscles = getMinMuscles(minSplit)
            val maxMuscles = getMaxMuscles(maxSplit, duration)
            val musclePoints = getMinMusclePoints(minSplit)
            val muscles = currentPage.viewModel.subject.value?.asList() ?: emptyList()
            // Points use the stored gender, and an unknown gender counts as not male.
            val points = Muscle.getMusclePoints(genderSubject.value == true, muscles)
            muscles.size >= minMuscles && points >= musclePoints && muscles.size <= maxMuscles
        } else {
            super.validate(page)
        }
    }

    override fun onFinishWizard() {
        // The && short-circuits, so a failed validation leaves finishEnabled untouched;
        // compareAndSet lets only one createPlan start until onError sets the flag back.
        if (pages.indices.map { validate(it) }.all { it } && finishEnabled.compareAndSet(true, false))
            createPlan()
    }

    private fun getMinMuscles(split: Int): Int {
        // Split 1 needs one muscle, otherwise two per split day, e.g. split 3 needs 6.
        return if (split == 1) 1 else split * 2
    }

    private fun getMinMusclePoints(split: Int): Int {
        // Indexed by split minus one, so split must be 1 to 4; split 3 needs 9 points.
        return intArrayOf(1, 6, 9, 12)[split - 1]
    }

    /**
     * Negative inputs mean an unanswered question and give split 1. dayCount indexes a seven-entry
     * table, so it must be 0 to 6, that is one to seven days.
     */
    protected fun getMaxSplit(goalIndex: Int, dayCount: Int): Int {
        if (goalIndex < 0 || dayCount < 0)
            return 1
        val split = when {
            dayCount != 2 -> intArrayOf(1, 1, 3, 3, 4, 4, 4)[dayCount]
            // Three days is the only case that depends on the goal: goals 0 and 2 get a two-day
            // split, the others three.
            goalIndex == 0 || goalIndex == 2 -> 2
            else -> 3
        }
        // Goal 4 halves the split, rounding up: 3 and 4 both become 2, and 1 stays 1.
        return if (goalIndex == 4) (split + 1) / 2 else split
    }

    /**
     * Same rules as getMaxSplit, but the table is lower for four and five days, e.g. five days
     * (dayCount 4) gives 3 here against 4 there.
     */
    private fun getMinSplit(goalIndex: Int, dayCount: Int): Int {
        if (goalIndex < 0 || dayCount < 0)
            return 1
        val split = when {
            dayCount != 2 -> intArrayOf(1, 1, 2, 2, 3, 4, 4)[dayCount]
            goalIndex == 0 || goalIndex == 2 -> 2
            else -> 3
        }
        return if (goalIndex == 4) (split + 1) / 2 else split
    }

    protected fun getMaxMuscles(split: Int, duration: Int): Int {
        // Duration must match one of these minute values exactly; any other value, including the
        // -1 fallback, returns 0.
        val durationIndex = intArrayOf(15, 30, 45, 60, 90, 120).indexOf(duration)
        if (split < 0 || durationIndex < 0)
            return 0

        // Rows are splits 1 to 4 and columns are the durations, capped at 11; e.g. split 2 at 45
        // minutes allows 8 muscles.
        return arrayOf(
            intArrayOf(2, 3, 4, 6, 9, 11),
            intArrayOf(4, 6, 8, 11, 11, 11),
            intArrayOf(6, 9, 11, 11, 11, 11),
            intArrayOf(8, 11, 11, 11, 11, 11)
        )[split - 1][durationIndex]
    }

    protected fun createPlan() {
        // The entity is built once and captured by the observer, so the copy stored on success is
        // the one that was sent.
        val entity = getCreatePlanEntity()
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where the view events are emitted.
        RestAPI.requestGoPlan(entity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<Plan> {
            override fun onSubscribe(d: Disposable) {
                // Adding the disposable to bag ties the request's lifetime to the bag.
                d.disposeBy(bag)
                viewEventSubject.onNext(ViewEvent.Progress(true))
            }

            override fun onSuccess(plan: Plan) {
                // Progress is left on; success ends with the custom finishAnimation event instead.
                KeyValueStorage.get().createGoPlanEntity = entity
                NewPlanUseCase.onNewPlanCreated(plan)
                viewEventSubject.onNext(ViewEvent.Custom("finishAnimation"))
            }

            override fun onError(e: Throwable) {
                viewEventSubject.onNext(ViewEvent.Progress(false))
                // Re-enabling finish lets a later onFinishWizard call retry after any failure.
                finishEnabled.set(true)
                when {
                    e is HttpException -> when {
                        // Other HTTP codes emit the unexpected error event; progress ends and
                        // finishing is re-enabled.
                        e.code() == 501 -> viewEventSubject.onNext(ViewEvent.Error(R.string.err_plan_creation))
                        else -> viewEventSubject.onNext(ViewEvent.Error(R.string.err_unexpected_error))
                    }
                    // I/O failures without an HTTP response map to the network error message.
                    e is IOException -> viewEventSubject.onNext(ViewEvent.Error(R.string.err_network))
                    else -> viewEventSubject.onNext(ViewEvent.Error(R.string.err_unexpected_error))
                }
            }
        })
    }
}
