/*
 * Checks the statistic tab with data written straight into the repositories instead of through the
 * workout screens. trainedUser signs up a user, stores a profile and, when asked, redeems a coupon
 * to become paying. It then creates a plan from the server and records two finished workouts of
 * the plan's first session, two weeks apart, plus one endurance record. The tests open
 * MainActivity on the statistic tab and walk from the overview to the endurance, muscle and
 * exercise screens, or for a free user check the example content and the offer.
 */
package com.ixvoro.fit.feature.statistic

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.MainActivity
import com.ixvoro.fit.feature.NewUserFlow
import com.ixvoro.fit.feature.auth.SigninUseCase
import com.ixvoro.fit.feature.plan.create.NewPlanUseCase
import com.ixvoro.fit.feature.session.FinishWorkoutUseCase
import com.ixvoro.fit.feature.statistic.endurance.EnduranceStatisticActivity
import com.ixvoro.fit.feature.statistic.exercise.ExerciseStatisticActivity
import com.ixvoro.fit.feature.statistic.muscle.MuscleStatisticActivity
import com.ixvoro.fit.feature.subscription.offer.SubscriptionOfferActivity
import com.ixvoro.fit.model.EnduranceRecord
import com.ixvoro.fit.model.FitnessProfile
import com.ixvoro.fit.model.Muscle
import com.ixvoro.fit.model.RecordEntry
import com.ixvoro.fit.model.Set
import com.ixvoro.fit.model.Role
import com.ixvoro.fit.model.repository.EnduranceRepo
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.model.repository.RecordRepo
import com.ixvoro.fit.model.repository.SubscriptionRepo
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.networking.RestAPI
import com.ixvoro.fit.networking.requests.CreateGoPlanEntity
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.GregorianCalendar
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class StatisticTest : NewUserFlow() {

    /**
     * A user with a profile and a plan whose first session was trained twice, 60 then 66 kg, and
     * who ran 5 km; a paying one unless [paid] is false.
     */
    private fun trainedUser(paid: Boolean = true) {
        // A random email gives each call a fresh account, and onLogin stores it as the signed-in
        // user.
        SigninUseCase.onLogin(RestAPI.signup("Max", "${UUID.randomUUID()}@example.org", "secret", false, true).blockingGet(), true)
        UserRepo.profile = FitnessProfile().apply {
            birthday = Date(0); weight = 80; height = 1; height2 = 80; selfAssessment = 1; isMale = true; metricUnit = true
        }
        // A paying user needs both the subscription from the redeemed coupon and the paid role set
        // in UserRepo.
        if (paid) {
            BackendServer.addCoupon("TEST30", 30, "2099-12-31T00:00:00+0000", 100)
            SubscriptionRepo.subscription = RestAPI.redeemCoupon("TEST30").blockingGet()
            UserRepo.setRole(Role().apply { name = Role.PAID_USER })
        }
        NewPlanUseCase.onNewPlanCreated(RestAPI.requestGoPlan(
            CreateGoPlanEntity(2, 3, arrayOf(0, 2, 4), arrayOf(0, 4, 7, 8, 10), arrayOf(7), 1.0, -1, -1, false)).blockingGet())
        val plan = PlanRepo.getCurrent()!!
        val session = plan.sessions.first()!!
        // The older workout comes first, two weeks back at 60 kg, then now at 66 kg, so the
        // statistics see a change between them.
        for ((weeksAgo, weight) in listOf(2 to 60f, 0 to 66f)) {
            // each exercise as its workout screen saves it, then the workout as the session finishes it
            session.records.forEach { record ->
                RecordRepo.add(record, RecordEntry().apply {
                    /**
                     * Each record gets plan.sets sets of 10 reps at the round's weight, so every
                     * exercise has one entry per workout.
                     */
                    repeat(plan.sets) { addSet(Set(weight, 10, Date(), null)) }
                    metricUnit = true; unit = 1; bodyweight = 80f
                })
            }
            FinishWorkoutUseCase.finishWorkout(plan, session, GregorianCalendar())
            // The session's objects are managed, so the dates can only be moved inside a Realm
            // transaction. For weeksAgo 2 the offset is 2 × 7 × 24 × 3,600,000 = 1,209,600,000 ms.
            Realm.getDefaultInstance().executeTransaction {
                val end = Date(System.currentTimeMillis() - weeksAgo * 7 * 24 * 3600_000L)
                session.workoutRecords.last()!!.apply { start = end; this.end = end }
                // Every timestamp of the newest entry is replaced too, so the sets date to the
                // same moment as their workout.
                session.records.forEach { it.entries.last()!!.timestamps.replaceAll { end } }
            }
        }
        // sport = 0 is why the endurance graph's title is expected to be endurance_sport[0] below.
        EnduranceRepo.addRecord(EnduranceRecord().apply {
            planId = plan.id; sport = 0; duration = 30; distance = 5f; distanceUnit = KeyValueStorage.get().unit; timestamp = Date()
        })
    }

    /** The paying user leaves with the test: later tests of this JVM expect a free one. */
    @After
    fun forgetUser() {
        KeyValueStorage.get().clear()
    }

    @Test
    fun statisticTabShowsTheSavedWorkouts() {
        trainedUser()
        val main = show(MainActivity::class.java)
        main.click(R.id.nav_statistic)

        // the general numbers count both workouts, the list has one row per trained muscle group
        // and the endurance row last
        val statistic = main.activity.findViewById<View>(R.id.statisticView)
        val list = statistic.findViewById<RecyclerView>(R.id.overviewList)
        // The rows fill in later, so the wait is for a first row whose card is shown.
        waitUntil("the muscle rows") { list.childCount > 0 && list.getChildAt(0).findViewById<View>(R.id.layoutCard).isShown }
        // Two, one for each finish of the first session.
        assertEquals("2", statistic.findViewById<TextView>(R.id.txtCompletedSessions).text.toString())
        val names = main.activity.resources.getStringArray(R.array.muscle_names)
        val session = PlanRepo.getCurrent()!!.sessions.first()!!
        // The expected row names: the muscle group of each non-bodyweight exercise's primary
        // muscle, looked up in muscle_names.
        val trained = session.exercises.filter { !it.isBodyweightExercise() }.map { names[Muscle.getMuscleGroup(it.primMuscle)] }.toSet()
        // All children but the last are muscle rows, as the endurance row comes last.
        val rows = (0 until list.childCount - 1).map { list.getChildAt(it) }
        assertTrue(rows.isNotEmpty() && rows.all { it.findViewById<TextView>(R.id.txtName).text.toString() in trained })
        val endurance = list.getChildAt(list.childCount - 1)
        assertEquals(main.activity.getString(R.string.endurance), endurance.findViewById<TextView>(R.id.txtName).text.toString())
        // 60 to 66 kg is progress
        assertNotEquals(main.activity.getString(R.string.txt_percent_increase, 0),
            rows.first().findViewById<TextView>(R.id.txtCurrentValue).text.toString())

        // the endurance row opens the graph of the sport
        click(endurance.findViewById(R.id.layoutCard))
        val sport = main.started(EnduranceStatisticActivity::class.java)
        val graph = sport.activity.findViewById<View>(R.id.enduranceStatistic)
        assertTrue(graph.findViewById<View>(R.id.layoutCard).isShown)
        assertEquals(main.activity.resources.getStringArray(R.array.endurance_sport)[0], graph.findViewById<TextView>(R.id.title).text.toString())
        // The sport screen is finished by hand and handed back with no result.
        sport.activity.finish()
        main.returnFrom(sport, result = null)

        // a muscle row opens its muscle, whose exercises open their records
        click(rows.first().findViewById(R.id.layoutCard))
        val muscle = main.started(MuscleStatisticActivity::class.java)
        val exercises = muscle.activity.findViewById<RecyclerView>(R.id.exerciseList)
        waitUntil("the muscle graph") { muscle.activity.findViewById<View>(R.id.singleMuscleStatistic).findViewById<View>(R.id.layoutCard).isShown }
        assertTrue(exercises.childCount > 0)
        click(exercises.getChildAt(0).findViewById(R.id.layoutCard))
        val exercise = muscle.started(ExerciseStatisticActivity::class.java)
        // its strength graph and one record row per set of both workouts
        waitUntil("the exercise graph") { exercise.activity.findViewById<TextView>(R.id.txtCurrent).text.isNotEmpty() }
        // Weakest and current differ because the two workouts used 60 and 66 kg.
        assertNotEquals(exercise.activity.findViewById<TextView>(R.id.txtWeakest).text, exercise.activity.findViewById<TextView>(R.id.txtCurrent).text)
        // Two workouts of plan.sets sets each: with 3 sets that makes 6 record rows.
        assertEquals(2 * PlanRepo.getCurrent()!!.sets, exercise.activity.findViewById<ViewGroup>(R.id.exerciseRecordView).childCount)
    }

    @Test
    fun freeUserSeesAnExampleAndTheOffer() {
        // Same data, but without the coupon or the paid role.
        trainedUser(paid = false)
        val main = show(MainActivity::class.java)
        main.click(R.id.nav_statistic)

        main.activity.apply {
            assertEquals(getString(R.string.txt_statistic_muscle_example_title), findViewById<TextView>(R.id.txtTitle).text.toString())
            assertEquals(getString(R.string.lbl_muscle_example), findViewById<RecyclerView>(R.id.overviewList).getChildAt(0).findViewById<TextView>(R.id.txtName).text.toString())
            // The general numbers stay hidden for a free user.
            assertFalse(findViewById<View>(R.id.generalStatistic).isShown)
        }
        // The subscribe button must lead to the offer screen.
        main.click(R.id.btnSubscribe)
        main.started(SubscriptionOfferActivity::class.java)
    }
}
