/*
 * Drives a multi-page plan-creation wizard: a ViewPager of picker pages whose adapter, per-page
 * validate and presenter come from a subclass. Forward movement, by swipe or by selection, is held
 * at the first page that fails validation, which getCurrentValidPage finds. The picker fields
 * inside the pages are filled by a second ButterKnife.bind, run when the adapter subscribes to the
 * callback built in configViews. A progress overlay shows while work runs, and
 * finishAfterAnimation swaps it for a done animation, then opens the plan info screen and closes.
 * The presenter and subscriptions are released in onDestroy.
 */
package com.ixvoro.fit.feature.plan.create

import android.animation.Animator
import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.airbnb.lottie.LottieAnimationView
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.IView
import com.ixvoro.fit.activity.TraceableActivity
import com.ixvoro.fit.feature.plan.create.picker.FrequencyPickerWidget
import com.ixvoro.fit.feature.plan.create.picker.GoalPickerWidget
import com.ixvoro.fit.feature.plan.create.picker.MuscleOptionPickerWidget
import com.ixvoro.fit.feature.plan.create.picker.MusclePickerWidget
import com.ixvoro.fit.feature.plan.create.picker.MusclePrioPickerWidget
import com.ixvoro.fit.feature.plan.create.picker.WorkoutDurationPickerWidget
import com.ixvoro.fit.feature.plan.info.PlanInfoActivity
import com.ixvoro.fit.ui.extension.setVisible
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

abstract class BaseCreatePlanActivity<P : BaseCreatePlanPresenter> : TraceableActivity(), IView {

    companion object {
        const val REQUEST_CODE = 9456
        const val RESULT_MISSING_MUSCLES = 4719
    }

    /**
     * Created on first access; onCreate reads it after bind and configViews, so initPresenter runs
     * once the views and adapter are set up.
     */
    protected val presenter: P by lazy { initPresenter() }
    protected var subscriptions: CompositeDisposable = CompositeDisposable()
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Optional hook a subclass can set; the pages callback subscribes to it after
     * configViewsInPages has run.
     */
    protected var loadedPagesCallback: Observable<Void>? = null

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.viewPager)
    lateinit var viewPager: ViewPager

    @BindView(R.id.stepIndicator)
    lateinit var stepIndicator: TabLayout

    @BindView(R.id.btnNext)
    lateinit var btnNext: TextView

    @BindView(R.id.groupBtnBack)
    lateinit var groupBtnBack: Group

    /**
     * Nullable because these views live inside pager pages; they are bound again from the pages
     * callback once the adapter builds them.
     */
    @JvmField
    @BindView(R.id.goalPicker)
    var goalPicker: GoalPickerWidget? = null

    @JvmField
    @BindView(R.id.musclePicker)
    var musclePicker: MusclePickerWidget? = null

    @JvmField
    @BindView(R.id.musclePrioPicker)
    var musclePrioPicker: MusclePrioPickerWidget? = null

    @JvmField
    @BindView(R.id.muscleOptionPicker)
    var muscleOptionPicker: MuscleOptionPickerWidget? = null

    @JvmField
    @BindView(R.id.workoutDurationPicker)
    var workoutDurationPicker: WorkoutDurationPickerWidget? = null

    @JvmField
    @BindView(R.id.frequencyPicker)
    var frequencyPicker: FrequencyPickerWidget? = null

    @BindView(R.id.animProgress)
    lateinit var animProgress: LottieAnimationView

    @BindView(R.id.animDone)
    lateinit var animDone: LottieAnimationView

    @BindView(R.id.layoutContent)
    lateinit var layoutContent: ConstraintLayout

    @BindView(R.id.progress)
    lateinit var progressView: FrameLayout

    abstract fun validate(position: Int): Boolean
    abstract fun configViewsInPages()
    protected abstract fun getPagerAdapter(callback: Observable<Void>): PagerAdapter
    protected abstract fun initPresenter(): P

    /**
     * Order matters: views must be bound before configViews touches toolbar and viewPager.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_plan)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        ButterKnife.bind(this)
        configViews()
        presenter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow behaves like the system back key.
            super.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
        subscriptions.dispose()
    }

    protected fun configViews() {
        setSupportActionBar(toolbar)

        // Handed to the adapter; subscribing to it rebinds the activity so page-level pickers get
        // their fields, then lets the subclass configure them.
        val callback: Observable<Void> = Observable.create<Void>(ObservableOnSubscribe { e ->
            ButterKnife.bind(this@BaseCreatePlanActivity)
            configViewsInPages()
            loadedPagesCallback?.subscribeOn(Schedulers.trampoline())
                ?.observeOn(AndroidSchedulers.mainThread())?.subscribe()
        })

        groupBtnBack.setVisible(false)
        viewPager.adapter = getPagerAdapter(callback)
        // Keeps every page alive, e.g. 6 pages give a limit of 5, so the pickers stay attached and
        // validate can read any page.
        viewPager.offscreenPageLimit = viewPager.adapter!!.count - 1
        stepIndicator.setupWithViewPager(viewPager, true)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            // Snaps back to the first invalid page when the user lands on or past it; e.g. pages 0
            // and 1 valid, 2 invalid: selecting 3 jumps to 2. Otherwise the button reads create on
            // the last page and next elsewhere.
            override fun onPageSelected(position: Int) {
                groupBtnBack.setVisible(position > 0)
                val currentPage = getCurrentValidPage()
                if (position >= currentPage) {
                    viewPager.setCurrentItem(currentPage, true)
                } else {
                    btnNext.setText(if (position == viewPager.adapter!!.count - 1) R.string.btn_create else R.string.btn_next)
                }
                invalidateOptionsMenu()
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Don't let the user swipe beyond the first page that is not yet valid
                val currentPage = getCurrentValidPage()
                // Once a drag goes more than 20% past a page at or beyond the first invalid one,
                // the pager is pulled back to that page.
                if (position >= currentPage && positionOffset > 0.2) {
                    viewPager.setCurrentItem(currentPage, true)
                }
            }
        })
    }

    /**
     * Returns the index of the first page that fails validate, or the page count when all pass;
     * e.g. results true, true, false give 2.
     */
    protected fun getCurrentValidPage(): Int {
        var position = 0
        while (position < viewPager.adapter!!.count && validate(position)) {
            position++
        }
        return Math.min(position, viewPager.adapter!!.count)
    }

    override fun showProgress() {
        // The UI changes run on the main thread through subscribeOn, so this can be called from any
        // thread.
        Observable.create<Void>(ObservableOnSubscribe { e ->
            progressView.setVisible(true)
            // Raises the overlay above the content so the animation is not covered.
            progressView.bringToFront()
            // Hides the done animation so only the progress animation shows.
            animDone.setVisible(false)
            animProgress.setVisible(true)
            animProgress.playAnimation()
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    override fun hideProgress() {
        Observable.create<Void>(ObservableOnSubscribe { e ->
            progressView.setVisible(false)
            animProgress.cancelAnimation()
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    override fun showMessage(message: String) {
        Snackbar.make(layoutContent, message, Snackbar.LENGTH_LONG).show()
    }

    override fun showError(error: String) {
        Snackbar.make(layoutContent, error, Snackbar.LENGTH_LONG).show()
    }

    @OnClick(R.id.icBack, R.id.btnBack)
    fun onClickBack() {
        // On the first page, back leaves the wizard instead of paging.
        if (viewPager.currentItem == 0) {
            finish()
            return
        }
        viewPager.setCurrentItem(viewPager.currentItem - 1, true)
    }

    /**
     * Replaces the progress animation with the done animation; only when that animation ends is
     * the new plan shown and this activity finished.
     */
    fun finishAfterAnimation(planId: Long) {
        animProgress.cancelAnimation()
        animProgress.setVisible(false)
        animDone.setVisible(true)
        animDone.playAnimation()
        animDone.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                showCreatedPlan(planId)
                finish()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }

    fun showCreatedPlan(planId: Long) {
        startActivity(PlanInfoActivity.getIntent(this, planId))
    }

    /**
     * Runs validate on every page; the non-short-circuit and keeps calling it after a failure, and
     * the result is true only if all pages pass.
     */
    fun validate(): Boolean {
        var allGood = true
        for (position in 0 until viewPager.adapter!!.count) {
            allGood = allGood and validate(position)
        }
        return allGood
    }
}
