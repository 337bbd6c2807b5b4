/*
 * Drives RestAPI calls end to end against the BackendServer started before each test, which keeps
 * its accounts and plans in memory for the whole JVM, so every test signs up under a fresh random
 * email rather than sharing state. The tests cover sign-up and login outcomes, a created plan
 * matching the latest plan, saved strength records turning into weight suggestions, and endurance
 * records coming back to a device that lacks them. Failed calls surface as Retrofit's
 * HttpException, whose code() the asserts read.
 */
package com.ixvoro.fit.networking

import backend.BackendServer
import com.ixvoro.fit.model.EnduranceRecord
import com.ixvoro.fit.model.PendingRecordSaveRequest
import com.ixvoro.fit.model.Plan
import com.ixvoro.fit.model.RecordEntry
import com.ixvoro.fit.model.Set
import com.ixvoro.fit.model.WorkoutRecord
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.networking.requests.CreateGoPlanEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import java.util.Date
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class RestAPITest {

    @Before
    fun startBackend() {
        // start() builds the server only on its first call and afterwards returns the one already
        // running, so calling it before every test is cheap.
        BackendServer.start()
    }

    /**
     * The random default email keeps repeated sign-ups from hitting the server's 409 for a taken
     * address. The returned user is put into UserRepo before the calls that follow, none of which
     * passes an account of its own.
     */
    private fun signUp(email: String = "${UUID.randomUUID()}@example.org") =
        RestAPI.signup("Max", email, "secret", false, true).blockingGet().also { UserRepo.setUser(it.user) }

    private fun createPlan(): Plan {
        signUp()
        // The asserts in createdPlanIsTheLatestPlan read the first argument back as the plan's
        // goal, the first array as its workout days and the second as its muscle groups.
        val entity = CreateGoPlanEntity(2, 3, arrayOf(0, 2, 4), arrayOf(0, 4, 7, 8, 10), arrayOf(7), 1.0, -1, -1, false)
        return RestAPI.requestGoPlan(entity).blockingGet()
    }

    @Test
    fun signupThenLogin() {
        val email = "${UUID.randomUUID()}@example.org"
        val signup = signUp(email)
        assertTrue(signup.showOnboarding)

        val login = RestAPI.login(email, "secret").blockingGet()
        assertEquals(email, login.user!!.email)
        // Every login issues a new token instead of reusing the sign-up one, so the two differ.
        assertNotEquals(signup.user!!.token, login.user!!.token)

        // The login screen tells a wrong password (400) from an unknown email (404).
        val wrong = assertThrows(HttpException::class.java) { RestAPI.login(email, "wrong").blockingGet() }
        assertEquals(400, wrong.code())
        // Prefixing x gives an address that no account was registered under.
        val unknown = assertThrows(HttpException::class.java) { RestAPI.login("x$email", "secret").blockingGet() }
        assertEquals(404, unknown.code())
        // Signing up twice with one email is refused as "email in use".
        val taken = assertThrows(HttpException::class.java) { signUp(email) }
        assertEquals(409, taken.code())
    }

    @Test
    fun createdPlanIsTheLatestPlan() {
        val plan = createPlan()
        assertEquals(2, plan.method.goal)
        assertEquals(listOf(0, 2, 4), plan.days.toList())
        val muscles = plan.sessions.flatMap { session -> session.exercises.map { it.primMuscle } }.toSet()
        assertEquals(setOf(0, 4, 7, 8, 10), muscles)
        // Each session carries one record slot per exercise, which the record test relies on when
        // it fills every record of a session.
        plan.sessions.forEach { assertEquals(it.exercises.size, it.records.size) }

        // Passing null says the app holds no plan, so the full latest plan comes back.
        val latest = RestAPI.getLatestPlan(null).blockingGet()
        assertEquals(plan.id, latest.id)
        assertEquals(plan.sessions.map { it.exercises.map { e -> e.id } }, latest.sessions.map { it.exercises.map { e -> e.id } })
        // The app already holding the latest plan is answered with 304.
        val same = assertThrows(HttpException::class.java) { RestAPI.getLatestPlan(latest).blockingGet() }
        assertEquals(304, same.code())
    }

    @Test
    fun savedRecordIsReflectedInTheWeightSuggestion() {
        val plan = createPlan()
        // With no saved entries yet, every suggestion is negative, meaning none can be made.
        assertTrue(RestAPI.getWeightSuggestions(plan).blockingGet().all { it.initial < 0 })

        // One workout of the first session: 60 kg for 10 reps in every set of every exercise.
        val session = plan.sessions.first()!!
        session.records.forEach { record ->
            record.entries.add(RecordEntry().apply {
                repeat(plan.sets) { addSet(Set(60f, 10, Date(), null)) }
                metricUnit = true
                unit = 1
            })
        }
        session.workoutRecords.add(WorkoutRecord().apply { start = Date(); end = Date() })
        val request = PendingRecordSaveRequest().apply {
            planId = plan.id
            this.plan = plan
            this.session = session
        }
        // The answer is the plan's first session in its order, which equals this session because
        // the first session is the one trained here.
        assertEquals(session.sessionId, RestAPI.addRecords(listOf(request)).blockingGet())

        // The 1RM of 60 kg x 10 is 80 kg; at the method's 10 target reps that is 60 kg again.
        val suggestions = RestAPI.getWeightSuggestions(plan).blockingGet()
        // Bodyweight exercises get no weight suggestion, so only weighted positions are checked.
        // The isNotEmpty assert keeps the loop from passing with nothing checked.
        val weighted = session.exercises.indices.filter { !session.exercises[it]!!.isBodyweightExercise() }
        assertTrue(weighted.isNotEmpty())
        weighted.forEach {
            // suggestions is indexed by exercise position across the plan's session order, which
            // lines up with this session's indices only because this session comes first.
            assertEquals(60f, suggestions[it].initial, 0.01f)
            // Raw is the one-rep max: 60 × (1 + 10/30) = 80.
            assertEquals(80f, suggestions[it].raw, 0.01f)
        }
    }

    @Test
    fun savedEnduranceRecordIsRestored() {
        val plan = createPlan()
        val record = EnduranceRecord().apply { planId = plan.id; session = 1; duration = 30; distance = 5f; timestamp = Date() }
        val ids = RestAPI.addEnduranceRecords(listOf(record)).blockingGet()

        // A device holding none of them gets the record back under its new id, one holding it gets nothing.
        val restored = RestAPI.getMissingEnduranceRecords(listOf()).blockingGet().single()
        assertEquals(ids.single(), restored.id)
        assertEquals(5f, restored.distance, 0f)
        // Naming the restored record as already held leaves nothing to send.
        assertTrue(RestAPI.getMissingEnduranceRecords(listOf(restored)).blockingGet().isEmpty())
    }
}
