/*
 * Runs a seven-page wizard on top of CreateHomePlanViewModel. Compared with the home onboarding it
 * has no profile or experience pages, and it starts with an empty tool list. No other behavior is
 * overridden, so finishing works as the parent defines it.
 */
package com.ixvoro.fit.feature.onboarding.home

import com.ixvoro.fit.activity.ViewEvent
import com.ixvoro.fit.feature.onboarding.wizard.WizardPage
import com.ixvoro.fit.feature.onboarding.wizard.page.DaysPageViewModel
import com.ixvoro.fit.feature.onboarding.wizard.page.DurationPageViewModel
import com.ixvoro.fit.feature.onboarding.wizard.page.GoalPageViewModel
import com.ixvoro.fit.feature.plan.create.home.CreateHomePlanViewModel

class ShortHomeOnboardingViewModel : CreateHomePlanViewModel() {

    init {
        // Clears the inherited available tool ids and pushes the same empty array into
        // toolsSubject, so the ToolsPage starts from an empty selection.
        availableToolIds = intArrayOf()
        toolsSubject.onNext(availableToolIds)

        // Replaces the inherited page list. The pages share the parent's subjects, bag and view
        // event stream.
        pages = listOf(
            WizardPage.GoalPage(GoalPageViewModel(goalSubject, genderSubject, lockedGoalObservable, viewEventSubject)),
            WizardPage.BodyShapePage(bodyShapeSubject, genderSubject, goalSubject),
            WizardPage.DreamBodyPage(dreamBodySubject, genderSubject, goalSubject, bodyShapeSubject),
            WizardPage.ProblemAreaPage(genderSubject, musclePrioSubject),
            WizardPage.WorkoutDaysPage(DaysPageViewModel(daySubject, blockedSubject, bag, viewEventSubject)),
            WizardPage.WorkoutDurationPage(DurationPageViewModel(durationSubject, blockedSubject, bag, viewEventSubject)),
            WizardPage.ToolsPage(toolsSubject)
        )
    }

}
