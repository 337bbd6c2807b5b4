/*
 * Runs a whole session of a fresh plan through the simple workout screen. Each exercise's screen
 * is tapped done until it finishes, and each result is returned to the session until the session
 * itself finishes. The session picked by the main screen is read from its SESSION_INDEX extra, and
 * it must end with one workout record and one entry per exercise holding plan.sets timestamps.
 */
package com.ixvoro.fit.feature.session

import android.os.Looper
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.MainActivity
import com.ixvoro.fit.feature.NewUserFlow
import com.ixvoro.fit.feature.workout.simple.SimpleWorkoutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionGoTest : NewUserFlow() {

    /**
     * Clears stored state after the test, so the next test starts signed out.
     */
    @get:Rule
    val signOut = signedOutAfter()

    /** Go: each exercise of the session runs step by step in the simple workout; the session is then saved. */
    @Test
    fun simpleWorkoutsCompleteTheSession() {
        val plan = userWithPlan()
        val main = show(MainActivity::class.java)
        val session = main.openSession()
        // SESSION_INDEX tells which session the main screen opened; the -1 default would fail the
        // lookup instead of picking a wrong session.
        val done = plan.sessions[session.activity.intent.getIntExtra("SESSION_INDEX", -1)]!!

        session.click(R.id.btnStart)
        // The session starts one simple workout per exercise and finishes after the last one has
        // returned.
        while (!session.activity.isFinishing) {
            val workout = session.started(SimpleWorkoutActivity::class.java)
            // Done takes one tap each half second
            while (!workout.activity.isFinishing) {
                // 550 ms is just over the half second between accepted taps; idling the looper
                // then runs the posted work.
                Thread.sleep(550)
                shadowOf(Looper.getMainLooper()).idle()
                workout.click(R.id.btnDone)
            }
            session.returnFrom(workout)
        }
        main.returnFrom(session)

        assertEquals(1, done.workoutRecords.size)
        // Every exercise must have exactly one entry with one timestamp per planned set, e.g.
        // three for a three-set plan.
        assertTrue(done.records.all { it.entries.size == 1 && it.entries[0]!!.timestamps.size == plan.sets })
    }
}
