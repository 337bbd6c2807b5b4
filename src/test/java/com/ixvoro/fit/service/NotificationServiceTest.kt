/*
 * Follows push handling from token registration to shown notifications. A new token is announced
 * first, and pushes delivered while logged out, or logged in before the settings sync has sent the
 * token, produce no notification. The test then runs that sync and polls until its retry flag
 * clears. It checks that a text push, a pro push that also changes the role, and an unknown type
 * each give the expected notification count.
 */
package com.ixvoro.fit.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import android.os.Looper
import backend.BackendServer
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.ixvoro.fit.App
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.feature.auth.SigninUseCase
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.networking.RestAPI
import com.ixvoro.fit.service.request.SettingsRequestService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class NotificationServiceTest {

    @Before
    fun startBackend() {
        BackendServer.start()
        // Starting with no user makes the first pushes arrive while logged out.
        UserRepo.setUser(null)
    }

    /**
     * A getter re-reads the shadow's list on every use, so each assert sees the current
     * notifications.
     */
    private val notifications get() = shadowOf(App.context.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Each pair becomes one key and value of the push's data map.
     */
    private fun push(vararg data: Pair<String, String>) =
        FirebaseMessaging.getInstance().deliver(App.context, RemoteMessage(mapOf(*data)))

    @Test
    fun theTokenIsRegisteredThenPushesBecomeNotifications() {
        val text = arrayOf("type" to "TextNotification", "title" to "Plan ready", "body" to "Your new plan is ready.")
        // At the start the new token is announced; pushes are dropped while logged out.
        FirebaseMessaging.getInstance().announceToken(App.context)
        shadowOf(Looper.getMainLooper()).idle()
        // A set retry flag means the token is still owed to the server.
        assertTrue(KeyValueStorage.get().retryFirebaseTokenRequest())
        push(*text)
        assertEquals(0, notifications.size)

        // Logged in, they are still dropped until the settings sync has sent the token.
        SigninUseCase.onLogin(RestAPI.signup("Max", "${UUID.randomUUID()}@example.org", "secret", false, true).blockingGet(), true)
        push(*text)
        assertEquals(0, notifications.size)
        // SettingsRequestService is registered for its ACTION by hand before sendAction is called.
        App.context.registerReceiver(SettingsRequestService(), IntentFilter(SettingsRequestService.ACTION), Context.RECEIVER_NOT_EXPORTED)
        SettingsRequestService.sendAction()
        // The sync runs off the main thread, so the loop alternates idling the looper with short
        // sleeps until the flag clears or 10 seconds pass. A timeout falls through to the asserts,
        // which then fail.
        val end = System.currentTimeMillis() + 10_000
        while (KeyValueStorage.get().retryFirebaseTokenRequest() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        push(*text)
        assertEquals("Plan ready", notifications.single().extras.getString(Notification.EXTRA_TITLE))
        // A pro upgrade changes the role as well as notifying.
        push("type" to "ProNotification", "title" to "Pro", "body" to "You are a pro now.", "upgrade" to "True")
        assertEquals("pro_user", UserRepo.role.name)
        // Two notifications: the earlier text push and this pro one.
        assertEquals(2, notifications.size)
        // An unknown type is ignored.
        push("type" to "Unknown", "title" to "?")
        assertEquals(2, notifications.size)
    }
}
