/*
 * Runs the app's request services against the backend with a real signed-in user. Each test starts
 * with a profile, a new plan and MainActivity shown, and waits for the first syncs to end. One
 * test saves every exercise's entry, finishes the workout and checks the server's one-rep-max
 * estimate. The other switches the locale to German and checks that the exercises are translated.
 * show and waitUntil come from NewUserFlow, and BaseRequestService.active tells whether a sync is
 * still running.
 */
package com.ixvoro.fit.service.request

import android.content.Intent
import android.os.Looper
import com.ixvoro.fit.App
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.feature.MainActivity
import com.ixvoro.fit.feature.NewUserFlow
import com.ixvoro.fit.feature.auth.SigninUseCase
import com.ixvoro.fit.feature.plan.create.NewPlanUseCase
import com.ixvoro.fit.feature.session.FinishWorkoutUseCase
import com.ixvoro.fit.model.FitnessProfile
import com.ixvoro.fit.model.RecordEntry
import com.ixvoro.fit.model.Set
import com.ixvoro.fit.model.repository.ExerciseRepo
import com.ixvoro.fit.model.repository.PendingRecordRepo
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.model.repository.RecordRepo
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.networking.RestAPI
import com.ixvoro.fit.networking.requests.CreateGoPlanEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class RequestServicesTest : NewUserFlow() {

    /**
     * Captured when the test object is built, so restoreLocale can undo the German switch for the
     * tests that follow.
     */
    private val locale = Locale.getDefault()

    /** A user with a profile and a new plan, the main screen open and its first syncs done. */
    @Before
    fun userWithPlan() {
        SigninUseCase.onLogin(RestAPI.signup("Max", "${UUID.randomUUID()}@example.org", "secret", false, true).blockingGet(), true)
        UserRepo.profile = FitnessProfile().apply {
            birthday = Date(0); weight = 80; height = 1; height2 = 80; selfAssessment = 1; isMale = true; metricUnit = true
        }
        NewPlanUseCase.onNewPlanCreated(RestAPI.requestGoPlan(
            CreateGoPlanEntity(2, 3, arrayOf(0, 2, 4), arrayOf(0, 4, 7, 8, 10), arrayOf(7), 1.0, -1, -1, false)).blockingGet())
        show(MainActivity::class.java)
        // Waiting here keeps a setup sync from overlapping the test's own requests.
        waitUntil("the first syncs") { !BaseRequestService.active.get() }
    }

    @After
    fun restoreLocale() {
        Locale.setDefault(locale)
        // Letting every sync finish first stops one from running on into the next test.
        waitUntil("the syncs to end") { !BaseRequestService.active.get() }
    }

    @Test
    fun finishedWorkoutIsSentToTheServer() {
        val plan = PlanRepo.getCurrent()!!
        val session = plan.sessions.first()!!
        // each exercise as its workout screen saves it: 60 kg x 10 in every set
        session.records.forEach { record ->
            RecordRepo.add(record, RecordEntry().apply {
                repeat(plan.sets) { addSet(Set(60f, 10, Date(), null)) }
                /**
                 * Entries are metric, matching the profile, and bodyweight equals the profile's 80
                 * kg weight.
                 */
                metricUnit = true; unit = 1; bodyweight = 80f
            })
        }
        FinishWorkoutUseCase.finishWorkout(plan, session, GregorianCalendar())

        // The pending queue emptying is the sign that the records reached the server.
        waitUntil("the records to be sent") { PendingRecordRepo.getAll().isEmpty() }
        // the server suggests from the sent records: 60 kg x 10 is a 1RM of 80 kg
        val suggestions = RestAPI.getWeightSuggestions(plan).blockingGet()
        val weighted = session.exercises.indices.filter { !session.exercises[it]!!.isBodyweightExercise() }
        assertTrue(weighted.isNotEmpty())
        // Raw one-rep max: 60 × (1 + 10/30) = 80.
        weighted.forEach { assertEquals(80f, suggestions[it].raw, 0.01f) }
    }

    @Test
    fun changedLanguageTranslatesTheExercises() {
        val id = PlanRepo.getCurrent()!!.sessions.first()!!.exercises.first()!!.id
        val english = ExerciseRepo.getById(id)!!.name

        Locale.setDefault(Locale.GERMAN)
        App.context.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        // The test waits until the exercise translation no longer needs a retry and no request
        // service is still active.
        waitUntil("the translations") { !KeyValueStorage.get().retryExerciseTranslationRequest() && !BaseRequestService.active.get() }
        assertEquals("de", KeyValueStorage.get().language)
        assertNotEquals(english, ExerciseRepo.getById(id)!!.name)
        // The method translation must not have been left for a retry either.
        assertFalse(KeyValueStorage.get().retryMethodTranslationRequest())
    }
}
