/*
 * Lets a user convert their account by signing in with Google or Facebook, or by starting the
 * signup flow, and closes with RESULT_OK once conversion succeeds. Facebook results reach
 * AccountConversionPresenter through the LoginManager callback registered in configViews. Google
 * results are unpacked in onActivityResult and passed to presenter.convertWithGoogle. The signup
 * and data-protection screens report back through onActivityResult, where RESULT_OK leads to
 * finishWithSuccess. The presenter is created in onCreate before configViews runs, because
 * registering the callback needs it.
 */
package com.ixvoro.fit.feature.auth.tempconv

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.FullscreenActivity
import com.ixvoro.fit.activity.IView
import com.ixvoro.fit.databinding.ActivityAccountConversionBinding
import com.ixvoro.fit.feature.auth.signup.SignupActivity
import com.ixvoro.fit.feature.dsvgo.DataProtectionActivity
import com.ixvoro.fit.service.request.BackgroundRequestService
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics

class AccountConversionActivity :
    FullscreenActivity<FrameLayout>(), IView, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Built on the first Google click and reused after that; it stays null if the user never
     * chooses Google, which is why onDestroy checks it.
     */
    private var googleApiClient: GoogleApiClient? = null
    private lateinit var loginManager: LoginManager
    private lateinit var presenter: AccountConversionPresenter
    private lateinit var binding: ActivityAccountConversionBinding
    private lateinit var callbackManager: CallbackManager
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountConversionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Must exist before configViews, which registers it as the Facebook login callback.
        presenter = AccountConversionPresenter(this)
        loginManager = LoginManager.getInstance()
        // Collects Facebook login results, which it only sees because onActivityResult forwards
        // every result to it.
        callbackManager = CallbackManager.Factory.create()
        configViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
        // enableAutoManage tied the client to this activity, so it is detached with stopAutoManage
        // before it is disconnected.
        googleApiClient?.let {
            it.stopAutoManage(this)
            it.disconnect()
        }
    }

    override fun configViews() {
        super.configViews()
        // The presenter receives Facebook sign-in outcomes here, but only once callbackManager is
        // fed from onActivityResult.
        LoginManager.getInstance().registerCallback(callbackManager, presenter)
        binding.btnGoogleLogin.setOnClickListener { onClickGoogleLogin() }
        binding.btnFacebookLogin.setOnClickListener { onClickFacebookLogin() }
        binding.btnSignup.setOnClickListener { onClickSignup() }
        binding.btnBack.setOnClickListener { onClickBack() }
    }

    private fun onClickGoogleLogin() {
        // The client is built only once; later clicks reuse it and go straight to the sign-in
        // intent.
        if (this.googleApiClient == null) {
            // Configure sign-in to request the user's ID, email address, and basic
            // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
            val googleSignInOptions = GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN
            ).requestIdToken(
                "YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com"
            ).requestEmail().build()
            // Build a GoogleApiClient with access to the Google Sign-In API and the
            // options specified by googleSignInOptions.
            this.googleApiClient = GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions)
                .build()
        }

        this.googleApiClient?.let {
            val signInIntent = Auth.GoogleSignInApi.getSignInIntent(it)
            startActivityForResult(signInIntent, GOOGLE_SIGN_IN_REQUEST_CODE)
        }
    }

    private fun onClickFacebookLogin() {
        // A RuntimeException thrown while starting Facebook login is shown as a snackbar instead
        // of crashing the screen.
        try {
            loginManager.logInWithReadPermissions(this, listOf("email", "public_profile"))
        } catch (e: RuntimeException) {
            showError(getString(R.string.err_facebook_login_failed))
        }
    }

    private fun onClickSignup() {
        // The non-null assertion throws if getIntent returns null.
        startActivityForResult(
            SignupActivity.getIntent(this, 1)!!, SIGNUP_REQUEST_CODE
        )
    }

    private fun onClickBack() {
        onBackPressed()
    }

    override fun showProgress() {
        binding.progress.show()
    }

    override fun hideProgress() {
        binding.progress.hide()
    }

    override fun showMessage(message: String) {
        Snackbar.make(binding.layoutContent, message, Snackbar.LENGTH_LONG).show()
    }

    override fun showError(error: String) {
        Snackbar.make(binding.layoutContent, error, Snackbar.LENGTH_LONG).show()
    }

    /**
     * enableAutoManage sends connection failures here; they are ignored, so a failed connection
     * shows no message.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        // do nothing.
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The signup and data-protection branches count only with RESULT_OK. The Google branch
        // runs for any result code: an unsuccessful result shows the Google error, while a null
        // data intent leads to no message at all.
        when {
            resultCode == Activity.RESULT_OK
                    && requestCode == SIGNUP_REQUEST_CODE -> {
                finishWithSuccess()
            }
            resultCode == Activity.RESULT_OK
                    && requestCode == DATA_PROTECTION_REQUEST_CODE -> {
                finishWithSuccess()
            }
            requestCode == GOOGLE_SIGN_IN_REQUEST_CODE -> {
                val result: GoogleSignInResult? = data?.let {
                    Auth.GoogleSignInApi.getSignInResultFromIntent(it)
                }
                result?.let {
                    if (result.isSuccess) {
                        val account = result.signInAccount
                        presenter.convertWithGoogle(
                            account?.displayName, account?.email, account?.idToken
                        )
                    } else {
                        showError(getString(R.string.err_google_login_failed))
                    }
                }
            }
        }
        // Runs after the when for every request code so that Facebook login results reach
        // callbackManager and the presenter; without it Facebook sign-in would never complete.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Requests a retry of the latest plan fetch and triggers the background request service, then
     * returns RESULT_OK to the caller and closes.
     */
    fun finishWithSuccess() {
        KeyValueStorage.get().retryGetLatestPlan(true)
        BackgroundRequestService.sendAction()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Its RESULT_OK comes back under DATA_PROTECTION_REQUEST_CODE and also ends in
     * finishWithSuccess.
     */
    fun showDataProtection() {
        startActivityForResult(
            DataProtectionActivity.getIntent(this, 2),
            DATA_PROTECTION_REQUEST_CODE
        )
    }

    fun showUsedEmailDialog() {
        MaterialDialog(this)
            .title(R.string.td_account_email_used)
            .message(R.string.txtd_account_email_used)
            .negativeButton(R.string.btn_okay)
            .show()
    }

    companion object {
        /**
         * Public, unlike the other codes, and not used inside this class.
         */
        const val REQUEST_CODE: Int = 2270
        /**
         * These three codes must differ from each other so that onActivityResult can tell the
         * Google, signup and data-protection flows apart.
         */
        private const val GOOGLE_SIGN_IN_REQUEST_CODE: Int = 9001
        private const val SIGNUP_REQUEST_CODE: Int = 1838
        private const val DATA_PROTECTION_REQUEST_CODE: Int = 1534
    }
}
