/*
 * Tests PlanRepo, RecordRepo and PendingRecordRepo on Realm under Robolectric. Each plan gets a
 * creation date relative to one fixed now and a single session with a given number of workout
 * records and one record. The tests store plans out of order and check which plan counts as
 * current, previous and trained. They also check how entries and pending requests keep their order
 * and what deleting a plan removes with it.
 */
package com.ixvoro.fit.model.repository

import com.ixvoro.fit.model.PendingRecordSaveRequest
import com.ixvoro.fit.model.Plan
import com.ixvoro.fit.model.Record
import com.ixvoro.fit.model.RecordEntry
import com.ixvoro.fit.model.Session
import com.ixvoro.fit.model.WorkoutRecord
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    /**
     * Read once so every date in a test is measured from the same moment.
     */
    private val now = System.currentTimeMillis()

    private fun plan(id: Long, daysAgo: Int, workouts: Int) = Plan().apply {
        this.id = id
        // A daysAgo of 10 puts the creation 10 × 86,400,000 = 864,000,000 ms before now.
        created = Date(now - daysAgo * 86_400_000L)
        sessions = RealmList<Session>().apply {
            add(Session().apply {
                workoutRecords = RealmList<WorkoutRecord>().apply { repeat(workouts) { add(WorkoutRecord()) } }
                records = RealmList<Record>().apply { add(Record()) }
            })
        }
    }

    private fun entry(reps: Int) = RecordEntry().apply { this.reps.add(reps) }

    private fun request(plan: Plan, secondsAgo: Int) = PendingRecordSaveRequest().apply {
        planId = plan.id
        this.plan = plan
        session = plan.sessions[0]
        // A secondsAgo of 20 gives now − 20,000 ms, which the assertion below turns back into 20.
        created = Date(now - secondsAgo * 1000L)
    }

    @Test
    fun currentPreviousAndTrainedPlans() {
        PlanRepo.add(plan(1, daysAgo = 30, workouts = 2))
        PlanRepo.add(plan(3, daysAgo = 1, workouts = 0))
        // Inserted out of order, so the checks depend on the creation dates and not on insertion.
        PlanRepo.add(plan(2, daysAgo = 10, workouts = 1))

        // Plan 3, created 1 day ago, is current, and plan 2 is the next newest. Plan 3 has no
        // workouts, so getAllTrained leaves it out and lists newest first: 2, then 1.
        assertEquals(3L, PlanRepo.getCurrent()!!.id)
        assertEquals(2L, PlanRepo.getPrevious()!!.id)
        assertEquals(listOf(2L, 1L), PlanRepo.getAllTrained().map { it.id })
        assertEquals(1L, PlanRepo.getBy(PlanRepo.getById(1)!!.sessions[0])!!.id)

        // A plan stored again under its id replaces the old one.
        PlanRepo.add(plan(3, daysAgo = 1, workouts = 1))
        assertEquals(listOf(3L, 2L, 1L), PlanRepo.getAll().map { it.id })
        assertEquals(listOf(3L, 2L, 1L), PlanRepo.getAllTrained().map { it.id })
    }

    @Test
    fun recordsAndPendingRequestsInTheirOrder() {
        PlanRepo.add(plan(1, daysAgo = 2, workouts = 1))
        PlanRepo.add(plan(2, daysAgo = 1, workouts = 1))
        val first = PlanRepo.getById(1)!!
        val second = PlanRepo.getById(2)!!

        val record = first.sessions[0].records[0]
        RecordRepo.add(record, entry(8))
        RecordRepo.add(record, entry(10))
        // Read again through PlanRepo to see what was stored: the entries keep insertion order,
        // and deleteLast drops the 10.
        assertEquals(listOf(8, 10), PlanRepo.getById(1)!!.sessions[0].records[0].entries.map { it.reps[0] })
        RecordRepo.deleteLast(record)
        assertEquals(listOf(8), PlanRepo.getById(1)!!.sessions[0].records[0].entries.map { it.reps[0] })

        // The oldest request is sent first.
        PendingRecordRepo.add(request(second, secondsAgo = 10))
        PendingRecordRepo.add(request(first, secondsAgo = 30))
        PendingRecordRepo.add(request(second, secondsAgo = 20))
        // Ordered by creation, oldest first: plan 1's request from 30 s ago, then plan 2's from 20
        // and 10 s ago.
        assertEquals(listOf(1L, 2L, 2L), PendingRecordRepo.getAll().map { it.planId })
        assertEquals(listOf(20, 10), PendingRecordRepo.getBy(2).map { ((now - it.created.time) / 1000).toInt() })

        // Copies stay readable after the stored requests are deleted.
        val sent = PendingRecordRepo.copy(PendingRecordRepo.getBy(2))
        PendingRecordRepo.delete(PendingRecordRepo.getBy(2))
        assertEquals(listOf(1L), PendingRecordRepo.getAll().map { it.planId })
        assertEquals(listOf(1, 1), sent.map { it.session.workoutRecords.size })

        // Deleting a plan takes its pending requests along.
        PlanRepo.delete(first)
        // The held plan object is no longer valid once deleted, and plan 2 remains current.
        assertFalse(first.isValid)
        assertNull(PlanRepo.getById(1))
        assertEquals(0, PendingRecordRepo.getAll().size)
        assertEquals(2L, PlanRepo.getCurrent()!!.id)
    }
}
