/*
 * Drives the main screen. On construction it routes the user to sign-in, the data-protection
 * agreement or onboarding as needed, registers three request receivers, and refreshes plans and
 * role when logged in. It also watches user changes and the stored plan collection, forwards plan
 * counts to the activity, and deletes extra plans for trainers through the REST API. onDestroy
 * disposes pending requests, removes listeners, unregisters the receivers and drops the activity
 * reference.
 */
package com.ixvoro.fit.feature;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import androidx.core.content.ContextCompat;

import com.ixvoro.fit.KeyValueStorage;
import com.ixvoro.fit.R;
import com.ixvoro.fit.controller.PermissionController;
import com.ixvoro.fit.extension.BuildConfigExtensionsKt;
import com.ixvoro.fit.feature.auth.signin.optional.OptionalSigninActivity;
import com.ixvoro.fit.feature.dsvgo.DataProtectionActivity;
import com.ixvoro.fit.feature.onboarding.go.GoOnboardingActivity;
import com.ixvoro.fit.feature.onboarding.home.HomeOnboardingActivity;
import com.ixvoro.fit.feature.onboarding.pro.ProOnboardingActivity;
import com.ixvoro.fit.model.FitnessProfile;
import com.ixvoro.fit.model.Plan;
import com.ixvoro.fit.model.Role;
import com.ixvoro.fit.model.repository.PlanRepo;
import com.ixvoro.fit.model.repository.UserRepo;
import com.ixvoro.fit.networking.RestAPI;
import com.ixvoro.fit.service.request.BackgroundRequestService;
import com.ixvoro.fit.service.request.SettingsRequestService;
import com.ixvoro.fit.service.request.TranslationRequestService;

import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmResults;

import retrofit2.HttpException;

public class MainPresenter {

    private MainActivity activity;
    private BackgroundRequestService backgroundRequestService;
    private SettingsRequestService settingsRequestService;
    private TranslationRequestService translationRequestService;
    /**
     * Holds the plan-deletion requests so onDestroy can dispose any still in flight.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();
    private SharedPreferences.OnSharedPreferenceChangeListener userListener;
    /**
     * Kept as a field so its change listener can be removed in onDestroy.
     */
    private RealmResults<Plan> plans;

    public MainPresenter(MainActivity activity) {
        this.activity = activity;
        onboarding();
        initBackgroundServices();
        // Plans and role are refreshed only for a logged-in user; otherwise onboarding has just
        // opened the sign-in screen.
        if (KeyValueStorage.get().isLoggedIn()) {
            activity.refreshPlans();
            PermissionController.INSTANCE.updateRole();
        }

        // The observable never emits or completes; each subscription to it simply calls
        // activity.onUserChanged once.
        Observable<Void> listenerObservable = Observable.create(emitter -> activity.onUserChanged());
        // The returned listener is kept so onDestroy can unregister it.
        userListener = UserRepo.INSTANCE.addListener(listenerObservable);
        plans = PlanRepo.INSTANCE.getAll();
        // Reports the current count once up front, because the change listener below fires only on
        // later changes.
        activity.onPlanChanged(this.plans.size());
        plans.addChangeListener((plans, changeSet) -> {
            // Only insertions or deletions change the count, so a plan that is merely modified
            // triggers nothing here.
            if (changeSet.getInsertions().length > 0 || changeSet.getDeletions().length > 0) {
                activity.onPlanChanged(plans.size());
                // a trainer keeps only one plan, extra ones are removed
                if (plans.size() > 1 && UserRepo.INSTANCE.getRole().isTrainer()) {
                    // Example: a trainer has one plan and a second is inserted; size becomes 2, so
                    // the last plan in the results is deleted on the server and then locally,
                    // which fires this listener again with size 1.
                    deleteTrainerPlan(plans.last());
                }
            }
        });
    }

    public void onDestroy() {
        if (!subscriptions.isDisposed()) {
            subscriptions.dispose();
        }

        if (userListener != null) {
            UserRepo.INSTANCE.removeListener(userListener);
        }

        backgroundRequestService.onDestroy();
        settingsRequestService.onDestroy();
        translationRequestService.onDestroy();

        // Each receiver registered in initBackgroundServices is unregistered here, while the
        // activity reference is still set.
        activity.unregisterReceiver(backgroundRequestService);
        activity.unregisterReceiver(settingsRequestService);
        activity.unregisterReceiver(translationRequestService);

        // The disposal above stops pending deletion callbacks from reaching the activity after
        // this.
        activity = null;

        if (plans != null) {
            // Stops further plan updates from calling into the activity.
            plans.removeAllChangeListeners();
        }
    }

    /**
     * Each of the three request services is created, registered as a non-exported receiver for
     * connectivity changes plus its own action, and then its static sendAction is called once the
     * receiver is already registered.
     */
    public void initBackgroundServices() {
        backgroundRequestService = new BackgroundRequestService();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("SEND_REQUESTS");
        // RECEIVER_NOT_EXPORTED restricts delivery to broadcasts from this app.
        ContextCompat.registerReceiver(activity, backgroundRequestService, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        BackgroundRequestService.sendAction();

        settingsRequestService = new SettingsRequestService();
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter2.addAction("SEND_SETTINGS_REQUESTS");
        ContextCompat.registerReceiver(activity, settingsRequestService, filter2, ContextCompat.RECEIVER_NOT_EXPORTED);
        SettingsRequestService.sendAction();

        translationRequestService = new TranslationRequestService();
        IntentFilter filter3 = new IntentFilter();
        filter3.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter3.addAction("SEND_TRANSLATION_REQUESTS");
        // Only the translation receiver also listens for system locale changes.
        filter3.addAction(Intent.ACTION_LOCALE_CHANGED);
        ContextCompat.registerReceiver(activity, translationRequestService, filter3, ContextCompat.RECEIVER_NOT_EXPORTED);
        TranslationRequestService.sendAction();
    }

    /**
     * Starts at most one screen, checked in order: sign-in when logged out, the data-protection
     * agreement when it still has to be shown, then the onboarding variant for this app when no
     * fitness profile exists. If none of these hold, nothing is started.
     */
    public void onboarding() {
        KeyValueStorage storage = KeyValueStorage.get();

        if (!storage.isLoggedIn()) {
            Intent intent = new Intent(activity, OptionalSigninActivity.class);
            activity.startActivityForResult(intent, OptionalSigninActivity.REQUEST_CODE);
        } else if (storage.showDataProtectionAgreement()) {
            // Request codes identify each screen's result in MainActivity; all three onboarding
            // variants share one REQUEST_CODE.
            activity.startActivityForResult(DataProtectionActivity.Companion.getIntent(activity, 2), DataProtectionActivity.REQUEST_CODE);
        } else if (UserRepo.INSTANCE.getProfile() == null) {
            if (BuildConfigExtensionsKt.isGoApp()) {
                Intent intent = new Intent(activity, GoOnboardingActivity.class);
                activity.startActivityForResult(intent, GoOnboardingActivity.REQUEST_CODE);
            } else if (BuildConfigExtensionsKt.isHomeApp()) {
                Intent intent = new Intent(activity, HomeOnboardingActivity.class);
                activity.startActivityForResult(intent, HomeOnboardingActivity.REQUEST_CODE);
            } else {
                // Any app that is neither the Go nor the Home variant gets the Pro onboarding.
                Intent intent = new Intent(activity, ProOnboardingActivity.class);
                activity.startActivityForResult(intent, ProOnboardingActivity.REQUEST_CODE);
            }
        }
    }

    public String getUsername() {
        // The stored user is dereferenced directly, so a user must exist when this is called.
        return UserRepo.INSTANCE.getUser().getUsername();
    }

    public FitnessProfile getFitnessProfile() {
        return UserRepo.INSTANCE.getProfile();
    }

    public Role getRole() {
        return UserRepo.INSTANCE.getRole();
    }

    /**
     * Deletes on the server first and removes the local record only on success, so a failed
     * request leaves the plan stored.
     */
    public void deleteTrainerPlan(Plan plan) {
        RestAPI.INSTANCE.deletePlan(plan)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so onDestroy can cancel the request.
                        subscriptions.add(d);
                    }

                    @Override
                    public void onComplete() {
                        PlanRepo.INSTANCE.delete(plan);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a 401 is reported to the user; every other error is dropped and the
                        // plan stays in place.
                        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                            activity.showError(activity.getString(R.string.err_unexpected_error));
                        }
                    }
                });
    }
}
