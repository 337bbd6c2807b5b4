/*
 * Shows a training plan's sessions as pages of a ViewPager with a radio-button tab bar kept in
 * step with it. The layout also routes exercise, replace, edit and plan-creation actions to other
 * screens and dialogs. onFinishInflate binds the views and creates the PlanPresenter, so init must
 * run after inflation. A Plan then comes in through setData or refreshData, which each install a
 * new SessionPagerAdapter. The companion flag showQuest drives onboarding tap targets, while
 * actionEnabled and a set of disposable timers stop repeated launches and are released in
 * onDestroy.
 */
package com.ixvoro.fit.feature.plan.overview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.util.AttributeSet
import android.util.Pair
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import co.ceryle.radiorealbutton.RadioRealButton
import co.ceryle.radiorealbutton.RadioRealButtonGroup
import com.afollestad.materialdialogs.MaterialDialog
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.ISessionView
import com.ixvoro.fit.controller.MethodController
import com.ixvoro.fit.controller.PermissionController
import com.ixvoro.fit.feature.MainActivity
import com.ixvoro.fit.feature.exercise.detail.ExerciseDetailActivity
import com.ixvoro.fit.feature.plan.create.BaseCreatePlanActivity
import com.ixvoro.fit.feature.plan.create.master.CreateMasterPlanActivity
import com.ixvoro.fit.feature.plan.create.pro.CreateProPlanActivity
import com.ixvoro.fit.feature.plan.edit.EditPlanActivity
import com.ixvoro.fit.feature.subscription.offer.SubscriptionOfferActivity
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.Plan
import com.ixvoro.fit.model.Record
import com.ixvoro.fit.model.RecordEntry
import com.ixvoro.fit.model.Session
import com.ixvoro.fit.ui.custom.ProgressView
import com.ixvoro.fit.util.UIUtil
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class PlanView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle), ISessionView {
    /**
     * Taken by compareAndSet before any activity launch, so only the first call in a 500 ms window
     * goes through; enableAction sets it back.
     */
    protected var actionEnabled = AtomicBoolean(true)

    protected lateinit var presenter: PlanPresenter
    protected lateinit var activityResults: Subject<Pair<Int, Int>>
    /**
     * Carries each page index selected in the pager to the tab bar; it is completed in onDestroy,
     * which ends that subscription.
     */
    protected var selectedTabSubject: Subject<Int> = PublishSubject.create()
    protected var subscriptions = CompositeDisposable()
    /**
     * Index of the page that setData shows first.
     */
    protected var nextSession = 0

    protected var activity: MainActivity? = null
    private var progressView: ProgressView? = null
    protected var methodController: MethodController? = null

    @BindView(R.id.viewPager)
    lateinit var viewPager: ViewPager

    @BindView(R.id.tabLayout)
    lateinit var tabLayout: RadioRealButtonGroup

    @BindView(R.id.btnEdit)
    lateinit var btnEdit: FloatingActionButton

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this)

        presenter = PlanPresenter(this)
        // getData only runs here if activity is already set; otherwise init makes the call.
        if (activity != null) {
            presenter.getData(activityResults)
        }
    }

    /**
     * Stops the presenter, completes the tab subject, stops the controller and finally disposes
     * every pending timer, including the 500 ms re-enable timers.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        selectedTabSubject.onComplete()
        methodController?.onDestroy()
        subscriptions.dispose()
    }

    fun init(activity: MainActivity, progressView: ProgressView, activityResults: Observable<Pair<Int, Int>>) {
        this.activity = activity
        this.progressView = progressView

        // Needs the presenter created in onFinishInflate.
        presenter.getData(activityResults)
    }

    fun setData(plan: Plan) {
        // With fewer than two sessions the tab bar is hidden.
        tabLayout.visibility = if (plan.sessions.size < 2) View.GONE else View.VISIBLE
        // Handed to the adapter; subscribing to it rebinds the views and shows the pending quest
        // step held in showQuest.
        val observable = Observable.create<Any> {
            ButterKnife.bind(this)
            showNextQuest(showQuest)
        }
        viewPager.adapter = SessionPagerAdapter(context, this, observable, plan)
        // Keeps every session page alive, e.g. 3 sessions give a limit of 2; ViewPager raises
        // values below 1 to its default of 1.
        viewPager.offscreenPageLimit = plan.sessions.size - 1

        // Labels come from the adapter's page titles; the tab bar is treated as having four
        // buttons, so with 2 sessions tabs 0 and 1 are shown and tabs 2 and 3 are hidden by the
        // next loop.
        for (i in plan.sessions.indices) {
            (tabLayout.buttons[i] as RadioRealButton).text = viewPager.adapter?.getPageTitle(i).toString()
            tabLayout.setVisiblity(i, true)
        }

        // hide remaining tabs
        for (i in plan.sessions.size until 4) {
            tabLayout.setVisiblity(i, false)
        }

        // While a quest is pending, the view starts on the first page; otherwise it starts on the
        // plan's next session, where an indexOf result of -1 is clamped to page 0 by ViewPager.
        nextSession = if (showQuest != -1) 0 else plan.sessions.indexOf(plan.nextSession)
        // A tab tap scrolls the pager, then blocks further taps for 500 ms; the unblock runs on
        // the main thread.
        tabLayout.setOnPositionChangedListener { _, currentPosition: Int, _ ->
            viewPager.setCurrentItem(currentPosition, true)

            tabLayout.isClickable = false

            val disposable = Observable.just(0)
                    .delay(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { tabLayout.isClickable = true }
            subscriptions.add(disposable)
        }

        // Page 0 is set before the listener and subscription exist, so the later jump to
        // nextSession at the end of setData fires onPageSelected and moves the tab bar to match;
        // if nextSession is 0 the tab is already right.
        viewPager.setCurrentItem(0, false)
        tabLayout.setPosition(0, false)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {
                // do nothing
            }

            override fun onPageSelected(i: Int) {
                selectedTabSubject.onNext(i)
            }

            override fun onPageScrollStateChanged(i: Int) {
                // do nothing
            }
        })

        // Moves the tab bar to each selected page and re-enables tab taps in case a swipe came
        // during the 500 ms block.
        val disposable2 = selectedTabSubject.subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { integer: Int? ->
                    tabLayout.isClickable = true
                    tabLayout.setPosition(integer!!, true)
                }
        subscriptions.add(disposable2)
        viewPager.setCurrentItem(nextSession, false)

        // A new controller is created on each setData call.
        methodController = MethodController(context)
    }

    /**
     * Quest 5 waits 500 ms, which lets the pages lay out, before pointing at the replace button;
     * quest 6 points at the edit button at once; any other value does nothing.
     */
    fun showNextQuest(nextQuest: Int) {
        when (nextQuest) {
            // quest 5: point at the replace button
            5 -> {
                val disposable = Observable.just(0)
                        .delay(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.trampoline())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { showReplaceTapTarget() }
                subscriptions.add(disposable)
            }
            // quest 6: point at the edit button
            6 -> {
                showEditPlanTapTarget()
            }
        }
    }

    private fun showReplaceTapTarget() {
        val view = findViewById<View?>(R.id.btnReplace)
        // If no replace button is in the current view tree, nothing is shown.
        view ?: return

        // Assumes the view was inflated with an Activity context.
        val activity = context as Activity
        TapTargetView.showFor(activity, TapTarget.forView(view, context.getString(R.string.txt_quest_title6), context.getString(R.string.txt_quest_hint))
                .targetCircleColor(R.color.white)
                .titleTextSize(20)
                .descriptionTextSize(16)
                .textColor(R.color.white)
                .descriptionTextAlpha(1f)
                .cancelable(true),
                object : TapTargetView.Listener() {
                    override fun onTargetClick(view: TapTargetView) {
                        super.onTargetClick(view)
                        // The highlighted tap is forwarded to the real button, and the quest is
                        // then cleared; an outer-circle tap only dismisses the target and leaves
                        // showQuest as it is, so the quest can come up again.
                        findViewById<View>(R.id.btnReplace).callOnClick()
                        showQuest = -1
                    }

                    override fun onOuterCircleClick(view: TapTargetView) {
                        super.onOuterCircleClick(view)
                        view.dismiss(false)
                    }
                })
    }

    private fun showEditPlanTapTarget() {
        // The vector icon is drawn onto a 28dp square bitmap so that it can be given to the tap
        // target as a BitmapDrawable.
        val vectorDrawable = ContextCompat.getDrawable(context, R.drawable.ic_edit) as VectorDrawable
        val res = resources
        val dp = UIUtil.dpToPx(28f, res)
        val bitmap = Bitmap.createBitmap(dp, dp, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable.draw(canvas)
        val drawable = BitmapDrawable(res, bitmap)

        val activity = context as Activity
        TapTargetView.showFor(activity, TapTarget.forView(btnEdit, context.getString(R.string.txt_quest_title7), context.getString(R.string.txt_quest_hint))
                .targetCircleColor(R.color.colorAccent)
                .icon(drawable)
                .titleTextSize(20)
                .descriptionTextSize(16)
                .textColor(R.color.white)
                .descriptionTextAlpha(1f)
                .cancelable(true),
                object : TapTargetView.Listener() {
                    override fun onTargetClick(view: TapTargetView) {
                        super.onTargetClick(view)
                        onClickEdit()
                        showQuest = -1
                    }

                    override fun onOuterCircleClick(view: TapTargetView) {
                        super.onOuterCircleClick(view)
                        view.dismiss(false)
                    }
                })
    }

    fun refreshData(plan: Plan) {
        // Unlike setData, this observable only rebinds the views and shows no quest; the tab bar
        // is sent back to the first tab.
        val observable = Observable.create<Any> { ButterKnife.bind(this) }

        viewPager.adapter = SessionPagerAdapter(context, this, observable, plan)

        tabLayout.setPosition(0, true)
    }

    override fun showProgress() {
        progressView?.show()
    }

    override fun hideProgress() {
        progressView?.hide()
    }

    override fun showError(error: String) {
        Snackbar.make(this, error, Snackbar.LENGTH_LONG).show()
    }

    override fun showMessage(message: String) {
        Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
    }

    override fun onClickExercise(session: Session, exercise: Exercise, record: Record, tempRecordEntry: RecordEntry) {
        // The detail screen is opened with the exercise id and the id of the presenter's current
        // method.
        val intent = ExerciseDetailActivity.getIntent(context, exercise.id, presenter.method.id)
        context.startActivity(intent)
    }

    override fun onClickReplace(exercise: Exercise, sessionId: Int, isWarmUp: Boolean) {
        presenter.replace(exercise, sessionId)
    }

    @OnClick(R.id.btnEdit)
    fun onClickPlanEdit() {
        // The sheet gets two observables, and subscribing to them runs plan creation or plan
        // editing.
        val sheet = PlanEditSheet(context)
        sheet.show(
                onCreateListener = Observable.create { onClickCreatePlan() },
                onEditListener = Observable.create { onClickEdit() }
        )
    }

    fun onClickEdit() {
        val position = viewPager.currentItem
        // The advice dialog appears only when all three hold: advice is still turned on, the
        // current page's session is not marked isEditBeneficial, and the user has premium access;
        // in every other case editing starts directly.
        if (KeyValueStorage.get().showPlanChangeAdvice()
                && !presenter.plan.sessions[position].isEditBeneficial
                && PermissionController.hasPremiumAccess()) {
            showPlanChangeAdvice()
        } else {
            startEditActivity()
        }
    }

    fun onClickCreatePlan() {
        // The overwrite warning is skipped if the plan is completed or the user turned the advice
        // off; Cancel only closes the dialog, while the neutral button turns the advice off and
        // goes on.
        if (presenter.isPlanCompleted || !KeyValueStorage.get().showPlanOverwriteAdvice()) {
            startPlanCreationActivity()
        } else {
            val dialog = MaterialDialog(context)
            dialog.title(R.string.td_plan_overwrite)
            dialog.message(R.string.txtd_plan_overwrite)
            dialog.positiveButton(R.string.btn_overwrite) {
                startPlanCreationActivity()
            }
            dialog.negativeButton(R.string.btn_cancel)
            dialog.neutralButton(R.string.btn_stop_advising) {
                KeyValueStorage.get().showPlanOverwriteAdvice(false)
                startPlanCreationActivity()
            }
            dialog.show()
        }
    }

    protected fun startEditActivity() {
        // Two taps 100 ms apart open one screen; the second tap finds the flag false and is
        // dropped.
        if (actionEnabled.compareAndSet(true, false)) {
            if (PermissionController.hasPremiumAccess()) {
                val intent = EditPlanActivity.getIntent(context, presenter.plan.id, -1)
                activity?.startActivityForResult(intent, 8227)
            } else {
                startSubscriptionActivity()
            }

            enableAction()
        }
    }

    protected fun startPlanCreationActivity() {
        if (actionEnabled.compareAndSet(true, false)) {
            // Users with cooperation access get the master-plan creator, users allowed to create a
            // plan for this plan get the pro creator, and everyone else is sent to the
            // subscription offer; both creators report back through
            // BaseCreatePlanActivity.REQUEST_CODE.
            if (PermissionController.hasCooperationAccess()) {
                activity?.startActivityForResult(Intent(context, CreateMasterPlanActivity::class.java), BaseCreatePlanActivity.REQUEST_CODE)
            } else if (PermissionController.canCreatePlan(presenter.plan)) {
                activity?.startActivityForResult(Intent(context, CreateProPlanActivity::class.java), BaseCreatePlanActivity.REQUEST_CODE)
            } else {
                startSubscriptionActivity()
            }

            enableAction()
        }
    }

    /**
     * Requires the view's context to be a MainActivity.
     */
    protected fun startSubscriptionActivity() {
        (context as MainActivity).startActivity(SubscriptionOfferActivity.getIntent(context), SubscriptionOfferActivity.REQUEST_CODE)
    }

    /**
     * Both Change anyway and Stop advising lead to startEditActivity, which still applies the
     * actionEnabled guard and the premium check.
     */
    protected fun showPlanChangeAdvice() {
        val dialog = MaterialDialog(context)
        dialog.title(R.string.td_plan_change_advice)
        dialog.message(R.string.txtd_plan_change_advice)
        dialog.positiveButton(R.string.btn_change_anyway) { startEditActivity() }
        dialog.negativeButton(R.string.btn_cancel)
        dialog.neutralButton(R.string.btn_stop_advising) {
            KeyValueStorage.get().showPlanChangeAdvice(false)
            startEditActivity()
        }
        dialog.show()
    }

    companion object {
        /**
         * Shared by all PlanView instances; -1 means no quest is pending, and a tap on either tap
         * target sets it back to -1.
         */
        var showQuest = -1
    }

    /**
     * Re-opens actionEnabled 500 ms later on the main thread; if the view is destroyed first, the
     * timer is disposed and the flag stays false.
     */
    private fun enableAction() {
        val disposable = Observable.just(0)
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { actionEnabled.set(true) }
        subscriptions.add(disposable)
    }
}
