/*
 * Robolectric tests of the plan info screen, each signing up a user with a plan from the server
 * through userWithPlan and opening PlanInfoActivity for that plan's id. The first test checks the
 * shown goal, duration, frequency, session count, session chips and weekly progress against the
 * plan's own fields, then taps okay. The second deletes the stored plan before the screen opens
 * and stores it again afterwards, so the screen must pick up a plan that only appears once it is
 * running.
 */
package com.ixvoro.fit.feature.plan.info

import android.view.View
import android.widget.TextView
import com.ixvoro.fit.App
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.plan.PlanFlow
import com.ixvoro.fit.model.repository.PlanRepo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlanInfoActivityTest : PlanFlow() {

    /** The plan info tells the plan's goal, duration, frequency and sessions, and closes on okay. */
    @Test
    fun planInfoShowsThePlan() {
        val plan = userWithPlan()
        val info = show(PlanInfoActivity::class.java, PlanInfoActivity.getIntent(App.context, plan.id))
        info.activity.apply {
            fun text(id: Int) = findViewById<TextView>(id).text.toString()
            // The goal text is the goals array entry at the method's goal index, so a goal of 2
            // must show the third entry.
            assertEquals(resources.getStringArray(R.array.goals)[plan.method.goal], text(R.id.txtPlanGoal))
            assertEquals(getString(R.string._weeks, plan.weeks), text(R.id.txtPlanDuration))
            assertEquals(getString(R.string._per_week, plan.frequency), text(R.id.txtPlanFrequency))
            assertEquals(getString(R.string._sessions, plan.sessions.size), text(R.id.txtPlanSplit))
            val chips = listOf(R.id.btnSession0, R.id.btnSession1, R.id.btnSession2, R.id.btnSession3)
            // Exactly as many of the four chips are shown as the plan has sessions: a plan of
            // three sessions shows three chips and hides the fourth.
            assertEquals(plan.sessions.size, chips.count { findViewById<View>(it).isShown })
            // The progress layout holds one child per week of the plan.
            assertEquals(plan.weeks, findViewById<com.google.android.flexbox.FlexboxLayout>(R.id.layoutPlanProgress).childCount)
        }
        info.click(R.id.btnOkay)
        assertTrue(info.activity.isFinishing)
    }

    /** Opened before its plan is stored, the info waits for the plan and then shows it. */
    @Test
    fun planInfoWaitsForThePlan() {
        // The copy kept here is what gets stored again after the screen has opened without it.
        val plan = PlanRepo.copy(userWithPlan())
        PlanRepo.delete(PlanRepo.getById(plan.id)!!)
        val info = show(PlanInfoActivity::class.java, PlanInfoActivity.getIntent(App.context, plan.id))
        PlanRepo.add(plan)
        // The split text stays empty until the screen has shown the plan added back.
        waitUntil("the plan") { info.activity.findViewById<TextView>(R.id.txtPlanSplit).text.isNotEmpty() }
        // The info button is shown only when the plan has a single session.
        assertEquals(plan.sessions.size == 1, info.activity.findViewById<View>(R.id.btnInfo).isShown)
    }
}
