/*
 * Drives the main screen's plan tab for a user built by PlanFlow's userWithPlan. The first test
 * checks that the session tabs and exercise rows mirror the current plan, and that tapping a row
 * starts the exercise detail with the exercise and method ids as extras. The second test starts
 * and cancels the first workout so the tour hint appears. It then taps through the hint at the
 * bottom bar item and waits for the plan tab to show.
 */
package com.ixvoro.fit.feature.plan.overview

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.getkeepsafe.taptargetview.TapTargetView
import co.ceryle.radiorealbutton.RadioRealButtonGroup
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.MainActivity
import com.ixvoro.fit.feature.exercise.detail.ExerciseDetailActivity
import com.ixvoro.fit.feature.plan.PlanFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlanViewTest : PlanFlow() {

    /** The plan tab shows a tab per session of the current plan and its exercises; a tap opens the exercise. */
    @Test
    fun planTabShowsTheCurrentPlan() {
        val plan = userWithPlan()
        val main = show(MainActivity::class.java)
        val view = main.planTab()

        val tabs = view.findViewById<RadioRealButtonGroup>(R.id.tabLayout)
        // The tab group is read over its first four buttons, and only the visible ones count, so
        // the number must equal the plan's session count.
        assertEquals(plan.sessions.size, (0 until 4).count { tabs.buttons[it].isShown })
        val first = plan.sessions.first()!!
        val rows = view.rows()
        // At least two rows are needed because the tap below uses the second row.
        assertTrue(rows.size > 1)
        // The expected names are cut to the number of rows found and compared in order, so each
        // row must show the exercise at its own position in the first session.
        assertEquals(first.exercises.take(rows.size).map { it.name }, rows.map { it.findViewById<TextView>(R.id.txtName).text.toString() })

        // The second row, index 1, is tapped on purpose: its extras must carry exercises[1], which
        // a default of the first exercise would not match.
        click(rows[1].findViewById(R.id.itemLayout))
        // nextStartedActivity takes the next started intent off the shadow's queue, so it can be
        // read only once.
        val started = shadowOf(main.activity).nextStartedActivity
        assertEquals(ExerciseDetailActivity::class.java.name, started.component?.className)
        // The -1 default makes a missing extra fail the comparison instead of passing with zero.
        assertEquals(first.exercises[1]!!.id, started.getIntExtra("EXERCISE_ID", -1))
        assertEquals(plan.method.id, started.getIntExtra("METHOD_ID", -1))
    }

    /** Once the first workout is started, the tour's hint on the bottom bar opens the plan tab, whose item the bar hides. */
    @Test
    fun tourLeadsFromTheFirstWorkoutToThePlanTab() {
        userWithPlan()
        val main = show(MainActivity::class.java)
        // Starting the first workout and backing out of it with RESULT_CANCELED is the sequence
        // after which the hint is expected on the decor view.
        val session = main.openSession()
        session.activity.onBackPressed()
        main.returnFrom(session, Activity.RESULT_CANCELED)

        val decor = main.activity.window.decorView as ViewGroup
        // single() requires exactly one TapTargetView among the decor's children, so a second hint
        // would fail the test.
        val hint = decor.children.filterIsInstance<TapTargetView>().single()
        // the hidden item gets its place, and the hint with it, at the layout after the hint's own
        decor.requestLayout()
        // The wait needs both the hint to be visible and more than one second of uptime past this
        // point, which gives its opening time to run.
        val shown = SystemClock.uptimeMillis() + 1000
        waitUntil("the hint to open") { hint.isVisible && SystemClock.uptimeMillis() > shown }
        val item = main.activity.findViewById<View>(R.id.nav_workout_plan)
        // getLocationInWindow fills the array with the item's x and y in window coordinates, which
        // are the coordinates the hint receives touches in.
        val at = IntArray(2).also { item.getLocationInWindow(it) }
        // Down then up at the item's center makes a tap. It is sent to the hint, which lies over
        // the window, not to the item itself.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            hint.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + item.width / 2f, at[1] + item.height / 2f, 0))
        }
        // The safe call allows planView not to be inflated yet, so the wait keeps polling instead
        // of throwing.
        waitUntil("the plan tab") { main.activity.findViewById<View>(R.id.planView)?.isShown == true }
    }
}
