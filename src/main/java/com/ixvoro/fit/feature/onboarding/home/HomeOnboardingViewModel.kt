/*
 * Builds a nine-page home onboarding wizard on top of the go-onboarding state and, on finish, can
 * upload the chosen home tools before saving the profile. Each page reads and writes subjects held
 * by the parent view model, and changes to the profile fields, experience or tool selection ask
 * the view to refresh. Finishing starts only when every page validates. The finishEnabled flag
 * then blocks a second start until an upload error resets it.
 */
package com.ixvoro.fit.feature.onboarding.home

import com.ixvoro.fit.R
import com.ixvoro.fit.activity.ViewEvent
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.feature.onboarding.go.GoOnboardingViewModel
import com.ixvoro.fit.feature.onboarding.wizard.WizardPage
import com.ixvoro.fit.feature.onboarding.wizard.page.DaysPageViewModel
import com.ixvoro.fit.feature.onboarding.wizard.page.DurationPageViewModel
import com.ixvoro.fit.feature.onboarding.wizard.page.GoalPageViewModel
import com.ixvoro.fit.model.exercise.Tool
import com.ixvoro.fit.model.repository.ToolRepo
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.networking.RestAPI
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class HomeOnboardingViewModel : GoOnboardingViewModel() {

    /**
     * Selected tool ids for the ToolsPage. It starts as an empty array, so a value is present when
     * saveHomeTools reads it.
     */
    private val toolsSubject = BehaviorSubject.createDefault(IntArray(0))

    init {
        pages = listOf(
            WizardPage.ProfilePage(unitSubject, genderSubject, ageSubject, heightSubject, weightSubject),
            WizardPage.GoalPage(GoalPageViewModel(goalSubject, genderSubject, lockedGoalObservable, viewEventSubject)),
            WizardPage.BodyShapePage(bodyShapeSubject, genderSubject, goalSubject),
            WizardPage.DreamBodyPage(dreamBodySubject, genderSubject, goalSubject, bodyShapeSubject),
            WizardPage.ProblemAreaPage(genderSubject, musclePrioSubject),
            WizardPage.ExperiencePage(experienceSubject),
            WizardPage.WorkoutDaysPage(DaysPageViewModel(daySubject, blockedSubject, bag, viewEventSubject)),
            WizardPage.WorkoutDurationPage(DurationPageViewModel(durationSubject, blockedSubject, bag, viewEventSubject)),
            WizardPage.ToolsPage(toolsSubject)
        )

        // Each change emits a Refresh event, and the subscriptions live in bag. toolsSubject
        // replays its current value, so it also fires one Refresh as soon as it is subscribed.
        listOf(unitSubject, genderSubject, ageSubject, heightSubject, weightSubject, experienceSubject, toolsSubject).map {
            it.subscribe {
                viewEventSubject.onNext(ViewEvent.Refresh)
            }.disposeBy(bag)
        }
    }

    override fun onFinishWizard() {
        // map runs validate on every page index without stopping at the first failure, and any
        // false result skips finishing.
        if (pages.indices.map { validate(it) }.none { !it }) {
            // Atomically flips finishEnabled from true to false, so repeated taps start only one
            // save.
            if (finishEnabled.compareAndSet(true, false)) {
                // With no missing tools recorded, the tools are uploaded first and the profile is
                // saved after success. Otherwise the profile is saved when absent, or the plan is
                // created directly.
                if (ToolRepo.getAllMissing().isEmpty()) {
                    saveHomeTools()
                } else if (UserRepo.profile == null) {
                    saveProfile()
                } else {
                    createPlan()
                }
            }
        }
    }

    private fun saveHomeTools() {
        // Sends the selected ids as an array on an io thread and handles the reply on the main
        // thread.
        RestAPI.setHomeTools(toolsSubject.value!!.toTypedArray())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<List<Tool>> {
                // Ties the request to bag so it is disposed along with the other subscriptions,
                // then shows progress.
                override fun onSubscribe(d: Disposable) {
                    d.disposeBy(bag)
                    viewEventSubject.onNext(ViewEvent.Progress(true))
                }

                // Stores each returned tool and records it as missing, then continues with
                // saveProfile. Progress stays shown and finishEnabled stays false on this path.
                override fun onSuccess(missingTools: List<Tool>) {
                    ToolRepo.addAll(missingTools)
                    missingTools.forEach {
                        ToolRepo.addMissing(it)
                    }
                    saveProfile()
                }

                // Re-enables finishing and hides progress so the user can try again, then shows a
                // generic error.
                override fun onError(e: Throwable) {
                    finishEnabled.set(true)
                    viewEventSubject.onNext(ViewEvent.Progress(false))
                    viewEventSubject.onNext(ViewEvent.Error(R.string.err_unexpected_error))
                }
            })
    }

}
