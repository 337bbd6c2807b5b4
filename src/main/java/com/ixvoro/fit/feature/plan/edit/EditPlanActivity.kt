/*
 * Hosts a pager of per-session editors for one plan, opened through getIntent, whose plan id and
 * session index extras onCreate reads before building the presenter. Once setData receives the
 * plan and sessions, the adapter is given an Observable that initialises each non-endurance page,
 * found by its index tag, with the shared progress view, the exercise-selection subject and a
 * duration-refresh callback. Exercise-picker results are pushed into that subject, so the
 * listening pages receive the result code and exercise id. Confirm asks every page to save, passes
 * whether anything changed to the presenter, then sets the result and finishes.
 */
package com.ixvoro.fit.feature.plan.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import butterknife.ButterKnife
import butterknife.OnClick

import com.afollestad.materialdialogs.MaterialDialog
import com.ixvoro.fit.AnalyticsLogger
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.IView
import com.ixvoro.fit.activity.TraceableActivity
import com.ixvoro.fit.feature.plan.edit.session.IEditSessionView
import com.ixvoro.fit.feature.plan.edit.session.exercise.SelectExerciseActivity
import com.ixvoro.fit.model.Plan
import com.ixvoro.fit.model.Session
import com.ixvoro.fit.ui.custom.ProgressView
import com.ixvoro.fit.util.FormatUtil
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class EditPlanActivity : TraceableActivity(), IView {

    /**
     * Handed to every session page in setData; carries (resultCode, exerciseId) pairs from
     * onActivityResult and completes in onDestroy. As a PublishSubject it delivers only to
     * subscribers present when a value is emitted.
     */
    private val exerciseSelectionSubject: Subject<Pair<Int, Int>> = PublishSubject.create()

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var presenter: EditPlanPresenter
    private lateinit var progressView: ProgressView
    private lateinit var txtSessionDuration: TextView
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_plan)

        // Throws if the activity is started without extras; a missing key falls back to 0.
        intent.extras!!.run {
            val planId = getLong("PLAN_ID")
            val sessionIndex = getInt("SESSION_INDEX")

            firebaseAnalytics = FirebaseAnalytics.getInstance(this@EditPlanActivity)
            AnalyticsLogger.logPlanEditSeen()

            ButterKnife.bind(this@EditPlanActivity)
            progressView = findViewById(R.id.progress)
            txtSessionDuration = findViewById(R.id.txtSessionDuration)
            tabLayout = findViewById(R.id.tabLayout)
            viewPager = findViewById(R.id.viewPager)

            presenter = EditPlanPresenter(this@EditPlanActivity, planId, sessionIndex)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        exerciseSelectionSubject.onComplete()
    }

    fun setData(plan: Plan, sessions: List<Session>) {
        // The create block runs only when something subscribes, and it looks pages up by tag, so
        // the pages must already exist with their index as tag at that point.
        viewPager.adapter = EditSessionPagerAdapter(this, Observable.create {
            // Emits nothing; each subscription refreshes the duration label for the currently
            // shown page.
            val updateSessionDurationObservable = Observable.create<Void> {
                setSessionDuration(viewPager.currentItem)
            }

            // Endurance sessions are skipped, so their pages never receive init, and
            // setSessionDuration shows "-" for any page that is not an IEditSessionView.
            sessions.forEachIndexed { index, session ->
                if (session.isEnduranceSession) return@forEachIndexed
                (viewPager.findViewWithTag<View>(index) as IEditSessionView).init(
                    plan,
                    session,
                    progressView,
                    exerciseSelectionSubject,
                    updateSessionDurationObservable
                )
            }
            setSessionDuration(0)
        }, sessions)
        // Keeps all pages alive so findViewWithTag can reach each of them, e.g. three sessions
        // give a limit of 2.
        viewPager.offscreenPageLimit = plan.sessions.size - 1
        tabLayout.setupWithViewPager(viewPager)

        if (sessions.size == 1) tabLayout.visibility = View.GONE
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                setSessionDuration(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        // Placeholder until a page reports its duration.
        txtSessionDuration.text = getString(
            R.string.txt_duration,
            "-"
        )
    }

    /**
     * The page whose tag equals position supplies its minute count; a missing or non-editor page
     * gives "-".
     */
    protected fun setSessionDuration(position: Int) {
        val editSessionView = viewPager.findViewWithTag<View>(position)
        if (editSessionView is IEditSessionView) {
            val sessionDuration = FormatUtil.getDuration(
                this,
                editSessionView.getMinuteDuration().toLong()
            )
            txtSessionDuration.text = getString(R.string.txt_duration, sessionDuration)
        } else {
            txtSessionDuration.text = getString(R.string.txt_duration, "-")
        }
    }

    override fun showProgress() {
        progressView.show()
    }

    override fun hideProgress() {
        progressView.hide()
    }

    override fun showMessage(message: String) {
        Snackbar.make(findViewById(R.id.content), message, Snackbar.LENGTH_LONG).show()
    }

    override fun showError(error: String) {
        Snackbar.make(findViewById(R.id.content), error, Snackbar.LENGTH_LONG).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // SelectExerciseActivity.REQUEST_CODE: result carrying the selected exercise id
        if (requestCode == SelectExerciseActivity.REQUEST_CODE && intent != null) {
            val exerciseId = intent.extras!!.getInt("EXERCISE_ID")
            exerciseSelectionSubject.onNext(Pair(resultCode, exerciseId))
        } else {
            exerciseSelectionSubject.onNext(Pair(RESULT_CANCELED, -1))
        }
    }

    @OnClick(R.id.btnConfirm)
    fun onClickConfirm() {
        var changed = false
        (0 until viewPager.childCount).forEach { index ->
            val editSessionView = viewPager.findViewWithTag<View>(index)
            if (editSessionView is IEditSessionView) {
                // The non-short-circuit or keeps saveChanges running on every page even after an
                // earlier page has reported a change.
                changed = (editSessionView as IEditSessionView).saveChanges() or changed
            }
        }
        presenter.onSave(changed)

        // RESULT_EDITED tells the caller that at least one page saved changes; otherwise it gets
        // RESULT_OK.
        setResult(if (changed) {
            RESULT_EDITED
        } else {
            Activity.RESULT_OK
        })
        finish()
    }

    @OnClick(R.id.btnBack)
    override fun onBackPressed() {
        // Both the back button and btnBack show this dialog; only the discard button reaches
        // super.onBackPressed and closes the screen, while cancel just dismisses the dialog.
        MaterialDialog(this)
            .title(R.string.td_discard_changes)
            .message(R.string.txtd_discard_changes)
            .negativeButton(R.string.btn_discard) {
                super.onBackPressed()
            }
            .positiveButton(R.string.btn_cancel)
            .show()
    }

    companion object {

        /**
         * Builds the launch intent with the two extras that onCreate reads.
         */
        fun getIntent(context: Context, planId: Long, sessionIndex: Int): Intent {
            return Intent(context, EditPlanActivity::class.java).apply {
                putExtra("PLAN_ID", planId)
                putExtra("SESSION_INDEX", sessionIndex)
            }
        }

        const val RESULT_EDITED = 3546
        const val REQUEST_CODE = 0x2023
    }
}
