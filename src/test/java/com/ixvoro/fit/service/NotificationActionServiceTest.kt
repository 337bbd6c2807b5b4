/*
 * Checks the accept button on a trainer-plan push. After a login, a NewTrainerPlanNotification
 * push is delivered and read back from Robolectric's shadow NotificationManager. The accept
 * action's PendingIntent is fired, and the service it started is built by Robolectric and run by
 * hand. The test then checks that the accept request waits for a retry and that the notification
 * was removed.
 */
package com.ixvoro.fit.service

import android.app.NotificationManager
import android.os.Looper
import backend.BackendServer
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.ixvoro.fit.App
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.auth.SigninUseCase
import com.ixvoro.fit.networking.RestAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class NotificationActionServiceTest {

    @Before
    fun freshInstall() {
        BackendServer.start()
        // Clearing the stored flags makes the retry flag start unset, whatever an earlier test
        // left behind.
        KeyValueStorage.get().clear()
    }

    @Test
    fun acceptingATrainersPlanQueuesItsRequestAndClosesTheNotification() {
        SigninUseCase.onLogin(RestAPI.signup("Max", "${UUID.randomUUID()}@example.org", "secret", false, true).blockingGet(), true)
        FirebaseMessaging.getInstance().deliver(App.context, RemoteMessage(mapOf("type" to "NewTrainerPlanNotification")))
        val notifications = shadowOf(App.context.getSystemService(NotificationManager::class.java))
        val notification = notifications.allNotifications.single()

        // the accept button starts the action service
        notification.actions.single { it.title == App.context.getString(R.string.btn_accept) }.actionIntent.send()
        // Idling the main looper runs the work posted by send(), so the service start is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(NotificationActionService::class.java.name, intent.component!!.className)
        // Robolectric only records started services, so the test runs onHandleIntent itself with
        // the same intent.
        Robolectric.buildService(NotificationActionService::class.java, intent).create().get().onHandleIntent(intent)

        // True means the accept request was stored for a later retry rather than dropped.
        assertTrue(KeyValueStorage.get().retryAcceptTrainerPlan())
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
