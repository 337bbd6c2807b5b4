/*
 * Broadcast receiver that warms Glide's image cache for the current plan's exercises. sendAction
 * broadcasts the trigger. onReceive goes ahead only while the stored preload flag is set, a
 * network is connected and the stored setting allows that network type. One request per image URL
 * is issued, and all of them share two atomic counters. When the last request ends and the plan is
 * still current, or no plan exists, the flag is cleared, so an unfinished or superseded run is
 * retried on a later trigger.
 */
package com.ixvoro.fit.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixvoro.fit.App;
import com.ixvoro.fit.GlideApp;
import com.ixvoro.fit.KeyValueStorage;
import com.ixvoro.fit.model.Exercise;
import com.ixvoro.fit.model.Plan;
import com.ixvoro.fit.model.Session;
import com.ixvoro.fit.model.repository.PlanRepo;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

public class PreloadingService extends BroadcastReceiver {
    public static final String ACTION = "START_PRE_LOADING";

    public static void sendAction() {
        Intent broadcastIntent = new Intent(ACTION);
        App.Companion.getContext().sendBroadcast(broadcastIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        KeyValueStorage storage = KeyValueStorage.get();
        if (!storage.preloadImages()) {
            return;
        }

        // Setting 0 allows any connected network, 1 allows only Wi-Fi, and any other value never
        // preloads.
        int preloadSetting = storage.getImagePreloadSetting();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        Plan plan = PlanRepo.INSTANCE.getCurrent();
        if (activeNetwork != null && activeNetwork.isConnected()
                && (preloadSetting == 0
                || (preloadSetting == 1 && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI))
                && plan != null) {
            preloadExerciseImages(context, plan);
        }
    }

    private void preloadExerciseImages(Context context, Plan plan) {
        Timber.i("Exercise image pre loading started for %d", plan.realmGet$id());
        // Both counters are shared by every listener callback created below, so completion is
        // judged across all images of the plan.
        final AtomicInteger finishedRequestCount = new AtomicInteger(0);
        final AtomicInteger totalRequestCount = new AtomicInteger(0);
        final long planId = plan.realmGet$id();
        for (Session session : plan.realmGet$sessions()) {
            for (Exercise exercise : session.realmGet$exercises()) {
                // The total grows by each exercise's URL count before that exercise's requests are
                // issued. A plan with no image URLs fires no listener, so the flag stays set.
                totalRequestCount.set(totalRequestCount.get() + exercise.realmGet$rectImageUrls().size());
                for (String url : exercise.realmGet$rectImageUrls()) {
                    // Skipping the memory cache and preloading at original size fills Glide's disk
                    // cache without keeping bitmaps in memory.
                    GlideApp.with(context)
                            .load(url)
                            .skipMemoryCache(true)
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    Timber.e("Pre loading of image failed: %s", e.getMessage());
                                    // Failures count as finished too, so one broken URL does not
                                    // stop the flag from being cleared.
                                    onRequestFinished(planId, finishedRequestCount, totalRequestCount);
                                    // Returning false lets Glide continue its normal handling of
                                    // the failure.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    Timber.i("Pre loading of image successful: %s", url);
                                    onRequestFinished(planId, finishedRequestCount, totalRequestCount);
                                    return false;
                                }
                            })
                            .preload(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                }
            }
        }
    }

    private void onRequestFinished(long planId, AtomicInteger finishedRequestCount, AtomicInteger totalRequestCount) {
        int requestsDone;
        // This compare-and-set retry loop adds one atomically, so concurrent callbacks each count
        // exactly once.
        do {
            requestsDone = finishedRequestCount.get() + 1;
        } while (!finishedRequestCount.compareAndSet(requestsDone - 1, requestsDone));

        Plan plan = PlanRepo.INSTANCE.getCurrent();
        // -1 marks that no plan is current.
        long currentPlanId = plan != null ? plan.realmGet$id() : -1;
        // With three URLs, the third callback brings the finished count to 3, equal to the total,
        // and clears the flag. This only happens if the plan id still matches or no plan exists.
        if (finishedRequestCount.get() == totalRequestCount.get() && (planId == currentPlanId || currentPlanId == -1)) {
            KeyValueStorage.get().preloadImages(false);
        }
    }
}
