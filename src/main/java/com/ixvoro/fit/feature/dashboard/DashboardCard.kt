/*
 * Each dashboard card is one subtype of a sealed class, so a when over DashboardCard can cover
 * every kind without an else branch. Cards that carry data are data classes compared by value.
 * Cards without data are objects, so each has a single shared instance.
 */
package com.ixvoro.fit.feature.dashboard

import com.ixvoro.fit.feature.dashboard.card.BestFitCardType
import com.ixvoro.fit.model.Session
import java.util.GregorianCalendar

/**
 * The cards the dashboard can show; each type carries what its card view needs.
 */
sealed class DashboardCard {

    /**
     * Where BuildDashboardUseCase fills workoutDuration, it is in minutes, taken from the
     * session's calculated duration.
     */
    data class WorkoutPreviewCard(val session: Session, val date: GregorianCalendar, val workoutDuration: Int) : DashboardCard()

    data class WorkoutGoCard(val session: Session, val workoutDuration: Int) : DashboardCard()

    data class WorkoutBreakCard(val nextWorkoutDate: GregorianCalendar) : DashboardCard()

    object WorkoutDoneCard : DashboardCard()

    data class MethodCard(val name: String, val iconUrl: String) : DashboardCard()

    object FeedbackCard : DashboardCard()

    object SocialMediaCard : DashboardCard()

    object SupportCard : DashboardCard()

    data class BestFitCard(val type: BestFitCardType) : DashboardCard()

    data class BlogCard(val article: Int) : DashboardCard()

    data class SubscriptionCard(val hasActive: Boolean, val hasTrial: Boolean) : DashboardCard()

    object QuestCard : DashboardCard()

    /**
     * A null nextFreePlanCreation means a plan can be created right away.
     */
    data class GoPlanCompleted(val nextFreePlanCreation: GregorianCalendar?) : DashboardCard()

    data class CreatePlanCard(val nextFreePlanCreation: GregorianCalendar?) : DashboardCard()

    object TrialGiftCard : DashboardCard()

    object PlanCompletedCard : DashboardCard()

    data class InterviewCard(val url: String) : DashboardCard()

    object SendPlanCard : DashboardCard()

    object YazioCard : DashboardCard()
}
