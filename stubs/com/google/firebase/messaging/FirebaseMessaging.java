// Stand-in for Firebase Cloud Messaging on the host: hands out this install's token and delivers the messages a test or the start gives it to the app's messaging service.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.UUID;

public class FirebaseMessaging {

    /** The action the app's messaging service declares in the manifest. */
    public static final String MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    private static FirebaseMessaging instance;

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
     * Delivers the message to the service the manifest declares for {@link #MESSAGING_EVENT}, as a
     * push from the server would, and returns that service.
     */
    public FirebaseMessagingService deliver(Context context, RemoteMessage message) {
        Intent intent = new Intent(MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services.isEmpty()) {
            throw new IllegalStateException("No service for " + MESSAGING_EVENT + " in the manifest");
        }
        try {
            FirebaseMessagingService service = (FirebaseMessagingService) Class
                    .forName(services.get(0).serviceInfo.name)
                    .getDeclaredConstructor()
                    .newInstance();
            service.receive(context.getApplicationContext(), message);
            return service;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
