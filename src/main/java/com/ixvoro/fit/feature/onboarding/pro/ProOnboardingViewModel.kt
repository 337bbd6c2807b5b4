/*
 * Collects a fitness profile (unit, gender, birthday, height, weight, experience) and plan choices
 * through seven wizard pages, each backed by subjects, several inherited from
 * CreateProPlanViewModel. Every change to a profile subject pushes a Refresh view event. On
 * finish, all pages must validate. The finishEnabled flag then lets one finish through. If no
 * profile is stored yet, it is saved over REST first and createPlan runs on success; otherwise
 * createPlan runs at once.
 */
package com.ixvoro.fit.feature.onboarding.pro

import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.ViewEvent
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.feature.onboarding.wizard.WizardPage
import com.ixvoro.fit.feature.onboarding.wizard.page.DaysPageViewModel
import com.ixvoro.fit.feature.onboarding.wizard.page.DurationPageViewModel
import com.ixvoro.fit.feature.onboarding.wizard.page.GoalPageViewModel
import com.ixvoro.fit.feature.plan.create.pro.CreateProPlanViewModel
import com.ixvoro.fit.model.FitnessProfile
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.networking.RestAPI
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Date

open class ProOnboardingViewModel :
    CreateProPlanViewModel() {

    /**
     * Seeded with the stored measuring unit so the profile page and getProfile have a value before
     * the user picks one.
     */
    protected val unitSubject = BehaviorSubject.create<Boolean>().apply {
        onNext(KeyValueStorage.get().measuringUnit)
    }

    protected val ageSubject = BehaviorSubject.create<Date>()
    protected val heightSubject = BehaviorSubject.create<Int>()
    protected val weightSubject = BehaviorSubject.create<Int>()
    protected val experienceSubject = BehaviorSubject.create<Int>()

    init {
        // An experience of 0 locks goal 1 on the goal page; any other experience level locks
        // nothing.
        lockedGoalObservable = experienceSubject.map {
            if (it == 0) intArrayOf(1) else intArrayOf()
        }
        pages = listOf(
            WizardPage.ProfilePage(unitSubject, genderSubject, ageSubject, heightSubject, weightSubject),
            WizardPage.ExperiencePage(experienceSubject),
            WizardPage.GoalPage(
                GoalPageViewModel(
                    goalSubject,
                    genderSubject,
                    lockedGoalObservable,
                    viewEventSubject
                )
            ),
            WizardPage.WorkoutDaysPage(DaysPageViewModel(daySubject, blockedSubject, bag, viewEventSubject)),
            WizardPage.WorkoutDurationPage(
                DurationPageViewModel(
                    durationSubject,
                    blockedSubject,
                    bag,
                    viewEventSubject
                )
            ),
            WizardPage.MusclePage(createMusclePageViewModel()),
            WizardPage.MusclePrioPage(musclePrioSubject, muscleSubject)
        )

        // refresh view
        listOf<BehaviorSubject<out Any>>(
            unitSubject, genderSubject,
            ageSubject, heightSubject,
            weightSubject, experienceSubject
        ).map {
            // BehaviorSubject replays its current value on subscribe, so an already seeded subject
            // such as unitSubject emits Refresh at once; subscriptions are released with bag.
            it.subscribe { viewEventSubject.onNext(ViewEvent.Refresh) }.disposeBy(bag)
        }
    }

    override fun onFinishWizard() {
        // Every page is checked, not just the current one, and a single failure returns before
        // finishEnabled is touched, so finishing can be retried.
        val validResults = pages.indices.map { validate(it) }
        if (validResults.isNotEmpty()) // all
            for (valid in validResults)
                if (!valid)
                    return  // some pages are not passing validation
        // The compareAndSet lets only one finish run until onError sets the flag back to true.
        if (finishEnabled.compareAndSet(true, false)) {
            if (UserRepo.profile == null)
                saveProfile()
            else createPlan()
        }
    }

    /**
     * Relies on every profile subject holding a value; an empty subject makes the !! throw.
     */
    private fun getProfile(): FitnessProfile {
        return FitnessProfile().apply {
            metricUnit = unitSubject.value!!
            isMale = genderSubject.value!!
            birthday = ageSubject.value!!
            if (metricUnit) {
                // A metric height splits by 100, e.g. 175 gives height 1 and height2 75; imperial
                // splits by 12, e.g. 70 gives 5 and 10.
                height = heightSubject.value!! / 100
                height2 = heightSubject.value!! % 100
            } else {
                height = heightSubject.value!! / 12
                height2 = heightSubject.value!! % 12
            }
            weight = weightSubject.value!!
            selfAssessment = experienceSubject.value!!
            // Maps experience 0, 1, 2 to frequency 0, 2, 3; any other value throws an index error.
            sportFrequency = listOf(0,2,3)[selfAssessment]
            updated = Date()
        }
    }

    protected fun saveProfile() {
        RestAPI.saveFitnessProfile(getProfile())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<FitnessProfile> {
                override fun onSubscribe(d: Disposable) {
                    // Adding the request to bag cancels it when bag is cleared; progress is shown
                    // as soon as it starts.
                    d.disposeBy(bag)
                    viewEventSubject.onNext(ViewEvent.Progress(true))
                }

                override fun onSuccess(profile: FitnessProfile) {
                    // Storing the profile means a later finish skips saving and goes straight to
                    // createPlan.
                    UserRepo.profile = profile
                    createPlan()
                }

                override fun onError(e: Throwable) {
                    // Re-arms finishing so the user can retry, then hides progress and shows a
                    // generic error.
                    finishEnabled.set(true)
                    viewEventSubject.onNext(ViewEvent.Progress(false))
                    viewEventSubject.onNext(ViewEvent.Error(R.string.err_unexpected_error))
                }
            })
    }

}
