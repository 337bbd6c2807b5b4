/*
 * Writes one finished workout into the first session of a fresh plan inside a Realm transaction,
 * then opens the plan progress screen by plan id. Because the screen fills its counts after
 * opening, the test waits for the completed count before it reads the other values. The expected
 * values come from the written data: one workout, 45 minutes, plan.sets finished sets, and the
 * goal's label.
 */
package com.ixvoro.fit.feature.plan.progress

import android.widget.TextView
import com.ixvoro.fit.App
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.plan.PlanFlow
import com.ixvoro.fit.model.RecordEntry
import com.ixvoro.fit.model.Set
import com.ixvoro.fit.model.WorkoutRecord
import com.ixvoro.fit.util.FormatUtil
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PlanProgressActivityTest : PlanFlow() {

    /** After one 45 minute workout with every set of one exercise done, the progress counts it. */
    @Test
    fun progressCountsTheDoneWorkout() {
        val plan = userWithPlan()
        val session = plan.sessions.first()!!
        // The sets written below carry a weight of 60, so the test picks the first exercise that
        // isn't a bodyweight one.
        val index = session.exercises.indexOfFirst { !it.isBodyweightExercise() }
        // Managed Realm objects may be changed only inside a transaction; both the entry and the
        // workout record are added in this one block.
        Realm.getDefaultInstance().executeTransaction {
            session.records[index]!!.entries.add(RecordEntry().apply {
                // One set per planned set, e.g. three sets for a three-set plan, so
                // txtFinishedSets is expected to read plan.sets.
                repeat(plan.sets) { addSet(Set(60f, 10, Date(), null)) }
                metricUnit = true
                unit = 1
            })
            val end = Date()
            // The start is 45 × 60,000 = 2,700,000 ms before the end, which the total time must
            // show as FormatUtil.getDuration of 45.
            session.workoutRecords.add(WorkoutRecord().apply { start = Date(end.time - 45 * 60_000); this.end = end })
        }

        val progress = show(PlanProgressActivity::class.java, PlanProgressActivity.getIntent(App.context, plan.id))
        // The count is filled after the screen opens, so the test waits for it to read "1" before
        // checking the other fields.
        waitUntil("the completed workout") { progress.activity.findViewById<TextView>(R.id.txtCompletedSessions).text.toString() == "1" }
        progress.activity.apply {
            fun text(id: Int) = findViewById<TextView>(id).text.toString()
            assertEquals("1", text(R.id.txtCompletedSessions))
            assertEquals(FormatUtil.getDuration(this, 45), text(R.id.txtTotalTime))
            assertEquals(plan.sets.toString(), text(R.id.txtFinishedSets))
            assertEquals(resources.getStringArray(R.array.goals)[plan.method.goal], text(R.id.txtPlanGoal))
        }
    }
}
