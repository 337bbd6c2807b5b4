/*
 * Builds low-importance motivation notifications that open MainActivity. The companion build lets
 * other code make one directly from a title and body, and the instance build is the factory path,
 * which uses the fields filled from message data.
 */
package com.ixvoro.fit.feature.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.ixvoro.fit.feature.MainActivity
import com.ixvoro.fit.feature.notification.NotificationHelper.CHANNEL_MOTIVATION

class SelfMotivationNotificationBuilder : NotificationBuilder {

    companion object {
        fun build(context: Context, title: String?, body: String?): Notification {
            val notificationIntent = Intent(
                context,
                MainActivity::class.java
            )
            val flags = if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 0
            val pi = PendingIntent.getActivity(context, 0, notificationIntent, flags)

            return NotificationHelper.getBaseNotification(
                context,
                CHANNEL_MOTIVATION,
                title,
                body,
                pi
            ).build()
        }
    }

    @JvmField
    @NotificationField(name = "title")
    var title: String? = null

    @JvmField
    @NotificationField(name = "body")
    var body: String? = null

    /**
     * Delegates to the companion function with the reflectively set title and body, so both paths
     * produce the same notification.
     */
    override fun build(context: Context, notificationId: Int): Notification {
        return build(context, title, body)
    }
}
