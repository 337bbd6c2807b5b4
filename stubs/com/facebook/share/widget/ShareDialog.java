// Stand-in for the Facebook share dialog on the host: shares for the account a test or the start sets, and fails when none is set.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public class ShareDialog {

    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(ShareContent content) {
        FacebookCallback<Sharer.Result> callback = this.callback;
        boolean hasAccount = LoginManager.getAccount() != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (hasAccount) {
                callback.onSuccess(new Sharer.Result());
            } else {
                callback.onError(new FacebookException("No Facebook account on this device"));
            }
        });
    }
}
