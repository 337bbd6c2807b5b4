/*
 * Shows a short overlay label, either a warmup marker or a formatted set or exercise progress
 * string, and then fades it out. Each public method sets the warmup icon's visibility and the
 * text, then calls show, which makes the view visible and runs a one-shot three-second alpha fade
 * whose end hides the view again.
 */
package com.ixvoro.fit.feature.workout.simple

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import com.ixvoro.fit.R
import com.ixvoro.fit.databinding.ViewIntroWorkoutPageBinding
import com.ixvoro.fit.extension.fixColor
import com.ixvoro.fit.ui.extension.setVisible

class WorkoutPageIntroView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's children become children of this
     * FrameLayout.
     */
    private val binding = ViewIntroWorkoutPageBinding.inflate(LayoutInflater.from(context), this, true)

    fun showWarmupIntro() {
        binding.icWarmup.setVisible(true)
        binding.txtSet.text = context.getString(R.string.lbl_warmup)
        show()
    }

    fun showSetIntro(setNumber: Int, setCount: Int) {
        binding.icWarmup.setVisible(false)
        // The progress resource is formatted with the two numbers, passed through fixColor, then
        // parsed as HTML so markup in the string renders as styled text.
        binding.txtSet.text = Html.fromHtml(context.getString(R.string.txt_set_progress, setNumber, setCount).fixColor())
        show()
    }

    fun showExerciseIntro(exerciseNumber: Int, exerciseCount: Int) {
        binding.icWarmup.setVisible(false)
        binding.txtSet.text = Html.fromHtml(context.getString(R.string.txt_exercise_progress, exerciseNumber, exerciseCount).fixColor())
        show()
    }

    /**
     * Fades from fully opaque to fully transparent over 3000 ms with no repeat; without the end
     * listener the view would snap back to full alpha once the animation stops, so onAnimationEnd
     * hides it.
     */
    private fun show() {
        this.setVisible(true)
        val anim = AlphaAnimation(1f, 0f)
        anim.duration = 3000
        anim.repeatCount = 0
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                this@WorkoutPageIntroView.setVisible(false)
            }

        })
        this.startAnimation(anim)
    }

}
