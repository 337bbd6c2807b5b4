/*
 * Shows push messages from Firebase as notifications and provides the shared notify helper, which
 * ReminderExecutionService also uses. An incoming message's "type" field selects a notification
 * class through NotificationBuilderFactory, and its whole data map becomes the builder parameters.
 * A new token sets the stored retry flag and triggers a settings request. While that flag is set,
 * incoming messages are dropped.
 */
package com.ixvoro.fit.service

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.feature.notification.NotificationBuilderFactory
import com.ixvoro.fit.service.request.SettingsRequestService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.UUID
import timber.log.Timber

/**
 * Service that handles incoming push messages.
 */
class NotificationService : FirebaseMessagingService() {

    companion object {
        const val NOTIFICATION_ID: String = "notification_id"

        fun notify(context: Context, notificationClass: Class<*>, parameters: Map<String, String>) {
            // A random id keeps each notification in its own slot, so a new one does not replace
            // an earlier one.
            val notificationId: Int = UUID.randomUUID().hashCode()
            // Nothing is shown when the factory has no builder for the class or the builder
            // returns null.
            val notification: Notification = NotificationBuilderFactory.buildNotification(notificationClass, parameters)
                ?.build(context, notificationId) ?: return
            val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context.applicationContext)
            notificationManager.notify(notificationId, notification)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Resolve the notification class from the message type
        val data: Map<String, String> = message.data
        // A missing "type" is looked up as an empty string. An unknown type yields null and the
        // message is dropped below.
        val notificationClass: Class<*>? = NotificationBuilderFactory.getNotificationClass(data.getOrElse("type") { "" })
        // Messages are dropped when the user is logged out or while the token retry flag is set.
        if (notificationClass == null || !KeyValueStorage.get().isLoggedIn() || KeyValueStorage.get().retryFirebaseTokenRequest()) {
            return
        }
        notify(this, notificationClass, data)
    }

    override fun onNewToken(token: String) {
        val storage: KeyValueStorage = KeyValueStorage.get()
        Timber.i("New Firebase token was created")
        // The flag is set before the request goes out, and onMessageReceived drops messages while
        // it is set.
        storage.retryFirebaseTokenRequest(true)
        SettingsRequestService.sendAction()
    }
}
