package com.ixvoro.fit.feature

import com.ixvoro.fit.feature.plan.PlanFlow
import com.ixvoro.fit.feature.plan.create.NewPlanUseCase
import com.ixvoro.fit.model.Role
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.networking.RestAPI
import com.ixvoro.fit.networking.requests.CreateGoPlanEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrainerPlanTest : PlanFlow() {

    /** A trainer keeps one plan: when a new one comes, the older one is deleted. */
    @Test
    fun trainerKeepsOnePlan() {
        val plan = userWithPlan()
        UserRepo.setRole(Role().apply { name = Role.TRAINER; domain = Role.DOMAIN_DEFAULT })
        show(MainActivity::class.java)

        val entity = CreateGoPlanEntity(0, 2, arrayOf(1, 4), arrayOf(0, 4), arrayOf(), 1.0, -1, -1, false)
        val next = RestAPI.requestGoPlan(entity).blockingGet()
        NewPlanUseCase.onNewActivePlan(next)
        waitUntil("the older plan to go") { PlanRepo.getAll().size == 1 }
        assertEquals(next.id, PlanRepo.getAll().single().id)
        assertNotEquals(plan.id, next.id)
    }
}
