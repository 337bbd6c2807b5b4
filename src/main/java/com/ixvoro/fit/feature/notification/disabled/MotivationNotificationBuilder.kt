/*
 * Builds the motivation notification: tapping it opens the current plan's next session, and its
 * single action button starts NotificationReminderService with this builder's annotated text
 * fields, its class name and the notification id as extras. The three annotated fields are read
 * back by reflection inside build, so callers fill them before building.
 */
package com.ixvoro.fit.feature.notification.disabled

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.ixvoro.fit.activity.IntentBuilder
import com.ixvoro.fit.feature.notification.NotificationBuilder
import com.ixvoro.fit.feature.notification.NotificationField
import com.ixvoro.fit.feature.notification.NotificationHelper
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.service.NotificationReminderService
import timber.log.Timber

class MotivationNotificationBuilder : NotificationBuilder {
    @JvmField
    @NotificationField(name = "title")
    var title: String? = null

    @JvmField
    @NotificationField(name = "body")
    var body: String? = null

    @JvmField
    @NotificationField(name = "reminder_button")
    var reminderButton: String? = null

    override fun build(context: Context, notificationId: Int): Notification {
        // Android 12 (S) and later require pending intents to declare mutability, so
        // FLAG_IMMUTABLE is added there; older versions get no extra flag.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0

        val plan = PlanRepo.getCurrent()
        val session = plan?.nextSession
        // A current plan is required here; indexOf gives -1 when the next session is null or not
        // in the plan's session list.
        val sessionIntent = IntentBuilder.getSessionIntent(context, plan!!, plan.sessions.indexOf(session), false, -1)
        val sessionPendingIntent = PendingIntent.getActivity(
            context,
            0,
            sessionIntent,
            flag
        )

        val buttonIntent = Intent(context, NotificationReminderService::class.java)
        // Java `fields` returns only public fields, which is why the properties are marked
        // @JvmField and so appear to reflection as public fields.
        val fields = MotivationNotificationBuilder::class.java.fields
        for (field in fields) {
            if (field.isAnnotationPresent(NotificationField::class.java)) {
                try {
                    // Each value is stored under its annotation name, so title goes under "title"
                    // and reminderButton goes under "reminder_button".
                    buttonIntent.putExtra(
                        field.getAnnotation(NotificationField::class.java)!!.name,
                        field[this] as String
                    )
                } catch (e: IllegalAccessException) {
                    Timber.e("Field %s is not accessible", field.name)
                }
            }
        }
        // The class name and id let the service tell which builder and which notification the
        // button press came from.
        buttonIntent.putExtra("notification_class", MotivationNotificationBuilder::class.java.canonicalName)
        buttonIntent.putExtra("notification_id", notificationId)

        // The notification id as request code keeps pending intents of different notifications
        // apart; FLAG_ONE_SHOT lets it fire once.
        val buttonPendingIntent = PendingIntent.getService(
            context,
            notificationId,
            buttonIntent,
            flag or PendingIntent.FLAG_ONE_SHOT
        )

        // The session pending intent becomes the tap action, and the reminder button gets icon 0
        // with the reminderButton text.
        return NotificationHelper
            .getBaseNotification(context, "CHANNEL_MOTIVATION", title, body, sessionPendingIntent)
            .addAction(NotificationCompat.Action(0, reminderButton, buttonPendingIntent))
            .build()
    }
}
