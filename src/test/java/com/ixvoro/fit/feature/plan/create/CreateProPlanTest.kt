/*
 * Tests pro program creation against the server and against the app's duration estimate. The first
 * test goes from the plan tab's edit button through the create-program choice and a confirm dialog
 * to CreateProPlanActivity, and fills four pages. It then checks that the new plan is current,
 * uses the chosen days, is the server's latest and is shown in the tab. The other two tests
 * request plans directly and time their sessions with CalcSessionDurationUseCase; one uses a
 * master plan from a helper imported as userWithMasterPlan.
 */
package com.ixvoro.fit.feature.plan.create

import android.os.Looper
import android.widget.TextView
import co.ceryle.radiorealbutton.RadioRealButtonGroup
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.MainActivity
import com.ixvoro.fit.feature.plan.PlanFlow
import com.ixvoro.fit.feature.plan.create.picker.MuscleOptionPickerWidget
import com.ixvoro.fit.feature.plan.create.pro.CreateProPlanActivity
import com.ixvoro.fit.feature.session.userWithPlan as userWithMasterPlan
import com.ixvoro.fit.model.Role
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.networking.RestAPI
import com.ixvoro.fit.networking.requests.CreateGoPlanEntity
import com.ixvoro.fit.usecase.CalcSessionDurationUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CreateProPlanTest : PlanFlow() {

    /** A user in the trial creates a new program from the plan tab; the server's new plan becomes current and is shown. */
    @Test
    fun newPlanFromPlanTabBecomesCurrent() {
        val old = userWithPlan()
        // The role is set before the main screen is shown, so the screen starts with it.
        UserRepo.setRole(Role().apply { name = Role.TRIAL_USER; domain = Role.DOMAIN_DEFAULT })
        val main = show(MainActivity::class.java)
        val view = main.planTab()

        click(view.findViewById(R.id.btnEdit))
        // Two dialogs follow each other: the edit menu, then a confirm dialog whose positive
        // button leads to the wizard.
        click(ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_create_program)!!)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE)!!.performClick()
        // Idling the main looper lets the work posted by the button click run before the wizard is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val wizard = main.started(CreateProPlanActivity::class.java)
        wizard.activity.apply {
            page(0).choose(0); next()
            page(1).choose(1, 3, 5); next()
            page(2).choose(60); next()
            val options = page(3).findViewById<MuscleOptionPickerWidget>(R.id.muscleOptionPicker)
            // As in the onboarding, the first button of the muscle option picker ends the wizard
            // without a next().
            click((options.getChildAt(0) as RadioRealButtonGroup).buttons[0])
        }
        main.returnFrom(wizard)

        val plan = PlanRepo.getCurrent()!!
        assertNotEquals(old.id, plan.id)
        // The days chosen on page 1, namely 1, 3 and 5, must come back as the plan's days.
        assertEquals(listOf(1, 3, 5), plan.days.toList())
        assertEquals(plan.id, RestAPI.getLatestPlan(null).blockingGet().id)
        // The first exercise row of the shown session page must be the first exercise of the first
        // session.
        val first = view.rows().first().findViewById<TextView>(R.id.txtName).text.toString()
        assertEquals(plan.sessions.first()!!.exercises.first()!!.name, first)
    }

    /** A program of heavy sets asked for 45 minutes a session comes out about that long by the app's own estimate. */
    @Test
    fun sessionsTakeAboutTheAskedTime() {
        userWithPlan()
        val entity = CreateGoPlanEntity(1, 3, arrayOf(0, 2, 4), arrayOf(0, 4, 7, 8, 10), arrayOf(), 0.75, -1, -1, false)
        val plan = RestAPI.requestGoPlan(entity).blockingGet()
        // Each session must fall between 30 and 60 minutes: 45 expected, with a delta of 15.
        plan.sessions.forEach { assertEquals(45.0, CalcSessionDurationUseCase(plan, it!!.exercises).getMinuteDuration().toDouble(), 15.0) }
    }

    /** In supersets an exercise that starts no pair is timed on its own, as a session of one exercise shows. */
    @Test
    fun supersetSessionOfOneExerciseTakesItsSets() {
        // This plan comes from the imported helper with goal 2 and method 10, not from PlanFlow's
        // userWithPlan.
        val plan = userWithMasterPlan(goal = 2, method = 10)
        // take(1) keeps only the first exercise, so it has no partner to pair with.
        val one = plan.sessions.first()!!.exercises.take(1)
        // more than the minute that each muscle group adds
        assertTrue(CalcSessionDurationUseCase(plan, one).getMinuteDuration() > 1)
    }
}
