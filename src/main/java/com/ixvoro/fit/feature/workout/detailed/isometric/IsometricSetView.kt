/*
 * Shows a workout set as a timed hold: after inflation it swaps the subtitle and reps label for
 * time texts, and formatReps passes each reps string through the __time format.
 */
package com.ixvoro.fit.feature.workout.detailed.isometric

import android.content.Context
import android.util.AttributeSet
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.workout.detailed.SetView

class IsometricSetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SetView(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        txtSubtitle.text = context.getString(R.string.txt_set_subtitle_isometric)
        lblReps.text = context.getString(R.string.lbl_time)
    }

    override fun formatReps(reps: String): String =
        context.getString(R.string.__time, reps)
}
