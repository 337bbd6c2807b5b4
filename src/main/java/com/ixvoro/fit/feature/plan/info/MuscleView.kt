/*
 * A compound view that draws a body diagram with separate overlay images for eleven muscles and
 * tints them by session. Muscle ids index straight into muscleImages, following the order of the
 * bound ids. Id 11 has no image and is skipped. One overload colours every session from a colour
 * resource array. The other highlights a single selected session and greys the rest. Both reset
 * every overlay to the background colour first, so there are no leftover tints from an earlier
 * call.
 */
package com.ixvoro.fit.feature.plan.info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import butterknife.BindColor
import butterknife.BindView
import butterknife.BindViews
import butterknife.ButterKnife
import com.ixvoro.fit.R

class MuscleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These bindings are filled in onFinishInflate, so calling showMuscles before that fails on
     * uninitialized lateinit properties.
     */
    @BindView(R.id.imgBodyFront)
    lateinit var imgBodyFront: ImageView

    @BindView(R.id.imgBodyBack)
    lateinit var imgBodyBack: ImageView

    @BindColor(R.color.background)

    @JvmField
    var defaultMuscleColor: Int = 0

    @BindColor(R.color.disabled_chip)

    @JvmField
    var disabledMuscleColor: Int = 0

    @BindViews(
        R.id.imgChest,
        R.id.imgAbs,
        R.id.imgLowerBack,
        R.id.imgHamstrings,
        R.id.imgQuads,
        R.id.imgGlutes,
        R.id.imgCalves,
        R.id.imgBiceps,
        R.id.imgTriceps,
        R.id.imgShoulders,
        R.id.imgUpperBack
    )
    /**
     * Position equals muscle id: for example, 0 is chest and 10 is upper back. The list order must
     * stay in step with the ids that callers pass.
     */
    lateinit var muscleImages: List<@JvmSuppressWildcards ImageView>

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_muscle_view, this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this)
    }

    fun showMuscles(sessionMuscles: List<Set<Int>>, sessionColors: List<Int>) {
        // reset muscle colors
        muscleImages.forEach {
            it.setColorFilter(defaultMuscleColor)
        }

        // Here each sessionColors entry is an index into this typed array, and the array must be
        // recycled after use.
        val ta = resources.obtainTypedArray(R.array.workout_color_light)

        for (i in 0 until sessionMuscles.size) {
            // sessionColors needs at least as many entries as sessionMuscles. The resource id -1
            // default applies when the index has no entry.
            val color = ta.getResourceId(sessionColors[i], -1)

            // muscle 11 has no image to paint
            val muscles = sessionMuscles[i].filter { it != 11 }
            for (muscle in muscles) {
                muscleImages[muscle].setColorFilter(ContextCompat.getColor(context, color))
            }
        }

        ta.recycle()
    }

    /**
     * Unlike the other overload, sessionColors here holds colour values applied directly. When two
     * sessions share a muscle, the later index wins: with sessions 0 and 1 both containing muscle
     * 0 and selectedIndex 0, muscle 0 ends up disabled.
     */
    fun showMuscles(sessionMuscles: List<Set<Int>>, sessionColors: List<Int>, selectedIndex: Int) {
        // reset muscle colors
        muscleImages.forEach {
            it.setColorFilter(defaultMuscleColor)
        }

        for (i in 0 until sessionMuscles.size) {
            val isActiveColor = i == selectedIndex
            val color = if (isActiveColor) sessionColors[i] else disabledMuscleColor

            val muscles = sessionMuscles[i]

            // paint muscles
            for (j in 0 until muscles.size) {
                // muscle 11 has no image to paint
                val muscle = muscles.elementAt(j)
                if (muscle == 11) continue
                muscleImages[muscle].setColorFilter(color)
            }

            // show exact colors only for current selected items
            if (isActiveColor) {
                // A selected session with no muscles tints the whole front and back outline in its
                // colour; otherwise the outline is greyed. With selectedIndex out of range, the
                // outlines keep their previous tint.
                imgBodyFront.setColorFilter(if (muscles.isEmpty()) color else disabledMuscleColor)
                imgBodyBack.setColorFilter(if (muscles.isEmpty()) color else disabledMuscleColor)
            }
        }
    }
}
