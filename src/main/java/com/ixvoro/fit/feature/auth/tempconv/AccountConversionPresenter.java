/*
 * Converts a temporary account into a permanent one through either a Google id token or a Facebook
 * login, and reports progress and errors to AccountConversionActivity. The Google path starts at
 * convertWithGoogle. The Facebook path starts when the SDK reports a login through this
 * FacebookCallback: a Graph request fetches the name and email, and then the server is called.
 * Both paths run the server request off the main thread and deliver results on it. On success both
 * share onConversionSuccess, which updates the stored user and asks the activity to show the data
 * protection step. onDestroy must be called when the screen goes away, because it cancels the
 * Graph task and every pending request and drops the activity reference.
 */
package com.ixvoro.fit.feature.auth.tempconv;

import android.os.Bundle;

import com.ixvoro.fit.AnalyticsLogger;
import com.ixvoro.fit.KeyValueStorage;
import com.ixvoro.fit.R;
import com.ixvoro.fit.model.User;
import com.ixvoro.fit.model.repository.UserRepo;
import com.ixvoro.fit.networking.RestAPI;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import org.json.JSONException;

import retrofit2.HttpException;

public class AccountConversionPresenter implements FacebookCallback<LoginResult> {

    /**
     * Set in the constructor and cleared in onDestroy. Every callback below dereferences it, and
     * only the Graph error path checks it for null first.
     */
    private AccountConversionActivity activity;
    /**
     * Holds the Graph API request started by onSuccess so onDestroy can cancel it; a later
     * onSuccess replaces the reference.
     */
    private GraphRequestAsyncTask facebookTask;
    private Disposable subscription;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public AccountConversionPresenter(AccountConversionActivity activity) {
        this.activity = activity;
    }

    public void onDestroy() {
        LoginManager.getInstance().logOut();

        if (facebookTask != null && !facebookTask.isCancelled()) {
            facebookTask.cancel(true);
        }

        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        // Disposing the composite cancels every conversion started in either flow, including those
        // whose handle was already overwritten in subscription.
        subscriptions.dispose();

        activity = null;
    }

    /**
     * Callbacks are observed on the main thread, so the activity calls inside the observer touch
     * views on the UI thread. The name and email are the values saved locally on success, while
     * idToken goes only to the server.
     */
    public void convertWithGoogle(final String name,
                                  final String email,
                                  String idToken) {
        RestAPI.INSTANCE.convertWithGoogle(name, email, idToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new CompletableObserver() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Starting a second conversion overwrites this; every call is also kept in
                    // subscriptions so onDestroy disposes all of them.
                    subscription = d;
                    subscriptions.add(d);
                    activity.showProgress();
                }

                @Override
                public void onComplete() {
                    onConversionSuccess(email, name);
                    AnalyticsLogger.INSTANCE.logAccountConversion();
                }

                @Override
                public void onError(Throwable e) {
                    activity.hideProgress();

                    // HTTP 400 and 409 get specific feedback, and any other HTTP status only hides
                    // the progress indicator. An IOException, such as a failed connection, shows
                    // the network error, and anything else shows the generic one.
                    if (e instanceof HttpException) {
                        HttpException exception = (HttpException) e;
                        int statusCode = exception.code();

                        if (statusCode == 400) { // The google signin-in account is not valid
                            activity.showError(activity.getString(R.string.err_google_login_failed));
                        } else if (statusCode == 409) { // The google signed-in account's email is already in use for another account
                            activity.showUsedEmailDialog();
                        }
                    } else if (e instanceof IOException) {
                        activity.showError(activity.getString(R.string.err_network));
                    } else {
                        activity.showError(activity.getString(R.string.err_unexpected_error));
                    }
                }
            });
    }

    /**
     * Reads the locally stored user, overwrites its email and username with the values that were
     * sent to the server, and stores it back, so the local copy matches the converted account
     * without another fetch. It expects UserRepo to already hold a user, since a null result would
     * make setEmail throw.
     */
    protected void onConversionSuccess(final String email, final String username) {
        UserRepo userRepo = UserRepo.INSTANCE;
        User user = userRepo.getUser();

        user.setEmail(email);
        user.setUsername(username);
        userRepo.setUser(user);

        // Tell that the user will have to agree to the data protection form
        // since the account is converted to a non-temporary one
        KeyValueStorage.get().showDataProtectionAgreement(true);

        activity.showDataProtection();
    }

    /**
     * Runs after the Facebook login succeeds. If any permission was declined in this login, the
     * error is shown and the Facebook session is dropped. Otherwise the flow continues
     * asynchronously: first the Graph request, then the server conversion inside its callback.
     */
    @Override
    public void onSuccess(LoginResult result) {
        if (result.getRecentlyDeniedPermissions().size() > 0) {
            activity.showError(activity.getString(R.string.err_facebook_permissions_denied));
            LoginManager.getInstance().logOut();
            return;
        }

        // Since we got the permissions, we will request user's public data from Graph API
        GraphRequest request = GraphRequest.newMeRequest(
            result.getAccessToken(),
            (user, response) -> {
                // A missing name or email field throws JSONException, and a null user object
                // throws NullPointerException; both land in the catch below.
                try {
                    final String name = user.getString("name");
                    final String email = user.getString("email");
                    // Sends the token of the login that just succeeded, taken from the same
                    // LoginResult that authorized the Graph request.
                    String accessToken = result.getAccessToken().getToken();

                    // Convert the facebook connected account to a non-temporary account on our server
                    RestAPI.INSTANCE.convertWithFacebook(name, email, accessToken)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CompletableObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // This replaces any earlier disposable; subscriptions keeps
                                // them all for onDestroy.
                                subscription = d;
                                subscriptions.add(d);
                                activity.showProgress();
                            }

                            @Override
                            public void onComplete() {
                                // Unlike the Google flow, a successful conversion here also ends
                                // the Facebook SDK session.
                                onConversionSuccess(email, name);

                                // Log out from Facebook sign in manager
                                LoginManager.getInstance().logOut();

                                AnalyticsLogger.INSTANCE.logAccountConversion();
                            }

                            @Override
                            public void onError(Throwable e) {
                                activity.hideProgress();

                                if (e instanceof HttpException) {
                                    HttpException exception = (HttpException) e;
                                    int statusCode = exception.code();

                                    if (statusCode == 400) { // The facebook account is not valid
                                        activity.showError(activity.getString(R.string.err_facebook_login_failed));
                                    } else if (statusCode == 409) { // The facebook account's email is already in use for another account
                                        activity.showUsedEmailDialog();
                                    }
                                } else if (e instanceof IOException) {
                                    activity.showError(activity.getString(R.string.err_network));
                                } else {
                                    activity.showError(activity.getString(R.string.err_unexpected_error));
                                }
                            }
                        });
                } catch (JSONException | NullPointerException e) {
                    // Guards against the activity having been cleared by onDestroy before the
                    // Graph response arrived.
                    if (activity != null) {
                        activity.showError(activity.getString(R.string.err_unexpected_error));
                    }
                }
            });

        // We want to get name and email fields
        Bundle parameters = new Bundle();
        // Limits the response to the two fields read in the callback above.
        parameters.putString("fields", "name,email");
        request.setParameters(parameters);

        // Execute the request
        facebookTask = request.executeAsync();
    }

    /**
     * A cancelled Facebook login leaves the screen as it is and shows no message.
     */
    @Override
    public void onCancel() {

    }

    /**
     * Any SDK-level login failure shows the same message as an HTTP 400 from the Facebook
     * conversion.
     */
    @Override
    public void onError(FacebookException error) {
        activity.showError(activity.getString(R.string.err_facebook_login_failed));
    }
}
