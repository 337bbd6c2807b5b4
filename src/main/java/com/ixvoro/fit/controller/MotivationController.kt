/*
 * Schedules and posts self-motivation notifications for the current training plan. onNewMotivation
 * stores the user's text for a session index and arms an alarm for 06:00 on the next matching
 * weekday. onMotivationAlarm posts a notification, raises the stored repeat count, and then either
 * re-arms the alarm one day later or removes it once the count reaches 2. The alarm time and the
 * repeat count live in KeyValueStorage and are shared by all of these steps, and reset clears both
 * along with the alarm.
 */
package com.ixvoro.fit.controller

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.ixvoro.fit.App
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.extension.getWeekday
import com.ixvoro.fit.extension.toGregorianCalendar
import com.ixvoro.fit.feature.notification.SelfMotivationNotificationBuilder
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.service.MotivationAlarmService
import com.ixvoro.fit.util.FormatUtil
import com.cyrira.singlerowcalendar.utils.DateUtils
import java.util.Calendar
import java.util.UUID

object MotivationController {

    fun reset() {
        MotivationAlarmService.removeAlarm(App.context)
        MotivationAlarmService.disable(App.context)
        KeyValueStorage.get().motivationRepeatCount = 0
        KeyValueStorage.get().motivationAlarmTime = null
    }

    fun onNewMotivation(context: Context, index: Int, motivation: String, weekday: Int) {
        KeyValueStorage.get().setSelfMotivation(motivation, index)
        // Picks the first of the 7 future dates whose weekday matches; the !! throws if none of
        // them does.
        val nextDate = DateUtils.getFutureDates(7).firstOrNull { it.getWeekday() == weekday }!!
        val motivationTime = nextDate.toGregorianCalendar().apply {
            set(Calendar.HOUR_OF_DAY, 6)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        // The stored time is the base that scheduleSelfMotivation later advances day by day, so it
        // must be saved before the alarm fires.
        KeyValueStorage.get().motivationAlarmTime = motivationTime
        MotivationAlarmService.setNextAlarm(context, motivationTime)
        MotivationAlarmService.enable(context)
    }

    fun onMotivationAlarm(context: Context) {
        val keyValueStorage = KeyValueStorage.get()
        showSelfMotivation(context)
        // The count is raised after the notification is shown, so the first notification sees 0
        // and gets the first title. Example: count 0 shows title 1, becomes 1, and the alarm is
        // re-armed; count 1 shows title 2, becomes 2, and the alarm is removed.
        keyValueStorage.motivationRepeatCount = keyValueStorage.motivationRepeatCount + 1
        scheduleMotivation(context)
    }

    private fun scheduleMotivation(context: Context) {
        scheduleSelfMotivation(context)
    }

    private fun scheduleSelfMotivation(context: Context) {
        val keyValueStorage = KeyValueStorage.get()
        if (keyValueStorage.motivationRepeatCount < 2) {
            // apply mutates the stored Calendar in place by one day, and the !! needs a time set
            // by onNewMotivation and not yet cleared by reset.
            val nextMotivationTime = keyValueStorage.motivationAlarmTime!!.apply {
                add(Calendar.DAY_OF_WEEK, 1)
            }
            keyValueStorage.motivationAlarmTime = nextMotivationTime
            MotivationAlarmService.setNextAlarm(context, nextMotivationTime)
            MotivationAlarmService.enable(context)
        } else {
            MotivationAlarmService.removeAlarm(context)
            MotivationAlarmService.disable(context)
        }
    }

    private fun showSelfMotivation(context: Context) {
        val title = context.getString(
            if (KeyValueStorage.get().motivationRepeatCount == 0) R.string.notification_title_self_motivation
            else R.string.notification_title_self_motivation2
        )
        val plan = PlanRepo.getCurrent()!!
        // indexOf gives -1 if nextSession is not in sessions, and the stored text is then looked
        // up with that index.
        val currentSessionIndex = plan.sessions.indexOf(plan.nextSession)
        val motivation = KeyValueStorage.get().getSelfMotivation(currentSessionIndex)
        // Falls back to a compressed list of the next session's muscles when no text is stored;
        // otherwise the text is shown in quotes.
        val message: String = if (motivation.isNullOrEmpty()) {
            FormatUtil.getCompressedMuscles(context, plan.nextSession.musclesWithExercises)
        } else {
            "\"$motivation\""
        }
        val notification = SelfMotivationNotificationBuilder.build(context, title, message)
        // A random id stops each notification from replacing an earlier one.
        val id = UUID.randomUUID().hashCode()
        NotificationManagerCompat.from(context.applicationContext).notify(id, notification)
    }
}
