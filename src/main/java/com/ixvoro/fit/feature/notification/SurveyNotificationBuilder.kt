/*
 * Builds an info-channel notification whose tap opens the message's url in whatever app handles
 * it, such as a browser.
 */
package com.ixvoro.fit.feature.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.ixvoro.fit.feature.notification.NotificationHelper.CHANNEL_INFO

class SurveyNotificationBuilder : NotificationBuilder {

    @JvmField
    @NotificationField(name = "title")
    var title: String? = null

    @JvmField
    @NotificationField(name = "body")
    var body: String? = null

    @JvmField
    @NotificationField(name = "url")
    var url: String? = null

    override fun build(context: Context, notificationId: Int): Notification {
        // An implicit ACTION_VIEW intent has no target class, so the system picks the handler for
        // the url's scheme.
        val notificationIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(url)
        )
        // FLAG_IMMUTABLE is mandatory from API 31; older versions accept no flags.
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
