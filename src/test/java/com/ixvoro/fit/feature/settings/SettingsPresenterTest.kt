package com.ixvoro.fit.feature.settings

import android.os.Looper
import android.widget.TextView
import backend.BackendServer
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.controller.PermissionController
import com.ixvoro.fit.feature.MainActivity
import com.ixvoro.fit.feature.auth.SigninUseCase
import com.ixvoro.fit.feature.auth.signin.optional.OptionalSigninActivity
import com.ixvoro.fit.feature.subscription.SubscriptionThankActivity
import com.ixvoro.fit.model.PendingRecordSaveRequest
import com.ixvoro.fit.model.repository.PendingRecordRepo
import com.ixvoro.fit.networking.RestAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class SettingsPresenterTest {
    private lateinit var activity: MainActivity
    private lateinit var presenter: SettingsPresenter

    @Before
    fun setUp() {
        System.setProperty("backend.url", BackendServer.start())
        BackendServer.addCoupon("TEST30", 30, "2099-12-31T00:00:00+0000", 100)
        BackendServer.addCoupon("SPRING20", 14, "2020-06-01T00:00:00+0000", 100)
        val login = RestAPI.signup("tester", "${UUID.randomUUID()}@mail.example", "secret1", true, true).blockingGet()
        SigninUseCase.onLogin(login, true)

        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.bottomNavigation.selectedItemId = R.id.nav_settings
        presenter = activity.findViewById<SettingsView>(R.id.settingsView).presenter
    }

    /** The requests run on other threads; their results arrive through the main looper. */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun redeemedCouponMakesTheUserPaying() {
        assertFalse(PermissionController.hasActiveSubscription())

        presenter.redeemCoupon("test30")

        waitUntil { PermissionController.hasActiveSubscription() }
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.contains(SubscriptionThankActivity::class.java.name))
    }

    @Test
    fun expiredCouponIsRejected() {
        presenter.redeemCoupon("SPRING20")

        val message = activity.getString(R.string.err_coupon_expired)
        waitUntil { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == message }
        assertFalse(PermissionController.hasActiveSubscription())
    }

    @Test
    fun logoutWaitsForUnsentRecordsUnlessForced() {
        PendingRecordRepo.add(PendingRecordSaveRequest())

        presenter.logout(false)
        assertNotNull(ShadowDialog.getLatestDialog())
        assertTrue(KeyValueStorage.get().isLoggedIn)

        presenter.logout(true)
        assertFalse(KeyValueStorage.get().isLoggedIn)
        assertTrue(PendingRecordRepo.getAll().isEmpty())
        val signin = shadowOf(activity).nextStartedActivityForResult
        assertEquals(OptionalSigninActivity::class.java.name, signin.intent.component?.className)
        assertEquals(4446, signin.requestCode)
    }
}
