/*
 * Builds the dashboard card list for one calendar day. With a missing or completed plan only today
 * gets a card; for a completed plan that card depends on PermissionController and the app variant.
 * An active plan goes through getWorkoutCard, which predicts a future day's session by stepping
 * through the plan's sessions in order. getInfoCards adds promotions gated by storage flags,
 * remote config, role and subscription state, then four fixed cards.
 */
package com.ixvoro.fit.feature.dashboard

import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.RemoteConfig
import com.ixvoro.fit.controller.PermissionController
import com.ixvoro.fit.extension.isGoApp
import com.ixvoro.fit.extension.isHomeApp
import com.ixvoro.fit.extension.isProApp
import com.ixvoro.fit.feature.dashboard.card.BestFitCardType
import com.ixvoro.fit.feature.dashboard.header.PlanCalendarHeader.Companion.CalendarItem
import com.ixvoro.fit.model.Plan
import com.ixvoro.fit.model.Session
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.usecase.CalcSessionDurationUseCase

/**
 * Chooses the dashboard cards for the selected calendar day (0 = today). Only today also shows the
 * cards that do not belong to a day.
 */
class BuildDashboardUseCase(private val plan: Plan?) {

    fun buildDashboard(calendarDays: List<CalendarItem>, selectedDay: Int, didWorkoutToday: Boolean): List<DashboardCard> {
        val cards = mutableListOf<DashboardCard>()
        // A local copy of the property lets the when branches below smart-cast it to non-null.
        val plan = plan

        when {
            plan == null -> if (selectedDay == 0) cards += DashboardCard.CreatePlanCard(null)
            plan.isCompleted -> if (selectedDay == 0) {
                // nextFreePlanCreation stays null when a new plan may be created now; otherwise it
                // is derived from plan.created.
                val nextFreePlanCreation = if (PermissionController.canCreatePlan(plan)) null
                    else PermissionController.getNextFreePlanTime(plan.created)
                cards += if (isProApp()) DashboardCard.CreatePlanCard(nextFreePlanCreation)
                    else DashboardCard.GoPlanCompleted(nextFreePlanCreation)
            }
            else -> getWorkoutCard(plan, calendarDays, selectedDay, didWorkoutToday)?.let { cards += it }
        }

        if (selectedDay == 0) {
            cards += getInfoCards()
        }
        return cards
    }

    private fun getWorkoutCard(plan: Plan, calendarDays: List<CalendarItem>, selectedDay: Int, didWorkoutToday: Boolean): DashboardCard? {
        // An index past the end of calendarDays gives no workout card.
        val day = calendarDays.getOrNull(selectedDay) ?: return null
        // Null when no later day in calendarDays is planned. A rest day then gets no break card,
        // except today, which falls back to the go card.
        val nextWorkoutDate = calendarDays.drop(selectedDay + 1).firstOrNull { it.planedWorkout }?.date

        if (selectedDay == 0) {
            // Without a next session today shows no workout card at all, even after a workout.
            val session = plan.nextSession ?: return null
            return when {
                didWorkoutToday -> DashboardCard.WorkoutDoneCard
                // On a rest day the next workout can still be started from the break card
                !day.planedWorkout && nextWorkoutDate != null -> DashboardCard.WorkoutBreakCard(nextWorkoutDate)
                else -> DashboardCard.WorkoutGoCard(session, getDuration(plan, session))
            }
        }

        if (!day.planedWorkout) {
            return nextWorkoutDate?.let { DashboardCard.WorkoutBreakCard(it) }
        }
        // Planned days before the selected one take the sessions in turn, starting with the next
        val workoutsBefore = (1 until selectedDay).count { calendarDays[it].planedWorkout } +
                if (calendarDays[0].planedWorkout && !didWorkoutToday) 1 else 0
        val sessions = plan.sessions
        // Example: sessions A, B, C with nextSession B at index 1; today is planned and not done,
        // day 2 is planned, and day 3 is selected. workoutsBefore is 1 + 1 = 2, giving index (1 +
        // 2) % 3 = 0, so A; the modulo wraps back to the first session.
        val session = sessions[(sessions.indexOf(plan.nextSession) + workoutsBefore) % sessions.size]!!
        return DashboardCard.WorkoutPreviewCard(session, day.date, getDuration(plan, session))
    }

    private fun getDuration(plan: Plan, session: Session): Int =
        CalcSessionDurationUseCase(plan, session.exercises).getMinuteDuration()

    private fun getInfoCards(): List<DashboardCard> {
        val cards = mutableListOf<DashboardCard>()
        val storage = KeyValueStorage.get()
        val hasTrial = PermissionController.hasTrial()

        if (hasTrial && storage.showTrialGift()) {
            cards += DashboardCard.TrialGiftCard
        }
        if (UserRepo.role.isNormalUser()) {
            cards += DashboardCard.SubscriptionCard(PermissionController.hasActiveSubscription(), hasTrial)
        }

        val interviewUrl = RemoteConfig.getInterviewCardUrl()
        // A new interview URL from remote config brings the card back until that URL is stored as
        // done.
        if (interviewUrl.isNotEmpty() && interviewUrl != storage.lastDoneInterview()) {
            cards += DashboardCard.InterviewCard(interviewUrl)
        }

        // Without a plan the done count is 0.
        if (storage.showRatingRequest() && (plan?.doneWorkoutsNumber ?: 0) >= storage.nextRatingRequest) {
            cards += DashboardCard.FeedbackCard
        }

        // One of the sibling apps is offered at a time
        val bestFitType = when {
            // For example, in the Pro app with both the Go and Home flags set, GoCard is chosen
            // because Go is checked first.
            !isProApp() && storage.showBestFitPro() -> BestFitCardType.ProCard
            !isGoApp() && storage.showBestFitGo() -> BestFitCardType.GoCard
            !isHomeApp() && storage.showBestFitHome() -> BestFitCardType.HomeCard
            else -> null
        }
        bestFitType?.let { cards += DashboardCard.BestFitCard(it) }

        cards += DashboardCard.BlogCard(0)
        cards += DashboardCard.SocialMediaCard
        cards += DashboardCard.SupportCard
        cards += DashboardCard.YazioCard
        return cards
    }
}
