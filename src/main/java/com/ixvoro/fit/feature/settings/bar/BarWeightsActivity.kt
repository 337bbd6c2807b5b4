/*
 * Lets the user view and edit the weights of six bar types, showing each one on a
 * WeightSelectionCardView. BarWeightsPresenter is created after the cards are set up, and it fills
 * them in through setData and updateToolImages. Edits go through a numeric input dialog. Each
 * accepted value is written into a local array and shown on its card at once. The array is handed
 * back to the presenter only in onDestroy, and only if at least one weight was changed.
 */
package com.ixvoro.fit.feature.settings.bar

import android.os.Bundle
import android.text.InputType
import android.view.MenuItem
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.setActionButtonEnabled
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.ixvoro.fit.R
import com.ixvoro.fit.databinding.ActivityBarWeightsBinding
import com.ixvoro.fit.extension.isHomeApp
import com.ixvoro.fit.model.exercise.Tool
import com.ixvoro.fit.util.FormatUtil
import java.math.BigDecimal
import java.util.LinkedList
import androidx.appcompat.app.AppCompatActivity

class BarWeightsActivity : AppCompatActivity() {
    
    /**
     * Set in onCreate before configView, which reads the card views from it.
     */
    private lateinit var binding: ActivityBarWeightsBinding
    private lateinit var presenter: BarWeightsPresenter
    /**
     * Passed to FormatUtil.getWeight for every display and picks the dialog's upper limit; it is
     * replaced on every setData call.
     */
    internal var unit = false

    /**
     * Becomes true on the first accepted dialog edit and is never cleared, so onDestroy saves at
     * most once.
     */
    private var barWeightChanged = false
    /**
     * List position is the bar index shared with barWeightSettings, the titles array and the tools
     * array.
     */
    private val barWeightCards = LinkedList<WeightSelectionCardView>()
    /**
     * One slot per card, in the same order as barWeightCards.
     */
    private val barWeightSettings = FloatArray(6)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBarWeightsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        configView()

        presenter = BarWeightsPresenter(this)
    }

    override fun onDestroy() {
        // Saving happens before presenter.onDestroy, so the presenter still gets the edits before
        // it is torn down.
        if (barWeightChanged) presenter.setBarWeights(barWeightSettings)
        presenter.onDestroy()

        super.onDestroy()
    }

    private fun configView() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Adding the cards in this order fixes the index that every other method relies on.
        barWeightCards.add(binding.barbellWeight)
        barWeightCards.add(binding.curlBarbellWeight)
        barWeightCards.add(binding.ezBarWeight)
        barWeightCards.add(binding.hexBarWeight)
        barWeightCards.add(binding.swissBarWeight)
        barWeightCards.add(binding.hammerBarWeight)

        for (card in barWeightCards) {
            card.setOnClickListener { changeBarWeight(it as WeightSelectionCardView) }
        }

        // The hidden cards stay in barWeightCards, so indices 3 to 5 still line up with the data
        // arrays.
        if (isHomeApp()) {
            binding.hexBarWeight.visibility = View.GONE
            binding.swissBarWeight.visibility = View.GONE
            binding.hammerBarWeight.visibility = View.GONE
        }
    }

    fun setData(tools: Array<Tool?>, barWeights: FloatArray, unit: Boolean) {
        this.unit = unit
        // barWeights must hold at least six values, or arraycopy throws; values past the sixth are
        // ignored.
        System.arraycopy(barWeights, 0, barWeightSettings, 0, barWeightSettings.size)

        val titles = arrayOf(
            getString(R.string.st_barbell_weight),
            getString(R.string.st_curl_barbell_weight),
            getString(R.string.st_ez_bar_weight),
            getString(R.string.st_hex_bar_weight),
            getString(R.string.st_swiss_bar_weight),
            getString(R.string.st_hammer_bar_weight)
        )

        // tools must have at least six entries; a null entry gives a null path, which setImage
        // skips.
        for (i in barWeightCards.indices) {
            val view = barWeightCards[i]
            view.title = titles[i]
            view.setValue(FormatUtil.getWeight(this, barWeightSettings[i], unit))
            view.setImage(tools[i]?.imageUrl)
        }
    }

    fun updateToolImages(tools: Array<Tool>) {
        for (i in barWeightCards.indices) {
            barWeightCards[i].setImage(tools[i].imageUrl)
        }
    }

    private fun changeBarWeight(view: WeightSelectionCardView) {
        // Maps the clicked card back to its slot by list position.
        val index = barWeightCards.indexOf(view)
        val weight = FormatUtil.getWeight(this, barWeightSettings[index], unit)
        val title = view.title
        showBarWeightDialog(title!!, weight, index)
    }

    private fun showBarWeightDialog(title: String, weight: String, barIndex: Int) {
        // When unit is true the limit is 30, otherwise 66; a value must be above 0 and at most
        // this limit.
        val maxWeight: Float = if (unit) 30f else 66f
        val minWeight = 0f

        val dialog = MaterialDialog(this).apply {
            title(text = title)
            input(
                hint = weight,
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                waitForPositiveButton = false
            ) { dialog, input ->
                val newWeight = input.toString().toFloatOrNull()
                // Runs on every keystroke; for example, with a limit of 30, "0" and "31" keep OK
                // disabled, while "12.5" enables it.
                dialog.setActionButtonEnabled(WhichButton.POSITIVE, newWeight != null && newWeight > minWeight && newWeight <= maxWeight)

                val str = "${getString(R.string.st_max_weight)} ${FormatUtil.getWeight(this@BarWeightsActivity, maxWeight, unit)}"
                // The error text appears only for values over the limit; zero or text that won't
                // parse just leaves OK disabled.
                dialog.getInputField().error = if (newWeight != null && newWeight > maxWeight) str else null
            }
            positiveButton(R.string.btn_okay) {
                val input = it.getInputField().text.toString()
                // OK can only be pressed after the text parsed as a float in range; rounding
                // half-up to two places turns "20.125" into 20.13.
                barWeightSettings[barIndex] = BigDecimal(input).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
                barWeightChanged = true

                val view = barWeightCards[barIndex]
                val value = FormatUtil.getWeight(this@BarWeightsActivity, barWeightSettings[barIndex], unit)
                view.setValue(value)
            }
            negativeButton(R.string.btn_cancel)
        }
        // The input starts empty, so OK stays disabled until the first valid keystroke.
        dialog.setActionButtonEnabled(WhichButton.POSITIVE, false)
        dialog.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
