/*
 * Checks the subscription offer screen against a local backend and a BillingClient filled by the
 * test. The products added before the screen starts decide the prices it shows. A click without an
 * owned purchase must leave the user free. Once a purchase is owned, a click must send it to the
 * server, make the user paid and open the thank-you screen; the test detects this by waiting until
 * the offer screen finishes.
 */
package com.ixvoro.fit.feature.subscription.offer

import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.auth.SigninUseCase
import com.ixvoro.fit.feature.subscription.SubscriptionThankActivity
import com.ixvoro.fit.model.repository.SubscriptionRepo
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.networking.RestAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class SubscriptionOfferActivityTest {

    @Before
    fun startBackend() {
        BackendServer.start()
        // Reset before each test, since the test adds products and purchases to it.
        BillingClient.reset()
    }

    /**
     * Runs everything posted to the main looper so far.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theStoresPricesAreOfferedAndOnlyAnOwnedPurchaseSubscribes() {
        SigninUseCase.onLogin(RestAPI.signup("Max", "${UUID.randomUUID()}@example.org", "secret", false, true).blockingGet(), true)
        // The product ids are the remote config defaults.
        BillingClient.addProduct(SkuDetails("google_subscription_monthly_nov19", 9_990_000, "EUR"))
        // Prices are in micros, as in Play Billing: 9,990,000 is 9.99 and 59,990,000 is 59.99.
        BillingClient.addProduct(SkuDetails("google_subscription_yearly_dec19", 59_990_000, "EUR"))
        val controller = Robolectric.buildActivity(SubscriptionOfferActivity::class.java).setup()
        val activity = controller.get()
        idle()
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        assertTrue(text(R.id.txtMonthlyPrice), text(R.id.txtMonthlyPrice).startsWith("9.99 "))
        assertTrue(text(R.id.txtYearlyPrice), text(R.id.txtYearlyPrice).startsWith("59.99 "))
        // The yearly price per month is 59.99 / 12 = 4.999…, shown as 5.00. Against 9.99 that
        // saves 1 − 4.999/9.99 ≈ 0.4996, shown as Save 50%.
        assertTrue(text(R.id.txtMonthlyConvertedPrice), text(R.id.txtMonthlyConvertedPrice).startsWith("5.00 "))
        assertEquals("Save 50%", text(R.id.txtDiscount))

        // Nothing can be paid here: the billing flow ends cancelled and the user stays unpaid.
        activity.findViewById<View>(R.id.btnMonthly).performClick()
        idle()
        assertEquals("free_user", UserRepo.role.name)
        assertNull(SubscriptionRepo.subscription)
        assertNull(shadowOf(activity).nextStartedActivity)

        // A purchase the user already owns is restored and sent to the server.
        BillingClient.addPurchase(Purchase("google_subscription_monthly_nov19", "GPA.1", "purchase-token", System.currentTimeMillis(), true))
        activity.findViewById<View>(R.id.btnMonthly).performClick()
        val end = System.currentTimeMillis() + 10_000
        // Waits up to 10 seconds for the screen to finish, draining the main looper every 20 ms.
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertEquals("paid_user", UserRepo.role.name)
        // The subscription's order id comes from the owned purchase.
        assertEquals("GPA.1", SubscriptionRepo.subscription!!.orderId)
        assertEquals(SubscriptionThankActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
