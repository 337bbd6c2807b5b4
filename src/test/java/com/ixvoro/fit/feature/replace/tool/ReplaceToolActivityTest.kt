/*
 * Replaces an exercise because of a missing tool. The test finds a visible row whose exercise
 * needs a tool that is neither a home tool nor bodyweight, and picks the missing-tool reason on
 * the sheet. It ticks the first tool on the tool screen and confirms. The stored plan's exercise
 * at that index must no longer use the recorded tool, and KeyValueStorage must list the tool as
 * missing.
 */
package com.ixvoro.fit.feature.replace.tool

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.MainActivity
import com.ixvoro.fit.feature.plan.PlanFlow
import com.ixvoro.fit.feature.replace.ReplaceBottomSheet
import com.ixvoro.fit.model.repository.PlanRepo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ReplaceToolActivityTest : PlanFlow() {

    /** "Missing tool" as the reason: the ticked tool's exercise is swapped for one without it, and the tool is kept as missing. */
    @Test
    fun missingToolReplacesTheExercise() {
        val plan = userWithPlan()
        val main = show(MainActivity::class.java)
        val view = main.planTab()
        val rows = view.rows()
        // Only indices of rows on screen are searched; first() throws when none of them has an
        // exercise with such a tool.
        val index = rows.indices.first { i -> plan.sessions.first()!!.exercises[i]!!.tools.any { !it.isHomeTool && !it.isBodyweight } }
        // The tool id kept for the checks is the exercise's first non-bodyweight tool.
        val tool = plan.sessions.first()!!.exercises[index]!!.tools.first { !it.isBodyweight }.id

        click(rows[index].findViewById(R.id.btnReplace))
        (ShadowDialog.getLatestDialog() as? MaterialDialog)?.getActionButton(WhichButton.POSITIVE)?.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast is strict here: for this exercise the reason sheet must be the latest dialog.
        val sheet = ShadowDialog.getLatestDialog() as ReplaceBottomSheet
        click(sheet.findViewById<View>(R.id.replace_missing_tool)!!)
        click(sheet.findViewById<View>(R.id.btnContinue)!!)

        val replace = main.started(ReplaceToolActivity::class.java)
        // The first card in the tool list is ticked as the missing tool.
        click(rows(replace.activity.findViewById<RecyclerView>(R.id.toolList))[0].findViewById(R.id.itemCard))
        replace.click(R.id.btnConfirm)
        // RESULT_SUCCESS is the result the main screen handles to update the plan.
        main.returnFrom(replace, result = ReplaceToolActivity.RESULT_SUCCESS)

        val exercise = PlanRepo.getCurrent()!!.sessions.first()!!.exercises[index]!!
        assertFalse(exercise.tools.any { it.id == tool })
        // The tool must also be kept in KeyValueStorage's missing tools, apart from the plan.
        assertTrue(tool in KeyValueStorage.get().missingTools)
    }
}
