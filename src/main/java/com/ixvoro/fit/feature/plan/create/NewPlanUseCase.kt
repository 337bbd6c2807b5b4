/*
 * Handles the follow-up when a plan is created or becomes active: analytics events, storing the
 * plan, resetting per-plan stored settings, and triggering the preload and background request
 * services. onNewPlanCreated logs first and only then calls onNewActivePlan, so the
 * empty-repository check still sees the state from before the plan is added.
 */
package com.ixvoro.fit.feature.plan.create

import com.ixvoro.fit.AnalyticsLogger
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.controller.MotivationController
import com.ixvoro.fit.model.Plan
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.model.repository.WeightSuggestionRepo
import com.ixvoro.fit.service.PreloadingService
import com.ixvoro.fit.service.request.BackgroundRequestService
import java.util.GregorianCalendar

object NewPlanUseCase {

    fun onNewPlanCreated(plan: Plan) {
        AnalyticsLogger.logPlanCreated()

        // Checked before onNewActivePlan adds the plan, so an empty repository here means this is
        // the first one.
        if (PlanRepo.getAll().isEmpty()) {
            AnalyticsLogger.logFirstPlanCreated()
        }

        if (plan.missingMuscles.isNotEmpty()) {
            AnalyticsLogger.logPlanMissesMuscles()
        }

        onNewActivePlan(plan)
        MotivationController.reset()
        PreloadingService.sendAction()
        BackgroundRequestService.sendAction()
    }

    fun onNewActivePlan(plan: Plan) {
        plan.initPlan()
        PlanRepo.add(plan)

        val storage = KeyValueStorage.get()
        storage.showMethodInfo(plan.method.type != -1 && plan.method.type != 13)
        storage.showSetInputTut(plan.doneWorkoutsNumber == 0)
        storage.preloadImages(true)
        WeightSuggestionRepo.addMissing(plan.id)

        storage.setBreakTimerEnd(GregorianCalendar())
        // One empty motivation slot per session of the new plan.
        storage.selfMotivations = arrayOfNulls(plan.sessions.size)
        storage.motivationRepeatCount = 0
        storage.showAdInfo(true)

        if (PlanRepo.getPrevious() == null || plan.method.maxBreak < storage.breakSetting) { // no previous plan, or the break setting exceeds the method's maximum
            // E.g. a stored break of 120 with a method maximum of 90 is lowered to 90.
            storage.breakSetting = plan.method.maxBreak
        }
    }
}
