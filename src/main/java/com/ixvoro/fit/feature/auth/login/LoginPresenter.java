/*
 * Performs e-mail/password login and password-reset requests for LoginActivity on an IO thread and
 * delivers their results on the main thread. A successful login is handed to SigninUseCase before
 * the activity finishes with RESULT_OK. Failures are mapped by HTTP status or IO error to messages
 * on the screen. onDestroy logs out of Facebook, disposes every request and drops the activity
 * reference.
 */
package com.ixvoro.fit.feature.auth.login;

import android.app.Activity;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.auth.SigninUseCase;
import com.ixvoro.fit.networking.RestAPI;
import com.ixvoro.fit.networking.results.LoginResult;
import com.facebook.login.LoginManager;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import retrofit2.HttpException;

public class LoginPresenter {

    private LoginActivity activity;
    /**
     * Holds only the most recently started request; subscriptions holds all of them.
     */
    private Disposable subscription;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public LoginPresenter(LoginActivity activity) {
        this.activity = activity;
    }

    public void onDestroy() {
        // Clears any Facebook session when this screen goes away.
        LoginManager.getInstance().logOut();
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        // A disposed composite also disposes anything added later, so the presenter cannot start
        // requests after this.
        subscriptions.dispose();

        activity = null;
    }

    public void login(String email, String password) {
        RestAPI.INSTANCE.login(email, password)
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
                    public void onSuccess(LoginResult result) {
                        // Passes true, whereas the Google and Facebook sign-ins in SigninPresenter
                        // pass false.
                        SigninUseCase.INSTANCE.onLogin(result, true);
                        activity.setResult(Activity.RESULT_OK, null);
                        // SigninActivity checks for RESULT_OK under LoginActivity.REQUEST_CODE and
                        // then ends itself as well.
                        activity.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is hidden only on failure; on success the activity finishes
                        // instead.
                        activity.hideProgress();

                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            // A 404 is shown as an unknown e-mail and a 400 as a wrong password.
                            // Any other HTTP status shows nothing beyond hiding the progress.
                            if (httpException.code() == 404) {
                                activity.showEmailWrong();
                            } else if (httpException.code() == 400) {
                                activity.showPasswordWrong();
                            }
                        } else if (e instanceof IOException) {
                            // Network failures such as a missing connection arrive as IOException.
                            activity.showError(activity.getString(R.string.err_network));
                        } else {
                            activity.showError(activity.getString(R.string.err_unexpected_error));
                        }

                    }
                });
    }

    /**
     * Asks the server to reset the password for the given address. Success shows an info message,
     * a 404 reports the address as unused, and other HTTP codes show nothing.
     */
    public void passwordForgotten(String email) {
        RestAPI.INSTANCE.resetPassword(email)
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
                        activity.hideProgress();
                        activity.showMessage(activity.getString(R.string.info_reset_password));
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.hideProgress();

                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            if (httpException.code() == 404) {
                                activity.showError(activity.getString(R.string.err_email_unused));
                            }
                        } else {
                            // Non-HTTP failures, network errors included, all get the generic
                            // message here.
                            activity.showError(activity.getString(R.string.err_unexpected_error));
                        }
                    }
                });
    }
}
