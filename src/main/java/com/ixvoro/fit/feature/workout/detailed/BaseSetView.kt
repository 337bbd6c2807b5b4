/*
 * Base scroll view for set screens that picks label resources for weight and reps and swaps the
 * title and subtitle between their original text and break text. Subclasses must bind both
 * TextViews before calling init, which snapshots the original text that onBreakChanged restores.
 */
package com.ixvoro.fit.feature.workout.detailed

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import butterknife.BindView

import com.ixvoro.fit.R
import com.ixvoro.fit.model.Exercise

open class BaseSetView : NestedScrollView {

    @BindView(R.id.txtTitle)
    lateinit var txtTitle: TextView

    @BindView(R.id.txtSubtitle)
    lateinit var txtSubtitle: TextView

    private var title = ""
    private var subtitle = ""

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The first match wins, so a one-sided or bodyweight bar exercise falls through to the cable
     * and dumbbell checks, and any one-sided exercise ends at the generic label.
     */
    fun getWeightLabel(exercise: Exercise) = when {
        exercise.hasBar() && !exercise.isOnesided && !exercise.isBodyweightExercise -> R.string.lbl_weight_bar
        exercise.hasCableMachine() && !exercise.isOnesided -> R.string.lbl_weight_cable
        exercise.hasDumbbell() && !exercise.isOnesided -> R.string.lbl_weight_dumbbell
        else -> R.string.lbl_weight
    }

    fun getRepLabel(exercise: Exercise) = if (exercise.isAlternating) {
        R.string.lbl_reps_alternating
    } else {
        R.string.lbl_reps
    }

    protected fun init() {
        title = "" + txtTitle.text
        subtitle = "" + txtSubtitle.text
    }

    protected fun onBreakChanged(showBreak: Boolean) {
        txtTitle.text = if (showBreak) context.getString(R.string.txt_break_title) else title
        txtSubtitle.text =
            if (showBreak) context.getString(R.string.txt_break_subtitle) else subtitle
    }

}
