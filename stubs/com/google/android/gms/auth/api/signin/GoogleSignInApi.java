// Stand-in for Google Sign-In on the host: hands back the account a test or the start sets, and fails when none is set.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleSignInApi {

    private static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private static GoogleSignInAccount account;

    /** Sets the Google account on this device; null leaves none, so sign-in fails. */
    public static synchronized void setAccount(GoogleSignInAccount account) {
        GoogleSignInApi.account = account;
    }

    public static synchronized GoogleSignInAccount getAccount() {
        return account;
    }

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    /** The result of the sign-in screen that getSignInIntent opens: the device's account, if any. */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        // The intent is ignored; the library reads the outcome from the returned data.
        return new GoogleSignInResult(getAccount());
    }
}
