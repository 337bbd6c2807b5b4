// Stand-in for the Firebase Cloud Messaging service on the host: the app's subclass receives the messages FirebaseMessaging delivers.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    /**
     * Runs on the caller's thread; the real service calls onMessageReceived on a background
     * thread.
     */
    void receive(Context context, RemoteMessage message) {
        attachBaseContext(context);
        onCreate();
        onMessageReceived(message);
        onDestroy();
    }

    void receiveToken(Context context, String token) {
        attachBaseContext(context);
        onCreate();
        onNewToken(token);
        onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
