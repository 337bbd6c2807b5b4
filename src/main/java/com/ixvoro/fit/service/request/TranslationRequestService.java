/*
 * Asks the server for translations of all stored methods and exercises, and saves what it returns.
 * Two retry flags in KeyValueStorage mark which translations are pending. A locale change
 * broadcast sets both flags before the inherited run starts. fillRequests turns the set flags into
 * request codes, and sendNextRequest sends one of them. A success saves the result and clears its
 * flag, and an error leaves the flag set for the next round.
 */
package com.ixvoro.fit.service.request;

import android.content.Context;
import android.content.Intent;

import com.ixvoro.fit.App;
import com.ixvoro.fit.KeyValueStorage;
import com.ixvoro.fit.model.Exercise;
import com.ixvoro.fit.model.Method;
import com.ixvoro.fit.model.repository.ExerciseRepo;
import com.ixvoro.fit.model.repository.MethodRepo;
import com.ixvoro.fit.networking.RestAPI;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmResults;

import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Service requesting translations of methods and exercises in background.
 */
public class TranslationRequestService extends BaseRequestService {
    /**
     * Broadcast action for sendAction; repeatRequests reuses it to start another round.
     */
    public static final String ACTION = "SEND_TRANSLATION_REQUESTS";
    protected static final int REQUEST_METHOD_TRANSLATION = 0;
    protected static final int REQUEST_EXERCISE_TRANSLATION = 1;

    /**
     * Triggers {@link TranslationRequestService} to receive and send requests.
     */
    public static void sendAction() {
        Intent intent = new Intent(ACTION);
        Context context = App.Companion.getContext();
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Locale checking happens before super.onReceive, so that fillRequests in the same run
        // already sees the new flags.
        KeyValueStorage keyValueStorage = KeyValueStorage.get();
        // check language
        if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)){
            // The flags are set only when the language really changed; for example, stored "en"
            // with a device language of "de" saves "de" and queues both translations, while a
            // change of region alone leaves them unset.
            if (!keyValueStorage.getLanguage().equals(Locale.getDefault().getLanguage())){
                keyValueStorage.setLanguage(Locale.getDefault().getLanguage());
                keyValueStorage.retryMethodTranslationRequest(true);
                keyValueStorage.retryExerciseTranslationRequest(true);
            }
        }
        super.onReceive(context, intent);
    }

    @Override
    protected void fillRequests() {
        KeyValueStorage keyValueStorage = KeyValueStorage.get();
        if (keyValueStorage.retryMethodTranslationRequest()) {
            requests.push(REQUEST_METHOD_TRANSLATION);
        }
        if (keyValueStorage.retryExerciseTranslationRequest()) {
            requests.push(REQUEST_EXERCISE_TRANSLATION);
        }
    }

    @Override
    protected void sendNextRequest(Context context) {
        // Each call sends one pending translation; the rest stay in requests.
        switch (requests.pop()) {
            case REQUEST_METHOD_TRANSLATION:
                translateMethods(context);
                break;
            case REQUEST_EXERCISE_TRANSLATION:
                translateExercises(context);
                break;
            default:
                // An unknown code is logged and counted as completed, so the remaining translation
                // requests still run.
                Timber.e("Request not supported.");
                onRequestCompleted(context);
        }
    }

    @Override
    protected void repeatRequests() {
        // Clears active first so the rebroadcast run starts with the flag false.
        active.set(false);
        sendAction();
    }

    private void translateMethods(Context context) {
        // Sends every stored method, not only untranslated ones, so each run translates the whole
        // set again.
        RealmResults<Method> methodList = MethodRepo.INSTANCE.getAll();

        RestAPI.INSTANCE.translateMethods(methodList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Method>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                    }

                    @Override
                    public void onSuccess(List<Method> list) {
                        // The returned methods are saved in the repository through addAll, which
                        // takes in the translated versions.
                        MethodRepo.INSTANCE.addAll(list);
                        KeyValueStorage.get().retryMethodTranslationRequest(false);
                        onRequestCompleted(context);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestError(context);
                    }
                });
    }

    private void translateExercises(Context context) {
        RealmResults<Exercise> exerciseList = ExerciseRepo.INSTANCE.getAll();

        RestAPI.INSTANCE.translateExercises(exerciseList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<Exercise>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                    }

                    @Override
                    public void onSuccess(List<Exercise> list) {
                        // Exercises are saved with add instead of addAll, and the retry flag is
                        // cleared only after that save.
                        ExerciseRepo.INSTANCE.add(list);
                        KeyValueStorage.get().retryExerciseTranslationRequest(false);
                        onRequestCompleted(context);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestError(context);
                    }
                });
    }
}
