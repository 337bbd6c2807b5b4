/*
 * Checks that a new plan's images wait for an allowed network and are then loaded. The test starts
 * from an empty Realm and cleared storage, signs up, creates a plan and hands it to
 * NewPlanUseCase, after which the preload flag must still be set. After the setting is switched,
 * PreloadingService is started and the test polls until the flag clears.
 */
package com.ixvoro.fit.service

import android.os.Looper
import backend.BackendServer
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.feature.auth.SigninUseCase
import com.ixvoro.fit.feature.plan.create.NewPlanUseCase
import com.ixvoro.fit.networking.RestAPI
import com.ixvoro.fit.networking.requests.CreateGoPlanEntity
import io.realm.Realm
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class PreloadingServiceTest {

    @Before
    fun freshInstall() {
        BackendServer.start()
        // Wiping Realm and the key-value store gives each run a fresh-install state.
        Realm.getDefaultInstance().executeTransaction { it.deleteAll() }
        KeyValueStorage.get().clear()
    }

    @Test
    fun newPlanPreloadsItsImagesOnTheAllowedNetwork() {
        SigninUseCase.onLogin(RestAPI.signup("Max", "${UUID.randomUUID()}@example.org", "secret", false, true).blockingGet(), true)
        val plan = RestAPI.requestGoPlan(CreateGoPlanEntity(2, 3, arrayOf(0, 2, 4), arrayOf(0, 4, 7, 8, 10), arrayOf(7), 1.0, -1, -1, false)).blockingGet()

        // by default only Wi-Fi preloads, and the device is on a mobile network
        NewPlanUseCase.onNewPlanCreated(plan)
        shadowOf(Looper.getMainLooper()).idle()
        // The flag still set means preloading is owed, not done.
        assertTrue(KeyValueStorage.get().preloadImages())

        // on any network the images of the plan are loaded, then the flag is done
        KeyValueStorage.get().imagePreloadSetting = 0
        PreloadingService.sendAction()
        // Loading happens off the main thread, so the loop idles the looper and sleeps for up to
        // 20 seconds while the flag is still set.
        val end = System.currentTimeMillis() + 20_000
        while (KeyValueStorage.get().preloadImages() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertFalse(KeyValueStorage.get().preloadImages())
    }
}
