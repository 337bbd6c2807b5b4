/*
 * Turns each DashboardCard model into a card view appended to the parent LinearLayout. build
 * dispatches on the model, and every helper inflates a layout with attachToRoot set to true, which
 * adds the card to parent. The helper then takes parent's last child, casts it to the expected
 * view class and fills in its data. Models without a dedicated layout share card_dashboard through
 * addDashboardCard, which takes title, subtitle and image resources. Because each call appends,
 * the order of build calls is the order of the cards in parent.
 */
package com.ixvoro.fit.feature.dashboard.card

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.view.children
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.dashboard.DashboardCard
import com.ixvoro.fit.util.FormatUtil
import java.util.GregorianCalendar

class DashboardCardFactory(val context: Context, val parent: LinearLayout) {

    @SuppressLint("InflateParams")
    fun build(card: DashboardCard): CardView {
        // Used as an expression, this when must cover every DashboardCard subtype: objects match
        // by equality and data-carrying classes match with `is`.
        return when (card) {
            is DashboardCard.WorkoutPreviewCard -> {
                // Preview, go and plan-completed cards share the card_workout layout and differ
                // only in which WorkoutCardView setter fills them.
                val view = addWorkoutCard()
                view.setPreviewData(card.session, card.date, card.workoutDuration)
                view
            }

            is DashboardCard.WorkoutGoCard -> {
                val view = addWorkoutCard()
                view.setData(card.session, card.workoutDuration)
                view
            }

            is DashboardCard.WorkoutBreakCard -> addWorkoutBreakCard(card.nextWorkoutDate)
            // WorkoutDoneCard is an object, so it is matched by equality with no `is`.
            DashboardCard.WorkoutDoneCard -> addWorkoutDoneCard()

            is DashboardCard.MethodCard -> addMethodCard(card.name, card.iconUrl)
            DashboardCard.FeedbackCard -> addFeedbackCard()
            DashboardCard.SocialMediaCard -> addSocialMediaCard()
            DashboardCard.SupportCard -> addSupportCard()
            is DashboardCard.BestFitCard -> addBestFitCard(card.type)
            is DashboardCard.BlogCard -> addBlogCard(card.article)
            is DashboardCard.SubscriptionCard -> addSubscriptionCard(card.hasActive, card.hasTrial)
            DashboardCard.QuestCard -> addQuestCard()
            is DashboardCard.GoPlanCompleted -> {
                val view = addWorkoutCard()
                view.setPlanCompleted(card.nextFreePlanCreation)
                view
            }

            is DashboardCard.CreatePlanCard -> addCreatePlanCard(card.nextFreePlanCreation)
            DashboardCard.TrialGiftCard -> addTrialGiftCard()
            // Plan-completed, interview and send-plan cards all use the generic layout with fixed
            // texts and image.
            DashboardCard.PlanCompletedCard -> addDashboardCard(
                R.string.txt_card_title_plan_completed,
                R.string.txt_card_subtitle_plan_completed,
                R.drawable.img_card_plan_completed
            )

            is DashboardCard.InterviewCard -> addDashboardCard(
                R.string.txt_card_title_interview,
                R.string.txt_card_subtitle_interview,
                R.drawable.img_card_interview,
            )

            DashboardCard.SendPlanCard -> addDashboardCard(
                R.string.txt_card_title_send_plan,
                R.string.txt_card_subtitle_send_plan,
                R.drawable.img_card_send_plan,
            )

            // This card uses the advertisement layout, and that path applies no image tint.
            DashboardCard.YazioCard -> addAdvertisementCard(
                R.string.txt_card_title_yazio,
                R.string.txt_card_subtitle_yazio,
                R.drawable.img_card_yazio,
            )
        }
    }

    private fun addWorkoutCard(): WorkoutCardView {
        // With attachToRoot true, inflate returns parent rather than the new card, so the card is
        // read back as the last child. This relies on nothing else being added to parent in
        // between.
        LayoutInflater.from(context).inflate(R.layout.card_workout, parent, true)
        return parent.children.last() as WorkoutCardView
    }

    private fun addWorkoutBreakCard(nextWorkoutDate: GregorianCalendar): WorkoutBreakCardView {
        LayoutInflater.from(context).inflate(R.layout.card_workout_break, parent, true)
        val view = parent.children.last() as WorkoutBreakCardView
        view.setData(nextWorkoutDate)
        return view
    }

    private fun addWorkoutDoneCard(): WorkoutDoneCardView {
        LayoutInflater.from(context).inflate(R.layout.card_workout_done, parent, true)
        return parent.children.last() as WorkoutDoneCardView
    }

    private fun addCreatePlanCard(nextFreePlanCreation: GregorianCalendar?): DashboardCardView {
        val view = addDashboardCard(
            R.string.txt_card_title_create_plan,
            R.string.txt_card_subtitle_create_plan,
            R.drawable.img_card_create_plan
        )

        // The generic subtitle stays when the date is null; otherwise it is replaced by a
        // formatted string that includes the date from FormatUtil.
        nextFreePlanCreation?.let {
            val date = FormatUtil.getDate(context, it)
            val subtitle = context.getString(R.string.txt_card_subtitle_create_plan_free, date)
            view.setSubtitle(subtitle)
        }

        return view
    }

    private fun addAdvertisementCard(
        @StringRes titleResId: Int,
        @StringRes subtitleResId: Int,
        @DrawableRes resId: Int,
    ): AdCardView {
        LayoutInflater.from(context).inflate(R.layout.card_advertisement, parent, true)

        // The cast fails with ClassCastException if card_advertisement's root is not an
        // AdCardView; the same holds for each helper and its layout.
        val view = parent.children.last() as AdCardView
        view.setTitle(context.getString(titleResId))
        view.setSubtitle(context.getString(subtitleResId))
        view.setImage(resId)

        return view
    }

    private fun addFeedbackCard(): FeedbackCardView {
        LayoutInflater.from(context).inflate(R.layout.card_feedback, parent, true)
        return parent.children.last() as FeedbackCardView
    }

    private fun addSocialMediaCard(): SocialMediaCardView {
        LayoutInflater.from(context).inflate(R.layout.card_social_media, parent, true)
        return parent.children.last() as SocialMediaCardView
    }

    private fun addSupportCard(): SupportCardView {
        LayoutInflater.from(context).inflate(R.layout.card_support, parent, true)
        return parent.children.last() as SupportCardView
    }

    private fun addTrialGiftCard(): TrialGiftCardView {
        LayoutInflater.from(context).inflate(R.layout.card_subscription_trial, parent, true)
        return parent.children.last() as TrialGiftCardView
    }

    private fun addBestFitCard(type: BestFitCardType): BestFitCardView {
        LayoutInflater.from(context).inflate(R.layout.card_bestfit, parent, true)

        val view = parent.children.last() as BestFitCardView
        view.setData(type)
        return view
    }

    private fun addBlogCard(articleIndex: Int): BlogCardView {
        LayoutInflater.from(context).inflate(R.layout.card_blog, parent, true)
        val view = parent.children.last() as BlogCardView

        val resources = context.resources

        // articleIndex must be a valid index into the title, subtitle and image arrays alike, or
        // indexing a String array throws.
        val title = resources.getStringArray(R.array.title_blog_article)[articleIndex]
        view.setTitle(title)

        val subtitle = resources.getStringArray(R.array.subtitle_blog_article)[articleIndex]
        view.setSubtitle(subtitle)

        val typedArray = resources.obtainTypedArray(R.array.image_blog_article)
        // Falls back to -1 when the entry at articleIndex has no resource id.
        val image = typedArray.getResourceId(articleIndex, -1)
        view.setImage(image)
        // The TypedArray is recycled right after its one read and must not be used afterwards.
        typedArray.recycle()

        return view
    }

    private fun addSubscriptionCard(
        hasActive: Boolean,
        hasTrial: Boolean,
    ): DashboardCardView {
        // The title depends only on hasActive and the subtitle only on hasTrial; for example,
        // hasActive true with hasTrial false gives the subscription title with the buy subtitle.
        return addDashboardCard(
            if (hasActive)
                R.string.txt_card_title_subscription
            else
                R.string.txt_card_title_subscription_buy,

            if (hasTrial)
                R.string.txt_card_subtitle_subscription_trial
            else
                R.string.txt_card_subtitle_subscription_buy,

            R.drawable.img_card_subscription
        )
    }

    @SuppressLint("InflateParams")
    private fun addMethodCard(
        name: String,
        iconUrl: String
    ): DashboardCardView {
        val view = addDashboardCard(
            R.string.txt_card_title_method,
            R.string.txt_card_subtitle_method,
            R.drawable.img_card_method
        )

        // Called after addDashboardCard, so the icon URL and the method name follow the drawable,
        // tint and subtitle that it set.
        view.setImage(iconUrl)
        view.setSubtitle(name)

        return view
    }

    private fun addQuestCard(): QuestCardView {
        LayoutInflater.from(context).inflate(R.layout.card_quest, parent, true)

        return parent.children.last() as QuestCardView
    }

    @SuppressLint("UseCompatTextViewDrawableApis")
    private fun addDashboardCard(
        @StringRes titleResId: Int,
        @StringRes subtitleResId: Int,
        @DrawableRes resId: Int,
        isImageTint: Boolean = true,
    ): DashboardCardView {
        LayoutInflater.from(context).inflate(R.layout.card_dashboard, parent, true)

        // Every card built through this helper is a plain DashboardCardView, with no subclass
        // behaviour.
        val view = parent.children.last() as DashboardCardView
        view.setTitle(context.getString(titleResId))
        view.setSubtitle(context.getString(subtitleResId))

        view.setImage(resId)
        // isImageTint defaults to true and no caller in this class passes false, so every generic
        // card gets the dashboardCardImage tint.
        if (isImageTint)
            view.setImageTint(R.color.dashboardCardImage)

        return view
    }
}
