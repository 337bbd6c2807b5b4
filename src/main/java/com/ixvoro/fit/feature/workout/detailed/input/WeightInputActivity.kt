/*
 * Lets the user pick the weight of one set. The weight is either a whole number plus a quarter
 * fraction in the unit of the settings or, for exercises with a machine, a machine step. onCreate
 * reads the intent, sets up the pickers and the mode picker, and fills in the passed value. It
 * then wires listeners so every change refreshes the total-weight card. getWeight and isStepMode
 * read the pickers' current state, and onClickDone returns the weight with unit 2 for steps or
 * with the settings unit otherwise.
 */
package com.ixvoro.fit.feature.workout.detailed.input

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.IntentBuilder
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.repository.ExerciseRepo
import com.ixvoro.fit.ui.extension.setVisible
import com.ixvoro.fit.util.FormatUtil
import com.ixvoro.fit.util.WeightUtil
import com.shawnlin.numberpicker.NumberPicker
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Weight input of one set: a weight in the unit of the settings or, on machines, a step of the
 * machine (unit 2). Returns RESULT_OK with SET_INDEX, the weight under VALUE and WEIGHT_UNIT.
 */
class WeightInputActivity : AppCompatActivity() {

    // A field, as a property would clash with the activity's own title
    @BindView(R.id.title)
    @JvmField
    var title: TextView? = null

    @BindView(R.id.subtitle)
    lateinit var subtitle: TextView

    @BindView(R.id.imageView)
    lateinit var imageView: ImageView

    @BindView(R.id.cardTotalWeight)
    lateinit var cardTotalWeight: CardView

    @BindView(R.id.txtTotalWeight)
    lateinit var txtTotalWeight: TextView

    @BindView(R.id.picker)
    lateinit var picker: NumberPicker

    @BindView(R.id.picker2)
    lateinit var picker2: NumberPicker

    @BindView(R.id.lblUnit)
    lateinit var lblUnit: TextView

    @BindView(R.id.lblComma)
    lateinit var lblComma: TextView

    @BindView(R.id.pickerStep)
    lateinit var pickerStep: NumberPicker

    @BindView(R.id.pickerMode)
    lateinit var pickerMode: NumberPicker

    @BindView(R.id.groupInput)
    lateinit var groupInput: Group

    private lateinit var exercise: Exercise
    private var setIndex = -1
    /**
     * 1 when the storage's measuring-unit flag is set, shown as kg; 0 otherwise, shown as lb. It
     * is read once when the activity is created.
     */
    private val weightUnit = if (KeyValueStorage.get().getMeasuringUnit()) 1 else 0
    // Quarter fractions of the second picker
    private val fractions = floatArrayOf(0f, .25f, .5f, .75f)

    companion object {
        fun getIntent(context: Context, setIndex: Int, exerciseId: Int, value: Float, unit: Int): Intent {
            val intent = Intent(context, WeightInputActivity::class.java)
            // The set index is passed back unchanged in the result.
            intent.putExtra(IntentBuilder.SET_INDEX, setIndex)
            intent.putExtra(IntentBuilder.EXERCISE_ID, exerciseId)
            intent.putExtra(IntentBuilder.VALUE, value)
            intent.putExtra(IntentBuilder.WEIGHT_UNIT, unit)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_input_weight)
        ButterKnife.bind(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setIndex = intent.getIntExtra(IntentBuilder.SET_INDEX, -1)
        // The !! throws when the exercise id is absent or unknown.
        exercise = ExerciseRepo.getById(intent.getIntExtra(IntentBuilder.EXERCISE_ID, -1))!!
        // -1 marks a set without a weight yet. Such a value leaves the pickers at their start
        // values.
        val value = intent.getFloatExtra(IntentBuilder.VALUE, -1f)
        // Without an extra, the unit falls back to the settings unit.
        val unit = intent.getIntExtra(IntentBuilder.WEIGHT_UNIT, weightUnit)

        title?.text = exercise.name
        subtitle.setVisible(false)
        // The separator follows the device locale, e.g. "," or ".".
        lblComma.text = DecimalFormatSymbols(Locale.getDefault()).decimalSeparator.toString()
        lblUnit.text = getString(if (weightUnit == 1) R.string.kg else R.string.lb)

        picker.minValue = 0
        // The whole part runs from 0 to the exercise's maximum, truncated to an int.
        picker.maxValue = WeightUtil.getMaxWeightInput(exercise).toInt()
        picker2.minValue = 0
        picker2.maxValue = fractions.size - 1
        // The labels line up with the fractions indexes 0 to 3.
        picker2.displayedValues = arrayOf("00", "25", "50", "75")
        pickerStep.minValue = 1
        pickerStep.maxValue = WeightUtil.maxStepInput

        // Only machines offer their steps next to the weight
        pickerMode.minValue = 0
        pickerMode.maxValue = 1
        // Mode 0 is labelled with the weight unit and mode 1 with the step label, formatted with
        // an empty argument and then trimmed.
        pickerMode.displayedValues = arrayOf(lblUnit.text.toString(), getString(R.string._step, "").trim())
        pickerMode.setVisible(exercise.hasMachine())
        // Step mode needs both unit 2 and a machine. A step value on an exercise without a machine
        // falls through to the weight branch and is shown as a weight.
        pickerMode.value = if (unit == 2 && exercise.hasMachine()) 1 else 0

        if (pickerMode.value == 1) {
            // In step mode the passed value is a step number, clamped to the step range.
            pickerStep.value = value.toInt().coerceIn(pickerStep.minValue, pickerStep.maxValue)
        } else if (value >= 0) {
            picker.value = value.toInt().coerceIn(picker.minValue, picker.maxValue)
            // Rounds the fraction down to a quarter index, e.g. 12.75 gives 75 / 25 = 3 and 12.3
            // gives 30 / 25 = 1, shown as 25. A value above the maximum keeps its fraction while
            // the whole part is clamped.
            picker2.value = (value % 1 * 100).toInt() / 25
        }

        picker.setOnValueChangedListener { _, _, _ -> updateTotalWeight() }
        picker2.setOnValueChangedListener { _, _, _ -> updateTotalWeight() }
        pickerMode.setOnValueChangedListener { _, _, _ -> updateMode() }
        // Run once so the visible pickers and the total match the start mode before any change.
        updateMode()
    }

    private fun isStepMode() = pickerMode.value == 1

    /**
     * e.g. whole part 20 with fraction index 2 gives 20.5. In step mode the step number is
     * returned as is.
     */
    private fun getWeight(): Float =
        if (isStepMode()) pickerStep.value.toFloat() else picker.value + fractions[picker2.value]

    private fun updateMode() {
        // Weight pickers and step picker are mutually exclusive.
        groupInput.setVisible(!isStepMode())
        pickerStep.setVisible(isStepMode())
        updateTotalWeight()
    }

    private fun updateTotalWeight() {
        // Bars and pairs of dumbbells weigh more than the number picked
        val showTotal = !isStepMode() && (exercise.hasBar() || exercise.hasDumbbell() && !exercise.isOnesided)
        // In step mode, and for one-sided dumbbell exercises, the card is hidden.
        cardTotalWeight.setVisible(showTotal)
        if (showTotal) {
            // WeightUtil adds the equipment weight to the picked number, in the settings unit.
            val total = WeightUtil.calcTotalWeightWithoutBody(exercise, getWeight(), weightUnit)
            txtTotalWeight.text = getString(R.string.txt_total_weight, FormatUtil.getWeight(this, total, weightUnit))
        }
    }

    @OnClick(R.id.btnDone)
    fun onClickDone() {
        val data = Intent()
        data.putExtra(IntentBuilder.SET_INDEX, setIndex)
        data.putExtra(IntentBuilder.VALUE, getWeight())
        // Unit 2 tells the caller the value is a machine step, not a weight.
        data.putExtra(IntentBuilder.WEIGHT_UNIT, if (isStepMode()) 2 else weightUnit)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
