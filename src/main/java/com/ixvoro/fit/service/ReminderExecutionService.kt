/*
 * Runs as a scheduled job that turns its extras into a notification. The class name under
 * NOTIFICATION_CLASS is loaded by reflection, and every string extra, including that name, goes to
 * NotificationService.notify as a parameter. All the work finishes inside onStartJob, and the job
 * is never rescheduled.
 */
package com.ixvoro.fit.service

import android.app.job.JobParameters
import android.app.job.JobService
import timber.log.Timber

/**
 * Job that shows the notification of a reminder when it fires.
 */
class ReminderExecutionService : JobService() {

    companion object {
        const val NOTIFICATION_CLASS = "notification_class"
    }

    override fun onStartJob(params: JobParameters): Boolean {
        val extras = params.extras
        val notificationClass = extras.getString(NOTIFICATION_CLASS)
        val map: MutableMap<String, String> = HashMap()
        // Extras whose value is not a string come back null from getString and are skipped.
        for (key: String in extras.keySet()) {
            map[key] = extras.getString(key) ?: continue
        }

        try {
            // The name must be a fully qualified class name. An unknown name is only logged, and
            // nothing is shown.
            val klass = Class.forName(notificationClass!!)
            NotificationService.notify(this, klass, map.toMap())
        } catch (e: ClassNotFoundException) {
            Timber.e("Could not find class %s, stopping processing of reminder", notificationClass)
        }
        // Returning false tells JobScheduler that the work is already done, so jobFinished is
        // never called.
        return false
    }

    override fun onStopJob(params: JobParameters): Boolean {
        // Returning false means a stopped job is not rescheduled.
        return false
    }

}
