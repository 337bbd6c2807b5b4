/*
 * Adds an exercise to the first session of a plan through the edit screen and checks that it is
 * saved. EditPlanActivity is reached from the plan tab's edit button and menu. Its first session
 * list is scrolled to the end to find an add-exercise card, which opens SelectExerciseActivity.
 * The first choice is confirmed and its id read from the result Intent. After the edit is
 * confirmed, the current plan's first session must hold exactly that one extra exercise.
 */
package com.ixvoro.fit.feature.plan.edit

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.MainActivity
import com.ixvoro.fit.feature.plan.PlanFlow
import com.ixvoro.fit.feature.plan.edit.session.exercise.SelectExerciseActivity
import com.ixvoro.fit.model.Role
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.model.repository.UserRepo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EditPlanActivityTest : PlanFlow() {

    /** A user in the trial edits the plan from the plan tab: an exercise added to the first session is saved. */
    @Test
    fun addedExerciseIsSaved() {
        val plan = userWithPlan()
        UserRepo.setRole(Role().apply { name = Role.TRIAL_USER; domain = Role.DOMAIN_DEFAULT })
        // The ids are copied before editing, so the later comparison does not see the edit.
        val before = plan.sessions.first()!!.exercises.map { it.id }
        val main = show(MainActivity::class.java)
        val view = main.planTab()

        click(view.findViewById(R.id.btnEdit))
        // A confirm dialog may or may not follow the edit choice, so its positive button is
        // pressed only when a MaterialDialog is showing.
        click(ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_edit_plan)!!)
        (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing }?.getActionButton(WhichButton.POSITIVE)?.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val edit = main.started(EditPlanActivity::class.java)

        val pager = edit.activity.findViewById<ViewPager>(R.id.viewPager)
        // Session pages carry a tag equal to their index, and 0 is the first session, the one
        // checked at the end.
        val list = pager.findViewWithTag<RecyclerView>(0)
        // the last exercise of a muscle group offers to add another one of that group
        rows(list)
        // Scrolling to the last adapter item brings the end of the list into view.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        val hasAdd = { row: View -> row.findViewById<View>(R.id.cardAddExercise).isShown }
        // Rows are read again on each poll because scrolling changes which rows are laid out.
        waitUntil("the add button") { rows(list).any(hasAdd) }
        val row = rows(list).first(hasAdd)
        click(row.findViewById(R.id.layoutAddExercise))
        // The click starts the selection for a result, and the wait lets that start take place
        // before it is looked up.
        waitUntil("the exercises to add") { shadowOf(edit.activity).peekNextStartedActivityForResult() != null }

        val select = edit.started(SelectExerciseActivity::class.java)
        val choices = select.activity.findViewById<RecyclerView>(R.id.recyclerView)
        click(rows(choices)[0].findViewById(R.id.itemCard))
        select.click(R.id.btnConfirm)
        // getIntExtra yields -1 when the result carries no EXERCISE_ID, and -1 would then fail the
        // final check.
        val added = shadowOf(select.activity).resultIntent.getIntExtra("EXERCISE_ID", -1)
        edit.returnFrom(select)

        edit.click(R.id.btnConfirm)
        // The main screen must get RESULT_EDITED back from the edit screen.
        main.returnFrom(edit, result = EditPlanActivity.RESULT_EDITED)

        val after = PlanRepo.getCurrent()!!.sessions.first()!!.exercises.map { it.id }
        assertEquals(before.size + 1, after.size)
        // The new id must be in the saved list and must not have been there before, so an exercise
        // that was already present does not pass.
        assertTrue(added in after && added !in before)
    }
}
