/*
 * Screen for editing five weight steps, each shown as a card that is paired by index with a weight
 * picker. onCreate binds the views, then gets the view model and wires both directions. Picker
 * changes go to the view model's changeWeight, and each index's observable writes formatted text
 * back into its card. Every subscription is held in one CompositeDisposable that is disposed on
 * destroy. Leaving the screen sets RESULT_OK only if the view model recorded a change.
 */
package com.ixvoro.fit.feature.settings.steps

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.BindViews
import butterknife.ButterKnife
import com.ixvoro.fit.R
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.extension.isHomeApp
import com.ixvoro.fit.ui.extension.setVisible
import com.ixvoro.fit.util.FormatUtil
import com.ixvoro.fit.util.UIUtil
import com.ixvoro.fit.view.SelectionCardView
import com.ixvoro.fit.view.WeightPicker
import io.reactivex.disposables.CompositeDisposable

/**
 * An activity to edit the weight steps.
 */
class WeightStepsActivity : AppCompatActivity() {

    @BindView(R.id.layoutSteps)
    lateinit var layoutSteps: LinearLayout

    /**
     * Index i here matches index i in weightStepPickers and in the view model's steps, so the ID
     * order must stay aligned across all three.
     */
    @BindViews(R.id.weightSteps0, R.id.weightSteps1, R.id.weightSteps2, R.id.weightSteps3, R.id.weightSteps4)
    lateinit var weightStepItems: List<SelectionCardView>

    @BindViews(
        R.id.weightStepsPicker0,
        R.id.weightStepsPicker1,
        R.id.weightStepsPicker2,
        R.id.weightStepsPicker3,
        R.id.weightStepsPicker4
    )
    lateinit var weightStepPickers: List<WeightPicker>

    private val bag = CompositeDisposable()

    private lateinit var viewModel: WeightStepsViewModel

    //region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weight_steps)

        ButterKnife.bind(this)

        configView()

        viewModel = ViewModelProvider(this).get(WeightStepsViewModel::class.java)

        // setData reads viewModel, so it must run after the assignment above. configView can run
        // earlier because it only touches bound views.
        setData()
    }

    fun configView() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        layoutSteps.dividerDrawable = UIUtil.getSpacingDrawable(this, resources.getDimensionPixelOffset(R.dimen.list_item_spacing))
        // The third card is hidden when isHomeApp() is true, but setData still wires its picker
        // and value subscription.
        weightStepItems[2].setVisible(!isHomeApp())
    }

    //region Data

    fun setData() {
        // Cards 1 and 4 both use the dumbbell label and are split at this border: card 1 gets the
        // "(< border)" suffix and card 4 gets "(> border)".
        val border = viewModel.dumbbellWeightBorder
        val formattedBorder = FormatUtil.getWeight(this, border, if (viewModel.unit) 1 else 0, 0)

        // Update dumbbell weight step txt
        weightStepItems[1].setLabelText("${getString(R.string.st_dumbbell_weight_steps)} (< $formattedBorder)")
        weightStepItems[4].setLabelText("${getString(R.string.st_dumbbell_weight_steps)} (> $formattedBorder)")

        // Set weight picker data
        weightStepPickers.forEachIndexed { index, picker ->

            picker.maxInput = viewModel.getMaxWeightStep(index)
            picker.setWeight(viewModel.getWeight(index))
            // skip(1) drops the picker's first emission so it never reaches changeWeight.
            // changeWeight also ignores values equal to the current one, so neither path marks the
            // screen as changed on its own.
            picker.getWeightObservable()
                    .skip(1)
                    .subscribe { viewModel.changeWeight(index, it) }
                    .disposeBy(bag)
        }

        // Set item data
        weightStepItems.forEachIndexed { index, item ->

            viewModel.getWeightStepObservable(index)
                    .map { FormatUtil.getWeight(this, it, viewModel.unit) }
                    .subscribe { item.setValueText(it) }
                    .disposeBy(bag)
        }
    }

    //endregion

    //endregion

    //region Teardown

    override fun onDestroy() {
        // Disposing before super stops the picker and card subscriptions from calling into the
        // view model or the views during teardown.
        bag.dispose()

        super.onDestroy()
    }

    //endregion

    //region Navigation

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // Without a change the result stays at Android's default, RESULT_CANCELED. Writing the new
        // steps to storage happens in the view model's onCleared, not here.
        if (viewModel.hasChanged) {
            setResult(Activity.RESULT_OK)
        }

        super.onBackPressed()
    }

    companion object {
        const val REQUEST_CODE = 2213
    }

    //endregion
}
