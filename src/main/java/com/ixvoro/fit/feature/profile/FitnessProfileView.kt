/*
 * Collects a user's fitness profile (gender, age, height, weight and experience level) through
 * toggle groups and number pickers, and writes every change into one shared FitnessProfile object.
 * onFinishInflate binds the views, registers all listeners and creates the presenter. The
 * presenter-facing methods then either start an empty form (initializeEmptyState) or load an
 * existing profile (setData). Height is kept as two integers: metres and centimetres in metric
 * mode, or feet and inches in imperial mode. Each edit ends in validate(), which enables or
 * disables the save button and, once a failed save has been tapped, highlights the missing fields.
 */
package com.ixvoro.fit.feature.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.ixvoro.fit.R
import com.ixvoro.fit.model.FitnessProfile
import com.ixvoro.fit.model.Role
import com.ixvoro.fit.ui.custom.CustomMaterialButton
import com.ixvoro.fit.ui.custom.ProgressView
import com.ixvoro.fit.ui.extension.setVisible
import com.ixvoro.fit.util.HeightUtil
import com.ixvoro.fit.util.Localisable
import com.ixvoro.fit.util.WeightUtil
import com.ixvoro.fit.view.SelectionCardView
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.snackbar.Snackbar
import com.shawnlin.numberpicker.NumberPicker
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import kotlin.math.roundToInt

/**
 * Works as both the form layout and the IFitnessProfileView the presenter drives; the JvmOverloads
 * constructor lets it be inflated from XML with only a Context and AttributeSet.
 */
class FitnessProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IFitnessProfileView {

    /**
     * The single profile object that all listeners write to and that save hands to the presenter;
     * setData replaces it with the object passed in.
     */
    private var currentFitnessProfile = FitnessProfile()

    @BindView(R.id.fitnessProfileGender)
    lateinit var fitnessProfileGender: CardView

    @BindView(R.id.gender_card_header_label)
    lateinit var gender_card_header_label: TextView

    @BindView(R.id.fitnessProfileAge)
    lateinit var fitnessProfileAge: SelectionCardView

    @BindView(R.id.fitnessProfileWeight)
    lateinit var fitnessProfileWeight: SelectionCardView

    @BindView(R.id.fitnessProfileExperience)
    lateinit var fitnessProfileExperience: SelectionCardView

    @BindView(R.id.fitnessProfileHeight)
    lateinit var fitnessProfileHeight: SelectionCardView

    @BindView(R.id.btnGender)
    lateinit var btnGender: MaterialButtonToggleGroup

    @BindView(R.id.btnMeasuringUnit)
    lateinit var btnMeasuringUnit: MaterialButtonToggleGroup

    @BindView(R.id.btnExperience)
    lateinit var btnExperience: MaterialButtonToggleGroup

    @BindView(R.id.weightPicker)
    lateinit var weightPicker: NumberPicker

    @BindView(R.id.heightPicker)
    lateinit var heightPicker: NumberPicker

    @BindView(R.id.imperialHeightPicker)
    lateinit var imperialHeightPicker: NumberPicker

    @BindView(R.id.agePicker)
    lateinit var agePicker: NumberPicker

    @BindView(R.id.weightUnit)
    lateinit var weightUnit: TextView

    @BindView(R.id.heightUnit)
    lateinit var heightUnit: TextView

    @BindView(R.id.btnBeginner)
    lateinit var btnBeginner: MaterialButton

    @BindView(R.id.btnAdvanced)
    lateinit var btnAdvanced: MaterialButton

    @BindView(R.id.btnExpert)
    lateinit var btnExpert: MaterialButton

    @BindView(R.id.btnSave)
    lateinit var btnSave: CustomMaterialButton

    /**
     * Created in onFinishInflate, so it is null before inflation completes.
     */
    private var presenter: FitnessProfilePresenter? = null

    private var progressView: ProgressView? = null
    /**
     * Unit system the pickers and labels currently show; it is read by every height and weight
     * listener to choose how values are stored.
     */
    private var metricUnit = false
    /**
     * Tracked separately because FitnessProfile.isMale is a Boolean with a default value, so it
     * cannot record whether a choice has been made.
     */
    private var genderIsSet = false
    /**
     * Set by displaySelfAssessmentOptions and read by setData to pick the trainer labels, so that
     * call must come first for trainer labels to show.
     */
    private var isTrainer = false
    /**
     * Stays false until the first tap on the disabled save button; after that, validate() also
     * paints each missing field's header.
     */
    private var showValidation = false
    private val yearsString = context.getString(R.string.years)
    /**
     * Labels for the imperial height picker, indexed by inches above 3 ft, so index 0 is 3 ft 0 in
     * and index 59 is 7 ft 11 in.
     */
    private var imperialHeights: Array<String> = Array(60) { "" }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Must run before configViews, because every lateinit view field is assigned here and
        // reading one earlier throws.
        ButterKnife.bind(this)
        configViews()

        presenter = FitnessProfilePresenter(context, this)
    }

    override fun onDestroy() {
        presenter?.onDestroy()
    }

    /**
     * Registers the change listeners, then fills the imperial labels: for index 30, feet = 30 / 12
     * + 3 = 5 and inches = 30 % 12 = 6.
     */
    private fun configViews() {
        updateViewsOnChange()
        for (i in 0 until 60) {
            val feet = (i / 12) + 3 // 3-7 feet
            val inches = i % 12     // 0-11 inches
            imperialHeights[i] = String.format(context.getString(R.string._ft_in), feet, inches)
        }
        imperialHeightPicker.displayedValues = imperialHeights
    }

    override fun setProgressView(progressView: ProgressView) {
        this.progressView = progressView
    }

    override fun showProgress() {
        progressView?.show()
    }

    override fun hideProgress() {
        progressView?.hide()
    }

    override fun showMessage(message: String) {
        Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
    }

    override fun showError(error: String) {
        Snackbar.make(this, error, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Each required field has its own "unset" marker: birthday null, height or weight 0,
     * selfAssessment -1, and genderIsSet false.
     */
    fun validate(): Boolean {
        val isValid = currentFitnessProfile.birthday != null && genderIsSet
                && currentFitnessProfile.height != 0 && currentFitnessProfile.weight != 0
                && currentFitnessProfile.selfAssessment != -1

        // A header is highlighted only while its field is still unset, so filling a field clears
        // its highlight on the next call.
        if (showValidation) {
            fitnessProfileAge.setHeaderHighlighting(currentFitnessProfile.birthday == null)
            fitnessProfileHeight.setHeaderHighlighting(currentFitnessProfile.height == 0)
            fitnessProfileWeight.setHeaderHighlighting(currentFitnessProfile.weight == 0)
            fitnessProfileExperience.setHeaderHighlighting(currentFitnessProfile.selfAssessment == -1)
            setGenderHighlighting(!genderIsSet)
        }
        if (isValid) {
            btnSave.enable()
        } else {
            btnSave.disable()
        }
        return isValid
    }

    override fun getFitnessProfile(): FitnessProfile {
        return currentFitnessProfile
    }

    /**
     * Prepares a blank form: the selection cards get "-" as placeholder text, and the card-opening
     * listeners then adopt picker defaults.
     */
    override fun initializeEmptyState() {
        updateEmptyStateWhenSelectionCardIsVisible()
        currentFitnessProfile.metricUnit = metricUnit
        // -1 marks "no experience chosen"; validate() treats it as missing.
        currentFitnessProfile.selfAssessment = -1
        fitnessProfileAge.setValueText("-")
        fitnessProfileWeight.setValueText("-")
        fitnessProfileExperience.setValueText("-")
        fitnessProfileHeight.setValueText("-")
        validate()
    }

    /**
     * Loads an existing profile; birthday must be non-null (the !! below throws otherwise), and
     * selfAssessment must be 0 to 2 to index the experience buttons.
     */
    override fun setData(profile: FitnessProfile, role: Role) {
        genderIsSet = true
        // Runs before currentFitnessProfile is replaced, so any writes the measuring-unit listener
        // makes when check() fires go to the previous object instead of overwriting the incoming
        // profile.
        setMetricUnit(profile.metricUnit)
        currentFitnessProfile = profile
        btnGender.check(if (profile.isMale) R.id.btnMale else R.id.btnFemale)
        val birthday = profile.birthday!!
        agePicker.value = getAge(birthday)
        fitnessProfileAge.setValueText("${getAge(birthday)} $yearsString")
        val totalHeightIn:Int
        // Rebuilds the picker value from the two stored parts: metric 1 m + 75 cm gives 175,
        // imperial 5 ft + 6 in gives (5 - 3) * 12 + 6 = 30, the label index.
        totalHeightIn = if (metricUnit) {
            profile.height * 100 + profile.height2
        } else {
            (profile.height - 3) * 12 + profile.height2
        }
        if (metricUnit) {
            fitnessProfileHeight.setValueText("$totalHeightIn ${getHeightString()}")
            heightPicker.value = totalHeightIn
        } else {
            // In imperial mode, totalHeightIn is a position in imperialHeights rather than an
            // absolute number of inches.
            fitnessProfileHeight.setValueText("${imperialHeights[totalHeightIn]} ${getHeightString()}")
            imperialHeightPicker.value = totalHeightIn
        }
        weightPicker.value = profile.weight
        fitnessProfileWeight.setValueText("${profile.weight} ${getWeightString()}")
        val btnViews = listOf(btnBeginner, btnAdvanced, btnExpert)
        // selfAssessment is stored as the button position 0 to 2, not as an enum ordinal.
        btnExperience.check(btnViews[profile.selfAssessment].id)
        // Trainer options sit at ordinals 3 to 5 in SelfAssessmentOption, so the stored button
        // position is shifted by 3 before the label lookup.
        if (isTrainer) fitnessProfileExperience.setValueText(
            getExperienceString(profile.selfAssessment + 3))
        else fitnessProfileExperience.setValueText(getExperienceString(profile.selfAssessment))
        validate()
    }

    /**
     * A NumberPicker reports only changes, so opening a card without touching its picker would
     * leave the field unset; these listeners adopt the picker's current value as soon as a card is
     * shown and its field is still empty.
     */
    private fun updateEmptyStateWhenSelectionCardIsVisible() {
        fitnessProfileAge.setContentVisibilityListener { visibilityProperty ->
            if (visibilityProperty) {
                if (currentFitnessProfile.birthday == null) {
                    fitnessProfileAge.setValueText("${agePicker.value} $yearsString")
                    val calendar: Calendar = GregorianCalendar()
                    // Moves the current date back by the chosen number of years, so an age of 30
                    // gives a birthday exactly 30 years before today.
                    calendar.roll(Calendar.YEAR, agePicker.value * (-1))
                    currentFitnessProfile.birthday = calendar.time
                    validate()
                }
            }
        }
        fitnessProfileHeight.setContentVisibilityListener { visibilityProperty ->
            if (visibilityProperty) {
                // Both parts are checked so that a stored height whose first part is 0 is not
                // treated as unset.
                if (currentFitnessProfile.height == 0 && currentFitnessProfile.height2 == 0) {
                    if (metricUnit) {
                        fitnessProfileHeight.setValueText("${heightPicker.value} ${getHeightString()}")
                        // Splits centimetres into two parts: 175 becomes height 1 and height2 75.
                        currentFitnessProfile.height = heightPicker.value / 100
                        currentFitnessProfile.height2 = heightPicker.value % 100
                    } else {
                        fitnessProfileHeight.setValueText(
                            "${imperialHeights[imperialHeightPicker.value]} ${getHeightString()}")
                        // Turns a label index back into feet and inches: 30 becomes 30 / 12 + 3 =
                        // 5 ft and 30 % 12 = 6 in.
                        currentFitnessProfile.height = imperialHeightPicker.value / 12 + 3
                        currentFitnessProfile.height2 = imperialHeightPicker.value % 12
                    }
                    validate()
                }
            }
        }
        fitnessProfileWeight.setContentVisibilityListener { visibilityProperty ->
            if (visibilityProperty) {
                if (currentFitnessProfile.weight == 0) {
                    fitnessProfileWeight.setValueText("${weightPicker.value} ${getWeightString()}")
                    currentFitnessProfile.weight = weightPicker.value
                    validate()
                }
            }
        }
    }

    private fun updateViewsOnChange() {
        // All three toggle groups use the same pattern: when the last checked button is unchecked,
        // the first branch checks it again, so the group always keeps one selection.
        btnMeasuringUnit.addOnButtonCheckedListener { group, checkedId, isChecked ->
            when {
                !isChecked && group.checkedButtonId == View.NO_ID -> {
                    group.check(checkedId)
                }
                isChecked -> {
                    // After a unit switch, the pickers are converted first; then only fields the
                    // user has already set are rewritten in the new unit, so unset fields stay 0
                    // and remain invalid.
                    metricUnit = checkedId == R.id.btnMetric
                    currentFitnessProfile.metricUnit = metricUnit
                    onMeasuringUnitChanged()
                    if (currentFitnessProfile.birthday != null) fitnessProfileAge.setValueText(
                        "${agePicker.value} $yearsString")
                    if (currentFitnessProfile.height != 0) {
                        if (metricUnit) {
                            fitnessProfileHeight.setValueText(
                                "${heightPicker.value} ${getHeightString()}")
                            currentFitnessProfile.height = heightPicker.value / 100
                            currentFitnessProfile.height2 = heightPicker.value % 100
                        } else {
                            fitnessProfileHeight.setValueText(
                                "${imperialHeights[imperialHeightPicker.value]} ${getHeightString()}")
                            currentFitnessProfile.height = imperialHeightPicker.value / 12 + 3
                            currentFitnessProfile.height2 = imperialHeightPicker.value % 12
                        }
                    }
                    if (currentFitnessProfile.weight != 0) {
                        fitnessProfileWeight.setValueText(
                            "${weightPicker.value} ${getWeightString()}")
                        currentFitnessProfile.weight = weightPicker.value
                    }
                }
            }
        }
        btnGender.addOnButtonCheckedListener { group, checkedId, isChecked ->
            when {
                !isChecked && group.checkedButtonId == View.NO_ID -> {
                    group.check(checkedId)
                }
                isChecked -> {
                    currentFitnessProfile.isMale = checkedId == R.id.btnMale
                    genderIsSet = true
                    validate()
                }
            }
        }
        // Every age change recomputes the birthday from today's date, so the stored date keeps
        // today's month and day.
        agePicker.setOnValueChangedListener { picker, oldVal, newVal ->
            fitnessProfileAge.setValueText("$newVal $yearsString")
            val calendar: Calendar = GregorianCalendar()
            calendar.roll(Calendar.YEAR, newVal * (-1))
            currentFitnessProfile.birthday = calendar.time
            validate()
        }
        // Only one of the two height pickers is visible at a time, so each listener writes the
        // stored height in its own unit.
        heightPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            fitnessProfileHeight.setValueText("${heightPicker.value} ${getHeightString()}")
            currentFitnessProfile.height = heightPicker.value / 100
            currentFitnessProfile.height2 = heightPicker.value % 100
            validate()
        }
        imperialHeightPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            fitnessProfileHeight.setValueText(
                "${imperialHeights[imperialHeightPicker.value]} ${getHeightString()}")
            currentFitnessProfile.height = imperialHeightPicker.value / 12 + 3
            currentFitnessProfile.height2 = imperialHeightPicker.value % 12
            validate()
        }
        weightPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            fitnessProfileWeight.setValueText("$newVal ${getWeightString()}")
            currentFitnessProfile.weight = newVal
            validate()
        }
        // A disabled save still handles clicks here: it turns on validation highlighting,
        // collapses each selection card, and re-runs validate() to paint the missing fields.
        btnSave.setOnClickListener {
            if (btnSave.isEnabled) {
                presenter?.saveFitnessProfile(currentFitnessProfile)
            } else {
                showValidation = true
                val cards =
                    listOf<SelectionCardView>(
                        fitnessProfileAge,
                        fitnessProfileHeight,
                        fitnessProfileWeight,
                        fitnessProfileExperience
                    )
                for (card in cards) card.updateContentVisibility(false)
                validate()
            }
        }
    }

    /**
     * Imperial height text gets no unit suffix, unlike metric, which adds the cm string.
     */
    private fun getHeightString(): String {
        return if (metricUnit) context.getString(R.string.cm) else ""
    }

    private fun getWeightString(): String {
        return if (metricUnit) context.getString(R.string.kg) else context.getString(R.string.lb)
    }

    /**
     * Takes an enum ordinal (0 to 5), not a button position; any other value gives an empty label.
     */
    private fun getExperienceString(selfAssessment: Int): String {
        return when (selfAssessment) {
            SelfAssessmentOption.SELF_ASSESSMENT_OPTION_0.ordinal -> context.getString(R.string.short_self_assessment0)
            SelfAssessmentOption.SELF_ASSESSMENT_OPTION_1.ordinal -> context.getString(R.string.short_self_assessment1)
            SelfAssessmentOption.SELF_ASSESSMENT_OPTION_2.ordinal -> context.getString(R.string.short_self_assessment2)
            SelfAssessmentOption.SELF_ASSESSMENT_OPTION_0_TRAINER.ordinal -> context.getString(R.string.user_level0)
            SelfAssessmentOption.SELF_ASSESSMENT_OPTION_1_TRAINER.ordinal -> context.getString(R.string.user_level1)
            SelfAssessmentOption.SELF_ASSESSMENT_OPTION_2_TRAINER.ordinal -> context.getString(R.string.user_level2)
            else -> {
                return ""
            }
        }
    }

    /**
     * Counts whole years: it starts with the year difference, then subtracts one if this year's
     * birthday has not yet come, checking the month first and then the day within the same month.
     */
    private fun getAge(dateOfBirth: Date): Int {
        var age = 0
        val now: Calendar = GregorianCalendar()
        val birthday: Calendar = GregorianCalendar()
        birthday.time = dateOfBirth
        age = now.get(Calendar.YEAR) - birthday.get(Calendar.YEAR)
        // For example, a year difference of 30 with the birthday month still ahead gives 29; with
        // the same month, the day decides.
        if (now.get(Calendar.MONTH) < birthday.get(Calendar.MONTH)) --age else if (now.get(Calendar.MONTH) == birthday.get(
                Calendar.MONTH
            )
            && now.get(Calendar.DAY_OF_MONTH) < birthday.get(Calendar.DAY_OF_MONTH)
        ) {
            --age
        }
        return age
    }

    /**
     * Labels the three experience buttons with either the trainer texts or the standard texts, and
     * registers the listener that stores the choice.
     */
    override fun displaySelfAssessmentOptions(isTrainer: Boolean) {
        this.isTrainer = isTrainer
        val selfAssessmentOptions = java.util.ArrayList<SelfAssessmentOption>()
        if (isTrainer) {
            selfAssessmentOptions.add(SelfAssessmentOption.SELF_ASSESSMENT_OPTION_0_TRAINER)
            selfAssessmentOptions.add(SelfAssessmentOption.SELF_ASSESSMENT_OPTION_1_TRAINER)
            selfAssessmentOptions.add(SelfAssessmentOption.SELF_ASSESSMENT_OPTION_2_TRAINER)
        } else {
            selfAssessmentOptions.add(SelfAssessmentOption.SELF_ASSESSMENT_OPTION_0)
            selfAssessmentOptions.add(SelfAssessmentOption.SELF_ASSESSMENT_OPTION_1)
            selfAssessmentOptions.add(SelfAssessmentOption.SELF_ASSESSMENT_OPTION_2)
        }

        val btnViews = listOf<MaterialButton>(btnBeginner, btnAdvanced, btnExpert)
        val btnIds:List<Int> = btnViews.map { view -> view.id }
        val options = selfAssessmentOptions.map { option -> context.getString(option.resourceId) }

        // Fills the buttons in list order, so the first option labels btnBeginner, the second
        // btnAdvanced and the third btnExpert.
        for ((index, option) in options.withIndex()) {
            btnViews.get(index).text = option
        }
        // This listener is added on each call, so calling the method twice leaves two listeners
        // attached to btnExperience.
        btnExperience.addOnButtonCheckedListener { group, checkedId, isChecked ->
            when {
                !isChecked && group.checkedButtonId == View.NO_ID -> {
                    group.check(checkedId)
                }
                isChecked -> {
                    // The position of the checked button in btnIds becomes the stored
                    // selfAssessment, while the label comes from that option's ordinal, which is
                    // shifted by 3 for trainers.
                    val optionindex = btnIds.indexOf(checkedId)
                    fitnessProfileExperience.setValueText(
                        getExperienceString(selfAssessmentOptions.get(optionindex).ordinal))
                    currentFitnessProfile.selfAssessment = optionindex
                    validate()
                }
            }
        }
    }

    /**
     * check() can trigger the measuring-unit listener, which converts the pickers; the weight
     * picker is then reset to the default for the unit, 80 kg or 180 lb.
     */
    override fun setMetricUnit(metricUnit: Boolean) {
        this.metricUnit = metricUnit
        btnMeasuringUnit.check(if (this.metricUnit) R.id.btnMetric else R.id.btnImperial)
        weightPicker.value = if (this.metricUnit) 80 else 180
    }

    /**
     * Converts the current picker values into the new unit, then swaps which height picker is
     * visible; picker ranges are set before the value so that it lands inside them.
     */
    private fun onMeasuringUnitChanged() {
        val weightInMetricOrImperialUnits = weightPicker.value
        val isMetric = metricUnit
        weightPicker.minValue = if (isMetric) 40 else 90
        weightPicker.maxValue = if (isMetric) 200 else 450

        var newWeight: Int
        if (isMetric) {
            // The converted weight is truncated by toInt() rather than rounded (for example, 81.6
            // becomes 81), then clamped to 40 to 200 kg, or to 90 to 450 lb in the branch below.
            newWeight = WeightUtil.lbToKg(weightInMetricOrImperialUnits.toFloat()).toInt()
            if (newWeight < 40) newWeight = 40 else if (newWeight > 200) newWeight = 200
        } else {
            newWeight = WeightUtil.kgToLb(weightInMetricOrImperialUnits.toFloat()).toInt()
            if (newWeight < 90) newWeight = 90 else if (newWeight > 450) newWeight = 450
        }
        weightPicker.value = newWeight
        weightUnit.text = if (isMetric) context.getString(R.string.kg) else context.getString(R.string.lb)
        heightUnit.text = if (isMetric) context.getString(R.string.cm) else ""
        if (isMetric) {
            // Adding 36 turns the label index into total inches: index 30 becomes 66 in, and the
            // centimetre result is clamped to 100 to 250 and then rounded.
            val heightInCm = HeightUtil.inToCm(imperialHeightPicker.value + 3 * 12)
            heightPicker.value =
                if (heightInCm < 100.0f) 100 else if (heightInCm > 250.0f) 250 else heightInCm.roundToInt()
            heightPicker.setVisible(true)
            imperialHeightPicker.setVisible(false)
        } else {
            // Subtracting 36 turns total inches back into a label index, and a negative result
            // (below 3 ft) becomes 0.
            val heightInImperialUnitsInches = HeightUtil.cmToIn(heightPicker.value) - 3 * 12
            imperialHeightPicker.value = if (heightInImperialUnitsInches < 0.0f)
                0 else if (heightInImperialUnitsInches > 59.0f) 60 else heightInImperialUnitsInches.roundToInt()
            heightPicker.setVisible(false)
            imperialHeightPicker.setVisible(true)
        }
    }

    override fun getPresenter(): FitnessProfilePresenter? {
        return presenter
    }

    /**
     * The gender card is a plain CardView without SelectionCardView's header highlighting, so its
     * error state is drawn here with an accent background and white header text, and reset to the
     * normal card colours otherwise.
     */
    private fun setGenderHighlighting(error: Boolean) {
        val textColor = ContextCompat.getColor(context, R.color.white)
        if (error) {
            fitnessProfileGender.setCardBackgroundColor(ContextCompat.getColor(context,
            R.color.colorAccent))
            gender_card_header_label.setTextColor(textColor)
        } else {
            fitnessProfileGender.setCardBackgroundColor(
                ContextCompat.getColor(context,
                    R.color.cardBackground)
            )
            val colorPrimaryText= ContextCompat.getColor(context,
            R.color.primaryText)
            gender_card_header_label.setTextColor(colorPrimaryText)
        }
    }

    /**
     * Six labelled options: ordinals 0 to 2 are the standard levels and 3 to 5 the trainer levels,
     * and getExperienceString and the setData offset both rely on this order.
     */
    enum class SelfAssessmentOption:Localisable {
        SELF_ASSESSMENT_OPTION_0 {
            override val resourceId: Int get() {
                return R.string.self_assessment0
            } },
        SELF_ASSESSMENT_OPTION_1 {
            override val resourceId: Int get() {
                return R.string.self_assessment1
            } },
        SELF_ASSESSMENT_OPTION_2 {
            override val resourceId: Int get() {
                return R.string.self_assessment2
            } },
        SELF_ASSESSMENT_OPTION_0_TRAINER {
            override val resourceId: Int get() {
                return R.string.user_level0
            } },
        SELF_ASSESSMENT_OPTION_1_TRAINER {
            override val resourceId: Int get() {
                return R.string.user_level1
            } },
        SELF_ASSESSMENT_OPTION_2_TRAINER {
            override val resourceId: Int get() {
                return R.string.user_level2
            } }
    }
}
