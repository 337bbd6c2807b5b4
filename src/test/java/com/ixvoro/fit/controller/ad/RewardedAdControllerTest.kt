/*
 * Checks the rewarded-ad unlock in the workout screen. For a free user every SetView shows an ad
 * card. Clicking one hides that card and its subscription overlay, but only after the main looper
 * has run, and the other sets stay locked.
 */
package com.ixvoro.fit.controller.ad

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import backend.BackendServer
import com.ixvoro.fit.App
import com.ixvoro.fit.feature.auth.SigninUseCase
import com.ixvoro.fit.feature.plan.create.NewPlanUseCase
import com.ixvoro.fit.feature.workout.detailed.SetView
import com.ixvoro.fit.feature.workout.detailed.WorkoutActivity
import com.ixvoro.fit.networking.RestAPI
import com.ixvoro.fit.networking.requests.CreateGoPlanEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class RewardedAdControllerTest {

    @Before
    fun startBackend() {
        BackendServer.start()
    }

    /**
     * Collects SetViews depth-first; a SetView's own children are not searched.
     */
    private fun setViews(view: View): List<SetView> = when (view) {
        is SetView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { setViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun watchingTheRewardedAdUnlocksTheWeightSuggestionOfThatSet() {
        // A free user with a plan opens the first exercise.
        SigninUseCase.onLogin(RestAPI.signup("Max", "${UUID.randomUUID()}@example.org", "secret", false, true).blockingGet(), true)
        val entity = CreateGoPlanEntity(2, 3, arrayOf(0, 2, 4), arrayOf(0, 4, 7, 8, 10), arrayOf(7), 1.0, -1, -1, false)
        val plan = RestAPI.requestGoPlan(entity).blockingGet()
        // The plan is made active before WorkoutActivity opens it by id.
        NewPlanUseCase.onNewActivePlan(plan)
        val activity = Robolectric.buildActivity(
            WorkoutActivity::class.java, WorkoutActivity.getIntent(App.context, plan.id, 0, 0, false, 0)
        ).setup().get()
        // Lets work posted during setup run, so the set views exist.
        shadowOf(Looper.getMainLooper()).idle()

        val sets = setViews(activity.window.decorView)
        // Fails early if the screen holds no sets, which would make the later all() checks pass
        // vacuously.
        assertTrue(sets.isNotEmpty())
        val first = sets[0]
        assertTrue(sets.all { it.cardAdvertisement.visibility == View.VISIBLE })

        first.cardAdvertisement.performClick()
        // The suggestion stays locked until the ad has granted its reward.
        assertEquals(View.VISIBLE, first.cardAdvertisement.visibility)
        // The reward arrives through a task on the main looper, so the card disappears only after
        // idling.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, first.cardAdvertisement.visibility)
        assertFalse(first.groupSubscriptionOverlay.visibility == View.VISIBLE)
        // Only that set is unlocked, and no ad info page was needed.
        assertTrue(sets.drop(1).all { it.cardAdvertisement.visibility == View.VISIBLE })
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
