/*
 * Sealed set of onboarding page models, one subclass per wizard step, each holding the state its
 * page edits: either BehaviorSubjects of the answers or a page view model. Some pages also take
 * other subjects as inputs, such as gender and goal for BodyShapePage or body shape for
 * DreamBodyPage. BaseWizardViewModel.validate switches over these subclasses, so a new subclass
 * passes validation unless a branch is added there.
 */
package com.ixvoro.fit.feature.onboarding.wizard

import com.ixvoro.fit.feature.onboarding.wizard.page.DaysPageViewModel
import com.ixvoro.fit.feature.onboarding.wizard.page.DurationPageViewModel
import com.ixvoro.fit.feature.onboarding.wizard.page.GoalPageViewModel
import com.ixvoro.fit.feature.onboarding.wizard.page.MusclePageViewModel
import io.reactivex.subjects.BehaviorSubject
import java.util.Date

sealed class WizardPage {
    class BodyShapePage(
        val subject: BehaviorSubject<Int>,
        val genderSubject: BehaviorSubject<Boolean>,
        val goalSubject: BehaviorSubject<Int>
    ): WizardPage()

    class DreamBodyPage(
        val subject: BehaviorSubject<Int>,
        val genderSubject: BehaviorSubject<Boolean>,
        val goalSubject: BehaviorSubject<Int>,
        val bodyShapeSubject: BehaviorSubject<Int>
    ): WizardPage()

    class ExperiencePage(
        val subject: BehaviorSubject<Int>
    ): WizardPage()

    class GoalPage( val viewModel: GoalPageViewModel): WizardPage()

    class MusclePage( val viewModel: MusclePageViewModel): WizardPage()

    /**
     * Validation checks only hasValue, so an empty IntArray still counts as answered.
     */
    class  ProblemAreaPage(val genderSubject: BehaviorSubject<Boolean>, val subject: BehaviorSubject<IntArray>): WizardPage()

    class ProfilePage(
        val unitSubject: BehaviorSubject<Boolean>,
        val genderSubject: BehaviorSubject<Boolean>,
        val ageSubject: BehaviorSubject<Date>,
        val heightSubject: BehaviorSubject<Int>,
        val weightSubject: BehaviorSubject<Int>
    ): WizardPage()

    class ToolsPage(
        val subject: BehaviorSubject<IntArray>
    ): WizardPage()

    class WorkoutDaysPage( val viewModel: DaysPageViewModel): WizardPage()

    class WorkoutDurationPage( val viewModel: DurationPageViewModel): WizardPage()

    class MusclePrioPage(val subject: BehaviorSubject<IntArray>, val muscleSubject: BehaviorSubject<IntArray>): WizardPage()
}
