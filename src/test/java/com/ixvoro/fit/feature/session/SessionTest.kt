package com.ixvoro.fit.feature.session

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import backend.BackendServer
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.MainActivity
import com.ixvoro.fit.feature.NewUserFlow
import com.ixvoro.fit.feature.exercise.record.RecordActivity
import com.ixvoro.fit.feature.exercise.record.RecordSetView
import com.ixvoro.fit.feature.motivation.CompletedWorkoutActivity
import com.ixvoro.fit.feature.plan.create.NewPlanUseCase
import com.ixvoro.fit.feature.workout.detailed.MethodSetView
import com.ixvoro.fit.feature.workout.detailed.SetView
import com.ixvoro.fit.feature.workout.detailed.WorkoutActivity
import com.ixvoro.fit.feature.workout.detailed.input.RepInputActivity
import com.ixvoro.fit.feature.workout.detailed.input.WeightInputActivity
import com.ixvoro.fit.model.FitnessProfile
import com.ixvoro.fit.model.Plan
import com.ixvoro.fit.model.Role
import com.ixvoro.fit.model.WorkoutRecord
import com.ixvoro.fit.model.repository.PendingRecordRepo
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.model.repository.RecordRepo
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.networking.RestAPI
import com.ixvoro.fit.networking.requests.CreateGoPlanEntity
import com.ixvoro.fit.networking.requests.CreateProPlanEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Date
import java.util.UUID

/**
 * A signed-up user with a profile and a plan of the goal from the backend, as the wizard leaves
 * them; given a [method], a pro user (so made by the maker) with a master plan of that method.
 */
internal fun userWithPlan(goal: Int = 0, method: Int? = null): Plan {
    UserRepo.setUser(RestAPI.signup("Max", "${UUID.randomUUID()}@example.org", "secret", false, true).blockingGet().user)
    UserRepo.profile = FitnessProfile().apply { weight = 80; height = 180; birthday = Date(0); metricUnit = true; isMale = true; selfAssessment = 1; sportFrequency = 2 }
    if (method == null) {
        val entity = CreateGoPlanEntity(goal, 3, arrayOf(0, 2, 4), arrayOf(0, 4, 7), arrayOf(7), 0.5, -1, -1, false)
        NewPlanUseCase.onNewPlanCreated(RestAPI.requestGoPlan(entity).blockingGet())
    } else {
        BackendServer.setRole(UserRepo.user!!.email, Role.PRO)
        NewPlanUseCase.onNewPlanCreated(RestAPI.requestProPlan(CreateProPlanEntity(goal, 3, 2, arrayOf(0, 4, 7), -1, 0.5, method, 6)).blockingGet())
    }
    return PlanRepo.getCurrent()!!
}

/** Rule: the user signed up for a test is gone when it ends, screens closed, as later tests start signed out. */
internal fun signedOutAfter() = object : ExternalResource() {
    override fun after() = KeyValueStorage.get().clear()
}

@RunWith(RobolectricTestRunner::class)
class SessionTest : NewUserFlow() {

    @get:Rule
    val signOut = signedOutAfter()

    /** Done takes one tap each half second. */
    private fun Screen<WorkoutActivity>.done() {
        Thread.sleep(550)
        shadowOf(Looper.getMainLooper()).idle()
        click(R.id.btnDone)
    }

    /** Enters weight and reps of every set through the input screens and marks each done. */
    private fun Screen<WorkoutActivity>.logSets(sets: Int) {
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        for (set in 0 until sets) {
            val page = pager.adapter!!.count - sets + set
            while (pager.currentItem != page) done()
            val setView = pager.findViewWithTag<SetView>(set)
            if (setView.cardWeight.isShown) {
                click(setView.cardWeight)
                val input = started(WeightInputActivity::class.java)
                input.activity.picker.value = 20
                input.click(R.id.btnDone)
                returnFrom(input)
            }
            click(setView.cardReps)
            val input = started(RepInputActivity::class.java)
            input.click(R.id.btnDone)
            returnFrom(input)
            done()
        }
    }

    /** From the dashboard's workout card, every exercise is logged; the workout is saved and sent. */
    @Test
    fun loggedWorkoutIsSavedAndSent() {
        val plan = userWithPlan()
        val main = show(MainActivity::class.java)
        val session = main.openSession()
        val done = plan.sessions[session.activity.intent.getIntExtra("SESSION_INDEX", -1)]!!

        session.click(R.id.btnStart)
        while (!session.activity.isFinishing) {
            val workout = session.started(WorkoutActivity::class.java)
            workout.logSets(plan.sets)
            session.returnFrom(workout)
        }
        main.returnFrom(session)
        // the dashboard congratulates
        main.started(CompletedWorkoutActivity::class.java)

        assertEquals(1, done.workoutRecords.size)
        assertTrue(done.records.all { it.entries.size == 1 && it.entries[0]!!.reps.all { r -> r!! > 0 } })
        waitUntil("the records to be sent") { PendingRecordRepo.getAll().isEmpty() }
        // the server suggests weights from them
        assertTrue(RestAPI.getWeightSuggestions(plan).blockingGet().any { it.initial > 0 })
    }

    /** Once a finished workout moves the dashboard on, another workout of that session is not taken for the next one. */
    @Test
    fun dashboardFollowsTheNewNextSession() {
        val plan = userWithPlan()
        val main = show(MainActivity::class.java)
        val done = plan.nextSession!!
        fun congratulations(): Int {
            RecordRepo.add(done, WorkoutRecord().apply { start = Date(); end = Date() })
            shadowOf(Looper.getMainLooper()).idle()
            return generateSequence { shadowOf(main.activity).nextStartedActivity }
                .count { it.component?.className == CompletedWorkoutActivity::class.java.name }
        }
        assertEquals(1, congratulations())
        assertEquals(0, congratulations())
    }

    /** Leaving a started session and discarding it takes back what was logged. */
    @Test
    fun discardedSessionLeavesNoRecords() {
        val plan = userWithPlan()
        val main = show(MainActivity::class.java)
        val session = main.openSession()
        val done = plan.sessions[session.activity.intent.getIntExtra("SESSION_INDEX", -1)]!!

        session.click(R.id.btnStart)
        val first = session.started(WorkoutActivity::class.java)
        first.logSets(plan.sets)
        session.returnFrom(first)
        val second = session.started(WorkoutActivity::class.java)
        second.activity.onBackPressed()
        session.returnFrom(second, Activity.RESULT_CANCELED)

        session.activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        click((ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE))
        main.returnFrom(session, Activity.RESULT_CANCELED)

        assertEquals(0, done.workoutRecords.size)
        assertTrue(done.records.all { it.entries.isEmpty() })
        assertTrue(done.tempRecordEntries.all { entry -> entry.timestamps.all { it == null } })
        assertEquals(null, KeyValueStorage.get().workoutStart)
    }

    /** The sets of a logged exercise show as its last workout, opened from a set when it is tapped again. */
    @Test
    fun lastWorkoutShowsTheLoggedSets() {
        val plan = userWithPlan()
        val main = show(MainActivity::class.java)
        val session = main.openSession()
        session.click(R.id.btnStart)
        val first = session.started(WorkoutActivity::class.java)
        val exercise = first.activity.intent.getIntExtra("EXERCISE_INDEX", -1)
        first.logSets(plan.sets)
        session.returnFrom(first)
        val next = session.started(WorkoutActivity::class.java)
        next.activity.onBackPressed()
        session.returnFrom(next, Activity.RESULT_CANCELED)

        val list = session.activity.findViewById<RecyclerView>(R.id.sessionView)
        click(list.findViewHolderForAdapterPosition(exercise)!!.itemView.findViewById(R.id.itemLayout))
        val again = session.started(WorkoutActivity::class.java)
        val set = again.activity.findViewById<ViewPager>(R.id.viewPager).findViewWithTag<SetView>(0)
        click(set.findViewById(R.id.cardLastWorkout))
        val records = again.started(RecordActivity::class.java)
        val rows = records.activity.findViewById<ViewGroup>(R.id.layoutRecords).children.filterIsInstance<RecordSetView>().toList()
        assertEquals(plan.sets, rows.size)
    }

    /** A pro user's plan of the extended-reps method: its workout takes each set with its sub-set and saves them. */
    @Test
    fun extendedRepsWorkoutSavesTheSets() {
        val plan = userWithPlan(goal = 2, method = 11)
        val main = show(MainActivity::class.java)
        val session = main.openSession()
        val done = plan.sessions[session.activity.intent.getIntExtra("SESSION_INDEX", -1)]!!

        session.click(R.id.btnStart)
        val workout = session.started(WorkoutActivity::class.java)
        val exercise = workout.activity.intent.getIntExtra("EXERCISE_INDEX", -1)
        // the method is explained before the sets
        val explanation = workout.activity.findViewById<ViewPager>(R.id.viewPager).children.filterIsInstance<MethodSetView>().single()
        val btnDone = workout.activity.findViewById<View>(R.id.btnDone)
        while (btnDone.isShown) workout.done()
        while (!btnDone.isShown) click(explanation.btnNext)
        workout.logSets(plan.sets)
        session.returnFrom(workout)

        // each set is saved, followed by the place of its sub-set
        val entry = done.records[exercise]!!.entries.single()!!
        assertEquals(plan.sets * 2, entry.reps.size)
        assertTrue((0 until plan.sets).all { entry.reps[it * 2]!! > 0 })
    }
}
