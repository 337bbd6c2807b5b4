/*
 * Builds a plan-creation wizard that gathers goal, problem areas, workout days and duration, then
 * turns those answers into a CreateGoPlanEntity. The init block decides whether creation is
 * blocked, derives locked goals from that flag, and seeds gender from the stored profile. It then
 * wires each page view model to the subjects, bag and view-event stream inherited from
 * CreateProPlanViewModel. getCreatePlanEntity reads the subjects' current values once the pages
 * have been filled in.
 */
package com.ixvoro.fit.feature.plan.create.go

import com.ixvoro.fit.RemoteConfig
import com.ixvoro.fit.activity.ViewEvent
import com.ixvoro.fit.controller.PermissionController
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.feature.onboarding.wizard.WizardPage
import com.ixvoro.fit.feature.onboarding.wizard.page.DaysPageViewModel
import com.ixvoro.fit.feature.onboarding.wizard.page.DurationPageViewModel
import com.ixvoro.fit.feature.onboarding.wizard.page.GoalPageViewModel
import com.ixvoro.fit.feature.plan.create.pro.CreateProPlanViewModel
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.networking.requests.CreateGoPlanEntity
import io.reactivex.subjects.BehaviorSubject

open class CreateGoPlanViewModel : CreateProPlanViewModel() {

    /**
     * Created without a default, so subscribers get no value, and no Refresh fires, until
     * something is pushed.
     */
    protected val bodyShapeSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    protected val dreamBodySubject: BehaviorSubject<Int> = BehaviorSubject.create()

    init {
        // blocking
        blockedSubject.onNext(!PermissionController.hasActiveSubscription() && RemoteConfig.restrictedPlanCreationEnabled)
        // lock goals
        lockedGoalObservable = blockedSubject
            .map { blocked -> if (blocked) intArrayOf(0) else intArrayOf() }
        // Gender is pushed only when a profile exists; with no profile the subject keeps whatever
        // the base class gave it.
        UserRepo.profile?.let { genderSubject.onNext(it.isMale) }

        // setting pages
        pages = listOf(
            WizardPage.GoalPage(
                GoalPageViewModel(
                    goalSubject,
                    genderSubject,
                    lockedGoalObservable,
                    viewEventSubject
                )
            ),
            WizardPage.ProblemAreaPage(genderSubject, musclePrioSubject),
            WizardPage.WorkoutDaysPage(
                DaysPageViewModel(
                    daySubject,
                    blockedSubject,
                    bag,
                    viewEventSubject
                )
            ),
            WizardPage.WorkoutDurationPage(
                DurationPageViewModel(
                    durationSubject,
                    blockedSubject,
                    bag,
                    viewEventSubject
                )
            )
        )

        // subscribe to observables
        listOf(
            bodyShapeSubject,
            dreamBodySubject
        ).map {
            // Each body-shape or dream-body emission asks the view to redraw; the subscriptions
            // are released with bag.
            it.subscribe { viewEventSubject.onNext(ViewEvent.Refresh) }.disposeBy(bag)
        }
    }

    // Grouped muscle areas expand into their individual muscle ids
    private fun getAllProblemMuscles(): Array<Int> {
        // Null or empty selection yields an empty array, and duplicates are kept, e.g. a selection
        // of [4, 3] gives [3, 4, 3].
        val problemMuscles = mutableListOf<Int>()
        musclePrioSubject.value?.forEach {
            when (it) {
                // Example: a selection of [4, 5] becomes [3, 4, 5].
                4 -> {
                    problemMuscles.addAll(listOf(3, 4))
                }
                7 -> {
                    problemMuscles.addAll(listOf(7, 8))
                }
                10 -> {
                    problemMuscles.addAll(listOf(2, 10))
                }
                else -> problemMuscles.add(it)
            }
        }
        return problemMuscles.toTypedArray()
    }

    override fun getCreatePlanEntity(): CreateGoPlanEntity {
        // Goal, days and duration must all be set before this runs, or the non-null assertions
        // throw NullPointerException.
        val goalType = goalSubject.value!!
        // The day count is passed minus one, so three selected days pass 2.
        val suited = getMaxSplit(goalType, daySubject.value!!.size - 1)
        val maxMuscles = getMaxMuscles(suited, durationSubject.value!!)
        val suitableMuscles = getMuscleSelection(maxMuscles)
        val allProblemMuscles = getAllProblemMuscles()
        return CreateGoPlanEntity(
            goalSubject.value ?: 0,
            daySubject.value?.size ?: 1,
            daySubject.value?.toTypedArray() ?: intArrayOf(0).toTypedArray(),
            (suitableMuscles.toSet() + allProblemMuscles.toSet()).toTypedArray(),
            allProblemMuscles,
            (durationSubject.value ?: 60) / 60.0,
            bodyShapeSubject.value ?: -1,
            dreamBodySubject.value ?: -1,
            hasTrainingPartner = false
        )
    }

}
