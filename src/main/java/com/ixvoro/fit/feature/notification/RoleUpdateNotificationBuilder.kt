/*
 * Applies a role change sent in a message by storing the new role name and domain. It shows an
 * info-channel notification only when the role name actually changed. For paid roles it also
 * requests a subscription refresh.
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
import com.ixvoro.fit.service.request.BackgroundRequestService

class RoleUpdateNotificationBuilder : NotificationBuilder {

    @JvmField
    @NotificationField(name = "title")
    var title: String? = null

    @JvmField
    @NotificationField(name = "body")
    var body: String? = null

    @JvmField
    @NotificationField(name = "name")
    var name: String? = "free_user"

    @JvmField
    @NotificationField(name = "domain")
    var domain: String? = "default"

    override fun build(context: Context, notificationId: Int): Notification? {
        val notificationIntent = Intent(
            context,
            MainActivity::class.java
        )

        //Update user role
        val userRepo = UserRepo
        val role = userRepo.role
        // Compared before the name is overwritten: a stored free_user with an incoming pro_user
        // gives changed = true, while a repeat of the same name gives false.
        val changed = role.name != name
        // The factory assigns every annotated field, so a message without name or domain leaves
        // them null and !! throws NullPointerException.
        role.name = name!!
        role.domain = domain!!
        userRepo.setRole(role)

        // Update subscription
        if (role.isPaid()) {
            KeyValueStorage.get().retryGetSubscription(true)
            BackgroundRequestService.sendAction()
        }

        var notification: Notification? = null
        if (changed) {
            val flags = if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 0
            val pi = PendingIntent.getActivity(context, 0, notificationIntent, flags)

            notification = NotificationHelper.getBaseNotification(
                context,
                CHANNEL_INFO,
                title,
                body,
                pi
            ).build()
        }
        // Null when the name did not change, although the role and domain are still saved.
        return notification
    }
}
