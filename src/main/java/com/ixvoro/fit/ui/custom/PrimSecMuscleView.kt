/*
 * Shows a primary and an optional secondary muscle by stacking tinted drawable overlays on a
 * front-body or a back-body layout. It inflates its layout, lets ButterKnife bind the two layouts
 * and the two colours in onFinishInflate, and then show picks a layout for each muscle by checking
 * it against the front-side list.
 */
package com.ixvoro.fit.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import com.ixvoro.fit.R
import com.ixvoro.fit.model.Muscle

class PrimSecMuscleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.layoutMusclesFront)
    lateinit var layoutMusclesFront: FrameLayout

    @BindView(R.id.layoutMusclesBack)
    lateinit var layoutMusclesBack: FrameLayout

    /**
     * The colour fields stay 0 until ButterKnife binds them.
     */
    @BindColor(R.color.colorAccent)
    @JvmField
    var primColor: Int = 0

    @BindColor(R.color.accentLight)
    @JvmField
    var secColor: Int = 0

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.prim_sec_muscle_view, this, true)
    }

    @CallSuper
    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this)
    }

    // A negative secondary muscle means there is none to show
    fun show(primMuscle: Int, secMuscle: Int) {
        // Any muscle that is not in the front-side list goes to the back layout.
        val primGroup =
            when {
                Muscle.getFrontSideMuscles().contains(primMuscle) -> layoutMusclesFront
                else -> layoutMusclesBack
            }

        ImageView(context).apply {
            // The value -1 is MATCH_PARENT, so each overlay fills its layout and draws over the
            // views added before it.
            layoutParams = LayoutParams(-1, -1)
            setColorFilter(primColor)
            // The muscle number indexes the drawable array directly, so a value out of range
            // throws.
            setImageResource(Muscle.getSeparateDrawables()[primMuscle])
        }.let { primGroup.addView(it) }

        // Each call adds new image views and removes none, so repeated calls stack their overlays.
        if (secMuscle < 0) return

        val secGroup =
            when {
                Muscle.getFrontSideMuscles().contains(secMuscle) -> layoutMusclesFront
                else -> layoutMusclesBack
            }

        ImageView(context).apply {
            layoutParams = LayoutParams(-1, -1)
            setColorFilter(secColor)
            setImageResource(Muscle.getSeparateDrawables()[secMuscle])
        }.let { secGroup.addView(it) }
    }
}
