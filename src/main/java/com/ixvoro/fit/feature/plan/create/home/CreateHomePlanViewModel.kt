/*
 * Extends the Go plan wizard with a tool-selection page. Init keeps those fixed selectable ids
 * that ToolRepo does not list as missing, seeds the selection with them, and rebuilds the pages
 * with ToolsPage last. When the wizard finishes and every page validates, a changed selection is
 * first sent through RestAPI.setHomeTools. The server's reply then replaces the repo's missing
 * tools before createPlan runs. An unchanged selection goes straight to createPlan. finishEnabled
 * lets only one submission run at a time.
 */
package com.ixvoro.fit.feature.plan.create.home

import com.ixvoro.fit.R
import com.ixvoro.fit.activity.ViewEvent
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.feature.onboarding.wizard.WizardPage
import com.ixvoro.fit.feature.onboarding.wizard.page.DaysPageViewModel
import com.ixvoro.fit.feature.onboarding.wizard.page.DurationPageViewModel
import com.ixvoro.fit.feature.onboarding.wizard.page.GoalPageViewModel
import com.ixvoro.fit.feature.plan.create.go.CreateGoPlanViewModel
import com.ixvoro.fit.model.exercise.Tool
import com.ixvoro.fit.model.repository.ToolRepo
import com.ixvoro.fit.networking.RestAPI
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

open class CreateHomePlanViewModel : CreateGoPlanViewModel() {

    protected val toolsSubject: BehaviorSubject<IntArray> = BehaviorSubject.createDefault(intArrayOf())
    private val selectableToolIds = intArrayOf(
        92,
        117,
        123,
        125,
        127
    )
    /**
     * Snapshot of the starting selection; onFinishWizard compares the current selection against it
     * to detect changes.
     */
    protected var availableToolIds: IntArray = intArrayOf()

    init {
        ToolRepo.getAllMissing().map { it.id }.let { missingIds ->
            availableToolIds = selectableToolIds.filterNot { missingIds.contains(it) }.toIntArray()
        }
        // Starts with every available tool selected.
        toolsSubject.onNext(availableToolIds)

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
            ),
            WizardPage.ToolsPage(toolsSubject)
        )

        // subscribe to observables
        toolsSubject.subscribe { viewEventSubject.onNext(ViewEvent.Refresh) }
            .disposeBy(bag)
    }

    override fun onFinishWizard() {
        // Validates every page rather than stopping at the first failure; an empty page list
        // counts as valid.
        val allValid = pages.indices
            .map { page ->
                validate(page)
            }
            .takeIf {
                it.isNotEmpty()
            }?.all { it } ?: true

        if (!allValid) return

        // Atomically claims the finish; further taps do nothing until onError sets it back to
        // true.
        if (finishEnabled.compareAndSet(true, false)) {
            // Save the tools first if the selection has changed
            when {
                // Example: available [92, 117] and selected [92] differ in size, so the tools are
                // saved.
                availableToolIds.size != toolsSubject.value!!.size -> saveHomeTools()
                // Same size but swapped ids, e.g. [92, 117] against [92, 123], still counts as a
                // change.
                availableToolIds.any { !toolsSubject.value!!.contains(it) } -> saveHomeTools()
                else -> createPlan()
            }
        }
    }

    private fun saveHomeTools() {
        RestAPI.setHomeTools(toolsSubject.value!!.toTypedArray())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<List<Tool>> {
                // Ties the request to bag so it is disposed with the view model, and shows the
                // progress indicator.
                override fun onSubscribe(d: Disposable) {
                    d.disposeBy(bag)
                    viewEventSubject.onNext(ViewEvent.Progress(true))
                }

                override fun onSuccess(missingTools: List<Tool>) {
                    // The reply is taken as the new missing-tool list: every old missing mark is
                    // cleared before the returned tools are added and marked missing.
                    ToolRepo.getAllMissing().forEach {
                        ToolRepo.removeMissing(it)
                    }
                    ToolRepo.addAll(missingTools)
                    missingTools.forEach { ToolRepo.addMissing(it) }

                    // Start new Plan
                    createPlan()
                }

                override fun onError(e: Throwable) {
                    // Re-enables finishing so the user can retry, hides progress and reports a
                    // generic error.
                    finishEnabled.set(true)
                    viewEventSubject.onNext(ViewEvent.Progress(false))
                    viewEventSubject.onNext(ViewEvent.Error(R.string.err_unexpected_error))
                }

            })
    }
}
