/*
 * Checks the weekly catalogue update alarm. After a login and a boot broadcast, exactly one alarm
 * must be set a week ahead. Firing it must fetch methods, exercises and tools, clear their update
 * flags, rearm the alarm a week later and store that time in KeyValueStorage. A second test checks
 * that a retry broadcast with no flag set does not block a later retry that has work.
 */
package com.ixvoro.fit.service

import android.app.AlarmManager
import android.content.Intent
import android.os.Looper
import backend.BackendServer
import com.ixvoro.fit.App
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.feature.auth.SigninUseCase
import com.ixvoro.fit.model.repository.ExerciseRepo
import com.ixvoro.fit.model.repository.MethodRepo
import com.ixvoro.fit.model.repository.ToolRepo
import com.ixvoro.fit.networking.RestAPI
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class UpdateAlarmServiceTest {

    @Before
    fun freshInstall() {
        BackendServer.start()
        // Clearing Realm and storage gives every test empty repositories and unset update flags.
        Realm.getDefaultInstance().executeTransaction { it.deleteAll() }
        KeyValueStorage.get().clear()
    }

    /**
     * One week in milliseconds: 7 × 24 × 3,600,000 = 604,800,000.
     */
    private val week = 7 * 24 * 3600_000L

    @Test
    fun bootArmsTheWeeklyAlarmWhichFetchesTheCatalogue() {
        SigninUseCase.onLogin(RestAPI.signup("Max", "${UUID.randomUUID()}@example.org", "secret", false, true).blockingGet(), true)
        val alarms = shadowOf(App.context.getSystemService(AlarmManager::class.java))

        // the boot broadcast arms the alarm a week ahead
        App.context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        val first = alarms.scheduledAlarms.single()
        // The one-minute tolerance absorbs the time that passes between arming the alarm and
        // reading the clock here.
        assertEquals((System.currentTimeMillis() + week).toDouble(), first.triggerAtMs.toDouble(), 60_000.0)

        // when it rings, methods, exercises and tools come one after another from the server
        alarms.fireAlarm(first)
        val end = System.currentTimeMillis() + 20_000
        // The loop waits on the tools flag and an empty ToolRepo, since tools arrive last. It
        // idles the looper and sleeps for up to 20 seconds.
        while ((KeyValueStorage.get().updateTools() || ToolRepo.getAll().isEmpty()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(11, MethodRepo.getAll().size)
        assertEquals(36, ExerciseRepo.getAll().size)
        assertEquals(11, ToolRepo.getAll().size)
        assertTrue(!KeyValueStorage.get().updateMethods() && !KeyValueStorage.get().updateExercises())
        // and the next one rings a week later
        val next = alarms.scheduledAlarms.maxOf { it.triggerAtMs }
        assertEquals((System.currentTimeMillis() + week).toDouble(), next.toDouble(), 60_000.0)
        // The stored end must be the very time the next alarm was armed for.
        assertEquals(next, KeyValueStorage.get().updateAlarmEnd.timeInMillis)
    }

    /** A retry with nothing pending leaves the next update free to run. */
    @Test
    fun retryWithNothingPendingLeavesLaterUpdatesFree() {
        SigninUseCase.onLogin(RestAPI.signup("Max", "${UUID.randomUUID()}@example.org", "secret", false, true).blockingGet(), true)
        val storage = KeyValueStorage.get()
        storage.updateMethods(false)
        storage.updateExercises(false)
        storage.updateTools(false)
        // A retry with every flag off has nothing to fetch.
        App.context.sendBroadcast(Intent(UpdateAlarmService.ACTION_RETRY))
        shadowOf(Looper.getMainLooper()).idle()

        // Setting only the methods flag makes the second retry's success measurable by the flag
        // clearing and MethodRepo filling.
        storage.updateMethods(true)
        App.context.sendBroadcast(Intent(UpdateAlarmService.ACTION_RETRY))
        val end = System.currentTimeMillis() + 20_000
        while (storage.updateMethods() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(11, MethodRepo.getAll().size)
    }
}
