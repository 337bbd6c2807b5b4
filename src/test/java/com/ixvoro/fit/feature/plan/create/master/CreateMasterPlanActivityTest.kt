/*
 * Follows a user upgraded to pro on the server through a push message, then through the master
 * program creation. The test backend sets the role, and a stored CreateProPlanEntity stands for
 * the last program's choices. The delivered ProNotification is followed by a user sync. From the
 * plan tab the creation screen opens with those choices preset and is stepped to its last page.
 * The antagonist method is picked there, and a session of the resulting plan opens in the
 * antagonist session screen.
 */
package com.ixvoro.fit.feature.plan.create.master

import android.os.Looper
import android.view.View
import backend.BackendServer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.ixvoro.fit.App
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.MainActivity
import com.ixvoro.fit.feature.plan.PlanFlow
import com.ixvoro.fit.feature.session.antagonist.AntagonistSessionActivity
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

    /**
     * The maker makes a user pro on the server and pushes it; the role stays after the sync. The
     * program creation from the plan tab starts from the choices of the last program, and a
     * program of the antagonist method opens its sessions in the antagonist screen.
     */
    @Test
    fun masterPlanCreationTakesOverTheLastChoices() {
        val old = userWithPlan()
        BackendServer.setRole(UserRepo.user!!.email, Role.PRO)
        // The choices are stored before the main screen is shown, so the creation screen finds
        // them later.
        PlanRepo.setCreateProPlanEntity(CreateProPlanEntity(2, 3, 2, arrayOf(0, 1, 2, 3, 4, 5, 7, 8), 7, 1.0, 3, 8))
        val main = show(MainActivity::class.java)
        FirebaseMessaging.getInstance().deliver(App.context, RemoteMessage(mapOf("type" to "ProNotification",
            "title" to "Pro", "body" to "You are a pro now.", "upgrade" to "True")))
        // The wait ends once retryGetUser reports false, taken here as the end of the sync.
        waitUntil("the user sync") { !KeyValueStorage.get().retryGetUser() }
        // The role set on the server must still be there after the sync.
        assertEquals(Role.PRO, UserRepo.role.name)
        val view = main.planTab()

        click(view.findViewById(R.id.btnEdit))
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_create_program)!!)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val create = main.started(CreateMasterPlanActivity::class.java)
        // the choices of the last program are taken over
        waitUntil("the last choices") { create.activity.goalPicker?.selected == 2 }
        assertEquals(1, create.activity.splitPicker!!.selected)

        // on the last page (the restored choices also step on by themselves), the antagonist method
        waitUntil("the last page") { create.activity.viewPager.currentItem == 7 || create.click(R.id.btnNext).let { false } }
        // The method is set on the picker on every poll and read back, until the value 7 sticks.
        waitUntil("the antagonist method") { create.activity.methodPicker!!.apply { method = 7 }.method == 7 }
        // Next on the last page finishes the creation screen.
        create.click(R.id.btnNext)
        main.returnFrom(create)
        val plan = PlanRepo.getCurrent()!!
        assertNotEquals(old.id, plan.id)
        assertEquals(0, plan.method.type)

        // Switching to the home tab and waiting for its content puts the dashboard on screen
        // before openSession is called.
        main.activity.bottomNavigation.selectedItemId = R.id.nav_home
        waitUntil("the dashboard") { main.activity.findViewById<View>(R.id.layoutContent)?.isShown == true }
        main.openSession(AntagonistSessionActivity::class.java)
    }
}
