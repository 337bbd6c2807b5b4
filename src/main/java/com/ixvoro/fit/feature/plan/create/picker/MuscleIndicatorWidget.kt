/*
 * Draws a horizontal bar split into three weighted segments (too few, allowed, too many) on a
 * scale of 11 muscles, and fills it to show how the current selection compares with the limits.
 * The three setters store the allowed muscle range, the selection (from which a point total is
 * derived) and the minimum points, and each one calls updateIndicator to redraw. updateIndicator
 * resizes the segments, then uses validate() to choose the colours and guideline positions. The
 * views are lateinit and bound in onFinishInflate, so a setter called before binding fails on an
 * uninitialised property.
 */
package com.ixvoro.fit.feature.plan.create.picker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.ixvoro.fit.R
import com.ixvoro.fit.model.Muscle
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.ui.extension.setVisible

class MuscleIndicatorWidget : FrameLayout {

    @BindView(R.id.guideLeftInvalid) lateinit var guideLeftInvalid: Guideline
    @BindView(R.id.guideValid) lateinit var guideValid: Guideline
    @BindView(R.id.guideRightInvalid) lateinit var guideRightInvalid: Guideline
    @BindView(R.id.leftInvalidCard) lateinit var leftInvalidCard: CardView
    @BindView(R.id.rightInvalidCard) lateinit var rightInvalidCard: CardView
    @BindView(R.id.validCard) lateinit var validCard: CardView
    @BindView(R.id.lblManyMuscles) lateinit var lblManyMuscles: TextView
    @BindView(R.id.layoutContent) lateinit var layoutContent: ConstraintLayout
    @BindView(R.id.leftInvalidArea) lateinit var leftInvalidArea: FrameLayout
    @BindView(R.id.rightInvalidArea) lateinit var rightInvalidArea: FrameLayout
    @BindView(R.id.validArea) lateinit var validArea: FrameLayout

    /**
     * Allowed number of selected muscles; both default to 1 until setMinMax is called.
     */
    private var minMuscles = 1
    private var maxMuscles = 1

    /**
     * Replaced as a whole by setSelectedMuscles, never modified here.
     */
    private var selectedMuscles: List<Int> = ArrayList()
    /**
     * Derived from selectedMuscles and recomputed only in setSelectedMuscles, so a change of
     * profile shows only after the next selection update.
     */
    private var currentMusclePoints = 0
    private var minMusclePoints = 1

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.widget_muscle_validation, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_muscle_validation, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.widget_muscle_validation, this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding runs here, after the children inflated in the constructor exist, so every
        // @BindView field is set from this point on.
        ButterKnife.bind(this)
    }

    fun setMinMax(min: Int, max: Int) {
        minMuscles = min
        maxMuscles = max
        updateIndicator()
    }

    fun setSelectedMuscles(selectedMuscles: List<Int>) {
        this.selectedMuscles = selectedMuscles
        // A missing profile or a null isMale both count as not male.
        currentMusclePoints = Muscle.getMusclePoints(UserRepo.profile?.isMale == true, selectedMuscles)
        updateIndicator()
    }

    fun setMinMusclePoints(minMusclePoints: Int) {
        this.minMusclePoints = minMusclePoints
        updateIndicator()
    }

    /**
     * Segment weights follow the limits, e.g. min 3 and max 7 give weights 3, 4 and 4; with max 11
     * the right weight becomes 0.
     */
    private fun updateIndicator() {
        // invalid left
        (leftInvalidCard.layoutParams as ConstraintLayout.LayoutParams).horizontalWeight = minMuscles.toFloat()
        // valid
        (validCard.layoutParams as ConstraintLayout.LayoutParams).horizontalWeight = (maxMuscles - minMuscles).toFloat()
        // right invalid
        (rightInvalidCard.layoutParams as ConstraintLayout.LayoutParams).horizontalWeight = (11 - maxMuscles).toFloat()

        // When max is 11 nothing can be too many, so the right segment and its label are hidden.
        rightInvalidCard.setVisible(maxMuscles != 11)
        lblManyMuscles.setVisible(maxMuscles != 11)

        when (validate()) {
            1 -> {
                leftInvalidArea.setBackgroundColor(ContextCompat.getColor(context, R.color.wizardMuscleAreaInvalid))
                validArea.setBackgroundColor(ContextCompat.getColor(context, R.color.wizardMuscleAreaInvalid))
                guideLeftInvalid.setGuidelinePercent(1f)
                guideValid.setGuidelinePercent(1f)
                // Fills the right segment in proportion to the excess, e.g. max 7 with 9 selected
                // gives (9 - 7) / (11 - 7) = 0.5.
                guideRightInvalid.setGuidelinePercent((selectedMuscles.size - maxMuscles) / (11f - maxMuscles))
            }
            0 -> {
                leftInvalidArea.setBackgroundColor(ContextCompat.getColor(context, R.color.wizardMuscleAreaValid))
                validArea.setBackgroundColor(ContextCompat.getColor(context, R.color.wizardMuscleAreaValid))
                guideLeftInvalid.setGuidelinePercent(1f)
                // If the selection sits exactly at min, a 0.05 sliver stays visible. This branch
                // also covers min equal to max, which would otherwise divide by zero. Example: min
                // 3, max 7 and 5 selected give 2 / 4 = 0.5.
                guideValid.setGuidelinePercent(
                    if (selectedMuscles.size - minMuscles == 0) 0.05f else (selectedMuscles.size - minMuscles) / (maxMuscles - minMuscles).toFloat()
                )
                guideRightInvalid.setGuidelinePercent(0f)
            }
            -1 -> {
                leftInvalidArea.setBackgroundColor(ContextCompat.getColor(context, R.color.wizardMuscleAreaInvalid))
                // Empty selection shows a 0.05 sliver. A point shortfall fills by points, e.g. 3
                // of 6 gives 0.5. Otherwise the fill is the count over min muscles.
                guideLeftInvalid.setGuidelinePercent(
                    if (selectedMuscles.isEmpty()) 0.05f else if (currentMusclePoints < minMusclePoints) currentMusclePoints / minMusclePoints.toFloat() else selectedMuscles.size / minMuscles.toFloat()
                )
                guideValid.setGuidelinePercent(0f)
                guideRightInvalid.setGuidelinePercent(0f)
            }
        }
    }

    /**
     * Returns -1 if too few muscles or muscle points are selected, 1 if too many muscles are selected, 0 otherwise.
     */
    fun validate(): Int {
        // The shortfall test runs first, so too few points reports -1 even when too many muscles
        // are selected.
        return if (selectedMuscles.size < minMuscles || currentMusclePoints < minMusclePoints) -1
        else if (selectedMuscles.size > maxMuscles) 1
        else 0
    }
}
