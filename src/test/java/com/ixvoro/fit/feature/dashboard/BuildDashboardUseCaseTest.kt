/*
 * Tests the dashboard cards BuildDashboardUseCase builds from a plan, a list of calendar days, an
 * index into that list and a flag for a workout already done today. One helper builds an in-memory
 * plan of two sessions, 3 a week for 2 weeks, with a chosen number of finished workouts. Another
 * helper turns booleans into consecutive days from today. The tests cover a training day, a rest
 * day and a finished plan.
 */
package com.ixvoro.fit.feature.dashboard

import com.ixvoro.fit.feature.dashboard.header.PlanCalendarHeader.Companion.CalendarItem
import com.ixvoro.fit.model.Method
import com.ixvoro.fit.model.Plan
import com.ixvoro.fit.model.Session
import com.ixvoro.fit.model.SessionMuscleGroup
import com.ixvoro.fit.model.WorkoutRecord
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class BuildDashboardUseCaseTest {

    /** A plan of two sessions, 3 per week for 2 weeks, with the given number of done workouts. */
    private fun plan(doneWorkouts: Int): Plan {
        val plan = Plan()
        plan.frequency = 3
        plan.weeks = 2
        plan.sets = 3
        plan.created = Date()
        plan.method = Method().apply { goal = 0; maxBreak = 60 }
        plan.sessions = RealmList()
        for (sessionId in 0..1) {
            plan.sessions.add(Session().apply {
                this.sessionId = sessionId
                exercises = RealmList()
                records = RealmList()
                muscleGroups = RealmList<SessionMuscleGroup>().apply { add(SessionMuscleGroup()) }
                workoutRecords = RealmList()
            })
        }
        // the workouts alternate between the sessions
        for (i in 0 until doneWorkouts) {
            // With i % 2 the first done workout goes to session 0 and the second to session 1, and
            // so on. So plan(1) leaves session 1 due next, and plan(6) fills all 3 × 2 = 6 planned
            // workouts.
            plan.sessions[i % 2]!!.workoutRecords.add(WorkoutRecord().apply { start = Date(); end = Date() })
        }
        return plan
    }

    /**
     * Day i is today plus i days, flagged as a planned workout or not, so index 0 is always today.
     */
    private fun days(vararg planned: Boolean): List<CalendarItem> = planned.mapIndexed { i, workout ->
        CalendarItem(GregorianCalendar().apply { add(Calendar.DATE, i) }, workout)
    }

    @Test
    fun trainingDayOffersTheNextWorkout() {
        val plan = plan(1)
        // Index 0 is today, a training day, and false says no workout has been done today yet.
        val cards = BuildDashboardUseCase(plan).buildDashboard(days(true, false, true), 0, false)

        val card = cards.first() as DashboardCard.WorkoutGoCard
        // Session 0 holds the one done workout, so session 1 is expected next.
        assertEquals(plan.sessions[1], card.session)
        // a workout already done today is shown as done
        assertEquals(DashboardCard.WorkoutDoneCard, BuildDashboardUseCase(plan).buildDashboard(days(true, false, true), 0, true).first())
    }

    @Test
    fun restDayPointsToTheNextTrainingDay() {
        val plan = plan(1)
        // Days 0 and 1 are rest days, days 2 and 3 are planned.
        val days = days(false, false, true, true)
        val cards = BuildDashboardUseCase(plan).buildDashboard(days, 0, false)

        // On a rest day the first card carries the date of the next planned day, index 2.
        assertEquals(DashboardCard.WorkoutBreakCard(days[2].date), cards.first())
        // the planned days ahead take the sessions in turn
        val preview = BuildDashboardUseCase(plan).buildDashboard(days, 3, false).single() as DashboardCard.WorkoutPreviewCard
        // Session 1 is due on day 2, the first planned day, so day 3, the next planned one, turns
        // back to session 0.
        assertEquals(plan.sessions[0], preview.session)
        assertEquals(days[3].date, preview.date)
    }

    @Test
    fun completedPlanOffersANewPlan() {
        // plan(6) has every planned workout done, and today is a training day.
        val cards = BuildDashboardUseCase(plan(6)).buildDashboard(days(true, false), 0, false)

        val card = cards.first() as DashboardCard.CreatePlanCard
        // a free user gets the next plan three months after this one was created
        assertTrue(card.nextFreePlanCreation!!.after(GregorianCalendar().apply { add(Calendar.MONTH, 2) }))
        assertTrue(cards.none { it is DashboardCard.WorkoutGoCard || it is DashboardCard.WorkoutDoneCard })
    }
}
