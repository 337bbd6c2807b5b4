/*
 * Drives a whole endurance session through the UI under Robolectric, then checks both the local
 * store and the server. MainActivity starts the endurance screen for a result, and the test picks
 * cycling, finishes and confirms. returnFrom then hands the result back, and only after that are
 * the stored record and the plan's workout records read. Last, the test waits for the upload
 * queues to drain before it asks the server.
 */
package com.ixvoro.fit.feature.session.endurance

import android.view.ViewGroup
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.MainActivity
import com.ixvoro.fit.feature.NewUserFlow
import com.ixvoro.fit.feature.session.signedOutAfter
import com.ixvoro.fit.feature.session.userWithPlan
import com.ixvoro.fit.model.repository.EnduranceRepo
import com.ixvoro.fit.model.repository.PendingRecordRepo
import com.ixvoro.fit.networking.RestAPI
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EnduranceSessionTest : NewUserFlow() {

    /**
     * Declared as a JUnit rule, so signedOutAfter() applies around each test of the class.
     */
    @get:Rule
    val signOut = signedOutAfter()

    /** The sport, chosen and confirmed, is saved as the session's workout and sent to the server. */
    @Test
    fun completedEnduranceSessionIsSavedAndSent() {
        // circuit plans have endurance sessions
        val plan = userWithPlan(goal = 4)
        val index = plan.sessions.indexOfFirst { it.isEnduranceSession }
        val main = show(MainActivity::class.java)
        // Started for a result from MainActivity so that returnFrom below can deliver the
        // endurance screen's result to it.
        main.activity.startActivityForResult(EnduranceSessionActivity.getIntent(main.activity, plan.id, index), EnduranceSessionActivity.REQUEST_CODE)
        val endurance = main.started(EnduranceSessionActivity::class.java)

        // the sport card opens on a tap
        click(endurance.activity.findViewById<ViewGroup>(R.id.sc_sport).getChildAt(0))
        endurance.click(R.id.btnCycling)
        endurance.click(R.id.btnDone)
        click((ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE))
        main.returnFrom(endurance)

        val record = EnduranceRepo.getLast()!!
        assertEquals(EnduranceSessionPresenter.SportOption.CYCLING.enduranceSportId, record.sport)
        // The stored duration is the plan's duration times 60, truncated to an Int: a plan
        // duration of 1.5 would be stored as 90.
        assertEquals((plan.duration * 60).toInt(), record.duration)
        assertEquals(index, record.session)
        assertEquals(1, plan.sessions[index]!!.workoutRecords.size)
        // Both the pending record queue and the unsaved endurance records must be empty before the
        // server is asked. The single() call below then requires the server to return exactly one
        // record, and its id must match the local one.
        waitUntil("the records to be sent") { PendingRecordRepo.getAll().isEmpty() && EnduranceRepo.getUnsaved().isEmpty() }
        assertEquals(EnduranceRepo.getLast()!!.id, RestAPI.getMissingEnduranceRecords(listOf()).blockingGet().single().id)
    }
}
