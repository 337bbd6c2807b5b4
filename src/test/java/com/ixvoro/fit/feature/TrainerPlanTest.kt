/*
 * Checks that a trainer ends up with a single plan when a second one arrives. A user with a plan
 * is given the trainer role and the main screen is shown. A new Go plan requested from the server
 * is handed to NewPlanUseCase.onNewActivePlan. The test then waits for the device store to hold
 * one plan and checks that the server's latest plan is the same one.
 */
package com.ixvoro.fit.feature

import com.ixvoro.fit.feature.plan.PlanFlow
import com.ixvoro.fit.feature.plan.create.NewPlanUseCase
import com.ixvoro.fit.model.Role
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.networking.RestAPI
import com.ixvoro.fit.networking.requests.CreateGoPlanEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrainerPlanTest : PlanFlow() {

    /** A trainer keeps one plan: when a new one comes, one of the two is deleted on the server and on the device. */
    @Test
    fun trainerKeepsOnePlan() {
        val plan = userWithPlan()
        // The role is set before the main screen is shown.
        UserRepo.setRole(Role().apply { name = Role.TRAINER; domain = Role.DOMAIN_DEFAULT })
        show(MainActivity::class.java)

        val entity = CreateGoPlanEntity(0, 2, arrayOf(1, 4), arrayOf(0, 4), arrayOf(), 1.0, -1, -1, false)
        val next = RestAPI.requestGoPlan(entity).blockingGet()
        NewPlanUseCase.onNewActivePlan(next)
        // Either plan may be the one kept, so only the count is waited for.
        waitUntil("a plan to go") { PlanRepo.getAll().size == 1 }
        val left = PlanRepo.getAll().single().id
        assertTrue(left == plan.id || left == next.id)
        // The server has to agree with the device on which plan remains.
        assertEquals(left, RestAPI.getLatestPlan(null).blockingGet().id)
    }
}
