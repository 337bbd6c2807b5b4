/*
 * Requests an optional sign-in through RestAPI on an io thread and handles the outcome on the
 * Android main thread by driving an ISigninView. Progress is shown on subscribe. On success the
 * login result goes to SigninUseCase, stored preferences hide the data protection agreement and
 * enable data usage, a first login is logged and the main activity is started. onDestroy cancels
 * the held request and drops the view, so it must be the last call on an instance.
 */
package com.ixvoro.fit.feature.auth.signin.optional;

import android.content.Context;

import com.ixvoro.fit.AnalyticsLogger;
import com.ixvoro.fit.KeyValueStorage;
import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.auth.SigninUseCase;
import com.ixvoro.fit.feature.auth.signin.ISigninView;
import com.ixvoro.fit.networking.RestAPI;
import com.ixvoro.fit.networking.results.LoginResult;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

public class OptionalSigninPresenter {

    private Context context;
    private ISigninView view;

    /**
     * Handle of the most recent request, replaced on each optionalSignin call and disposed in
     * onDestroy.
     */
    private Disposable subscription;

    public OptionalSigninPresenter(Context context, ISigninView view) {
        this.context = context;
        this.view = view;
    }

    public void onDestroy() {
        if (this.subscription != null && !this.subscription.isDisposed()) {
            this.subscription.dispose();
        }
        // After this the presenter cannot be reused, because every callback dereferences view;
        // disposing first keeps the pending request from reaching it.
        this.view = null;
    }

    public void optionalSignin() {
        RestAPI.INSTANCE
                .optionalSignin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<LoginResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cancel the request if the screen closes mid-call;
                        // an earlier request still running is cancelled in favour of this one.
                        if (subscription != null && !subscription.isDisposed()) {
                            subscription.dispose();
                        }
                        subscription = d;
                        view.showProgress();
                    }

                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // The second argument is false on this path, where SignupPresenter passes
                        // true.
                        SigninUseCase.INSTANCE.onLogin(loginResult, false);

                        KeyValueStorage prefs = KeyValueStorage.get();
                        prefs.showDataProtectionAgreement(false);
                        // Data usage is enabled unconditionally here, while the signup path stores
                        // the choice returned from the data protection screen.
                        prefs.setDataUsageSetting(true);
                        AnalyticsLogger.INSTANCE.logFirstLogin();
                        view.startMainActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // IOException covers transport failures such as a lost connection; any
                        // other throwable, including Retrofit HTTP errors, gets the generic
                        // message.
                        if (e instanceof IOException) {
                            view.showError(context.getString(R.string.err_network));
                        } else {
                            view.showError(context.getString(R.string.err_unexpected_error));
                        }
                    }
                });
    }
}
