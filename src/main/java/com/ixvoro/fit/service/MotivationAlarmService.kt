/*
 * Schedules one motivation alarm through AlarmManager and reacts when it fires or when the device
 * finishes booting. A boot broadcast leads to setAlarm, which reads the stored alarm time and
 * either broadcasts the alarm action at once or registers it again. The alarm action itself is
 * passed to MotivationController. setNextAlarm and removeAlarm build an identical PendingIntent
 * from the same request code, action and flags, so a cancel matches what was scheduled. enable and
 * disable switch the receiver component on or off in the package manager, and a disabled component
 * receives no broadcasts.
 */
package com.ixvoro.fit.service

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.controller.MotivationController
import java.util.GregorianCalendar
import timber.log.Timber

class MotivationAlarmService : BroadcastReceiver() {

    companion object {
        const val REQUEST_CODE = 3195
        const val ACTION = "MOTIVATION_ALARM"

        /**
         * Runs after boot. A null stored time schedules nothing. A time already in the past is
         * fired at once by broadcasting the action, so the missed motivation still runs through
         * onReceive. A future time is registered again, because AlarmManager drops alarms on
         * reboot.
         */
        private fun setAlarm(context: Context) {
            val end: GregorianCalendar? = KeyValueStorage.get().motivationAlarmTime
            if (end != null && end.before(GregorianCalendar())) {
                context.sendBroadcast(Intent(Companion.ACTION))
            } else if (end != null) {
                setNextAlarm(context, end)
            }
        }

        /**
         * Sets the Alarm that triggers for the Reminder Pop-up.
         */
        fun setNextAlarm(context: Context, end: GregorianCalendar) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val alarmIntent: PendingIntent
            // Android 12 (S) and later demand an explicit mutability flag, so FLAG_IMMUTABLE is
            // added only there. FLAG_CANCEL_CURRENT drops any existing matching PendingIntent
            // before the new one is created.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                alarmIntent = PendingIntent.getBroadcast(
                    context, REQUEST_CODE, Intent(Companion.ACTION),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                )
            } else {
                alarmIntent = PendingIntent.getBroadcast(
                    context, REQUEST_CODE, Intent(Companion.ACTION),
                    PendingIntent.FLAG_CANCEL_CURRENT
                )
            }

            // RTC_WAKEUP reads end as wall-clock time and wakes the device. set() is inexact, so
            // an end of 08:00 fires at or shortly after 08:00.
            alarmManager.set(AlarmManager.RTC_WAKEUP, end.timeInMillis, alarmIntent)
            Timber.i("Motivation Alarm set.")
        }

        fun removeAlarm(context: Context) {
            val alarmIntent: PendingIntent
            // must match the intent used in setNextAlarm so the alarm is found
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                alarmIntent = PendingIntent.getBroadcast(
                    context, REQUEST_CODE,
                    Intent(Companion.ACTION),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                )
            } else {
                alarmIntent = PendingIntent.getBroadcast(
                    context, REQUEST_CODE,
                    Intent(Companion.ACTION),
                    PendingIntent.FLAG_CANCEL_CURRENT
                )
            }
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Cancelling when nothing matches does nothing.
            alarmManager.cancel(alarmIntent)
            Timber.i("Motivation Alarm removed.")
        }

        /**
         * Enable receiver that handles the motivation when the phone boots.
         */
        fun enable(context: Context) {
            val receiver = ComponentName(context, MotivationAlarmService::class.java)
            val pm = context.packageManager
            // DONT_KILL_APP changes the component state without stopping the running app process.
            pm.setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
            Timber.i("MotivationAlarmService enabled.")
        }

        /**
         * Disable receiver that handles the motivation when the phone boots.
         */
        fun disable(context: Context) {
            val receiver = ComponentName(context, MotivationAlarmService::class.java)
            val pm = context.packageManager
            pm.setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
            Timber.i("MotivationAlarmService disabled.")
        }
    }

    /**
     * Actions are compared case-insensitively. A null action or any other action is ignored.
     */
    override fun onReceive(context: Context, intent: Intent) {
        /*
        When the motivation alarm fires, the motivation is handled.
        After a reboot the stored alarm is registered again with AlarmManager.
         */
        intent.action?.let {
            Timber.i("MotivationAlarmService received %s.", intent.action)
            when {
                intent.action.equals(Intent.ACTION_BOOT_COMPLETED, ignoreCase = true) -> {
                    // After a reboot the stored alarm must be registered again.
                    setAlarm(context)
                }
                intent.action.equals(ACTION, ignoreCase = true) -> {
                    // The alarm fired, so the actual motivation handling is passed on.
                    MotivationController.onMotivationAlarm(context)
                }
            }
        }
    }
}
