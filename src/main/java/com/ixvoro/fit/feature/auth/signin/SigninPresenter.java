/*
 * Turns Google and Facebook sign-ins into server logins. Google account data arrives through
 * loginWithGoogle, and Facebook results arrive through this class acting as the registered
 * FacebookCallback. For Facebook, a Graph "me" request first fetches the name and e-mail, which
 * are then sent with the access token to the REST API. Each successful login goes to
 * SigninUseCase, logs a first-login event when the response has no fitness profile, and tells the
 * view to leave the screen. onDestroy logs out of Facebook, cancels the Graph task, disposes
 * requests and clears the view.
 */
package com.ixvoro.fit.feature.auth.signin;

import android.content.Context;
import android.os.Bundle;

import com.ixvoro.fit.AnalyticsLogger;
import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.auth.SigninUseCase;
import com.ixvoro.fit.networking.RestAPI;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import org.json.JSONException;

import retrofit2.HttpException;

public class SigninPresenter implements FacebookCallback<LoginResult> {

    private Context context;
    private ISigninView view;
    /**
     * Holds only the most recent request; subscriptions holds every one.
     */
    private Disposable subscription;
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Kept so onDestroy can cancel a Graph request that is still running.
     */
    private GraphRequestAsyncTask facebookTask;

    public SigninPresenter(Context context, ISigninView view) {
        this.context = context;
        this.view = view;
    }

    public void onDestroy() {
        LoginManager.getInstance().logOut();

        if (facebookTask != null && !facebookTask.isCancelled()) {
            // Passing true also interrupts the task's thread if it is running.
            facebookTask.cancel(true);
        }

        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        subscriptions.dispose();

        view = null;
    }

    /**
     * The name, e-mail and ID token come from the Google account in SigninActivity.
     */
    public void loginWithGoogle(String name, String email, String idToken) {
        RestAPI.INSTANCE.loginGoogle(name, email, idToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<com.ixvoro.fit.networking.results.LoginResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription = d;
                        subscriptions.add(d);
                        view.showProgress();
                    }

                    @Override
                    public void onSuccess(com.ixvoro.fit.networking.results.LoginResult loginResult) {
                        // Both social sign-in paths pass false here.
                        SigninUseCase.INSTANCE.onLogin(loginResult, false);
                        // A response without a fitness profile counts as a first login, for
                        // example a brand-new account, and is logged before the screen is left.
                        if (loginResult.fitnessProfile == null) {
                            AnalyticsLogger.INSTANCE.logFirstLogin();
                        }
                        view.startMainActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // Only a 400 is shown as a Google failure. Other HTTP codes fall through
                        // to the generic message, while IO errors get the network message.
                        if (e instanceof HttpException && ((HttpException) e).code() == 400) {
                            view.showError(context.getString(R.string.err_google_login_failed));
                        } else if (e instanceof IOException) {
                            view.showError(context.getString(R.string.err_network));
                        } else {
                            view.showError(context.getString(R.string.err_unexpected_error));

                        }
                    }
                });
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // If the user declined any requested permission, for example e-mail, the session is logged
        // out and no server login is attempted.
        if (loginResult.getRecentlyDeniedPermissions().size() > 0) {
            view.showError(context.getString(R.string.err_facebook_permissions_denied));
            LoginManager.getInstance().logOut();
        } else {
            // A Graph response without a name or e-mail field throws JSONException, and a null
            // jsonObject throws NullPointerException. Both end in the generic error below.
            GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (jsonObject, response) -> {
                try {
                    String name = jsonObject.getString("name");
                    String email = jsonObject.getString("email");
                    String token = loginResult.getAccessToken().getToken();
                    RestAPI.INSTANCE.loginFacebook(name, email, token)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SingleObserver<com.ixvoro.fit.networking.results.LoginResult>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    subscription = d;
                                    subscriptions.add(d);
                                    view.showProgress();
                                }

                                @Override
                                public void onSuccess(com.ixvoro.fit.networking.results.LoginResult result) {
                                    SigninUseCase.INSTANCE.onLogin(result, false);
                                    if (result.fitnessProfile == null) {
                                        AnalyticsLogger.INSTANCE.logFirstLogin();
                                    }
                                    // The Facebook session is dropped once the server login has
                                    // succeeded.
                                    LoginManager.getInstance().logOut();
                                    view.startMainActivity();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    view.hideProgress();
                                    // Unlike the Google path, HTTP status codes are not told apart
                                    // here.
                                    if (e instanceof IOException) {
                                        view.showError(context.getString(R.string.err_network));
                                    } else {
                                        view.showError(context.getString(R.string.err_unexpected_error));
                                    }
                                }
                            });
                } catch (JSONException | NullPointerException ex) {
                    // This callback can arrive after onDestroy has cleared the view, hence the
                    // check.
                    if (view != null) {
                        view.showError(context.getString(R.string.err_unexpected_error));
                    }
                }
            });
            Bundle parameters = new Bundle();
            // Limits the Graph response to the two fields read in the callback.
            parameters.putString("fields", "name,email");
            request.setParameters(parameters);
            // Stored so onDestroy can cancel it.
            facebookTask = request.executeAsync();
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException exception) {
        // Failures reported by the SDK all show one generic Facebook error.
        view.showError(context.getString(R.string.err_facebook_login_failed));
    }
}
