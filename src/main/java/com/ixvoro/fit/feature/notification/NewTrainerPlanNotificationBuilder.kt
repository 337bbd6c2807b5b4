/*
 * Builds an info-channel notification offering a trainer plan, with Decline and Accept buttons
 * that send an action to NotificationActionService instead of opening a screen. Both intents carry
 * the notification id, so the service can tell which notification was answered.
 */
package com.ixvoro.fit.feature.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.notification.NotificationHelper.CHANNEL_INFO
import com.ixvoro.fit.service.NotificationActionService

class NewTrainerPlanNotificationBuilder : NotificationBuilder {

    @JvmField
    @NotificationField(name = "title")
    var title: String? = null

    @JvmField
    @NotificationField(name = "body")
    var body: String? = null

    override fun build(context: Context, notificationId: Int): Notification? {
        val accept = Intent(context, NotificationActionService::class.java)
        accept.action = "ACCEPT_TRAINER_PLAN"
        accept.putExtra("notification_id", notificationId)

        val decline = Intent(context, NotificationActionService::class.java)
        decline.action = "DECLINE"
        decline.putExtra("notification_id", notificationId)

        // FLAG_ONE_SHOT lets each button intent fire only once; from API 31 a mutability flag is
        // mandatory, so FLAG_IMMUTABLE is added there.
        val flags = if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_ONE_SHOT
        }
        // Both use request code 0 but differ in action, so the system keeps two separate pending
        // intents instead of one replacing the other.
        val accIntent = PendingIntent.getService(context, 0, accept, flags)
        val decIntent = PendingIntent.getService(context, 0, decline, flags)

        return NotificationHelper.getBaseNotification(
            context,
            CHANNEL_INFO,
            context.getString(R.string.tn_trainer_plan),
            context.getString(R.string.bn_trainer_plan),
            null
        )
            .addAction(NotificationCompat.Action(0, context.getString(R.string.btn_decline), decIntent))
            .addAction(NotificationCompat.Action(0, context.getString(R.string.btn_accept), accIntent))
            .build()
    }
}
