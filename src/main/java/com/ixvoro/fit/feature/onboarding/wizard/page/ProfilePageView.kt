/*
 * An onboarding page that collects a unit system, gender, age, height and weight through toggle
 * groups and number pickers, and pushes each choice into BehaviorSubjects handed in through
 * setData. onFinishInflate binds the views and wires the listeners first; setData then stores the
 * subjects and restores any existing values into the pickers and card labels. In metric, height is
 * kept in the subject as centimetres; in imperial it is kept as total inches, while the imperial
 * picker index is inches minus 36. validate checks that the age, gender, height and weight
 * subjects all hold a value; once asked to show validation, it keeps highlighting the missing
 * cards on every later change.
 */
package com.ixvoro.fit.feature.onboarding.wizard.page

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import butterknife.BindView
import butterknife.ButterKnife
import com.ixvoro.fit.R
import com.ixvoro.fit.ui.extension.setVisible
import com.ixvoro.fit.util.HeightUtil
import com.ixvoro.fit.util.WeightUtil
import com.ixvoro.fit.view.SelectionCardView
import com.google.android.material.button.MaterialButtonToggleGroup
import com.shawnlin.numberpicker.NumberPicker
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import kotlin.math.roundToInt

@Suppress("IfThenToElvis")
class ProfilePageView : NestedScrollView {

  @BindView(R.id.btnMeasuringUnit) lateinit var btnMeasuringUnit: MaterialButtonToggleGroup
  @BindView(R.id.fitnessProfileAge) lateinit var fitnessProfileAge: SelectionCardView
  @BindView(R.id.fitnessProfileGender) lateinit var fitnessProfileGender: CardView
  @BindView(R.id.fitnessProfileHeight) lateinit var fitnessProfileHeight: SelectionCardView
  @BindView(R.id.fitnessProfileWeight) lateinit var fitnessProfileWeight: SelectionCardView
  @BindView(R.id.gender_card_header_label) lateinit var gender_card_header_label: TextView
  @BindView(R.id.btnGender) lateinit var btnGender: MaterialButtonToggleGroup
  @BindView(R.id.weightPicker) lateinit var weightPicker: NumberPicker
  @BindView(R.id.weightUnit) lateinit var weightUnit: TextView
  @BindView(R.id.heightUnit) lateinit var heightUnit: TextView
  @BindView(R.id.heightPicker) lateinit var heightPicker: NumberPicker
  @BindView(R.id.agePicker) lateinit var agePicker: NumberPicker
  @BindView(R.id.imperialHeightPicker) lateinit var imperialHeightPicker: NumberPicker

  /**
   * Labels for the imperial picker: index i is 3 ft plus i inches, so indices 0..59 cover 36 to 95
   * inches (3 ft 0 in to 7 ft 11 in).
   */
  private var imperialHeights = arrayOfNulls<String>(60)

  /**
   * True means metric, as set by the unit toggle listener.
   */
  private var unitSubject: BehaviorSubject<Boolean>? = null

  /**
   * True means male (btnMale), false means female.
   */
  private var genderSubject: BehaviorSubject<Boolean>? = null

  /**
   * Holds a date of birth derived from the picked age, not the age itself.
   */
  private var ageSubject: BehaviorSubject<Date>? = null

  private var heightSubject: BehaviorSubject<Int>? = null

  private var weightSubject: BehaviorSubject<Int>? = null

  /**
   * Backing value for isMetricUnit; the unit toggle listener writes it directly, which skips the
   * setter's button check and weight reset.
   */
  private var metricUnit: Boolean = false

  /**
   * Once true, every later validate() call with the default argument also updates the
   * highlighting.
   */
  private var showValidation: Boolean = false

  private val yearsString = context.getString(R.string.years)

  /**
   * Empty in imperial because the imperial labels already carry their own feet and inches text.
   */
  private val heightString: String
    get() {
      return if (isMetricUnit) context.getString(R.string.cm) else ""
    }

  private val weightString: String
    get() {
      val weightResId = if (isMetricUnit) R.string.kg else R.string.lb
      return context.getString(weightResId)
    }

  private var isMetricUnit: Boolean
    get() = metricUnit
    /**
     * Checking the toggle button may fire the unit listener, which reconfigures the pickers; the
     * weight picker is then reset to a default of 80 kg or 180 lb.
     */
    private set(metricUnit) {
      this.metricUnit = metricUnit
      val weightResId = if (this.metricUnit) R.id.btnMetric else R.id.btnImperial
      btnMeasuringUnit.check(weightResId)
      weightPicker.value = if (this.metricUnit) 80 else 180
    }

  constructor(context: Context) : this(context, null, 0)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(
      context: Context,
      attrs: AttributeSet?,
      defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  /**
   * Views must be bound before configViews, because the listeners it adds and the labels it sets
   * touch the bound fields.
   */
  override fun onFinishInflate() {
    super.onFinishInflate()

    ButterKnife.bind(this)

    configViews()
  }

  private fun configViews() {
    updateViewsOnChange()
    // Index i of the imperial picker stands for 3 ft plus i inches
    for (i in imperialHeights.indices) {
      val feets = i / 12 + 3
      val inches = i % 12
      imperialHeights[i] = String.format(context.getString(R.string._ft_in), feets, inches)
    }
    imperialHeightPicker.displayedValues = imperialHeights
  }

  /**
   * The result reflects only whether all four value subjects are non-null; highlighting is updated
   * only when shouldShowValidation is true.
   */
  fun validate(shouldShowValidation: Boolean = this.showValidation): Boolean {
    val isValid = ageSubject?.value != null
        && genderSubject?.value != null
        && heightSubject?.value != null
        && weightSubject?.value != null

    if (shouldShowValidation) {
      this.showValidation = true
      fitnessProfileAge.setHeaderHighlighting(ageSubject?.value == null)
      fitnessProfileHeight.setHeaderHighlighting(heightSubject?.value == null)
      fitnessProfileWeight.setHeaderHighlighting(weightSubject?.value == null)
      setGenderHighlighting(genderSubject?.value == null)
    }
    return isValid
  }

  /**
   * Shows "-" on each empty card, and arranges for a card's current picker value to be committed
   * the first time that card's content becomes visible.
   */
  private fun initializeEmptyState() {
    updateEmptyStateWhenSelectionCardIsVisible()
    if (ageSubject?.value == null) fitnessProfileAge.setValueText("-")
    if (weightSubject?.value == null) fitnessProfileWeight.setValueText("-")
    if (heightSubject?.value == null) fitnessProfileHeight.setValueText("-")
  }

  /**
   * Must be called after inflation, since it writes to bound views; a null value in any subject
   * leaves that control at its default.
   */
  fun setData(
    unitSubject: BehaviorSubject<Boolean>,
    genderSubject: BehaviorSubject<Boolean>,
    ageSubject: BehaviorSubject<Date>,
    heightSubject: BehaviorSubject<Int>,
    weightSubject: BehaviorSubject<Int>
  ) {
    this.unitSubject = unitSubject
    this.genderSubject = genderSubject
    this.ageSubject = ageSubject
    // Height and weight subjects stay null while the unit is applied, so any unit listener fired
    // by the setter cannot overwrite stored values with converted picker defaults.
    this.heightSubject = null
    this.weightSubject = null

    // With no stored unit, metricUnit stays false, so imperial is used.
    unitSubject.value?.let { isMetricUnit = it }

    this.heightSubject = heightSubject
    this.weightSubject = weightSubject

    genderSubject.value?.let {
      btnGender.check(if (it) R.id.btnMale else R.id.btnFemale)
    }

    ageSubject.value?.let {
      agePicker.value = getAge(it)
      fitnessProfileAge.setValueText("${getAge(it)} $yearsString")
    }

    heightSubject.value?.let {
      // Imperial values are total inches; for example, 70 becomes index 34, which is 5 ft 10 in.
      val value = if (!isMetricUnit) it - 36 else it
      if (isMetricUnit) {
        fitnessProfileHeight.setValueText("$value $heightString")
        heightPicker.value = value
      } else {
        fitnessProfileHeight.setValueText("${imperialHeights[value]} $heightString")
        imperialHeightPicker.value = value
      }
    }

    weightSubject.value?.let {
      // Runs after the unit setter, so a stored weight replaces the 80 or 180 default.
      weightPicker.value = it
      val value = "$it $weightString"
      fitnessProfileWeight.setValueText(value)
    }

    // On the first call showValidation is still false, so this only tests completeness without
    // highlighting.
    if (!validate()) {
      initializeEmptyState()
    }
  }

  private fun updateEmptyStateWhenSelectionCardIsVisible() {
    // Each listener commits the picker's shown value only when its subject is still empty, so
    // opening a card counts as choosing its default.
    fitnessProfileAge.setContentVisibilityListener { isVisible ->
      if (isVisible) {
        if (ageSubject?.value == null) {
          onChangedAge(agePicker.value)
        }
      }
    }
    fitnessProfileHeight.setContentVisibilityListener { isVisible ->
      if (isVisible) {
        if (heightSubject?.value == null) {
          if (isMetricUnit) {
            onChangedMetricHeight(heightPicker.value)
          } else {
            onChangedImperialHeight(imperialHeightPicker.value)
          }
        }
      }
    }
    fitnessProfileWeight.setContentVisibilityListener { isVisible ->
      if (isVisible) {
        if (weightSubject?.value == null) {
          onChangedWeight(weightPicker.value)
        }
      }
    }

  }

  private fun onChangedAge(value: Int) {
    fitnessProfileAge.setValueText("$value $yearsString")
    val calendar = GregorianCalendar()
    // Rolling YEAR subtracts whole years from today while keeping the month and day; age 30 gives
    // today's date, 30 years earlier.
    calendar.roll(Calendar.YEAR, value * -1)
    ageSubject?.onNext(calendar.time)
    validate()
  }

  private fun onChangedMetricHeight(value: Int) {
    fitnessProfileHeight.setValueText("$value $heightString")
    heightSubject?.onNext(value)
    validate()
  }

  private fun onChangedImperialHeight(value: Int) {
    fitnessProfileHeight.setValueText("${imperialHeights[value]} $heightString")
    // Converts the picker index back to total inches, e.g. index 34 is sent as 70.
    heightSubject?.onNext(value + 36)
    validate()
  }

  private fun onChangedWeight(value: Int) {
    fitnessProfileWeight.setValueText("$value $weightString")
    weightSubject?.onNext(value)
    validate()
  }

  private fun updateViewsOnChange() {
    // Unchecking the only checked button re-checks it, so one unit always stays selected.
    btnMeasuringUnit.addOnButtonCheckedListener { group, checkedId, isChecked ->
      if (!isChecked && group.checkedButtonId == View.NO_ID) {
        group.check(checkedId)
      } else if (isChecked) {

        metricUnit = checkedId == R.id.btnMetric
        unitSubject?.onNext(metricUnit)

        // The pickers are converted before the values are read back below, so the subjects receive
        // values already in the new unit.
        onMeasuringUnitChanged()

        // Only values the user already set are re-published; empty subjects stay empty.
        heightSubject?.value?.let {
          if (isMetricUnit) {
            fitnessProfileHeight.setValueText("${heightPicker.value} $heightString")
            heightSubject?.onNext(heightPicker.value)
          } else {
            fitnessProfileHeight.setValueText("${imperialHeights[imperialHeightPicker.value]} $heightString")
            heightSubject?.onNext(36 + imperialHeightPicker.value)
          }
        }

        weightSubject?.value?.let {
          fitnessProfileWeight.setValueText("${weightPicker.value} $weightString")
          weightSubject?.onNext(weightPicker.value)
        }
      }
    }

    btnGender.addOnButtonCheckedListener { group, checkedId, isChecked ->
      if (!isChecked && group.checkedButtonId == View.NO_ID) {
        group.check(checkedId)
      } else if (isChecked) {
        // Re-validates so the gender card's highlight clears as soon as a choice is made.
        genderSubject?.onNext(checkedId == R.id.btnMale)
        validate()
      }
    }

    agePicker.setOnValueChangedListener { _, _, newVal -> onChangedAge(newVal) }
    heightPicker.setOnValueChangedListener { _, _, newVal -> onChangedMetricHeight(newVal) }
    imperialHeightPicker.setOnValueChangedListener { _, _, newVal -> onChangedImperialHeight(newVal) }
    weightPicker.setOnValueChangedListener { _, _, newVal -> onChangedWeight(newVal) }

  }

  /**
   * Counts whole years: the age is lowered by one if this year's birthday has not yet come. Born
   * 15 June 1990, checked on 10 June 2024: 34 - 1 = 33.
   */
  private fun getAge(dateOfBirth: Date): Int {
    var age: Int
    val today = GregorianCalendar()
    val birthDate = GregorianCalendar()


    birthDate.time = dateOfBirth
    age = today.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR)

    if (today.get(Calendar.MONTH) < birthDate.get(Calendar.MONTH)) {
      age--
    } else if (today.get(Calendar.MONTH) == birthDate.get(Calendar.MONTH)
        && today.get(Calendar.DAY_OF_MONTH) < birthDate.get(Calendar.DAY_OF_MONTH)) {
      age--
    }

    return age
  }

  /**
   * Converts the current weight and height picker values into the new unit and clamps them to the
   * new ranges: 40..200 kg or 90..450 lb, and 100..250 cm or imperial index 0..59.
   */
  private fun onMeasuringUnitChanged() {
    val currentWeight = weightPicker.value
    // The bounds are changed before the value is set, so the converted value is checked against
    // the new range.
    weightPicker.minValue = if (isMetricUnit) 40 else 90
    weightPicker.maxValue = if (isMetricUnit) 200 else 450
    weightPicker.value = if (isMetricUnit) {
      // Weight is truncated with toInt, while height below is rounded.
      val weight = WeightUtil.lbToKg(currentWeight.toFloat()).toInt()
      when {
        weight < 40  -> 40
        weight > 200 -> 200
        else         -> weight
      }
    } else {
      val weight = WeightUtil.kgToLb(currentWeight.toFloat()).toInt()
      when {
        weight < 90  -> 90
        weight > 450 -> 450
        else         -> weight
      }
    }
    val unitResId = if (isMetricUnit) R.string.kg else R.string.lb
    weightUnit.text = context.getString(unitResId)
    heightUnit.text = if (isMetricUnit) context.getString(R.string.cm) else ""
    if (isMetricUnit) {
      // The imperial index plus 36 gives total inches, which are converted to centimetres and then
      // clamped.
      val inches = 36 + imperialHeightPicker.value
      val height = HeightUtil.inToCm(inches)
      heightPicker.value = when {
        height < 100 -> 100
        height > 250 -> 250
        else         -> height.roundToInt()
      }
    } else {
      // heightFeet is the imperial picker index (total inches minus 36), clamped to the 60
      // available labels.
      val heightFeet = HeightUtil.cmToIn(heightPicker.value) - 36
      imperialHeightPicker.value = when {
        heightFeet < 0  -> 0
        heightFeet > 59 -> 59
        else            -> heightFeet.roundToInt()
      }
    }

    // Only the picker for the active unit is shown.
    heightPicker.setVisible(isMetricUnit)
    imperialHeightPicker.setVisible(!isMetricUnit)
  }

  /**
   * Missing gender is marked with the accent background and a white label; otherwise the card
   * returns to its normal colours.
   */
  private fun setGenderHighlighting(isHighlighted: Boolean) {
    val white = ContextCompat.getColor(context, R.color.white)
    if (isHighlighted) {
      fitnessProfileGender.setCardBackgroundColor(
          ContextCompat.getColor(context, R.color.colorAccent))
      gender_card_header_label.setTextColor(white)
    } else {
      fitnessProfileGender.setCardBackgroundColor(
          ContextCompat.getColor(context, R.color.cardBackground))
      gender_card_header_label.setTextColor(
          ContextCompat.getColor(context, R.color.primaryText))
    }
  }
}
