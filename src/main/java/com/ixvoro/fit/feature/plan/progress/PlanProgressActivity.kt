/*
 * Shows the progress screen for one plan. The screen takes the plan id from the launching intent
 * and builds a PlanProgressViewModel through a factory. It gives that view model to the plan info
 * view, then fills the statistic text views whenever the stats view model's isDataReady stream
 * emits. The subscription lives in bag, which onDestroy disposes together with the info view.
 */
package com.ixvoro.fit.feature.plan.progress

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.feature.plan.info.PlanInfoView
import com.ixvoro.fit.util.FormatUtil
import com.ixvoro.fit.util.WeightUtil
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PlanProgressActivity : AppCompatActivity() {

    // UI
    @BindView(R.id.viewPlanInfo) lateinit var viewPlanInfo: PlanInfoView
    @BindView(R.id.txtPlanCreation) lateinit var txtPlanCreation: TextView
    @BindView(R.id.txtCompletedSessions) lateinit var txtCompletedSessions: TextView
    @BindView(R.id.txtTotalTime) lateinit var txtTotalTime: TextView
    @BindView(R.id.txtFinishedSets) lateinit var txtFinishedSets: TextView
    @BindView(R.id.txtMovedWeight) lateinit var txtMovedWeight: TextView

    // Data
    private lateinit var viewModel: PlanProgressViewModel
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private val bag = CompositeDisposable()

    companion object {
        const val REQUEST_CODE = 5242

        // Callers should start the screen with this intent: onCreate force-unwraps the extras and
        // reads "PLAN_ID" from them, so an intent without extras throws.
        fun getIntent(context: Context, planId: Long): Intent {
            return Intent(context, PlanProgressActivity::class.java).apply {
                putExtra("PLAN_ID", planId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is read before super.onCreate. If the extras exist but lack the key, getLong
        // returns 0.
        val planId = intent.extras!!.getLong("PLAN_ID")

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_plan_progress)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // UI
        ButterKnife.bind(this)
        // This runs after ButterKnife.bind because configViews uses the bound viewPlanInfo.
        configViews()
        // Data
        viewModel = ViewModelProvider(
                this,
                PlanProgressViewModelFactory(planId)
        ).get(PlanProgressViewModel::class.java)

        // The info view and setData share one view model instance. ViewModelProvider keeps it
        // across configuration changes, so the factory's planId is used only on first creation.
        viewPlanInfo.viewModel = viewModel
        // Each emission calls setData on the main thread, and the emitted value itself is ignored.
        viewModel.statsViewModel.isDataReady
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { setData() }
                .disposeBy(bag)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewPlanInfo.onDestroy()
        // Disposing here stops any later setData call from touching views after destruction.
        bag.dispose()
    }

    ///////////////////////////////////////////////////////////////////////////
    // UI
    ///////////////////////////////////////////////////////////////////////////

    private fun configViews() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        viewPlanInfo.showGoal()
    }

    fun setData() {
        txtPlanCreation.text = FormatUtil.getDate(this, viewModel.getPlanCreation())

        viewModel.statsViewModel.apply {
            // Using the configuration locale makes the digits follow the device locale.
            txtCompletedSessions.text = String.format(resources.configuration.locale,"%d", completedSessions)
            txtTotalTime.text = FormatUtil.getDuration(this@PlanProgressActivity, totalTimeInMin.toLong())
            txtFinishedSets.text = String.format(resources.configuration.locale,"%d", finishedSets)

            val measuringUnit = KeyValueStorage.get().getMeasuringUnit()
            var movedWeight = WeightUtil.weightToTon(this@PlanProgressActivity, weightMoved, measuringUnit)
            // A negative ton value means the raw weightMoved is shown instead: kg when
            // measuringUnit is true, lb when it is false. Otherwise the ton value is shown with
            // zero decimals.
            if (movedWeight < 0) {
                if (measuringUnit)
                    txtMovedWeight.text = String.format(getString(R.string.d_kg), weightMoved)
                else
                    txtMovedWeight.text = String.format(getString(R.string.d_lb), weightMoved)
            } else {
                txtMovedWeight.text = String.format(getString(R.string.s_t), FormatUtil.getDecimalNumber(movedWeight.toDouble(), 0))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow, enabled in configViews, acts like the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
