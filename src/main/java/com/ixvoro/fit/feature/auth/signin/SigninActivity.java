/*
 * Sign-in screen offering Google, Facebook and e-mail login as well as sign-up. It builds its
 * views with view binding and hands the Facebook callback and the Google account data to
 * SigninPresenter. E-mail login and sign-up run as child activities. Their RESULT_OK, like a
 * finished social login, ends this screen with RESULT_OK through startMainActivity.
 * onActivityResult sorts results by request code and also forwards every result to the Facebook
 * CallbackManager, which dispatches it to the registered presenter.
 */
package com.ixvoro.fit.feature.auth.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.ixvoro.fit.R;
import com.ixvoro.fit.activity.FullscreenActivity;
import com.ixvoro.fit.databinding.ActivitySigninBinding;
import com.ixvoro.fit.feature.auth.login.LoginActivity;
import com.ixvoro.fit.feature.auth.signup.SignupActivity;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;

public class SigninActivity extends FullscreenActivity<FrameLayout> implements ISigninView, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code that callers use when they start this screen.
     */
    public static final int REQUEST_CODE = 4116;
    /**
     * Picks out the Google account picker's result in onActivityResult.
     */
    private static final int GOOGLE_SIGN_IN_REQUEST_CODE = 9001;

    private ActivitySigninBinding binding;
    private SigninPresenter presenter;
    private GoogleApiClient googleApiClient;
    private LoginManager loginManager;
    private CallbackManager callbackManager;
    private FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySigninBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The activity serves as both the Context and the view of the presenter.
        presenter = new SigninPresenter(this, this);
        loginManager = LoginManager.getInstance();
        // Created before configViews, which registers the presenter against it.
        callbackManager = CallbackManager.Factory.create();

        configViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        presenter.onDestroy();

        // The client exists only after the Google button has been pressed, hence the null check.
        if (googleApiClient != null) {
            googleApiClient.stopAutoManage(this);
            googleApiClient.disconnect();
        }
    }

    @Override
    protected void configViews() {
        super.configViews();

        // The presenter becomes the Facebook login callback; results reach it only because
        // onActivityResult forwards them to callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, presenter);

        binding.btnGoogleLogin.setOnClickListener(v -> onClickGoogleLogin());
        binding.btnFacebookLogin.setOnClickListener(v -> onClickFacebookLogin());
        binding.btnSignup.setOnClickListener(v -> onClickSignup());
        binding.btnLogin.setOnClickListener(v -> onClickLogin());
        binding.btnBack.setOnClickListener(v -> onClickBack());
    }

    private void onClickGoogleLogin() {
        // The Google client is built on the first press and then reused. enableAutoManage ties its
        // connection to this activity and reports failures to onConnectionFailed.
        if (googleApiClient == null) {
            GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                    .requestEmail()
                    .build();
            googleApiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(this, this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions)
                    .build();
        }

        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        startActivityForResult(signInIntent, GOOGLE_SIGN_IN_REQUEST_CODE);
    }

    public void onClickFacebookLogin() {
        // Exceptions thrown synchronously by the SDK become an error snackbar instead of a crash.
        try {
            loginManager.logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
        } catch (RuntimeException exception) {
            showError(getString(R.string.err_facebook_login_failed));
        }
    }

    private void onClickSignup() {
        Intent intent = SignupActivity.getIntent(this, 0);
        // 1838 is the sign-up request code, matched again in onActivityResult.
        startActivityForResult(intent, 1838);
    }

    private void onClickLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, LoginActivity.REQUEST_CODE);
    }

    private void onClickBack() {
        onBackPressed();
    }

    @Override
    public void showProgress() {
        binding.progress.show();
    }

    @Override
    public void hideProgress() {
        binding.progress.hide();
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(binding.layoutContent, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showError(String message) {
        Snackbar.make(binding.layoutContent, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sign-up and e-mail login count only with RESULT_OK. The Google branch runs whatever the
        // result code, so a cancelled picker gives an unsuccessful result and shows the Google
        // error.
        if (resultCode == Activity.RESULT_OK && requestCode == 1838) {
            startMainActivity();
        } else if (resultCode == Activity.RESULT_OK && requestCode == LoginActivity.REQUEST_CODE) {
            startMainActivity();
        } else if (requestCode == GOOGLE_SIGN_IN_REQUEST_CODE) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result != null && result.isSuccess()) {
                GoogleSignInAccount acct = result.getSignInAccount();
                // The ID token is present because the sign-in options call requestIdToken. It is
                // sent to the server together with the name and e-mail.
                String token = acct.getIdToken();
                String email = acct.getEmail();
                String name = acct.getDisplayName();
                presenter.loginWithGoogle(name, email, token);
            } else {
                showError(getString(R.string.err_google_login_failed));
            }
        }
        // Runs for every request code so the Facebook SDK can pick out its own result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void startMainActivity() {
        // Finishes with RESULT_OK instead of starting anything; the caller decides what comes
        // next.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
