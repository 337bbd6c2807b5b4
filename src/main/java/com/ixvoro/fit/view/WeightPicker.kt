/*
 * Two number pickers make up a weight: the first gives whole units and the second picks a fraction
 * from valuesPicker2 by index. Every picker change and every setWeight pushes the sum into
 * weightSubject, and getWeightObservable passes on only sums between minInput and maxInput. The
 * separator label follows the default locale.
 */
package com.ixvoro.fit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.databinding.PickerWeightBinding

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import java.text.DecimalFormatSymbols
import java.util.Locale

class WeightPicker @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = PickerWeightBinding.inflate(LayoutInflater.from(context), this, true)
    var weightSubject: BehaviorSubject<Float> = BehaviorSubject.createDefault(1f)
    /**
     * Indexed by picker2's value; the entries line up with the labels set in configView.
     */
    private var valuesPicker2 = floatArrayOf(.0f, .25f, .5f, .75f, .5f, .25f)
    var maxInput: Float = 5f
        set(value) {
            field = value
            // Only the whole part reaches the picker; with maxInput 5, picker values up to 5.75
            // can be chosen, but sums above 5 are filtered out.
            binding.picker.maxValue = value.toInt()
        }
    val minInput = 0.01f

    override fun onFinishInflate() {
        super.onFinishInflate()
        configView()
    }

    private fun configView() {
        binding.picker2.displayedValues = arrayOf("00", "25", "50", "75", "50", "25")

        val locale = Locale.getDefault()
        val decimalFormatSymbols = DecimalFormatSymbols(locale)
        binding.lblComma.text = decimalFormatSymbols.decimalSeparator.toString()

        val measuringUnit = KeyValueStorage.get().getMeasuringUnit()
        // A true measuring unit selects kilograms, false selects pounds.
        binding.lblUnit.text = context.getString(when {
            measuringUnit -> R.string.kg
            else -> R.string.lb
        })

        binding.picker.setOnValueChangedListener { _, _, _ -> onInputChanged() }
        binding.picker2.setOnValueChangedListener { _, _, _ -> onInputChanged() }
    }

    private fun onInputChanged() {
        weightSubject.onNext(getWeight())
    }

    private fun getWeight(): Float {
        return binding.picker.value.toFloat() +
                valuesPicker2[binding.picker2.value]
    }

    fun getWeightObservable(): Observable<Float> {
        return weightSubject.filter {
            it in minInput..maxInput
        }
    }

    fun setWeight(weight: Float) {
        when {
            weight > maxInput -> {
                binding.picker.setValue(binding.picker.maxValue)
                binding.picker2.value = 0
            }

            weight >= minInput -> {
                binding.picker.value = weight.toInt()
                // Keeps the whole part and maps the fraction to a quarter index, e.g. 3.75 gives 3
                // and 75 / 25 = 3, and 2.6 gives 2 and index 2 (0.5).
                binding.picker2.value = (weight % 1 * 100).toInt() / 25
            }

            else -> {
                binding.picker.setValue(binding.picker.minValue)
                binding.picker2.value = 0
            }
        }
        onInputChanged()
    }
}
