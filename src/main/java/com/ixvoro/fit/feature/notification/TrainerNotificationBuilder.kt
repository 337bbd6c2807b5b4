/*
 * Handles a notification that grants or removes the trainer role. It stores the role and requests
 * a refetch of the user and settings, then returns an info-channel notification that opens
 * MainActivity.
 */
package com.ixvoro.fit.feature.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.feature.MainActivity
import com.ixvoro.fit.feature.notification.NotificationHelper.CHANNEL_INFO
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.service.request.SettingsRequestService

class TrainerNotificationBuilder : NotificationBuilder {

    @JvmField
    @NotificationField(name = "title")
    var title: String? = null

    @JvmField
    @NotificationField(name = "body")
    var body: String? = null

    @JvmField
    @NotificationField(name = "upgrade")
    var upgrade: String? = null

    override fun build(context: Context, notificationId: Int): Notification {
        val notificationIntent = Intent(
            context,
            MainActivity::class.java
        )

        //Update user role
        val userRepo = UserRepo
        val role = userRepo.role
        // Only the exact string "True" sets trainer; any other value, including null or "true",
        // downgrades the role to free_user instead of leaving it unchanged.
        role.name = if (upgrade == "True") "trainer" else "free_user"
        userRepo.setRole(role)
        // Runs after setRole, so the stored role is already updated when the user refetch and the
        // settings request are triggered.
        KeyValueStorage.get().retryGetUser(true)
        SettingsRequestService.sendAction()

        val flags = if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 0
        val pi = PendingIntent.getActivity(context, 0, notificationIntent, flags)

        return NotificationHelper.getBaseNotification(
            context,
            CHANNEL_INFO,
            title,
            body,
            pi
        ).build()
    }
}
