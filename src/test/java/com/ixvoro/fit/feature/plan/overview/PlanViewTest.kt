package com.ixvoro.fit.feature.plan.overview

import android.widget.TextView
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
        assertEquals(plan.sessions.size, (0 until 4).count { tabs.buttons[it].isShown })
        val first = plan.sessions.first()!!
        val rows = view.rows()
        assertTrue(rows.size > 1)
        assertEquals(first.exercises.take(rows.size).map { it.name }, rows.map { it.findViewById<TextView>(R.id.txtName).text.toString() })

        click(rows[1].findViewById(R.id.itemLayout))
        val started = shadowOf(main.activity).nextStartedActivity
        assertEquals(ExerciseDetailActivity::class.java.name, started.component?.className)
        assertEquals(first.exercises[1]!!.id, started.getIntExtra("EXERCISE_ID", -1))
        assertEquals(plan.method.id, started.getIntExtra("METHOD_ID", -1))
    }
}
