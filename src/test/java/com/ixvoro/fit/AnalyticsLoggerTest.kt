/*
 * Checks that AnalyticsLogger sends its events for an ordinary signed-in user and drops them when
 * there is no user or the address is excluded.
 */
package com.ixvoro.fit

import com.google.firebase.analytics.FirebaseAnalytics
import com.ixvoro.fit.model.User
import com.ixvoro.fit.model.repository.UserRepo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsLoggerTest {

    private val events get() = FirebaseAnalytics.getInstance(App.context).loggedEvents

    /**
     * A null email stores no user at all. Only events logged after the count taken here are
     * returned, so earlier calls don't leak into later assertions.
     */
    private fun loggedWith(email: String?): List<String> {
        UserRepo.setUser(email?.let { User().apply { this.email = it } })
        val before = events.size
        AnalyticsLogger.logFirstLogin()
        AnalyticsLogger.logSubscriptionBought()
        return events.drop(before)
    }

    @Test
    fun eventsAreSentOnlyForSignedInUsersWhoAreNotTesters() {
        assertEquals(listOf("EVENT_FIRST_LOGIN", "EVENT_SUBSCRIPTION_BOUGHT"), loggedWith("anna@mail.example"))
        assertEquals(emptyList<String>(), loggedWith(null))
        // Expected to be excluded despite its mixed-case spelling.
        assertEquals(emptyList<String>(), loggedWith("Tester.One@Mail.example"))
        assertEquals(emptyList<String>(), loggedWith("dev@company.example"))
    }
}
