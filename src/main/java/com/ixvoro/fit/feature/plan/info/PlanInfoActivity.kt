/*
 * Full-screen activity that shows information about one plan, identified by an id passed in the
 * intent. It builds a PlanInfoViewModel through a factory, hands it to the PlanInfoView, and shows
 * the info button only once the data is ready. Pressing okay logs an analytics event and closes
 * the screen.
 */
package com.ixvoro.fit.feature.plan.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.ixvoro.fit.AnalyticsLogger
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.FullscreenActivity
import com.ixvoro.fit.ui.extension.setVisible
import com.google.firebase.analytics.FirebaseAnalytics

class PlanInfoActivity : FullscreenActivity<FrameLayout>() {

    companion object {
        const val REQUEST_CODE = 8370

        fun getIntent(context: Context, planId: Long): Intent {
            return Intent(context, PlanInfoActivity::class.java).apply {
                // The extra key must match the one read in onCreate.
                putExtra("PLAN_ID", planId)
            }
        }
    }

    @BindView(R.id.viewPlanInfo)
    lateinit var viewPlanInfo: PlanInfoView

    @BindView(R.id.btnInfo)
    lateinit var btnInfo: ImageView

    private lateinit var viewModel: PlanInfoViewModel

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        // getLong gives 0 if the key is absent, but the !! throws if the intent carries no extras
        // at all.
        val planId = intent.extras!!.getLong("PLAN_ID")

        super.onCreate(savedInstanceState)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        setContentView(R.layout.activity_plan_info)
        ButterKnife.bind(this)
        configViews()

        val viewModelFactory = PlanInfoViewModelFactory(planId)
        // The factory passes planId to the view model, and ViewModelProvider keeps the same
        // instance across configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PlanInfoViewModel::class.java)
        viewPlanInfo.viewModel = viewModel

        // The info button is shown only when the plan's split equals 1, once the plan is loaded.
        viewModel.isDataReady.takeUntil { it }.subscribe { btnInfo.setVisible(it && viewModel.split == 1) }
    }

    /**
     * The plan info view is released after the activity's own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewPlanInfo.onDestroy()
    }

    @OnClick(R.id.btnOkay)
    fun onClickOkay() {
        // log event
        AnalyticsLogger.logFirstPlanInfoUnderstood()

        // Logging happens before finish, so the event is recorded even though the screen closes
        // right away.
        finish()
    }

    @OnClick(R.id.btnInfo)
    fun onClickInfo() {
        viewPlanInfo.onClickInfo()
    }
}
