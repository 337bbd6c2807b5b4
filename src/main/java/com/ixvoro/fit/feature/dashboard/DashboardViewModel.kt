/*
 * Holds the dashboard state for the current plan and talks to the screen only through a stream of
 * view events. Construction loads the current plan and its next session, builds the calendar
 * strip, and registers Realm listeners on all plans and on the next session's workout records plus
 * a subscription listener, each of which reloads the data or emits Refresh. Callers read plan,
 * nextWorkout, calendarDays and getCards, and call the open, start and create methods, which
 * answer with Start, Progress or Error events. onDestroy removes those listeners and disposes
 * pending requests.
 */
package com.ixvoro.fit.feature.dashboard

import android.content.SharedPreferences
import com.ixvoro.fit.AnalyticsLogger
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.RemoteConfig
import com.ixvoro.fit.activity.ViewEvent
import com.ixvoro.fit.controller.PermissionController
import com.ixvoro.fit.extension.isHomeApp
import com.ixvoro.fit.extension.isProApp
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.extension.getWeekday
import com.ixvoro.fit.extension.toGregorianCalendar
import com.ixvoro.fit.feature.dashboard.header.PlanCalendarHeader.Companion.CalendarItem
import com.ixvoro.fit.feature.motivation.CompletedWorkoutActivity
import com.ixvoro.fit.feature.onboarding.home.ShortHomeOnboardingActivity
import com.ixvoro.fit.feature.plan.create.NewPlanUseCase
import com.ixvoro.fit.feature.plan.create.go.CreateGoPlanActivity
import com.ixvoro.fit.feature.plan.create.home.CreateHomePlanActivity
import com.ixvoro.fit.feature.plan.create.pro.CreateProPlanActivity
import com.ixvoro.fit.feature.session.SessionActivity
import com.ixvoro.fit.feature.session.endurance.EnduranceSessionActivity
import com.ixvoro.fit.feature.subscription.offer.SubscriptionOfferActivity
import com.ixvoro.fit.model.Plan
import com.ixvoro.fit.model.Session
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.model.repository.SubscriptionRepo
import com.ixvoro.fit.networking.RestAPI
import com.ixvoro.fit.util.FormatUtil
import com.ixvoro.fit.util.WorkoutUtil
import com.cyrira.singlerowcalendar.utils.DateUtils
import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmResults
import retrofit2.HttpException
import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.concurrent.atomic.AtomicBoolean

class DashboardViewModel {

    /**
     * A PublishSubject only delivers events emitted after subscription, so the Refresh sent from
     * init, before any outside subscriber exists, reaches no one.
     */
    val viewEventSubject: PublishSubject<ViewEvent> = PublishSubject.create()
    private val bag: CompositeDisposable = CompositeDisposable()
    /**
     * Blocks a second go-plan request while one is running: compareAndSet flips it to false, and
     * both onSuccess and onError set it back to true.
     */
    private val createEnabled = AtomicBoolean(true)
    /**
     * Kept as a field so onDestroy can remove the change listener added in init.
     */
    private val plans: RealmResults<Plan>
    private val subscriptionListener: SharedPreferences.OnSharedPreferenceChangeListener

    var plan: Plan? = null
            private set
    var nextWorkout: Session? = null
            private set
    var calendarDays: List<CalendarItem> = emptyList()

    init {
        setViewData()
        plans = PlanRepo.getAll()
        // Reload when a different plan became current or a plan was removed
        plans.addChangeListener(OrderedRealmCollectionChangeListener { _, oce ->
            if (oce.insertions.isNotEmpty() && plan?.id != PlanRepo.getCurrent()?.id) {
                setViewData()
            } else if (oce.deletions.isNotEmpty()) {
                setViewData()
            }
        })
        // The create block emits Refresh each time this observable is subscribed; it never emits
        // an item or completes.
        val observable: Observable<Void> = Observable.create {
            viewEventSubject.onNext(ViewEvent.Refresh)
        }
        subscriptionListener = SubscriptionRepo.addListener(observable)
    }

    fun getCards(weight: Int): List<DashboardCard> {
        // Uses the calendar built by the last setCalendarData call and today's workout status.
        val cards = BuildDashboardUseCase(plan).buildDashboard(calendarDays, weight, didWorkoutToday())
        return cards
    }

    val goalId: Int
        get() = plan?.method?.goal ?: 0

    /**
     * For example 8 weeks at 3 workouts a week gives 24; with no plan the value is 100.
     */
    val maxWorkouts: Int
        get() = plan?.run { weeks * frequency } ?: 100

    val completedWorkouts: Int
        get() = plan?.doneWorkoutsNumber ?: 0

    fun didWorkoutToday(): Boolean {
        val plan = plan ?: return false
        // Only the last record of each session is checked, by comparing the date stamp of its end
        // with today's; sessions without records are skipped, so an empty plan gives false.
        return plan.sessions
                .mapNotNull { it.workoutRecords?.lastOrNull() }
                .map { FormatUtil.getDatestamp(it.end) == FormatUtil.getDatestamp(Date()) }
                .any { it }
    }

    fun onDestroy() {
        // Removes every listener this view model added, then disposes any running plan request.
        nextWorkout?.workoutRecords?.removeAllChangeListeners()
        plans.removeAllChangeListeners()
        SubscriptionRepo.removeListener(subscriptionListener)
        bag.dispose()
    }

    val previousWorkoutIndex: Int?
        get() {
            val plan = plan ?: return null
            // Wraps around the session list: with 4 sessions and the next one at index 0 this
            // gives (0 - 1 + 4) % 4 = 3, and at index 2 it gives 1.
            return (plan.sessions.indexOf(nextWorkout) - 1 + plan.sessions.size) % plan.sessions.size
        }

    private fun setViewData() {
        // Clears the listener from an earlier call before a new one is added, also when the next
        // session changes.
        nextWorkout?.workoutRecords?.removeAllChangeListeners()
        plan = PlanRepo.getCurrent()
        nextWorkout = plan?.nextSession
        setCalendarData()
        // A new record on the next session means that session was just completed.
        nextWorkout?.workoutRecords?.addChangeListener(OrderedRealmCollectionChangeListener { _, oce ->
            if (oce.insertions.isNotEmpty()) {
                // Shows the completion screen, then reloads so the listener moves to the new next
                // session.
                viewEventSubject.onNext(ViewEvent.Start(CompletedWorkoutActivity::class.java))
                setViewData()
            }
        })
        // Sent last so observers see the updated plan, next session and calendar.
        viewEventSubject.onNext(ViewEvent.Refresh)
    }

    private fun setCalendarData() {
        val items = mutableListOf<CalendarItem>()
        val plan = plan
        // Uses the plan's chosen weekdays, or default weekdays for its frequency when none are
        // set; with no plan, the days for frequency 1 are used only to mark the padding days.
        val workoutDays: List<Int?> = if (plan != null)
            plan.days.ifEmpty {
                WorkoutUtil.getWorkoutDays(plan.frequency)
            } else WorkoutUtil.getWorkoutDays(1)
        if (plan != null) {
            val dates = DateUtils.getFutureDates(plan.weeks * 7).toMutableList()
            // For example 24 planned and 10 done leaves 14; if today is a training day without a
            // workout it counts as one, leaving 13 to place on future dates.
            var remainingTraining = maxWorkouts - completedWorkouts
            val isTrainingDay = workoutDays.contains(GregorianCalendar().getWeekday())
            // Today is always the first item, whether or not it is a training day.
            items.add(0, CalendarItem(GregorianCalendar(), isTrainingDay))
            if (isTrainingDay && !didWorkoutToday())
                remainingTraining--
            while (remainingTraining > 0) {
                // Future dates are consumed in order until enough training days have been added.
                val date = dates.first().toGregorianCalendar()
                dates.removeAt(0)
                val isTrainingDay = workoutDays.contains(date.getWeekday())
                items += CalendarItem(date, isTrainingDay)
                if (isTrainingDay)
                    remainingTraining--
            }
        }
        // Pad the calendar to at least one week
        val lastDate = items.lastOrNull()?.date ?: GregorianCalendar()
        // Cloned so adding days does not move the date held by the last item; each padded item
        // also gets its own clone. With no plan, items start empty and the seven days after today
        // are added.
        val tempCalendar = lastDate.clone() as GregorianCalendar
        while (items.size < 7) {
            tempCalendar.add(Calendar.DATE, 1)
            val isTrainingDay = workoutDays.contains(tempCalendar.getWeekday())
            items += CalendarItem(tempCalendar.clone() as GregorianCalendar, isTrainingDay)
        }
        calendarDays = items
    }

    fun openCreatePlan() {
        val destination = when {
            // With creation allowed, the pro app always goes to the pro flow; otherwise no plan
            // leads to onboarding, the home app to the home flow and the rest to the go flow.
            // Without permission the subscription offer opens.
            PermissionController.canCreatePlan(plan) || RemoteConfig.restrictedPlanCreationEnabled ->
                when {
                    isProApp() -> CreateProPlanActivity::class.java
                    plan == null -> ShortHomeOnboardingActivity::class.java
                    isHomeApp() -> CreateHomePlanActivity::class.java
                    else -> CreateGoPlanActivity::class.java
                }
            else -> SubscriptionOfferActivity::class.java
        }
        viewEventSubject.onNext(ViewEvent.Start(destination))
    }

    fun reload() {
        setViewData()
    }

    fun startNextWorkout() {
        // The next-session-seen event is logged once and its flag cleared; the plan-seen event is
        // logged with it only if its own flag is also set, and that flag is not cleared here.
        if (KeyValueStorage.get().sendNextSessionSeenEvent()) {
            if (KeyValueStorage.get().sendPlanOverviewSeenEvent()) {
                AnalyticsLogger.logPlanSeen()
            }
            AnalyticsLogger.logNextSessionSeen()
            KeyValueStorage.get().sendNextSessionSeenEvent(false)
        }
        // With no next session the regular session screen is chosen.
        val targetSession = if (nextWorkout?.isEnduranceSession() == true) {
            EnduranceSessionActivity::class.java
        } else {
            SessionActivity::class.java
        }
        viewEventSubject.onNext(ViewEvent.Start(targetSession))
    }

    fun createPlan() {
        when {
            PermissionController.canCreatePlan(plan) || RemoteConfig.restrictedPlanCreationEnabled -> {
                val createGoPlanEntity = KeyValueStorage.get().createGoPlanEntity
                // With no saved go-plan entity, or with restricted creation on, this falls back to
                // the same screens as openCreatePlan; otherwise the saved entity is sent straight
                // to the server.
                if (createGoPlanEntity == null || RemoteConfig.restrictedPlanCreationEnabled) {
                    openCreatePlan()
                } else {
                    if (createEnabled.compareAndSet(true, false)) {
                        RestAPI.requestGoPlan(createGoPlanEntity)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : SingleObserver<Plan> {
                                    // Adding the subscription to the bag lets onDestroy cancel the
                                    // request; progress is shown as soon as it starts.
                                    override fun onSubscribe(d: Disposable) =
                                            d.disposeBy(bag).let { viewEventSubject.onNext(ViewEvent.Progress(true)) }

                                    override fun onSuccess(plan: Plan) {
                                        createEnabled.set(true)
                                        // Re-enables creation, passes the plan to NewPlanUseCase,
                                        // then hides progress.
                                        NewPlanUseCase.onNewPlanCreated(plan)
                                        viewEventSubject.onNext(ViewEvent.Progress(false))
                                    }

                                    override fun onError(e: Throwable) {
                                        // Progress is hidden and creation re-enabled before the
                                        // error is mapped: HTTP 501 gives the plan-creation error,
                                        // IOException the network error, and anything else the
                                        // unexpected error.
                                        viewEventSubject.onNext(ViewEvent.Progress(false))
                                        createEnabled.set(true)
                                        if (e is HttpException) {
                                            when {
                                                // HTTP codes other than 501 produce the unexpected
                                                // error event.
                                                e.code() == 501 -> {
                                                    viewEventSubject.onNext(ViewEvent.Error(R.string.err_plan_creation))
                                                }
                                                else -> viewEventSubject.onNext(ViewEvent.Error(R.string.err_unexpected_error))
                                            }
                                        } else when (e) {
                                            is IOException -> viewEventSubject.onNext(ViewEvent.Error(R.string.err_network))
                                            else -> viewEventSubject.onNext(ViewEvent.Error(R.string.err_unexpected_error))
                                        }
                                    }
                                })
                    }
                }
            }
            else -> viewEventSubject.onNext(ViewEvent.Start(SubscriptionOfferActivity::class.java))
        }
    }

}
