/*
 * Lets the user record an endurance workout by choosing a distance, a duration and a sport, next
 * to recommended and last-session values. The presenter sends recommendations and option lists to
 * the display callbacks. The user's choices go back to it through its selectedDistance,
 * selectedDuration and selectedSportOption properties. Confirming the completion dialog calls
 * presenter.onCompleteSession, sets RESULT_OK and closes the screen. Views must be bound before
 * the presenter is created, because lateinit views throw if a display callback reaches them
 * earlier.
 */
package com.ixvoro.fit.feature.session.endurance

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import com.afollestad.materialdialogs.MaterialDialog
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.IntentBuilder
import com.ixvoro.fit.ui.custom.ProgressView
import com.ixvoro.fit.view.SelectionCardView
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.snackbar.Snackbar
import com.shawnlin.numberpicker.NumberPicker

class EnduranceSessionActivity : AppCompatActivity(), IEnduranceSessionView {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.np_distance)
    lateinit var np_distance: NumberPicker
    @BindView(R.id.np_duration)
    lateinit var np_duration: NumberPicker
    @BindView(R.id.btnDone)
    lateinit var btnDone: MaterialButton

    @BindView(R.id.progress)
    lateinit var progress: ProgressView

    @BindView(R.id.tv_recommended_training_pulse)
    lateinit var tv_recommended_training_pulse: TextView
    @BindView(R.id.tv_recommended_training_duration)
    lateinit var tv_recommended_training_duration: TextView

    @BindView(R.id.tv_last_training_duration)
    lateinit var tv_last_training_duration: TextView
    @BindView(R.id.tv_last_training_distance)
    lateinit var tv_last_training_distance: TextView

    @BindView(R.id.tv_distance_unit)
    lateinit var tv_distance_unit: TextView

    @BindView(R.id.sc_distance)
    lateinit var sc_distance: SelectionCardView
    @BindView(R.id.sc_duration)
    lateinit var sc_duration: SelectionCardView
    @BindView(R.id.sc_sport)
    lateinit var sc_sport: SelectionCardView

    @BindView(R.id.btnRunning)
    lateinit var btnRunning: MaterialButton
    @BindView(R.id.btnCycling)
    lateinit var btnCycling: MaterialButton
    @BindView(R.id.btnSwimming)
    lateinit var btnSwimming: MaterialButton
    @BindView(R.id.btnRowing)
    lateinit var btnRowing: MaterialButton
    @BindView(R.id.btnElliptical)
    lateinit var btnElliptical: MaterialButton

    @BindView(R.id.btnSport)
    lateinit var btnSport: MaterialButtonToggleGroup

    protected lateinit var presenter: IEnduranceSessionPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra defaults to -1, and that value is passed to the presenter unchanged.
        val planId = intent.getLongExtra("PLAN_ID", -1)
        val sessionIndex = intent.getIntExtra("SESSION_INDEX", -1)
        setContentView(R.layout.activity_endurance)
        ButterKnife.bind(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        presenter = EnduranceSessionPresenter(this, applicationContext, planId, sessionIndex)

        setupListeners()
    }

    private fun setupListeners() {
        // Picker values run from 1 to the array size (see setup), so newValue - 1 indexes
        // displayedValues. Commas become dots, so "2,5" parses as 2.5. A value that can't be read
        // as a number gives 0f.
        np_distance.setOnValueChangedListener { picker, oldValue, newValue ->
            val distance = picker.getDisplayedValues().getOrNull(newValue - 1)?.replace(",", ".")?.toFloatOrNull() ?: 0f
            presenter?.selectedDistance = distance
        }
        // Uses the same 1-based lookup as distance: picker value 3 reads displayedValues[2], so
        // "30" becomes 30. A non-integer label gives 0.
        np_duration.setOnValueChangedListener { picker, oldValue, newValue ->
            val duration = picker.getDisplayedValues().getOrNull(newValue - 1)?.toIntOrNull() ?: 0
            presenter?.selectedDuration = duration
        }
        btnDone.setOnClickListener {
            showSessionCompleteDialog()
        }
    }

    /**
     * Only the positive button completes the session. Cancel just dismisses the dialog and leaves
     * the screen open.
     */
    private fun showSessionCompleteDialog() {
        MaterialDialog(this).show {
            title(R.string.td_complete_endurance_workout)
            message(R.string.txtd_complete_endurance_workout)
            positiveButton(R.string.btn_yes) { completeSession() }
            negativeButton(R.string.btn_cancel)
        }
    }

    /**
     * Up navigation finishes without calling setResult, so the caller gets the default canceled
     * result and the presenter is not asked to complete.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home) {
            super@EnduranceSessionActivity.finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun displayPulse(pulse: String) {
        tv_recommended_training_pulse.text = getString(R.string._pulse, pulse)
    }

    override fun displayRecommendedDuration(minutes: Int) {
        tv_recommended_training_duration.text = getString(R.string._min, minutes)
    }

    override fun displayLastTrainingValues(duration: String, distance: String) {
        tv_last_training_duration.text = duration
        tv_last_training_distance.text = distance
    }

    override fun displaySelectedDistance(distance: String, distanceUnit: String) {
        sc_distance.setValueText("$distance $distanceUnit")
        tv_distance_unit.text = distanceUnit
    }

    override fun displaySelectedDuration(minutes: Int) {
        sc_duration.setValueText(getString(R.string._min, minutes))
    }

    override fun displaySelectedSport(sportOption: EnduranceSessionPresenter.SportOption) {
        sc_sport.setValueText(getString(sportOption.resourceId))
    }

    override fun displayDuration(durations: Array<String>, selectedIndex: Int) {
        np_duration.setup(durations, selectedIndex)
    }

    override fun displayDistance(distances: Array<String>, selectedIndex: Int) {
        np_distance.setup(distances, selectedIndex)
    }

    /**
     * Clears displayedValues before changing the range, so the old array is never checked against
     * the new bounds. Then the new array covers exactly 1..values.size, and value is a 1-based
     * index into it.
     */
    private fun NumberPicker.setup(values: Array<String>, value: Int) {
        displayedValues = null
        minValue = 1
        maxValue = values.size
        displayedValues = values
        this.value = value
    }

    override fun displaySportOptions(
        options: Iterable<EnduranceSessionPresenter.SportOption>,
        currentlySelectedOption: EnduranceSessionPresenter.SportOption
    ) {
        // Button order must match the iteration order of options: the first option maps to
        // btnRunning, the fifth to btnElliptical. currentlySelectedOption must be one of those
        // first five.
        val buttonIds = listOf(btnRunning, btnCycling, btnSwimming, btnRowing, btnElliptical)
            .mapTo(mutableListOf()) { it.id }
        btnSport.check(buttonIds[options.indexOf(currentlySelectedOption)])
        btnSport.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (!isChecked && group.checkedButtonId == View.NO_ID) {
                group.check(checkedId) // keeps one sport always selected
            } else if (isChecked) {
                presenter?.selectedSportOption = options.elementAt(buttonIds.indexOf(checkedId))
            }
        }
    }

    override fun showProgress() {
        progress.show()
    }

    override fun hideProgress() {
        progress.hide()
    }

    /**
     * Informational messages and errors use the same long Snackbar, anchored to the R.id.content
     * view.
     */
    override fun showMessage(message: String) {
        Snackbar.make(findViewById(R.id.content), message, Snackbar.LENGTH_LONG).show()
    }

    override fun showError(error: String) {
        Snackbar.make(findViewById(R.id.content), error, Snackbar.LENGTH_LONG).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is notified after the framework's own teardown.
        presenter.onDestroy()
    }

    /**
     * The presenter records the session before RESULT_OK is set, so the caller only sees success
     * after onCompleteSession has been called.
     */
    private fun completeSession() {
        presenter?.onCompleteSession()
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {

        const val REQUEST_CODE = 6263

        fun getIntent(context: Context, planId: Long, sessionIndex: Int): Intent {
            val intent = Intent(context, EnduranceSessionActivity::class.java)
            IntentBuilder.add(intent, planId, sessionIndex)
            return intent
        }
    }
}
