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

    @Test
    fun settingsOpenTheProfileWhichIsEditedAndSent() {
        SigninUseCase.onLogin(RestAPI.signup("Max", "${UUID.randomUUID()}@example.org", "secret", false, true).blockingGet(), true)
        UserRepo.profile = RestAPI.saveFitnessProfile(FitnessProfile().apply {
            birthday = Date(0); weight = 80; height = 1; height2 = 80; selfAssessment = 0; isMale = true; metricUnit = true
        }).blockingGet()
        val main = show(MainActivity::class.java)
        main.click(R.id.nav_settings)
        main.click(R.id.prefFitnessProfile)

        // the stored profile is shown
        val profile = main.started(FitnessProfileActivity::class.java)
        profile.activity.apply {
            assertEquals("80 ${getString(R.string.kg)}", findViewById<SelectionCardView>(R.id.fitnessProfileWeight).findViewById<TextView>(R.id.selection_card_header_value).text.toString())
        }
        // female and expert, saved here and on the server
        profile.click(R.id.btnFemale)
        click(profile.activity.findViewById<SelectionCardView>(R.id.fitnessProfileExperience).getChildAt(0))
        profile.click(R.id.btnExpert)
        val save = profile.activity.findViewById<CustomMaterialButton>(R.id.btnSave)
        click(save.children.first { it.visibility == View.VISIBLE })
        waitUntil("the profile to be saved") { profile.activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(profile.activity).resultCode)
        for (saved in listOf(UserRepo.profile!!, RestAPI.getFitnessProfile().blockingGet())) {
            assertFalse(saved.isMale)
            assertEquals(2, saved.selfAssessment)
            assertEquals(3, saved.sportFrequency)
            assertEquals(80, saved.weight)
        }
        assertFalse(KeyValueStorage.get().retryFitnessProfileRequest())
    }
}
