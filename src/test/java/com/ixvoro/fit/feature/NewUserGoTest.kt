/*
 * Drives a new user with a Google account on the device through the app: main screen, optional
 * sign-in, Google sign-in, data protection consent and the Go onboarding wizard, ending in a
 * created plan. Each screen is taken from the one that started it. Screens are handed back with
 * returnFrom, innermost first, so each result travels back up the same chain.
 */
package com.ixvoro.fit.feature

import android.app.Activity
import android.content.Intent
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.auth.signin.SigninActivity
import com.ixvoro.fit.feature.auth.signin.optional.OptionalSigninActivity
import com.ixvoro.fit.feature.dsvgo.DataProtectionActivity
import com.ixvoro.fit.feature.onboarding.go.GoOnboardingActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInApi
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewUserGoTest : NewUserFlow() {

    /** Go: signed in with Google, the user agrees to the data protection the server asks for. */
    @Test
    fun newGoogleUserAgreesAndGetsPlan() {
        // The account is set before anything starts, so it is the one the picker answers with
        // below.
        GoogleSignInApi.setAccount(GoogleSignInAccount("Go User", "go.user@mail.example", "google-id-token"))
        val main = show(MainActivity::class.java)

        val optional = main.started(OptionalSigninActivity::class.java)
        optional.click(R.id.btnSignin)
        val signin = optional.started(SigninActivity::class.java)
        signin.click(R.id.btnGoogleLogin)
        // the Google account picker answers with the account of the device
        val picker = shadowOf(signin.activity).nextStartedActivityForResult
        // RESULT_OK with an empty Intent is the picker's whole answer; the account comes from the
        // one set above.
        shadowOf(signin.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent())
        // Screens are returned innermost first: sign-in to optional sign-in, then optional sign-in
        // to main.
        optional.returnFrom(signin)
        main.returnFrom(optional)

        // Here the consent is started by the main screen, only the data protection box is ticked,
        // and returnFrom gets no explicit result.
        val consent = main.started(DataProtectionActivity::class.java)
        consent.click(R.id.chkDataProtection)
        consent.click(R.id.btnDone)
        main.returnFrom(consent)

        val wizard = main.started(GoOnboardingActivity::class.java)
        wizard.activity.apply {
            fillProfile()
            page(1).choose(0); next()
            page(2).choose(1); next()
            page(3).choose(3); next()
            page(4).choose(0); next()
            page(5).choose(1); next()
            page(6).choose(0, 2, 4); next()
            page(7).choose(45); next()
        }
        main.showsCreatedPlan(wizard, goal = 0)
    }
}
