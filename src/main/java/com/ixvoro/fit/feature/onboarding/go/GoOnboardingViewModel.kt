/*
 * Extends Go plan creation with profile questions, building an eight-page wizard whose pages share
 * BehaviorSubjects for each answer. Any change to the profile or experience subjects pushes a
 * Refresh view event. On finish, every page is validated. A fitness profile is then assembled from
 * the subject values and saved through RestAPI before the plan is created, unless a profile
 * already exists, in which case the plan is created directly. finishEnabled blocks repeated
 * submissions until a save error resets it.
 */
package com.ixvoro.fit.feature.onboarding.go

import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.ViewEvent
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.feature.onboarding.wizard.WizardPage
import com.ixvoro.fit.feature.onboarding.wizard.page.DaysPageViewModel
import com.ixvoro.fit.feature.onboarding.wizard.page.DurationPageViewModel
import com.ixvoro.fit.feature.onboarding.wizard.page.GoalPageViewModel
import com.ixvoro.fit.feature.plan.create.go.CreateGoPlanViewModel
import com.ixvoro.fit.model.FitnessProfile
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.networking.RestAPI
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Date

open class GoOnboardingViewModel : CreateGoPlanViewModel() {
    /**
     * BehaviorSubjects keep their latest value so getProfile can read `.value` later; only
     * unitSubject is seeded, so the rest need answers from the pages before finishing.
     */
    protected val unitSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    protected val ageSubject: BehaviorSubject<Date> = BehaviorSubject.create()
    protected val heightSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    protected val weightSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    protected val experienceSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    init {
        // The profile page starts with the unit already saved in storage.
        unitSubject.onNext(KeyValueStorage.get().measuringUnit)

        val profilePage = WizardPage.ProfilePage(
            unitSubject,
            genderSubject,
            ageSubject,
            heightSubject,
            weightSubject
        )

        val goalPageViewModel = GoalPageViewModel(
            goalSubject, genderSubject,
            lockedGoalObservable, viewEventSubject
        )
        val goalPage = WizardPage.GoalPage(goalPageViewModel)

        val bodyShapePage = WizardPage.BodyShapePage(
            bodyShapeSubject, genderSubject, goalSubject
        )

        val dreamBodyPage = WizardPage.DreamBodyPage(
            dreamBodySubject, genderSubject, goalSubject, bodyShapeSubject
        )

        val problemAreaPage = WizardPage.ProblemAreaPage(genderSubject, musclePrioSubject)

        val experiencePage = WizardPage.ExperiencePage(experienceSubject)

        val daysPageViewModel = DaysPageViewModel(daySubject, blockedSubject, bag, viewEventSubject)
        val daysPage = WizardPage.WorkoutDaysPage(daysPageViewModel)

        val durationPageViewModel = DurationPageViewModel(
            durationSubject, blockedSubject, bag, viewEventSubject
        )
        val durationPage = WizardPage.WorkoutDurationPage(durationPageViewModel)

        // List order is the order in which the wizard shows the pages.
        pages = listOf(
                profilePage, goalPage, bodyShapePage, dreamBodyPage, problemAreaPage,
                experiencePage, daysPage, durationPage
            )

        // map is used only for its side effect of subscribing; unitSubject already holds a value,
        // so its subscription emits a Refresh right away.
        listOf(
            unitSubject,
            genderSubject,
            ageSubject,
            heightSubject,
            weightSubject,
            experienceSubject
        ).map {
            it.subscribe {
                viewEventSubject.onNext(ViewEvent.Refresh)
            }.disposeBy(bag)
        }
    }

    override fun onFinishWizard() {
        // every page is validated, even after one fails
        if (pages.indices.map { validate(it) }.all { it } && finishEnabled.compareAndSet(true, false)) {
            // Without a stored profile, the profile is saved first and createPlan runs from the
            // save's success callback.
            if (UserRepo.profile == null) {
                saveProfile()
            } else {
                createPlan()
            }
        }
    }

    private fun getProfile(): FitnessProfile {
        val profile = FitnessProfile()
        profile.metricUnit = unitSubject.value!!
        profile.isMale = genderSubject.value!!
        profile.birthday = ageSubject.value!!
        if (profile.metricUnit) {
            // Height arrives as one number and is split into major and minor units: metric 182
            // gives 1 and 82, while imperial 70 inches gives 5 and 10.
            profile.height = heightSubject.value!! / 100
            profile.height2 = heightSubject.value!! % 100
        } else {
            profile.height = heightSubject.value!! / 12
            profile.height2 = heightSubject.value!! % 12
        }
        profile.weight = weightSubject.value!!
        profile.selfAssessment = experienceSubject.value!!
        // Experience 0, 1 and 2 map to sport frequency 0, 2 and 3; for example, level 1 gives 2.
        profile.sportFrequency = listOf(0, 2, 3)[profile.selfAssessment]
        profile.updated = Date()
        return profile
    }

    protected fun saveProfile() {
        RestAPI.saveFitnessProfile(getProfile())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<FitnessProfile> {
                override fun onSubscribe(d: Disposable) {
                    // Tying the subscription to bag lets it be disposed together with the view
                    // model's other subscriptions.
                    d.disposeBy(bag)
                    viewEventSubject.onNext(ViewEvent.Progress(true))
                }

                override fun onSuccess(profile: FitnessProfile) {
                    // The profile returned by the server is stored before the plan is created from
                    // it.
                    UserRepo.profile = profile
                    createPlan()
                }

                override fun onError(e: Throwable) {
                    // Re-enabling finish lets the user retry after the progress indicator is
                    // hidden and the error is shown.
                    finishEnabled.set(true)
                    viewEventSubject.onNext(ViewEvent.Progress(false))
                    viewEventSubject.onNext(ViewEvent.Error(R.string.err_unexpected_error))
                }
            })
    }
}
