/*
 * Checks what RemoteConfig and Constants yield when nothing has been fetched: the two subscription
 * product ids, an empty interview card URL, and both plan switches off.
 */
package com.ixvoro.fit

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    @Test
    fun subscriptionProductsAndSwitchesComeFromTheDefaults() {
        // App.onCreate has fetched; with nothing fetched, the defaults RemoteConfig sets are read.
        assertEquals("google_subscription_monthly_nov19", Constants.monthlySubscriptionId)
        assertEquals("google_subscription_yearly_dec19", Constants.yearlySubscriptionId)
        assertEquals("", RemoteConfig.getInterviewCardUrl())
        assertFalse(RemoteConfig.restrictedPlanCreationEnabled)
        assertFalse(RemoteConfig.singleMonthPriceModel)
    }
}
