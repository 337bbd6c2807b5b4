/*
 * Tests the fitness profile screen against a user whose 80 kg profile has been saved to the server
 * and stored in UserRepo. The first test reaches the screen through settings, changes sex and
 * experience, and saves. It then checks both the local copy and the server's copy, and that no
 * retry is pending. The second test saves 90 kg on the server behind the local copy's back. It
 * expects opening the screen to show the server value and update UserRepo.
 */
package com.ixvoro.fit.feature.profile

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.MainActivity
import com.ixvoro.fit.feature.NewUserFlow
import com.ixvoro.fit.feature.auth.SigninUseCase
import com.ixvoro.fit.model.FitnessProfile
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.view.SelectionCardView
import com.ixvoro.fit.networking.RestAPI
import com.ixvoro.fit.ui.custom.CustomMaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class FitnessProfileTest : NewUserFlow() {

    /** A user whose profile, 80 kg, is stored here and on the server. */
    private fun userWithProfile() {
        // A random email makes every run sign up a new account; onLogin stores the signed-in
        // session for the rest of the test.
        SigninUseCase.onLogin(RestAPI.signup("Max", "${UUID.randomUUID()}@example.org", "secret", false, true).blockingGet(), true)
        // The profile stored locally is the one the server returns, so the local copy and the
        // server copy start out equal.
        UserRepo.profile = RestAPI.saveFitnessProfile(FitnessProfile().apply {
            birthday = Date(0); weight = 80; height = 1; height2 = 80; selfAssessment = 0; isMale = true; metricUnit = true
        }).blockingGet()
    }

    /**
     * Reads the weight card's header value text, e.g. "80 kg" with the kg string from resources.
     */
    private fun Screen<FitnessProfileActivity>.weight() =
        activity.findViewById<SelectionCardView>(R.id.fitnessProfileWeight).findViewById<TextView>(R.id.selection_card_header_value).text.toString()

    @Test
    fun settingsOpenTheProfileWhichIsEditedAndSent() {
        userWithProfile()
        val main = show(MainActivity::class.java)
        main.click(R.id.nav_settings)
        main.click(R.id.prefFitnessProfile)

        // the stored profile is shown
        val profile = main.started(FitnessProfileActivity::class.java)
        assertEquals("80 ${profile.activity.getString(R.string.kg)}", profile.weight())
        // female and expert, saved here and on the server
        profile.click(R.id.btnFemale)
        // Taps the first child of the experience card, which the test needs before btnExpert can
        // be clicked.
        click(profile.activity.findViewById<SelectionCardView>(R.id.fitnessProfileExperience).getChildAt(0))
        profile.click(R.id.btnExpert)
        val save = profile.activity.findViewById<CustomMaterialButton>(R.id.btnSave)
        // The save button holds several children and only the visible one is tapped, since a
        // hidden view would not take the click.
        click(save.children.first { it.visibility == View.VISIBLE })
        waitUntil("the profile to be saved") { profile.activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(profile.activity).resultCode)
        // The same checks run on the stored profile and on a fresh fetch from the server, so a
        // save that reached only one side fails.
        for (saved in listOf(UserRepo.profile!!, RestAPI.getFitnessProfile().blockingGet())) {
            assertFalse(saved.isMale)
            assertEquals(2, saved.selfAssessment)
            assertEquals(3, saved.sportFrequency)
            assertEquals(80, saved.weight)
        }
        // After a successful send, no retry of the profile request may be left flagged.
        assertFalse(KeyValueStorage.get().retryFitnessProfileRequest())
    }

    @Test
    fun aProfileChangedElsewhereIsShownOnOpening() {
        userWithProfile()
        // a second later another device saves 90 kg
        Thread.sleep(1100)
        RestAPI.saveFitnessProfile(UserRepo.profile!!.apply { weight = 90 }).blockingGet()
        // The stored profile still holds 80, so only the server has 90 when the screen opens.
        assertEquals(80, UserRepo.profile!!.weight)

        val profile = show(FitnessProfileActivity::class.java)
        // The screen must fetch the profile from the server and show its weight once it arrives.
        waitUntil("the profile from the server") { profile.weight() == "90 ${profile.activity.getString(R.string.kg)}" }
        // Opening the screen also writes the newer server profile into UserRepo.
        assertEquals(90, UserRepo.profile!!.weight)
    }
}
