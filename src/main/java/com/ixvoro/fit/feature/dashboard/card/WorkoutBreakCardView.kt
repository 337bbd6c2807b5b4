/*
 * Dashboard card for a rest period. setData writes a subtitle naming the weekday of the next
 * workout, taken from DateUtils.getDayName on the calendar's time. The binding is lateinit and is
 * created in onFinishInflate, so setData must only run after inflation.
 */
package com.ixvoro.fit.feature.dashboard.card

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.ixvoro.fit.R
import com.ixvoro.fit.databinding.CardWorkoutBreakBinding
import com.cyrira.singlerowcalendar.utils.DateUtils
import java.util.GregorianCalendar

open class WorkoutBreakCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    private lateinit var binding: CardWorkoutBreakBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = CardWorkoutBreakBinding.bind(this)
    }

    fun setData(nextWorkout: GregorianCalendar) {
        binding.txtSubtitle.text = context.getString(
            R.string.txt_card_subtitle_workout_break,
            DateUtils.getDayName(nextWorkout.time)
        )
    }
}
