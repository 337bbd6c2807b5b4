/*
 * Creates a new Home plan from the settings instead of the plan tab. It checks that a tool the
 * user leaves out is remembered as missing and is used by no exercise of the new plan. A user with
 * a server plan gets the trial role, opens settings and confirms the create-plan dialog. The test
 * then fills five wizard pages and returns to the main screen.
 */
package com.ixvoro.fit.feature.plan.create.home

import android.os.Looper
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.MainActivity
import com.ixvoro.fit.feature.plan.PlanFlow
import com.ixvoro.fit.model.Role
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.model.repository.UserRepo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CreateHomePlanHomeTest : PlanFlow() {

    /** Home: a new plan from the settings without the barbell at home; the barbell is kept as missing and the plan does without it. */
    @Test
    fun newHomePlanLeavesOutTheUntickedTool() {
        val old = userWithPlan()
        UserRepo.setRole(Role().apply { name = Role.TRIAL_USER; domain = Role.DOMAIN_DEFAULT })
        val main = show(MainActivity::class.java)
        main.click(R.id.nav_settings)
        // The create-plan preference asks for confirmation, and the positive button of that dialog
        // is pressed.
        main.click(R.id.prefCreatePlan)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE)!!.performClick()
        // Idling lets the start posted by the button run before the wizard is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val wizard = main.started(CreateHomePlanActivity::class.java)
        wizard.activity.apply {
            page(0).choose(2); next()
            page(1).choose(0); next()
            page(2).choose(1, 3, 5); next()
            page(3).choose(30); next()
            // Choosing 117 on the tool page is what leaves tool 117 out, as the two checks at the
            // end show.
            page(4).choose(117); next()
        }
        main.returnFrom(wizard)

        val plan = PlanRepo.getCurrent()!!
        assertNotEquals(old.id, plan.id)
        assertEquals(listOf(1, 3, 5), plan.days.toList())
        // The missing tool is kept in KeyValueStorage, apart from the plan itself.
        assertTrue(117 in KeyValueStorage.get().missingTools)
        // Every exercise of every session is searched, not only the page that was shown.
        assertFalse(plan.sessions.any { s -> s.exercises.any { e -> e.tools.any { it.id == 117 } } })
    }
}
