/*
 * Decides what the current user may do, based on role, account age, finished workouts and
 * subscription state read from the repositories. Premium access comes from a role that is not a
 * normal user, a paid role with an unexpired subscription, or a trial role still inside its trial.
 * Without premium, a plan may be created only if there is no plan yet or three months have passed
 * since the last one was created. updateRole downgrades expired trial or paid roles to free_user
 * and then triggers refreshes.
 */
package com.ixvoro.fit.controller

import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.model.Plan
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.model.repository.SubscriptionRepo
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.service.request.BackgroundRequestService
import com.ixvoro.fit.service.request.SettingsRequestService
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

object PermissionController {
    /**
     * Recomputed on each read as the current time minus 14 days.
     */
    val trialPeriodLimit: GregorianCalendar
        get() = GregorianCalendar().apply {
            add(Calendar.DATE, -14)
        }

    fun isInTrialPeriod(): Boolean {
        val user = UserRepo.user ?: return false
        val finishedWorkoutsNumber = PlanRepo.getAll().sumOf { plan -> plan.doneWorkoutsNumber }
        // The trial holds while the account is under 14 days old and fewer than 3 workouts are
        // done across all plans. Example: a user created 10 days ago with 2 workouts is in trial,
        // and the third workout ends it.
        return trialPeriodLimit.time.before(user.created) && (finishedWorkoutsNumber < 3)
    }

    fun getNextFreePlanTime(lastPlanCreation: Date): GregorianCalendar =
        GregorianCalendar().apply {
            time = lastPlanCreation
            add(Calendar.MONTH, 3)
        }

    fun hasPremiumAccess(): Boolean =
        !UserRepo.role.isNormalUser() || hasActiveSubscription() || hasTrial()

    fun hasCooperationAccess(): Boolean =
        !UserRepo.role.isNormalUser()

    fun canCreatePlan(plan: Plan?): Boolean =
        (hasPremiumAccess() || plan == null) || getNextFreePlanTime(plan!!.created).before(GregorianCalendar())

    fun updateRole() {
        val userRepo = UserRepo
        val user = userRepo.user ?: return
        val subscriptionRepo = SubscriptionRepo
        val subscription = subscriptionRepo.subscription
        val role = user.role

        when {
            // Only these two downgrades lead on; every other case returns before the user is saved
            // or any refresh is sent.
            role.isTrial() && !isInTrialPeriod() -> role.name = "free_user"
            role.isPaid() && subscription?.isExpired() == true -> role.name = "free_user"
            else -> return
        }

        // Saves the mutated user, flags user and subscription for re-fetch, and starts the
        // background and settings requests.
        userRepo.setUser(user)
        KeyValueStorage.get().retryGetUser(true)
        KeyValueStorage.get().retryGetSubscription(true)
        BackgroundRequestService.sendAction()
        SettingsRequestService.sendAction()
    }

    fun hasActiveSubscription(): Boolean {
        val subscription = SubscriptionRepo.subscription
        return UserRepo.role.isPaid() && subscription != null && !subscription.isExpired()
    }

    fun hasTrial(): Boolean {
        return UserRepo.role.isTrial() && isInTrialPeriod()
    }
}
