/*
 * Postpones a reminder by one day. Each intent with extras dismisses its notification, then
 * schedules a job for ReminderExecutionService one day later that carries the intent's extras. The
 * job scheduler is fetched in onCreate, which the service lifecycle runs before any intent is
 * handled.
 */
package com.ixvoro.fit.service;

import android.app.IntentService;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.PersistableBundle;

import androidx.core.app.NotificationManagerCompat;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class NotificationReminderService extends IntentService {
    private JobScheduler jobScheduler;

    public NotificationReminderService() {
        super(NotificationReminderService.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {
        if (workIntent == null || workIntent.getExtras() == null) {
            return;
        }

        BaseBundle extras = workIntent.getExtras();
        NotificationManagerCompat.from(getApplicationContext())
                .cancel(extras.getInt("notification_id"));

        ComponentName jobService = new ComponentName(this, ReminderExecutionService.class);
        // A random job id keeps repeated postponements from replacing each other, since
        // JobScheduler replaces a pending job that has the same id.
        JobInfo.Builder builder = new JobInfo.Builder(UUID.randomUUID().hashCode(), jobService);
        PersistableBundle data = new PersistableBundle();
        // Every extra is copied with getString, so non-string values such as the int
        // notification_id arrive in the job as null.
        for (String key : extras.keySet()) {
            data.putString(key, extras.getString(key));
        }

        // Equal minimum latency and override deadline make the job due after about one day without
        // waiting on other constraints.
        JobInfo jobInfo = builder
                .setMinimumLatency(TimeUnit.DAYS.toMillis(1))
                .setOverrideDeadline(TimeUnit.DAYS.toMillis(1))
                .setExtras(data)
                .build();
        jobScheduler.schedule(jobInfo);
    }
}
