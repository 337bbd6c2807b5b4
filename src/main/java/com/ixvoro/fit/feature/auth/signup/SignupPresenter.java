/*
 * Sends a sign-up or account-conversion request through RestAPI on an io thread and handles the
 * reply on the main thread by updating SignupActivity. Each request's Disposable is added to a
 * CompositeDisposable, and the latest one is also kept in subscription. onDestroy disposes both
 * and drops the activity. Success stores login or user data and preference flags, logs analytics
 * events and finishes the activity with RESULT_OK. Failures hide progress and map HTTP 409, HTTP
 * 400, IOException and other errors to different messages.
 */
package com.ixvoro.fit.feature.auth.signup;

import android.app.Activity;

import com.ixvoro.fit.AnalyticsLogger;
import com.ixvoro.fit.KeyValueStorage;
import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.auth.SigninUseCase;
import com.ixvoro.fit.model.User;
import com.ixvoro.fit.model.repository.UserRepo;
import com.ixvoro.fit.networking.RestAPI;
import com.ixvoro.fit.networking.results.LoginResult;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import retrofit2.HttpException;

public class SignupPresenter {

    private SignupActivity activity;

    /**
     * Holds only the latest request; subscriptions holds every one.
     */
    private Disposable subscription;
    /**
     * Once disposed in onDestroy, a CompositeDisposable immediately disposes anything added to it
     * later.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public SignupPresenter(SignupActivity activity) {
        this.activity = activity;
    }

    public void onDestroy() {
        if (this.subscription != null && !this.subscription.isDisposed()) {
            this.subscription.dispose();
        }
        this.subscriptions.dispose();
        // Callbacks dereference activity, so no request may start after this point; the disposal
        // above stops pending ones from calling back.
        this.activity = null;
    }

    public void signup(
            String name,
            String email,
            String password,
            boolean newsletter,
            boolean dataUsage
    ) {
        RestAPI.INSTANCE
                .signup(name, email, password, newsletter, dataUsage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<LoginResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Starting a second request overwrites this; every request is also kept
                        // in subscriptions so onDestroy disposes all of them.
                        subscription = d;
                        subscriptions.add(d);
                        activity.showProgress();
                    }

                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // The second argument is true on this path, where OptionalSigninPresenter
                        // passes false.
                        SigninUseCase.INSTANCE.onLogin(loginResult, true);

                        KeyValueStorage prefs = KeyValueStorage.get();
                        prefs.showDataProtectionAgreement(false);
                        // Stores the choice that SignupActivity derived from the data protection
                        // screen's result code.
                        prefs.setDataUsageSetting(dataUsage);

                        AnalyticsLogger.INSTANCE.logPolicyAccepted();
                        AnalyticsLogger.INSTANCE.logFirstLogin();

                        // Progress is hidden before the screen closes, and RESULT_OK tells the
                        // caller the account now exists.
                        activity.hideProgress();
                        activity.setResult(Activity.RESULT_OK, null);
                        activity.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.hideProgress();

                        // An HTTP error other than 409 or 400 only hides progress and shows no
                        // message.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            // 409 marks the email as already in use and 400 as a disposable
                            // address, and both errors appear on the email field.
                            if (httpException.code() == 409) {
                                activity.showEmailInUse();
                            } else if (httpException.code() == 400) {
                                activity.showTrashMailDetected();
                            }
                        } else if (e instanceof IOException) {
                            activity.showError(activity.getString(R.string.err_network));
                        } else {
                            activity.showError(activity.getString(R.string.err_unexpected_error));
                        }
                    }
                });
    }

    public void convertWithEmail(
            String name, String email,
            String password,
            boolean newsletter,
            boolean dataUsage
    ) {
        RestAPI.INSTANCE
                .convertWithEmail(name, email, password, newsletter, dataUsage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                        subscriptions.add(d);
                        activity.showProgress();
                    }

                    @Override
                    public void onComplete() {
                        // The conversion returns no body, so the locally held user is updated with
                        // the new email and name; this relies on UserRepo already holding a user.
                        UserRepo userRepo = UserRepo.INSTANCE;
                        User user = userRepo.getUser();
                        user.setEmail(email);
                        user.setUsername(name);
                        userRepo.setUser(user);

                        KeyValueStorage prefs = KeyValueStorage.get();
                        prefs.showDataProtectionAgreement(false);
                        // This path sets the password-login flag directly because no LoginResult
                        // reaches SigninUseCase here.
                        prefs.isLoggedInWithPassword(true);
                        prefs.setDataUsageSetting(dataUsage);

                        AnalyticsLogger.INSTANCE.logAccountConversion();
                        AnalyticsLogger.INSTANCE.logPolicyAccepted();

                        activity.setResult(Activity.RESULT_OK, null);
                        activity.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.hideProgress();

                        // Error mapping is the same as in signup, so a change to one should be
                        // mirrored in the other.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            if (httpException.code() == 409) {
                                activity.showEmailInUse();
                            } else if (httpException.code() == 400) {
                                activity.showTrashMailDetected();
                            }
                        } else if (e instanceof IOException) {
                            activity.showError(activity.getString(R.string.err_network));
                        } else {
                            activity.showError(activity.getString(R.string.err_unexpected_error));
                        }
                    }
                });

    }
}
