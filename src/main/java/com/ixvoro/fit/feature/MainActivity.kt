package com.ixvoro.fit.feature

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Pair
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.ILifecycleAware
import com.ixvoro.fit.feature.auth.signin.optional.OptionalSigninActivity
import com.ixvoro.fit.feature.auth.tempconv.AccountConversionActivity
import com.ixvoro.fit.feature.dashboard.DashboardView
import com.ixvoro.fit.feature.dsvgo.DataProtectionActivity
import com.ixvoro.fit.feature.onboarding.CreatedPlanActivity
import com.ixvoro.fit.feature.onboarding.pro.ProOnboardingActivity
import com.ixvoro.fit.feature.plan.create.pro.CreateProPlanActivity
import com.ixvoro.fit.feature.plan.overview.PlanView
import com.ixvoro.fit.feature.profile.FitnessProfileActivity
import com.ixvoro.fit.feature.profile.FitnessProfileView
import com.ixvoro.fit.feature.settings.SettingsPresenter
import com.ixvoro.fit.feature.settings.SettingsView
import com.ixvoro.fit.feature.statistic.overview.StatisticView
import com.ixvoro.fit.feature.subscription.offer.SubscriptionOfferActivity
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.service.request.BackgroundRequestService
import com.ixvoro.fit.service.request.SettingsRequestService
import com.ixvoro.fit.ui.custom.ProgressView
import com.ixvoro.fit.util.UIUtil
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.Stack
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Main screen switching between the dashboard, plan, profile, settings
 * and statistic views via the bottom navigation.
 *
 * See [MainPresenter] for more information.
 */
class MainActivity : AppCompatActivity(),
    BottomNavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.content)
    lateinit var content: FrameLayout

    @BindView(R.id.bottomNavigation)
    lateinit var bottomNavigation: BottomNavigationView

    @BindView(R.id.mainProgress)
    lateinit var mainProgress: ProgressView

    private var view: View? = null
    private var settingsPresenter: SettingsPresenter? = null
    private var lastSelected = R.id.nav_home

    private val activityResultSubject: Subject<Pair<Int, Int>> = PublishSubject.create()

    private lateinit var presenter: MainPresenter

    private val viewHistory = Stack<Int>()

    private var delayedDashboardTransition: Disposable? = null

    private lateinit var firebaseAnalytics: FirebaseAnalytics


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Restoring the item before configViews lets the first changeView rebuild the view that
        // was open before recreation instead of the dashboard.
        if (savedInstanceState != null) {
            lastSelected = savedInstanceState.getInt(LAST_SELECTED, R.id.nav_home)
        }

        // Binding must precede configViews and setListener, which touch the bound content,
        // bottomNavigation and mainProgress fields.
        ButterKnife.bind(this)

        configViews()
        setListener()

        // The presenter is created last, after the first view is shown and the listener set.
        presenter = MainPresenter(this)
    }

    override fun onResume() {
        super.onResume()

        (view as? ILifecycleAware)?.onResume()
    }

    override fun onStart() {
        super.onStart()
        settingsPresenter?.let {
            if (view is SettingsView) {
                it.onStart()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        delayedDashboardTransition?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        presenter.onDestroy()
        destroyView()
    }

    private fun destroyView() {
        when (view) {
            is DashboardView -> {
                (view as DashboardView).onDestroy()
            }
            is PlanView -> {
                (view as PlanView).onDestroy()
            }
            is FitnessProfileView -> {
                (view as FitnessProfileView).onDestroy()
            }
            is SettingsView -> {
                (view as SettingsView).onDestroy()
            }
            is StatisticView -> {
                (view as StatisticView).onDestroy()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(LAST_SELECTED, lastSelected)
    }

    private fun configViews() {
        supportActionBar?.hide()
        // The initial change is not added to history, so a first back press finishes the activity.
        changeView(lastSelected, false)
        onUserChanged()
    }

    private fun setListener() {
        bottomNavigation.setOnNavigationItemSelectedListener(this)
    }

    private fun changeView(newSelected: Int, addToHistory: Boolean) {
        // Release the outgoing view's resources before it is detached; destroyView dispatches on
        // the current view's type.
        destroyView()

        // Removing the old child before inflating keeps at most one feature view inside content;
        // each inflate attaches to content directly.
        content.removeView(view)
        setView(newSelected)

        // The stack stores the item being left, so a back press returns to it. Programmatic
        // changes record nothing and do not clear the stack, so back can still lead to earlier
        // items.
        if (addToHistory) {
            viewHistory.add(lastSelected)
        }

        lastSelected = newSelected

        // user selections already update the bottom navigation,
        // programmatic changes have to select the item themselves
        if (!addToHistory) {
            bottomNavigation.selectedItemId = newSelected
        }
    }

    /**
     * Display a [ProgressView]
     */
    fun showProgress() {
        mainProgress.show()
    }

    /**
     * Hide the currently displayed [ProgressView]
     */
    fun hideProgress() {
        mainProgress.hide()
    }

    /**
     * Displays an information message on a [Snackbar]
     * Long lasting info message is displayed on a [Snackbar]
     *
     * @param message message we wish to show
     */
    fun showMessage(message: String) {
        Snackbar.make(findViewById<View>(R.id.content), message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Shows an error message on a [Snackbar]
     *
     * @param error String message
     */
    fun showError(error: String) {
        Snackbar.make(findViewById<View>(R.id.content), error, Snackbar.LENGTH_LONG).show()
    }

    /**
     *
     * BottomNavigationView listener.
     * Called when a specific menu item is selected.
     *
     * @param menuItem
     * @return true
     * Return true to display the item as the selected item and false if the item should not
     * be selected. Consider setting non-selectable items as disabled
     *
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        val menuItemId = menuItem.itemId

        // Reselecting the shown item neither rebuilds it nor pushes a duplicate entry onto the
        // history.
        if (menuItemId != lastSelected) {
            changeView(menuItemId, true)
        }

        return true
    }

    /**
     * Inflates the view belonging to the given bottom navigation item id.
     */
    private fun setView(newSelected: Int) {
        val layoutInflater = layoutInflater
        when (newSelected) {
            R.id.nav_home -> {
                view = layoutInflater.inflate(R.layout.view_dashboard_go, content, true)
                    .findViewById<View>(R.id.dashboardView)
            }
            R.id.nav_workout_plan -> {
                val planView = layoutInflater.inflate(R.layout.view_plan, content, true)
                    .findViewById<View>(R.id.planView) as PlanView
                planView.init(this, mainProgress, activityResultSubject)
                view = planView
            }
            R.id.nav_profile -> {
                val fitnessProfileView = layoutInflater.inflate(
                    R.layout.view_fitness_profile, content, true)
                    .findViewById<View>(R.id.fitnessProfileView) as FitnessProfileView
                fitnessProfileView.setProgressView(mainProgress)

                // Emitting nothing, the create block acts only as a callback: each subscriber
                // shows the saved message and switches to the dashboard.
                val observable = Observable.create<Void> { emitter ->
                    val msg = getString(R.string.info_changes_saved)
                    fitnessProfileView.showMessage(msg)
                    changeView(R.id.nav_home, false)
                }
                fitnessProfileView.getPresenter()?.setCallback(observable)
                view = fitnessProfileView
            }
            R.id.nav_settings -> {
                val settingsView = layoutInflater.inflate(
                    R.layout.view_settings, content, true)
                    .findViewById<View>(R.id.settingsView) as SettingsView
                settingsView.setProgressView(mainProgress)
                // Kept so onStart can reach the settings presenter; it is only started while the
                // settings view is shown.
                settingsPresenter = settingsView.presenter
                view = settingsView
            }
            R.id.nav_statistic -> {
                val statisticView = layoutInflater.inflate(
                    R.layout.view_statistic, content, true)
                    .findViewById<View>(R.id.statisticView)
                view = statisticView
            }
            else -> throw IllegalArgumentException("Unknown view id")
        }
    }

    /**
     * Starts [intent] for a result and disables the last bottom navigation item
     * until the result arrives.
     *
     * @param intent
     * @param requestId
     */
    fun startActivity(intent: Intent, requestId: Int) {
        // The last bottom navigation item stays disabled until onActivityResult re-enables it, so
        // it cannot be tapped while the launched activity is pending.
        super.startActivityForResult(intent, requestId)

        bottomNavigation.menu.getItem(bottomNavigation.menu.size() - 1).isEnabled = false
    }

    /**
     * Reloads the current view, leaving the settings for the dashboard.
     */
    fun onSubscriptionBought() {
        val id = when(lastSelected) {
            R.id.nav_settings -> R.id.nav_home
            else -> lastSelected
        }
        changeView(id, false)
    }

    /**
     *
     * Called when an activity you launched exits,
     * giving you the requestCode you started it with,
     * the resultCode it returned, and any additional data from it.
     *
     * This is the general result facility that lets activities
     * return a result to their parent when they are finished.
     *
     * @param requestCode
     * Param informs you of who is returning the result.
     *
     * @param resultCode
     * Param informs you of the success or failure of the child activity.
     *
     * @param data
     * Param returns optional data. This can be null.
     *
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any pending dashboard switch from onStartNextWorkout is dropped; the returned result
        // decides the view instead.
        delayedDashboardTransition?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }

        // re-enable the last bottom navigation item
        Observable.create<Boolean> {
            // Re-enabled one second after the result on the main thread, undoing the disable done
            // in startActivity.
            bottomNavigation.menu.getItem(bottomNavigation.menu.size() - 1).isEnabled = true
        }
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .delay(1000, TimeUnit.MILLISECONDS)
            .subscribe()

        // Every result is forwarded, including non-OK ones, before the RESULT_OK filter; PlanView
        // receives this subject in init.
        activityResultSubject.onNext(Pair(requestCode, resultCode))

        // From here on only successful results change the screen.
        if (Activity.RESULT_OK != resultCode) {
            return
        }

        when (requestCode) {
            DataProtectionActivity.REQUEST_CODE, FitnessProfileActivity.REQUEST_CODE -> presenter.onboarding()

            AccountConversionActivity.REQUEST_CODE -> changeView(R.id.nav_home, false)

            // Shows the dashboard first so refreshPlans sees nav_home as selected and resets the
            // latest-plan data.
            OptionalSigninActivity.REQUEST_CODE -> {
                changeView(R.id.nav_home, false)
                refreshPlans()
                SettingsRequestService.sendAction()

                presenter.onboarding()
            }

            CreateProPlanActivity.REQUEST_CODE -> {
                changeView(R.id.nav_home, false)
            }

            ProOnboardingActivity.REQUEST_CODE -> startActivity(
                Intent(this, CreatedPlanActivity::class.java))

            SubscriptionOfferActivity.REQUEST_CODE -> onSubscriptionBought()

            else -> Timber.d("Ignoring case %s - %s", requestCode, resultCode)
        }
    }


    /** Called after tracking current workout */
    fun onStartNextWorkout() {
        // Switches to the dashboard two seconds later on the main thread; the disposable is kept
        // so onDestroy or a new activity result can cancel it.
        delayedDashboardTransition = Observable.just(0)
            .delay(2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
            changeView(R.id.nav_home, false)
        }
    }

    /**
     *
     * Refresh plans: called when [User] moves back to Home view
     * Makes sure latest plans are loaded to be displayed correctly on 'Home' view
     *
     */
    fun refreshPlans() {
        // The stored plan data is only reset while the dashboard is selected; the background
        // request is sent either way.
        if (lastSelected == R.id.nav_home) {
            KeyValueStorage.get().retryGetLatestPlan(true)
        }
        BackgroundRequestService.sendAction()
    }

    /**
     *
     * Called when a [User] is logged in and available
     * the bottomNavigationMenu has to be updated according to the [User]
     *
     */
    fun onUserChanged() {
        // Nothing changes while logged out, so the menu keeps its layout defaults.
        if (KeyValueStorage.get().isLoggedIn()) {
            // the plan item stays hidden once logged in
            bottomNavigation.menu.findItem(R.id.nav_workout_plan).setVisible(false)
            val isTrainer = UserRepo.role.isTrainer()


            // leave a view the current role cannot see
            if ((lastSelected == R.id.nav_statistic && isTrainer)
                || (lastSelected == R.id.nav_profile && !isTrainer)) {
                changeView(R.id.nav_home, false)
            }

            // statistics for non-trainers, profile for trainers
            bottomNavigation.menu.findItem(R.id.nav_statistic).setVisible(!isTrainer)
            bottomNavigation.menu.findItem(R.id.nav_profile).setVisible(isTrainer)

            if (view is DashboardView) {
                (view as DashboardView).onUserChanged()
            }
        }
    }

    /**
     *
     * Called when [User] has a [Plan]
     *
     * @param planCount the number of plans the [User] has
     */
    fun onPlanChanged(planCount: Int) {
        // With zero plans the plan and statistic items remain visible but cannot be selected.
        bottomNavigation.menu.findItem(R.id.nav_workout_plan).isEnabled = planCount > 0
        bottomNavigation.menu.findItem(R.id.nav_statistic).isEnabled = planCount > 0
    }

    /**
     *
     * Shows the bottom navigation hint for quests 4 to 7.
     *
     * @param quest
     */
    fun showNextQuest(quest: Int) {
        // Quest n shows title string n+1; quests 4 to 6 point at the plan item, 7 at statistics.
        when (quest) {
            4 -> showBottomNavigationQuest(4,
                R.drawable.ic_plan, R.id.nav_workout_plan, getString(R.string.txt_quest_title5))
            5 -> showBottomNavigationQuest(5,
                R.drawable.ic_plan, R.id.nav_workout_plan, getString(R.string.txt_quest_title6))
            6 -> showBottomNavigationQuest(6,
                R.drawable.ic_plan, R.id.nav_workout_plan, getString(R.string.txt_quest_title7))
            7 -> showBottomNavigationQuest(7,
                R.drawable.ic_stats, R.id.nav_statistic, getString(R.string.txt_quest_title8))
            else -> {
                Timber.d("Ignoring quest in MainActivity.")
            }
        }
    }

    /**
     *
     * Shows a [TapTargetView] hint on a bottom navigation item for the given quest.
     *
     * See [showNextQuest] for more details.
     *
     */
    fun showBottomNavigationQuest(quest: Int,
                                  icon: Int,
                                  target: Int,
                                  title: String) {
        val logoImage = ContextCompat.getDrawable(this, icon)
        // The cast fails if the drawable is not a BitmapDrawable, for instance a vector resource.
        val logoBitmap = (logoImage as BitmapDrawable).bitmap
        // The icon is scaled to 28dp square in pixels for the current density.
        val imageSize = UIUtil.dpToPx(28f, resources)
        val scaledLogoImage = BitmapDrawable(
            resources, Bitmap.createScaledBitmap(logoBitmap, imageSize, imageSize, true))


        TapTargetView.showFor(this,
            TapTarget.forView(bottomNavigation.findViewById(target), title, getString(R.string.txt_quest_hint))
                .targetCircleColor(R.color.white)
                .icon(scaledLogoImage)
                .titleTextSize(20)
                .descriptionTextSize(16)
                .textColor(R.color.white)
                .descriptionTextAlpha(1f)
                .cancelable(true),
            object : TapTargetView.Listener() {
                override fun onTargetClick(view: TapTargetView) {
                    super.onTargetClick(view)
                    onTapTargetClick(quest)
                }

                override fun onOuterCircleClick(view: TapTargetView) {
                    super.onOuterCircleClick(view)

                    // Tapping outside the target closes the hint without opening any view.
                    view.dismiss(false)
                }
            })
    }

    /**
     *
     * Opens the view the clicked quest hint points to.
     *
     */
    fun onTapTargetClick(quest: Int) {
        when (quest) {
            4 -> {
                changeView(R.id.nav_workout_plan, false)
            }

            5 -> {
                // Set before changeView, so the PlanView inflated next can read which quest to
                // show.
                PlanView.showQuest = 5
                changeView(R.id.nav_workout_plan, false)
            }

            6 -> {
                PlanView.showQuest = 6
                changeView(R.id.nav_workout_plan, false)
            }

            7 -> {
                changeView(R.id.nav_statistic, false)
            }

            else -> {
                Timber.d("Ignoring quest in MainActivity.")
            }
        }
    }

    public override fun onBackPressed() {
        // With no history the default back behaviour applies and the activity finishes.
        if (viewHistory.empty()) {
            super.onBackPressed()
        } else {
            // Restored without pushing, so successive back presses walk further back through the
            // history.
            val previousView = viewHistory.pop()
            changeView(previousView, false)
        }
    }

    companion object {
        private const val LAST_SELECTED = "lastSelected"
    }
}
