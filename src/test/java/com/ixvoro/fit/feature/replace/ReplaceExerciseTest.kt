/*
 * Robolectric tests of replacing an exercise from the plan tab of the main screen. The first test
 * taps replace on the first row, confirms the advice dialog and picks the dislike reason in the
 * bottom sheet when either appears, then chooses the first alternative the server lists and
 * returns RESULT_REPLACE to the main screen. It then checks that both the stored current plan and
 * the row on the tab carry the new name. The second test, with tools marked missing and the advice
 * turned off, checks that the sheet offers both the easier and the harder option.
 */
package com.ixvoro.fit.feature.replace

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.MainActivity
import com.ixvoro.fit.feature.plan.PlanFlow
import com.ixvoro.fit.model.repository.PlanRepo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ReplaceExerciseTest : PlanFlow() {

    /** Replace on the plan tab: advice, reason, the server's alternatives; the chosen one takes the exercise's place. */
    @Test
    fun replacingAnExerciseUpdatesThePlan() {
        val plan = userWithPlan()
        val old = plan.sessions.first()!!.exercises.first()!!
        val main = show(MainActivity::class.java)
        val view = main.planTab()

        click(view.rows()[0].findViewById(R.id.btnReplace))
        (ShadowDialog.getLatestDialog() as? MaterialDialog)?.getActionButton(WhichButton.POSITIVE)?.performClick()
        // Running the main looper lets the sheet opened after the advice get shown.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        if (sheet is ReplaceBottomSheet && sheet.isShowing) {
            click(sheet.findViewById<View>(R.id.replace_dislike)!!)
            click(sheet.findViewById<View>(R.id.btnContinue)!!)
        }
        // The alternatives screen is started for a result by the main screen, so the wait ends
        // once that start is recorded.
        waitUntil("the alternatives") { shadowOf(main.activity).peekNextStartedActivityForResult() != null }

        val replace = main.started(ReplaceExerciseActivity::class.java)
        val list = replace.activity.findViewById<RecyclerView>(R.id.recyclerView)
        val first = rows(list)[0]
        val name = first.findViewById<TextView>(R.id.txtName).text.toString()
        // The first alternative must differ from the exercise it replaces.
        assertNotEquals(old.name, name)
        click(first.findViewById<View>(R.id.itemLayout))
        replace.click(R.id.btnConfirm)
        // RESULT_REPLACE hands the choice back to the main screen, which updates the plan.
        main.returnFrom(replace, result = ReplaceExerciseActivity.RESULT_REPLACE)

        // Both the stored plan and the row the tab shows must now name the chosen exercise.
        assertEquals(name, PlanRepo.getCurrent()!!.sessions.first()!!.exercises.first()!!.name)
        assertEquals(name, view.rows()[0].findViewById<TextView>(R.id.txtName).text.toString())
    }

    /** In the full app, an exercise without gym tools still asks why, so it can be swapped for an easier or harder one. */
    @Test
    fun exerciseWithoutGymToolsAsksTheReason() {
        // without barbell, dumbbell and chest press the chest is trained by push-ups
        val plan = userWithPlan(117, 125, 67)
        // The first exercise whose tools are all home or bodyweight tools; an exercise with no
        // tools also matches.
        val index = plan.sessions.first()!!.exercises.indexOfFirst { it.tools.none { t -> !t.isHomeTool && !t.isBodyweight } }
        // With the advice off, tapping replace opens the reason sheet at once, which the cast
        // below relies on.
        KeyValueStorage.get().showPlanChangeAdvice(false)
        val main = show(MainActivity::class.java)

        click(main.planTab().rows()[index].findViewById(R.id.btnReplace))
        val sheet = ShadowDialog.getLatestDialog() as ReplaceBottomSheet
        assertTrue(sheet.isShowing && sheet.findViewById<View>(R.id.replace_easy)!!.isShown && sheet.findViewById<View>(R.id.replace_hard)!!.isShown)
    }
}
