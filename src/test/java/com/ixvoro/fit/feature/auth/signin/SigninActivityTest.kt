/*
 * Tests the sign-in screen's Google and Facebook buttons against the test backend. The device
 * accounts of both sign-in APIs are set per step. With no accounts, both buttons leave no user and
 * the screen open. A Google account then signs in and the screen finishes with RESULT_OK. Finally
 * a fresh screen signs in a Facebook account whose e-mail and name end up on the stored user.
 */
package com.ixvoro.fit.feature.auth.signin

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import backend.BackendServer
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInApi
import com.ixvoro.fit.R
import com.ixvoro.fit.model.repository.UserRepo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class SigninActivityTest {

    @Before
    fun startBackend() {
        // Every test starts with the backend running, no stored user and no device account for
        // either provider, so a sign-in can only succeed where a test sets an account.
        BackendServer.start()
        UserRepo.setUser(null)
        GoogleSignInApi.setAccount(null)
        LoginManager.setAccount(null)
    }

    private fun idleUntilFinishing(activity: Activity) {
        // The loop drains the main looper and sleeps 20 ms between rounds, so work posted later,
        // such as after a server reply, gets to run. It stops when the activity is finishing or
        // after 10 000 ms; a timeout is not reported here, and the assertions that follow fail
        // instead.
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!activity.isFinishing && System.currentTimeMillis() < end)
    }

    private fun signInWithGoogle(activity: Activity) {
        activity.findViewById<View>(R.id.btnGoogleLogin).performClick()
        // The click starts the account picker for a result, and that request is answered with
        // RESULT_OK and an empty Intent.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent())
    }

    @Test
    fun googleAndFacebookSignInWithTheDevicesAccountOnly() {
        // With no account on the device both sign-ins fail and the screen stays.
        val activity = Robolectric.buildActivity(SigninActivity::class.java).setup().get()
        signInWithGoogle(activity)
        activity.findViewById<View>(R.id.btnFacebookLogin).performClick()
        // A single idle pass is used instead of idleUntilFinishing, because the screen is expected
        // to stay open and that loop would wait the full 10 seconds.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(UserRepo.user)
        assertFalse(activity.isFinishing)

        // The Google account is signed in at the server and the screen reports success.
        val googleEmail = "${UUID.randomUUID()}@gmail.example"
        // The random e-mail keeps the account new at the backend on every run.
        GoogleSignInApi.setAccount(GoogleSignInAccount("Anna", googleEmail, "google-id-token"))
        signInWithGoogle(activity)
        idleUntilFinishing(activity)
        assertEquals(googleEmail, UserRepo.user!!.email)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        // The Facebook account's name and email come from the Graph request.
        val facebookEmail = "${UUID.randomUUID()}@facebook.example"
        LoginManager.setAccount(AccessToken("facebook-token", "Ben", facebookEmail))
        // A second activity is built because the first is already finishing after the Google
        // sign-in.
        val second = Robolectric.buildActivity(SigninActivity::class.java).setup().get()
        second.findViewById<View>(R.id.btnFacebookLogin).performClick()
        idleUntilFinishing(second)
        assertEquals(facebookEmail, UserRepo.user!!.email)
        assertEquals("Ben", UserRepo.user!!.username)
    }
}
