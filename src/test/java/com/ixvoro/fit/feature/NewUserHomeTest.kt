/*
 * Drives a new user who signs up by e-mail. The path runs from the optional sign-in through
 * sign-in to the sign-up form, then a consent with both boxes ticked, and on through the Home
 * onboarding wizard to a created plan. The nested screens are handed back innermost first: consent
 * to sign-up, sign-up to sign-in, sign-in to optional, optional to main. Unlike the Go wizard, the
 * Home wizard has an eighth page.
 */
package com.ixvoro.fit.feature

import android.widget.EditText
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.auth.signin.SigninActivity
import com.ixvoro.fit.feature.auth.signin.optional.OptionalSigninActivity
import com.ixvoro.fit.feature.auth.signup.SignupActivity
import com.ixvoro.fit.feature.dsvgo.DataProtectionActivity
import com.ixvoro.fit.feature.onboarding.home.HomeOnboardingActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewUserHomeTest : NewUserFlow() {

    /** Home: signed up by e-mail with consent, the user names the equipment at home. */
    @Test
    fun newSignedUpUserGetsHomePlan() {
        val main = show(MainActivity::class.java)

        val optional = main.started(OptionalSigninActivity::class.java)
        optional.click(R.id.btnSignin)
        val signin = optional.started(SigninActivity::class.java)
        signin.click(R.id.btnSignup)
        val signup = signin.started(SignupActivity::class.java)
        signup.activity.apply {
            findViewById<EditText>(R.id.txtName).setText("Home User")
            findViewById<EditText>(R.id.txtEmail).setText("home.user@mail.example")
            findViewById<EditText>(R.id.txtPassword).setText("secret")
            // The second password field repeats the first.
            findViewById<EditText>(R.id.txtPassword2).setText("secret")
        }
        signup.click(R.id.btnSignup)
        // In this flow the consent is started by the sign-up screen, not by the main screen.
        val consent = signup.started(DataProtectionActivity::class.java)
        consent.click(R.id.chkDataProtection)
        consent.click(R.id.chkDataUsage)
        consent.click(R.id.btnDone)
        // With both boxes ticked, sign-up is handed RESULT_NOT_RESTRICTED instead of the default
        // result.
        signup.returnFrom(consent, DataProtectionActivity.RESULT_NOT_RESTRICTED)
        signin.returnFrom(signup)
        optional.returnFrom(signin)
        main.returnFrom(optional)

        val wizard = main.started(HomeOnboardingActivity::class.java)
        wizard.activity.apply {
            fillProfile()
            page(1).choose(2); next()
            page(2).choose(2); next()
            page(3).choose(4); next()
            page(4).choose(0); next()
            page(5).choose(0); next()
            page(6).choose(1, 3, 5); next()
            page(7).choose(30); next()
            // Page 8 takes two values at once and exists only in this wizard.
            page(8).choose(123, 127); next()
        }
        main.showsCreatedPlan(wizard, goal = 2)
    }
}
