/*
 * Hosts the dashboard screen as a scroll view that renders cards from a DashboardViewModel and
 * turns the view model's events into progress, errors and activity launches. Inflation binds the
 * layout and subscribes to the view model's event stream and to day selections from the calendar
 * header; both subscriptions are held in one disposable bag until onDestroy. The hosting activity
 * drives it through the lifecycle callbacks, with onResume reloading the view model. Every launch,
 * progress call and quest call casts the context to MainActivity, so this view only works inside
 * that activity.
 */
package com.ixvoro.fit.feature.dashboard

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.ScrollView
import com.afollestad.materialdialogs.MaterialDialog
import com.ixvoro.fit.AnalyticsLogger
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.ILifecycleAware
import com.ixvoro.fit.activity.IView
import com.ixvoro.fit.activity.IntentBuilder
import com.ixvoro.fit.activity.ViewEvent
import com.ixvoro.fit.controller.QuestUseCase
import com.ixvoro.fit.databinding.ViewDashboardGoBinding
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.feature.MainActivity
import com.ixvoro.fit.feature.dashboard.card.DashboardCardFactory
import com.ixvoro.fit.feature.dashboard.card.DashboardCardView
import com.ixvoro.fit.feature.dashboard.card.TrialGiftCardView
import com.ixvoro.fit.feature.motivation.CompletedWorkoutActivity
import com.ixvoro.fit.feature.onboarding.home.ShortHomeOnboardingActivity
import com.ixvoro.fit.feature.plan.create.go.CreateGoPlanActivity
import com.ixvoro.fit.feature.plan.create.home.CreateHomePlanActivity
import com.ixvoro.fit.feature.plan.create.pro.CreateProPlanActivity
import com.ixvoro.fit.feature.session.SessionActivity
import com.ixvoro.fit.feature.session.endurance.EnduranceSessionActivity
import com.ixvoro.fit.feature.session.preview.SessionPreviewActivity
import com.ixvoro.fit.feature.subscription.TrialSubscriptionBottomSheet
import com.ixvoro.fit.feature.subscription.active.ActiveSubscriptionActivity
import com.ixvoro.fit.feature.subscription.offer.SubscriptionOfferActivity
import com.ixvoro.fit.feature.webview.WebActivity
import com.ixvoro.fit.helper.WebBrowserHelper
import com.ixvoro.fit.ui.extension.setVisible
import com.ixvoro.fit.util.UIUtil
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class DashboardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ScrollView(context, attrs, defStyle), IView, ILifecycleAware {

    /**
     * Set in onFinishInflate; any access before inflation finishes throws because the property is
     * lateinit.
     */
    private lateinit var binding: ViewDashboardGoBinding
    private var viewModel: DashboardViewModel = DashboardViewModel()
    private val bag = CompositeDisposable()

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ViewDashboardGoBinding.bind(this)

        // Gives the card container a spacing divider, so cards are separated by the
        // dashboard_card_spacing dimension without per-card margins.
        binding.layoutContent.dividerDrawable = UIUtil.getSpacingDrawable(context, context.resources.getDimensionPixelOffset(R.dimen.dashboard_card_spacing))

        // Events are delivered on the main thread; doOnSubscribe fills the header and cards once
        // with the view model's current data as soon as the subscription starts, before any event
        // arrives.
        viewModel.viewEventSubject
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setData() }
                .subscribe { onViewEvent(it) }
                .disposeBy(bag)

        // Each day the calendar header emits rebuilds the card list for that day.
        binding.planCalendarHeader.subscribe { setDashboard(it) }.disposeBy(bag)
    }

    override fun onStart() {}

    /**
     * Reloading here refreshes the data each time the screen returns to the foreground, after
     * which the view model is expected to emit Refresh.
     */
    override fun onResume() {
        viewModel.reload()
        (context as MainActivity).showNextQuest(QuestUseCase.getNextOpenQuest())
    }

    override fun onPause() {}

    override fun onStop() {}

    /**
     * The bag is disposed first, so no event from the view model reaches this view while the view
     * model shuts down.
     */
    override fun onDestroy() {
        bag.dispose()
        viewModel.onDestroy()
    }

    // MARK: - Event handling

    internal fun onViewEvent(viewEvent: ViewEvent) {
        // Only Refresh, Progress, Error and Start are handled; any other event type is dropped by
        // the else branch.
        when (viewEvent) {
            is ViewEvent.Refresh -> setData()
            is ViewEvent.Progress -> if (viewEvent.show) {
                showProgress()
            } else {
                hideProgress()
            }
            is ViewEvent.Error -> showError(context.getString(viewEvent.stringId))
            is ViewEvent.Start -> when (viewEvent.activity) {
                // A Start whose class matches none of these branches opens nothing.
                CreateGoPlanActivity::class.java -> startActivity(Intent(context, CreateGoPlanActivity::class.java), CreateGoPlanActivity.REQUEST_CODE)
                CreateProPlanActivity::class.java -> startActivity(Intent(context, CreateProPlanActivity::class.java), CreateProPlanActivity.REQUEST_CODE)
                CreateHomePlanActivity::class.java -> startActivity(Intent(context, CreateHomePlanActivity::class.java), CreateHomePlanActivity.REQUEST_CODE)
                ShortHomeOnboardingActivity::class.java -> startActivity(Intent(context, ShortHomeOnboardingActivity::class.java), ShortHomeOnboardingActivity.REQUEST_CODE)
                SubscriptionOfferActivity::class.java -> {
                    startActivity(SubscriptionOfferActivity.getIntent(context), SubscriptionOfferActivity.REQUEST_CODE)
                    AnalyticsLogger.logSubscriptionIntroOpened()
                }
                EnduranceSessionActivity::class.java -> {
                    // With no plan nothing is launched. The session index comes from indexOf, so a
                    // next workout that is not in the plan's sessions yields -1.
                    viewModel.plan?.apply {
                        startActivity(EnduranceSessionActivity.getIntent(context, id, sessions.indexOf(viewModel.nextWorkout)),
                                6263)
                    }
                }
                SessionActivity::class.java -> {
                    viewModel.plan?.apply {
                        startActivity(IntentBuilder.getSessionIntent(context, this, sessions.indexOf(viewModel.nextWorkout), false, -1),
                                3925)
                    }
                }
                CompletedWorkoutActivity::class.java -> {
                    viewModel.plan?.apply {
                        // Without a previous workout index the completed screen opens at index 0.
                        startActivity(CompletedWorkoutActivity.getIntent(context, id, viewModel.previousWorkoutIndex
                                ?: 0), CompletedWorkoutActivity.REQUEST_CODE)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Shows the headers only while a plan exists, then rebuilds the cards for day 0, the same day
     * index the calendar header reports through its subscription.
     */
    private fun setData() {
        binding.planProgressHeader.setData(viewModel.goalId, viewModel.completedWorkouts, viewModel.maxWorkouts)
        binding.planCalendarHeader.setData(viewModel.calendarDays)
        binding.planProgressHeader.setVisible(viewModel.plan != null)
        binding.planCalendarHeader.setVisible(viewModel.plan != null)

        setDashboard(0)
    }

    /**
     * Clears the container and builds a fresh card view for every card of the chosen day, so
     * calling it again never stacks duplicates.
     */
    private fun setDashboard(selectedDay: Int) {
        // clear view
        binding.layoutContent.removeAllViews()

        // set cards
        val factory = DashboardCardFactory(context, binding.layoutContent)
        // Card types not listed in the when are only logged and get no view.
        for (card in viewModel.getCards(selectedDay)) {
            when (card) {
                is DashboardCard.CreatePlanCard -> (factory.build(card) as DashboardCardView).setOnClickListener { viewModel.openCreatePlan() }
                is DashboardCard.BlogCard -> {
                    // card.article must be a valid index into the blog URL array, or
                    // getStringArray's lookup throws.
                    val url = resources.getStringArray(R.array.url_blog_article)[card.article]
                    factory.build(card).setOnClickListener { startActivity(WebActivity.getIntent(context, url, context.getString(R.string.ta_blog), false), WebActivity.requestCode) }
                }
                is DashboardCard.SubscriptionCard -> factory.build(card).setOnClickListener {
                    // The active flag is read when the card is clicked, from the card built for
                    // this rebuild.
                    if (card.hasActive) {
                        // An active subscription opens its screen with no request code, so no
                        // result comes back; an offer uses the offer's request code, as the Start
                        // event does.
                        context.startActivity(Intent(context, ActiveSubscriptionActivity::class.java))
                    } else {
                        startActivity(SubscriptionOfferActivity.getIntent(context), SubscriptionOfferActivity.REQUEST_CODE)
                    }
                }
                is DashboardCard.BestFitCard -> factory.build(card)
                is DashboardCard.SupportCard -> factory.build(card)
                is DashboardCard.FeedbackCard -> factory.build(card)
                is DashboardCard.YazioCard -> factory.build(card).setOnClickListener { onClickYazio() }
                is DashboardCard.SocialMediaCard -> factory.build(card)
                is DashboardCard.InterviewCard -> factory.build(card).setOnClickListener {
                    // The interview counts as done, and the dashboard reloads, only when the
                    // browser actually opened the link.
                    if (WebBrowserHelper.openWebsite(context, card.url)) {
                        KeyValueStorage.get().lastDoneInterview(card.url)
                        viewModel.reload()
                    }
                }
                is DashboardCard.TrialGiftCard -> (factory.build(card) as TrialGiftCardView).setOnClickListener { TrialSubscriptionBottomSheet(context).show(); KeyValueStorage.get().showTrialGift(false) }
                is DashboardCard.GoPlanCompleted -> factory.build(card).setOnClickListener { viewModel.createPlan() }
                is DashboardCard.WorkoutGoCard -> factory.build(card).setOnClickListener { onClickWorkoutCard() }
                is DashboardCard.WorkoutBreakCard -> factory.build(card).setOnClickListener { onClickWorkoutCard() }
                is DashboardCard.WorkoutPreviewCard -> factory.build(card).setOnClickListener { viewModel.plan?.apply { startActivity(SessionPreviewActivity.getIntent(context, id, sessions.indexOf(card.session)), 7316) } }
                is DashboardCard.WorkoutDoneCard -> factory.build(card).setOnClickListener { onClickWorkoutCard() }
                else -> Timber.d("Card type %s not supported.", card.toString())
            }
        }
    }

    private fun onClickWorkoutCard() {
        // The advice dialog shows only when a workout was already done today and the user has not
        // turned the advice off; otherwise the next workout starts at once.
        if (viewModel.didWorkoutToday() && KeyValueStorage.get().showDoneTodayAdvice()) {
            MaterialDialog(context)
                    .title(R.string.td_workout_today_done)
                    .message(R.string.txtd_workout_today_done)
                    .positiveButton(R.string.btn_okay)
                    .negativeButton(R.string.btn_show_next_workout) {
                        viewModel.startNextWorkout()
                    }
                    .neutralButton(R.string.btn_stop_advising) {
                        // Turning the advice off is stored before starting, so later clicks skip
                        // the dialog.
                        KeyValueStorage.get().showDoneTodayAdvice(false)
                        viewModel.startNextWorkout()
                    }.show()
        } else {
            viewModel.startNextWorkout()
        }
    }

    private fun onClickYazio() {
        // The analytics event is logged only while the stored flag is set, and the flag is cleared
        // on every click, so it is sent at most once however often the card is tapped.
        if (KeyValueStorage.get().sendYazioEvent()) {
            AnalyticsLogger.logYazioOpened()
        }
        KeyValueStorage.get().sendYazioEvent(false)

        // A failed open shows the error in a snackbar; the flag stays cleared either way.
        if (!WebBrowserHelper.openWebsite(context, "http://yazio.me/bestfitapp")) {
            showError(context.getString(R.string.err_open_website))
        }
    }

    // MARK: - View stuff

    override fun showProgress() {
        (context as MainActivity).showProgress()
    }

    /**
     * Progress is shown by the hosting activity, not by this view.
     */
    override fun hideProgress() {
        (context as MainActivity).hideProgress()
    }

    /**
     * The snackbar is anchored to this view and stays on screen for the long duration.
     */
    override fun showError(error: String) {
        Snackbar.make(this, error, Snackbar.LENGTH_LONG).show()
    }

    override fun showMessage(message: String) {
        Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Reloads the view model so the dashboard reflects the newly signed-in user.
     */
    fun onUserChanged() {
        viewModel.reload()
    }

    // helper

    fun startActivity(intent: Intent, requestCode: Int) {
        (context as MainActivity).startActivity(intent, requestCode)
    }
}
