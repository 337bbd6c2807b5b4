package com.ixvoro.fit.feature.plan.create.master

import android.os.Looper
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.MainActivity
import com.ixvoro.fit.feature.plan.PlanFlow
import com.ixvoro.fit.model.Role
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.networking.requests.CreateProPlanEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CreateMasterPlanActivityTest : PlanFlow() {

    /** A pro user opens the program creation from the plan tab; it starts from the choices of the last program. */
    @Test
    fun masterPlanCreationTakesOverTheLastChoices() {
        val old = userWithPlan()
        UserRepo.setRole(Role().apply { name = Role.PRO; domain = Role.DOMAIN_DEFAULT })
        PlanRepo.setCreateProPlanEntity(CreateProPlanEntity(2, 3, 2, arrayOf(0, 1, 2, 3, 4, 5, 7, 8), 7, 1.0, 3, 8))
        val main = show(MainActivity::class.java)
        val view = main.planTab()

        click(view.findViewById(R.id.btnEdit))
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_create_program)!!)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val create = main.started(CreateMasterPlanActivity::class.java)
        // the choices of the last program are taken over
        waitUntil("the last choices") { create.activity.goalPicker?.selected == 2 }
        assertEquals(1, create.activity.splitPicker!!.selected)
    }
}
