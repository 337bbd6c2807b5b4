/*
 * Drives MotivationController end to end. A freshly signed-up user with a plan sets a motivation
 * for a weekday. The test checks the alarm it schedules, the receiver it enables and the two
 * notifications its rings post. It also checks that the alarm and receiver are off afterwards.
 */
package com.ixvoro.fit.controller

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Looper
import backend.BackendServer
import com.ixvoro.fit.App
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.extension.getWeekday
import com.ixvoro.fit.feature.auth.SigninUseCase
import com.ixvoro.fit.feature.plan.create.NewPlanUseCase
import com.ixvoro.fit.networking.RestAPI
import com.ixvoro.fit.networking.requests.CreateGoPlanEntity
import com.ixvoro.fit.service.MotivationAlarmService
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class MotivationControllerTest {

    @Before
    fun freshInstall() {
        BackendServer.start()
        // Clears the Realm database and key-value storage before each test, so no earlier user,
        // plan or alarm state carries over.
        Realm.getDefaultInstance().executeTransaction { it.deleteAll() }
        KeyValueStorage.get().clear()
    }

    @Test
    fun motivationAlarmPostsTheUsersWordsOnTwoMornings() {
        // A random address gives each run a new account on the backend, which the login then
        // stores.
        SigninUseCase.onLogin(RestAPI.signup("Max", "${UUID.randomUUID()}@example.org", "secret", false, true).blockingGet(), true)
        NewPlanUseCase.onNewPlanCreated(RestAPI.requestGoPlan(
            CreateGoPlanEntity(2, 3, arrayOf(0, 2, 4), arrayOf(0, 4, 7, 8, 10), arrayOf(7), 1.0, -1, -1, false)).blockingGet())
        val context = App.context
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        val receiver = ComponentName(context, MotivationAlarmService::class.java)

        // the reminder is set for 6 o'clock the day after tomorrow
        val day = GregorianCalendar().apply { add(Calendar.DATE, 2) }
        // The weekday two days ahead is passed, so the controller must pick that future date
        // rather than today.
        MotivationController.onNewMotivation(context, 0, "No excuses", day.getWeekday())
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, context.packageManager.getComponentEnabledSetting(receiver))
        // single() fails unless exactly one alarm is pending.
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(day.get(Calendar.DAY_OF_YEAR), GregorianCalendar().apply { timeInMillis = alarm.triggerAtMs }.get(Calendar.DAY_OF_YEAR))
        assertEquals(6, GregorianCalendar().apply { timeInMillis = alarm.triggerAtMs }.get(Calendar.HOUR_OF_DAY))

        // the ring posts the words and rings once more a day later, then the alarm is off
        val seen = mutableListOf<Notification>()
        for (ring in 1..2) {
            // Sending the alarm's pending intent plays the ring; idling the main looper lets the
            // receiver run and post.
            alarms.nextScheduledAlarm!!.operation!!.send()
            shadowOf(Looper.getMainLooper()).idle()
            // Only a notification not seen before counts, and there must be exactly one per ring.
            val posted = notifications.allNotifications.filter { it !in seen }.single()
            seen.add(posted)
            // The motivation text is posted wrapped in double quotes.
            assertEquals("\"No excuses\"", posted.extras.getString(Notification.EXTRA_TEXT))
            assertEquals(context.getString(if (ring == 1) R.string.notification_title_self_motivation else R.string.notification_title_self_motivation2),
                posted.extras.getString(Notification.EXTRA_TITLE))
            // After the first ring exactly one alarm remains, 86,400,000 ms (24 × 3600 × 1000)
            // after the first trigger.
            if (ring == 1) assertEquals(alarm.triggerAtMs + 24 * 3600_000L, alarms.scheduledAlarms.single().triggerAtMs)
        }
        assertTrue(alarms.scheduledAlarms.isEmpty())
        // With no ring left, the receiver component is disabled again.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, context.packageManager.getComponentEnabledSetting(receiver))
    }
}
