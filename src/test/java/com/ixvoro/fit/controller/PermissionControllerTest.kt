/*
 * Checks how PermissionController.updateRole treats a paid role whose subscription end has passed.
 * With auto-renewal the role stays paid. Without it the user becomes free, and storage flags
 * request the user and subscription again.
 */
package com.ixvoro.fit.controller

import backend.BackendServer
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.feature.auth.SigninUseCase
import com.ixvoro.fit.model.Role
import com.ixvoro.fit.model.Subscription
import com.ixvoro.fit.model.repository.SubscriptionRepo
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.networking.RestAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class PermissionControllerTest {

    @Before
    fun freshInstall() {
        BackendServer.start()
        KeyValueStorage.get().clear()
        // Each test signs up a new random account, so the backend holds a user to refresh.
        SigninUseCase.onLogin(RestAPI.signup("Max", "${UUID.randomUUID()}@example.org", "secret", false, true).blockingGet(), true)
    }

    private fun paidUntil(end: Date, autoRenewal: Boolean) {
        UserRepo.setRole(Role().apply { name = Role.PAID_USER })
        // Purchased at epoch 0; only end and autoRenewal vary between cases.
        SubscriptionRepo.subscription = Subscription().apply { purchased = Date(0); this.end = end; this.autoRenewal = autoRenewal }
    }

    @Test
    fun anEndedSubscriptionFallsBackToFreeAndAsksTheServer() {
        // a running or renewing subscription keeps the role
        paidUntil(Date(System.currentTimeMillis() - 1000), autoRenewal = true)
        PermissionController.updateRole()
        assertEquals(Role.PAID_USER, UserRepo.role.name)
        assertTrue(PermissionController.hasPremiumAccess())
        // No refetch is requested while the role is kept.
        assertFalse(KeyValueStorage.get().retryGetUser())

        // The same end one second ago, now without renewal.
        paidUntil(Date(System.currentTimeMillis() - 1000), autoRenewal = false)
        PermissionController.updateRole()
        assertEquals(Role.FREE_USER, UserRepo.role.name)
        assertFalse(PermissionController.hasPremiumAccess())
        assertTrue(KeyValueStorage.get().retryGetUser() && KeyValueStorage.get().retryGetSubscription())
    }
}
