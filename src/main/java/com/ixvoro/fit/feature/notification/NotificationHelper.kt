/*
 * Defines the app's three notification channels and the shared builder setup that every
 * notification type starts from. addChannels registers the channels on API 26 and later, and
 * getBaseNotification sets a matching priority so older devices, which have no channels, rank
 * notifications the same way. Builders pass a channel id, title, body and optional tap intent and
 * get back an unbuilt NotificationCompat.Builder.
 */
package com.ixvoro.fit.feature.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.ixvoro.fit.R

object NotificationHelper {
    private const val CHANNEL_IN_APP = "CHANNEL_IN_APP"
    const val CHANNEL_INFO = "CHANNEL_INFO"
    const val CHANNEL_MOTIVATION = "CHANNEL_MOTIVATION"

    /**
     * Must run before notifications are posted on API 26 and later, because a notification posted
     * to a channel that does not exist is not shown. Creating an existing channel again only
     * refreshes its name and description, and the user's importance setting is kept.
     */
    fun addChannels(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // CHANNEL_INFO
            val name: CharSequence = context.getString(R.string.notification_channel_info)
            val description: String = context.getString(R.string.notification_channel_info_description)
            val channel = NotificationChannel(
                CHANNEL_INFO,
                name,
                getImportance(CHANNEL_INFO)
            ).apply { this.description = description }

            val notificationManager: NotificationManager =
                context.getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)

            // CHANNEL_MOTIVATION
            val name2: CharSequence = context.getString(R.string.notification_channel_motivation)
            val description2: String = context.getString(R.string.notification_channel_motivation_description)
            val channel2 = NotificationChannel(
                CHANNEL_MOTIVATION,
                name2,
                getImportance(CHANNEL_MOTIVATION)
            ).apply { this.description = description2 }

            notificationManager.createNotificationChannel(channel2)

            // CHANNEL_IN_APP
            val name3: CharSequence = context.getString(R.string.notification_channel_in_app)
            val description3: String = context.getString(R.string.notification_channel_in_app_description)
            val channel3 = NotificationChannel(
                CHANNEL_IN_APP,
                name3,
                getImportance(
                    CHANNEL_IN_APP
                )
            ).apply { this.description = description3 }

            notificationManager.createNotificationChannel(channel3)
        }
    }

    /**
     * Channel importance on API 26 and later: motivation is LOW, info is DEFAULT and in-app is
     * HIGH; unknown ids fall back to DEFAULT.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun getImportance(channel: String): Int {
        return when (channel) {
            CHANNEL_MOTIVATION -> NotificationManager.IMPORTANCE_LOW
            CHANNEL_INFO -> NotificationManager.IMPORTANCE_DEFAULT
            CHANNEL_IN_APP -> NotificationManager.IMPORTANCE_HIGH
            else -> NotificationManager.IMPORTANCE_DEFAULT
        }
    }

    /**
     * Pre-channel counterpart of getImportance with the same mapping; for example,
     * CHANNEL_MOTIVATION gives PRIORITY_LOW on both paths.
     */
    private fun getPriority(channel: String): Int {
        return when (channel) {
            CHANNEL_MOTIVATION -> Notification.PRIORITY_LOW
            CHANNEL_INFO -> Notification.PRIORITY_DEFAULT
            CHANNEL_IN_APP -> Notification.PRIORITY_HIGH
            else -> Notification.PRIORITY_DEFAULT
        }
    }

    /**
     * Returned unbuilt so callers can add actions before build(). BigTextStyle lets a long message
     * expand past one line, and auto-cancel dismisses the notification when it is tapped; a null
     * intent leaves the notification with no tap target.
     */
    @JvmStatic
    fun getBaseNotification(
        context: Context,
        channel: String,
        title: String?,
        message: String?,
        intent: PendingIntent?
    ): NotificationCompat.Builder =
        NotificationCompat.Builder(context, channel)
            .setPriority(getPriority(channel))
            .setSmallIcon(R.mipmap.ic_launcher)
            .setColor(ContextCompat.getColor(context, R.color.primaryDark))
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(intent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
}
