/*
 * Opens the detail screen of an exercise from a server plan and checks three things. The
 * description lines must be listed in order. The video button must start ExerciseVideoActivity
 * with the exercise's URL. The info dialog must list the non-bodyweight tools, and its first entry
 * must open that tool's page.
 */
package com.ixvoro.fit.feature.exercise.detail

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ixvoro.fit.App
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.exercise.video.ExerciseVideoActivity
import com.ixvoro.fit.feature.plan.PlanFlow
import com.ixvoro.fit.feature.tool.ToolDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ExerciseDetailActivityTest : PlanFlow() {

    /** The detail shows the exercise's description, its tools lead to the tool's page and the video button to the video. */
    @Test
    fun detailShowsDescriptionToolsAndVideo() {
        val plan = userWithPlan()
        // The exercise must have at least one tool that is not bodyweight, so the dialog has
        // something to list; first throws if the plan has no such exercise.
        val exercise = plan.sessions.flatMap { it.exercises }.first { e -> e.tools.any { !it.isBodyweight } }
        val tool = exercise.tools.first { !it.isBodyweight }

        val detail = show(ExerciseDetailActivity::class.java, ExerciseDetailActivity.getIntent(App.context, exercise.id, plan.method.id))
        val description = detail.activity.findViewById<LinearLayout>(R.id.layoutDescription)
        // Each description line is one child row, compared through its txtName text in order.
        assertEquals(exercise.description.toList(), (0 until description.childCount).map {
            description.getChildAt(it).findViewById<TextView>(R.id.txtName).text.toString()
        })

        detail.click(R.id.btnVideo)
        val video = shadowOf(detail.activity).nextStartedActivity
        assertEquals(ExerciseVideoActivity::class.java.name, video.component?.className)
        // When videoUrl is null, the test expects an empty string as the extra.
        assertEquals(exercise.videoUrl ?: "", video.getStringExtra("URL"))

        detail.click(R.id.btnInfo)
        // The info button opens a dialog, found as the latest one shown.
        val tools = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.toolHolder)!!
        assertEquals(exercise.tools.count { !it.isBodyweight }, tools.childCount)
        click(tools.getChildAt(0))
        val toolPage = detail.started(ToolDetailActivity::class.java)
        // tool is the first non-bodyweight tool, so this holds only if the dialog lists the tools
        // in the exercise's order.
        assertEquals(tool.name, toolPage.activity.supportActionBar!!.title)
    }
}
