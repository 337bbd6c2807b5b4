/*
 * Card picker with exactly two options: index 0 is the optimal option, and any other index is the
 * custom one. Each option's text is a bold title followed by its subtitle on a new line.
 */
package com.ixvoro.fit.feature.plan.create.picker

import android.content.Context
import android.util.AttributeSet

import com.ixvoro.fit.R

class MuscleOptionPickerWidget : BaseCardPickerWidget {

    private val itemCount = 2

    constructor(context: Context) : super(
        context
    )

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    override fun getItemCount() = itemCount

    override fun getItemText(i: Int): String {
        val title = context.getString(
            if (i == 0) R.string.muscle_option_title_optimal else R.string.muscle_option_title_custom
        )
        val subtitle = context.getString(
            if (i == 0) R.string.muscle_option_subtitle_optimal else R.string.muscle_option_subtitle_custom
        )

        // Builds markup with a strong tag and a br tag, not plain text.
        return String.format("<strong>%s</strong><br/>%s", title, subtitle)
    }
}
