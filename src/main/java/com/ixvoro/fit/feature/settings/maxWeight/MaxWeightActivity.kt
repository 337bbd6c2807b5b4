/*
 * Lets the user edit three maximum weights, each with a weight picker and a card that shows the
 * value. Both lists share index positions with the view model, so position i in each list refers
 * to the same stored weight. Picker edits go into the view model through changeWeight, and each
 * card re-renders from that index's observable in the view model's unit. Going back, including
 * through the up arrow, sets RESULT_OK only when a weight changed. Disposing bag in onDestroy ends
 * all subscriptions.
 */
package com.ixvoro.fit.feature.settings.maxWeight

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.ixvoro.fit.R
import com.ixvoro.fit.databinding.ActivityMaxWeightBinding
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.util.FormatUtil
import com.ixvoro.fit.util.UIUtil
import com.ixvoro.fit.view.SelectionCardView
import com.ixvoro.fit.view.WeightPicker

import io.reactivex.disposables.CompositeDisposable

class MaxWeightActivity : AppCompatActivity() {

	private lateinit var binding: ActivityMaxWeightBinding
	private lateinit var viewModel: MaxWeightViewModel
	private val bag = CompositeDisposable()

	lateinit var maxWeightItems: List<SelectionCardView>
	lateinit var maxWeightPickers: List<WeightPicker>

	companion object {
		const val REQUEST_CODE = 2213
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = ActivityMaxWeightBinding.inflate(layoutInflater)
		setContentView(binding.root)

		configView()

		// The view model must exist before setData, which reads it through both lists that
		// configView has just filled.
		viewModel = ViewModelProvider(this)[MaxWeightViewModel::class.java]

		setData()
	}

	fun configView() {
		supportActionBar?.setDisplayHomeAsUpEnabled(true)

		val divider = UIUtil.getSpacingDrawable(this, resources.getDimensionPixelOffset(R.dimen.list_item_spacing))
		binding.layoutMaxWeight.setDividerDrawable(divider)

		maxWeightItems = listOf(
			binding.weightPlates,
			binding.weightDumbbell,
			binding.weightCableMachine
		)

		maxWeightPickers = listOf(
			binding.weightPickerPlates,
			binding.weightPickerDumbbell,
			binding.weightPickerCableMachine
		)
	}

	fun setData() {
		maxWeightPickers.forEachIndexed { i, picker ->
			picker.maxInput = viewModel.getMaxWeightInput(i)
			picker.setWeight(viewModel.getMaxWeight(i))
			// Skip the initial value so only user changes are reported
			picker.getWeightObservable().skip(1).subscribe {
				viewModel.changeWeight(i, it)
			}.disposeBy(bag)
		}

		maxWeightItems.forEachIndexed { i, item ->
			viewModel.getMaxWeightObservable(i)
				.map { FormatUtil.getWeight(this, it, viewModel.unit) }
				.subscribe { item.setValueText(it) }
				.disposeBy(bag)
		}
	}

	override fun onDestroy() {
		bag.dispose()
		super.onDestroy()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// The up arrow goes through onBackPressed, so it gets the same result handling as the back
		// key.
		val handled = if (item.itemId == android.R.id.home) {
			onBackPressed()
			true
		}
		else {
			super.onOptionsItemSelected(item)
		}

		return handled
	}

	override fun onBackPressed() {
		if (viewModel.hasChanged) {
			setResult(RESULT_OK)
		}

		super.onBackPressed()
	}
}
