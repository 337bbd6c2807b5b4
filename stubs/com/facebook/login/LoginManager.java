// Stand-in for Facebook login on the host: hands back the account a test or the start sets, and fails when none is set.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;
import java.util.Collections;

public class LoginManager {

    private static LoginManager instance;
    private static AccessToken account;

    private FacebookCallback<LoginResult> callback;

    /** Sets the Facebook account on this device; null leaves none, so login fails. */
    public static synchronized void setAccount(AccessToken account) {
        LoginManager.account = account;
    }

    public static synchronized AccessToken getAccount() {
        return account;
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        FacebookCallback<LoginResult> callback = this.callback;
        AccessToken account = getAccount();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (account == null) {
                callback.onError(new FacebookException("No Facebook account on this device"));
            } else {
                callback.onSuccess(new LoginResult(account, Collections.emptySet()));
            }
        });
    }

    /** No session outlives the callback here, so there is nothing to end. */
    public void logOut() {
    }
}
