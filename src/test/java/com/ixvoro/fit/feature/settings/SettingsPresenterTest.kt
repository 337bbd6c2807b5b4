/*
 * Tests the settings presenter against a local backend. Each test gets a fresh account, a
 * MainActivity on its settings tab and the presenter taken from the settings view. The presenter's
 * requests finish off the main thread, so results are awaited with waitUntil, which keeps draining
 * the main looper. The checks then read the subscription permission, the snackbar, the stored
 * login state and the started activities, and for data usage the account settings the server
 * returns at login.
 */
package com.ixvoro.fit.feature.settings

import android.os.Looper
import android.widget.TextView
import backend.BackendServer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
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
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class SettingsPresenterTest {
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var presenter: SettingsPresenter
    /**
     * A random address per test instance, so each signup creates a new account on the backend.
     */
    private val email = "${UUID.randomUUID()}@mail.example"

    @Before
    fun setUp() {
        // The backend address is set as a system property before the first RestAPI call below.
        System.setProperty("backend.url", BackendServer.start())
        // Two coupons for the tests: TEST30 expires far ahead, while SPRING20 has an expiry
        // already past, which expiredCouponIsRejected relies on.
        BackendServer.addCoupon("TEST30", 30, "2099-12-31T00:00:00+0000", 100)
        BackendServer.addCoupon("SPRING20", 14, "2020-06-01T00:00:00+0000", 100)
        val login = RestAPI.signup("tester", email, "secret1", true, true).blockingGet()
        SigninUseCase.onLogin(login, true)

        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        activity.bottomNavigation.selectedItemId = R.id.nav_settings
        presenter = activity.findViewById<SettingsView>(R.id.settingsView).presenter
    }

    /** The main screen ends its background requests, so that none is left running into a later test. */
    @After
    fun closeScreen() {
        controller.pause().stop().destroy()
    }

    /** The requests run on other threads; their results arrive through the main looper. */
    private fun waitUntil(condition: () -> Boolean) {
        // Polls for up to 10 seconds, draining the main looper and sleeping 20 ms each round. The
        // closing assertTrue fails the test when the deadline passes with the condition still
        // false.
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

        // The code is given in lower case while the coupon was added as TEST30, so the test passes
        // only if redemption ignores case.
        presenter.redeemCoupon("test30")

        waitUntil { PermissionController.hasActiveSubscription() }
        // nextStartedActivity is drained until it returns null, so the thank-you screen is found
        // whatever else was started before it.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.contains(SubscriptionThankActivity::class.java.name))
    }

    @Test
    fun expiredCouponIsRejected() {
        presenter.redeemCoupon("SPRING20")

        val message = activity.getString(R.string.err_coupon_expired)
        // The snackbar text view may not exist yet, hence the safe call; the wait ends once it
        // shows the expired-coupon message.
        waitUntil { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == message }
        assertFalse(PermissionController.hasActiveSubscription())
    }

    @Test
    fun logoutWaitsForUnsentRecordsUnlessForced() {
        // One unsent record makes a plain logout stop at a dialog and leave the user logged in.
        PendingRecordRepo.add(PendingRecordSaveRequest())

        presenter.logout(false)
        assertNotNull(ShadowDialog.getLatestDialog())
        assertTrue(KeyValueStorage.get().isLoggedIn)

        // Forced, the logout goes through, drops the pending record and starts the optional
        // sign-in for a result.
        presenter.logout(true)
        assertFalse(KeyValueStorage.get().isLoggedIn)
        assertTrue(PendingRecordRepo.getAll().isEmpty())
        val signin = shadowOf(activity).nextStartedActivityForResult
        assertEquals(OptionalSigninActivity::class.java.name, signin.intent.component?.className)
        assertEquals(4446, signin.requestCode)
    }

    /** Data usage restricted by its switch is stored and sent as the switch then shows it. */
    @Test
    fun dataUsageSwitchIsStoredAndSent() {
        val switch = activity.findViewById<SettingsView>(R.id.settingsView).prefDataUsage
        assertTrue(switch.value)

        // The switch asks for confirmation first, and only the dialog's positive button changes
        // it.
        switch.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()

        assertFalse(switch.value)
        assertEquals(switch.value, KeyValueStorage.get().dataUsageSetting)
        // The retry flag turning false marks that the server took the setting; a fresh login then
        // reads it back from the account.
        waitUntil { !KeyValueStorage.get().retryRestrictDataUsageRequest() }
        assertEquals(switch.value, RestAPI.login(email, "secret1").blockingGet().settings!!.dataUsage)
    }
}
