/*
 * Sends settings changes that are still marked as pending in KeyValueStorage to the server, one
 * request at a time. fillRequests turns each set retry flag into a request code on the inherited
 * requests collection, and sendNextRequest pops one code and calls the matching method. Each
 * method calls RestAPI on the io scheduler and handles the result on the main thread. On success
 * it clears that request's retry flag and calls onRequestCompleted; on failure it calls
 * onRequestError and leaves the flag set. repeatRequests clears the active flag and rebroadcasts
 * ACTION so the pending requests are built and sent again.
 */
package com.ixvoro.fit.service.request;

import android.content.Context;
import android.content.Intent;

import com.ixvoro.fit.App;
import com.ixvoro.fit.KeyValueStorage;
import com.ixvoro.fit.model.FitnessProfile;
import com.ixvoro.fit.model.User;
import com.ixvoro.fit.model.exercise.Tool;
import com.ixvoro.fit.model.repository.ToolRepo;
import com.ixvoro.fit.model.repository.UserRepo;
import com.ixvoro.fit.networking.RestAPI;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

/**
 * Service sending pending requests of the settings in background.
 */
public class SettingsRequestService extends BaseRequestService {

    /**
     * Broadcast action that sendAction sends; repeatRequests reuses it to start another round.
     */
    public static final String ACTION = "SEND_SETTINGS_REQUESTS";
    /**
     * Request codes that fillRequests adds and sendNextRequest switches on; they must stay
     * distinct, because two equal constants would be duplicate case labels and would not compile.
     */
    protected static final int REQUEST_SETTINGS = 0;
    protected static final int REQUEST_USER = 1;
    protected static final int REQUEST_MISSING_TOOLS = 2;
    protected static final int REQUEST_FITNESS_PROFILE = 3;
    protected static final int REQUEST_BAR_WEIGHTS = 4;
    protected static final int REQUEST_WEIGHT_STEPS = 5;
    protected static final int REQUEST_USERNAME = 6;
    protected static final int REQUEST_DATA_PROTECTION = 7;
    protected static final int REQUEST_RESTRICT_DATA_USAGE = 8;
    protected static final int REQUEST_FIREBASE = 9;

    /**
     * Triggers {@link SettingsRequestService} to receive and send settings requests.
     */
    public static void sendAction() {
        // The intent carries only the action and no extras, so the receiver learns what to send
        // from the retry flags alone.
        Intent intent = new Intent(SettingsRequestService.ACTION);
        Context context = App.Companion.getContext();
        // Setting the package limits delivery to receivers inside this app's own package.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    @Override
    protected void fillRequests() {
        // Only the persisted retry flags decide which requests are built, so a request that failed
        // in an earlier run is built again until its flag is cleared.
        KeyValueStorage keyValueStorage = KeyValueStorage.get();
        // The Firebase token is queued only for a logged-in user, even when its retry flag is set.
        if (keyValueStorage.isLoggedIn() && keyValueStorage.retryFirebaseTokenRequest()) {
            requests.push(REQUEST_FIREBASE);
        }
        if (keyValueStorage.retrySetBarWeightsRequest()) {
            requests.push(REQUEST_BAR_WEIGHTS);
        }
        if (keyValueStorage.retrySetWeightStepsRequest()) {
            requests.push(REQUEST_WEIGHT_STEPS);
        }
        if (keyValueStorage.retryUsernameChangeRequest()) {
            requests.push(REQUEST_USERNAME);
        }
        if (keyValueStorage.retryDataProtectionRequest()) {
            requests.push(REQUEST_DATA_PROTECTION);
        }
        if (keyValueStorage.retryRestrictDataUsageRequest()) {
            requests.push(REQUEST_RESTRICT_DATA_USAGE);
        }
        if (keyValueStorage.retryGetUser()) {
            requests.push(REQUEST_USER);
        }
        if (keyValueStorage.retrySetMissingToolsRequest()) {
            requests.push(REQUEST_MISSING_TOOLS);
        }
        if (keyValueStorage.retryFitnessProfileRequest()) {
            requests.push(REQUEST_FITNESS_PROFILE);
        }
    }

    @Override
    protected void sendNextRequest(Context context) {
        KeyValueStorage keyValueStorage = KeyValueStorage.get();
        // Only the code is stored, so each case reads its data now rather than when the request
        // was queued; a value changed after queuing is still sent in its latest form.
        switch (requests.pop()) {
            case REQUEST_USER:
                getUser(context);
                break;
            case REQUEST_FITNESS_PROFILE:
                // The whole stored profile is sent, not just the changed fields.
                saveFitnessProfile(context, UserRepo.INSTANCE.getProfile());
                break;
            case REQUEST_MISSING_TOOLS:
                // Every tool that ToolRepo currently marks as missing is sent as one list.
                setMissingTools(context, ToolRepo.INSTANCE.getAllMissing());
                break;
            case REQUEST_BAR_WEIGHTS:
                setBarWeights(context, keyValueStorage.getBarWeights());
                break;
            case REQUEST_WEIGHT_STEPS:
                setWeightSteps(context, keyValueStorage.getWeightSteps());
                break;
            case REQUEST_USERNAME:
                // The username is read from the stored user, so it must be updated locally before
                // this request runs.
                changeUsername(context, UserRepo.INSTANCE.getUser().getUsername());
                break;
            case REQUEST_DATA_PROTECTION:
                // Both the data protection and the restriction requests read the same stored data
                // usage setting.
                sendDataProtectionAgreement(context, keyValueStorage.getDataUsageSetting());
                break;
            case REQUEST_RESTRICT_DATA_USAGE:
                changeDataRestriction(context, keyValueStorage.getDataUsageSetting());
                break;
            case REQUEST_FIREBASE:
                sendFirebaseToken(context);
                break;
            // An unknown code is logged and treated as completed, so it cannot stop the remaining
            // requests.
            default:
                Timber.d("Request not supported.");
                onRequestCompleted(context);
        }
    }

    @Override
    protected void repeatRequests() {
        // Clearing the flag before broadcasting means the rebroadcast run starts with active set
        // to false.
        active.set(false);
        sendAction();
    }

    /**
     * Fetches the user from the server and replaces the local copy; it uploads nothing.
     */
    private void getUser(Context context) {
        RestAPI.INSTANCE.getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<User>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is stored in the inherited subscription field so this
                        // pending call can be disposed from outside.
                        subscription = d;
                    }

                    @Override
                    public void onSuccess(User user) {
                        // The server's user overwrites the local one before the flag is cleared,
                        // so local edits still waiting to be sent are replaced.
                        UserRepo.INSTANCE.setUser(user);
                        KeyValueStorage.get().retryGetUser(false);
                        onRequestCompleted(context);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The retry flag stays set on error, so the next fillRequests queues this
                        // request again.
                        onRequestError(context);
                    }
                });
    }

    /**
     * Sends only tool ids, in the order of the list; an empty list sends an empty array.
     */
    private void setMissingTools(Context context, List<Tool> currentTools) {
        // For tools with ids 3 and 7, the array becomes [3, 7].
        Integer[] missingToolIds = new Integer[currentTools.size()];
        for (int i = 0; i < currentTools.size(); i++) {
            missingToolIds[i] = currentTools.get(i).getId();
        }

        RestAPI.INSTANCE.setMissingTools(missingToolIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                    }

                    @Override
                    public void onComplete() {
                        // Clearing the flag only after the server confirms keeps the request
                        // queued if the app stops while the call is running.
                        KeyValueStorage.get().retrySetMissingToolsRequest(false);
                        onRequestCompleted(context);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestError(context);
                    }
                });
    }

    /**
     * Sends the stored bar weights as a float array and keeps nothing from the reply.
     */
    private void setBarWeights(Context context, float[] weights) {
        RestAPI.INSTANCE.setBarWeights(weights)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                    }

                    @Override
                    public void onComplete() {
                        KeyValueStorage.get().retrySetBarWeightsRequest(false);
                        onRequestCompleted(context);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestError(context);
                    }
                });
    }

    /**
     * Same pattern as setBarWeights, but for the stored weight steps and their own retry flag.
     */
    private void setWeightSteps(Context context, float[] weights) {

        RestAPI.INSTANCE.setWeightSteps(weights)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                    }

                    @Override
                    public void onComplete() {
                        KeyValueStorage.get().retrySetWeightStepsRequest(false);
                        onRequestCompleted(context);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestError(context);
                    }
                });
    }

    /**
     * The server returns a profile, and that result replaces the local one.
     */
    private void saveFitnessProfile(Context context, FitnessProfile profile) {
        RestAPI.INSTANCE.saveFitnessProfile(profile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<FitnessProfile>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                    }

                    @Override
                    public void onSuccess(FitnessProfile fitnessProfile) {
                        KeyValueStorage keyValueStorage = KeyValueStorage.get();
                        // Storing the server's profile keeps local data matching what the server
                        // accepted, including any values the server changed.
                        UserRepo.INSTANCE.setProfile(fitnessProfile);
                        keyValueStorage.retryFitnessProfileRequest(false);
                        onRequestCompleted(context);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestError(context);
                    }
                });
    }

    /**
     * Sends the new name only; a server error leaves the flag set and the request is sent again on
     * the next round.
     */
    private void changeUsername(Context context, String newUsername) {
        RestAPI.INSTANCE.changeUsername(newUsername)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                    }

                    @Override
                    public void onComplete() {
                        KeyValueStorage.get().retryUsernameChangeRequest(false);
                        onRequestCompleted(context);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestError(context);
                    }
                });
    }

    /**
     * The stored setting is inverted before it is sent: a setting of true sends
     * restrictDataUsage(false), and false sends true.
     */
    private void changeDataRestriction(Context context, boolean restrict) {
        RestAPI.INSTANCE.restrictDataUsage(!restrict)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                    }

                    @Override
                    public void onComplete() {
                        KeyValueStorage.get().retryRestrictDataUsageRequest(false);
                        onRequestCompleted(context);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestError(context);
                    }
                });
    }

    /**
     * Sends the stored data usage setting as it is, without inverting it, unlike
     * changeDataRestriction.
     */
    private void sendDataProtectionAgreement(Context context, boolean agree) {
        RestAPI.INSTANCE.agreeDataProtection(agree)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                    }

                    @Override
                    public void onComplete() {
                        KeyValueStorage.get().retryDataProtectionRequest(false);
                        onRequestCompleted(context);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestError(context);
                    }
                });
    }

    /**
     * Fetches the current token from FirebaseMessaging first, then sends it with RestAPI.
     */
    private void sendFirebaseToken(Context context) {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    // The token stays null when the task failed or reading the result threw, and
                    // the code below checks for that.
                    String firebaseToken = null;
                    try {
                        if (task.isSuccessful()) {
                            firebaseToken = task.getResult();
                        }
                    } catch (Exception e) {
                        Timber.e("Firebase Token could not be retrieved because of %s.", e.getMessage());
                    }
                    // A failed task does nothing here, because the failure and cancel listeners
                    // already report the error; this avoids reporting it twice.
                    if (firebaseToken != null) {
                        RestAPI.INSTANCE.addFirebaseToken(firebaseToken)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new CompletableObserver() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        subscription = d;
                                    }

                                    @Override
                                    public void onComplete() {
                                        // The flag is cleared only after the server accepts the
                                        // token.
                                        KeyValueStorage.get().retryFirebaseTokenRequest(false);
                                        Timber.i("Sending Firebase token successful.");
                                        onRequestCompleted(context);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Timber.e("Error while retrying sending Firebase token.");
                                        onRequestError(context);
                                    }
                                });
                    } else if (task.isSuccessful()) {
                        // A successful task that still gave no token has no other listener to
                        // report it, so this branch reports the error.
                        onRequestError(context);
                    }
                })
                .addOnCanceledListener(() -> {
                    // For a canceled task this listener reports the error, because the complete
                    // listener ignores any task that did not succeed.
                    Timber.i("Retrieving Firebase token canceled.");
                    onRequestError(context);
                })
                .addOnFailureListener(e -> {
                    // A failed task is reported here once, since the complete listener does not
                    // report unsuccessful tasks.
                    Timber.i("Retrieving Firebase token failed.");
                    onRequestError(context);
                });
    }
}
