/*
 * Handles taps on notification actions. Intents without extras are ignored. An accept-trainer-plan
 * action sets a retry flag and starts a background request. Every other handled intent only
 * dismisses the notification, whose id it reads from the extras.
 */
package com.ixvoro.fit.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.BaseBundle;

import androidx.core.app.NotificationManagerCompat;

import com.ixvoro.fit.KeyValueStorage;
import com.ixvoro.fit.service.request.BackgroundRequestService;

public class NotificationActionService extends IntentService {
    public static final String DECLINE = "DECLINE";
    public static final String ACCEPT_TRAINER_PLAN = "ACCEPT_TRAINER_PLAN";

    public NotificationActionService() {
        super(NotificationActionService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {
        if (workIntent == null || workIntent.getExtras() == null) {
            return;
        }
        if (ACCEPT_TRAINER_PLAN.equals(workIntent.getAction())) {
            KeyValueStorage.get().retryAcceptTrainerPlan(true);
            BackgroundRequestService.sendAction();
        }

        // Runs for both actions, dismissing the notification named by the notification_id extra;
        // Bundle.getInt gives 0 when it is absent.
        BaseBundle extras = workIntent.getExtras();
        NotificationManagerCompat.from(getApplicationContext())
                .cancel(extras.getInt("notification_id"));
    }
}
