// Stand-in for Firebase Cloud Messaging on the host: hands out this install's token, announces a new one to the app's messaging service, and delivers the messages a test or the start gives it.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.UUID;

public class FirebaseMessaging {

    /** The action the app's messaging service declares in the manifest. */
    public static final String MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    private static final String PREFERENCES = "com.google.firebase.messaging";
    private static final String ANNOUNCED_TOKEN = "announced_token";

    private static FirebaseMessaging instance;

    /**
     * A random token made anew in each process, so every restart announces a new one; the library
     * keeps one token across launches.
     */
    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return new Task<>(token);
    }

    /**
     * What Firebase does at an install's start, called by the start or a test: a token this install
     * has not announced yet goes to the messaging service's onNewToken, after the current work on
     * the main thread.
     */
    public void announceToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        if (token.equals(preferences.getString(ANNOUNCED_TOKEN, null))) {
            return;
        }
        preferences.edit().putString(ANNOUNCED_TOKEN, token).apply();
        new Handler(Looper.getMainLooper()).post(() -> findService(context).receiveToken(context, token));
    }

    /**
     * Delivers the message to the app's messaging service, as a push from the server would, and
     * returns that service.
     */
    public FirebaseMessagingService deliver(Context context, RemoteMessage message) {
        FirebaseMessagingService service = findService(context);
        service.receive(context.getApplicationContext(), message);
        return service;
    }

    /** A new instance of the service the manifest declares for {@link #MESSAGING_EVENT}. */
    private static FirebaseMessagingService findService(Context context) {
        Intent intent = new Intent(MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services.isEmpty()) {
            throw new IllegalStateException("No service for " + MESSAGING_EVENT + " in the manifest");
        }
        try {
            // Each call makes a new service object by reflection, never started or bound as the
            // system would start the library's service.
            return (FirebaseMessagingService) Class.forName(services.get(0).serviceInfo.name)
                    .getDeclaredConstructor()
                    .newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
