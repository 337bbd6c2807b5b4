/*
 * Dashboard card for a training session with three display modes, each a method that rewrites
 * parts of the bound layout: setData for the workout to start, setPreviewData for a future day's
 * session with the start button hidden, and setPlanCompleted once the plan is over. Each mode sets
 * only the views it touches, so switching modes on one instance leaves other views as the previous
 * mode left them. All three rely on the binding made in onFinishInflate.
 */
package com.ixvoro.fit.feature.dashboard.card

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.ixvoro.fit.R
import com.ixvoro.fit.databinding.CardWorkoutBinding
import com.ixvoro.fit.model.Session
import com.ixvoro.fit.ui.extension.setVisible
import com.ixvoro.fit.util.FormatUtil
import com.cyrira.singlerowcalendar.utils.DateUtils
import java.util.GregorianCalendar

open class WorkoutCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    private lateinit var binding: CardWorkoutBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = CardWorkoutBinding.bind(this)

        // Default and disabled muscles both use the primary text colour, so the figure does not
        // set them apart on this card.
        binding.muscleView.defaultMuscleColor = ContextCompat.getColor(context, R.color.primaryText)
        binding.muscleView.disabledMuscleColor = ContextCompat.getColor(context, R.color.primaryText)
    }

    fun setData(session: Session, duration: Int) {
        binding.txtSubtitle.text = context.getString(R.string.txt_duration, FormatUtil.getDuration(context, duration.toLong()))
        // A single set of the session's muscles that have exercises is passed along with a single
        // transparent colour.
        binding.muscleView.showMuscles(listOf(session.getMusclesWithExercises().toSet()), listOf(Color.TRANSPARENT))
        // Endurance sessions show the endurance image in place of the muscle figure; the two
        // visibilities are always set opposite to each other.
        binding.muscleView.setVisible(!session.isEnduranceSession)
        binding.imgEndurance.setVisible(session.isEnduranceSession)
    }

    fun setPreviewData(session: Session, date: GregorianCalendar, duration: Int) {
        binding.txtTitle.text = context.getString(R.string.txt_card_title_workout_preview, DateUtils.getDayName(date.time))
        binding.txtSubtitle.text = context.getString(R.string.txt_duration, FormatUtil.getDuration(context, duration.toLong()))
        binding.muscleView.showMuscles(listOf(session.getMusclesWithExercises().toSet()), listOf(Color.TRANSPARENT))
        binding.muscleView.setVisible(!session.isEnduranceSession)
        binding.imgEndurance.setVisible(session.isEnduranceSession)
        // Preview hides the start button, and setData never shows it again, so a card reused after
        // a preview keeps it hidden.
        binding.btnStart.setVisible(false)
    }

    fun setPlanCompleted(calendar: GregorianCalendar?) {
        binding.txtTitle.text = context.getString(R.string.txt_card_title_plan_completed)
        binding.txtSubtitle.text = context.getString(R.string.txt_card_subtitle_plan_completed)
        // When a date is given, the generic completed subtitle set just above is replaced by the
        // create-plan subtitle with the date formatted by FormatUtil. With null, the generic text
        // stays.
        if (calendar != null) {
            binding.txtSubtitle.text = context.getString(R.string.txt_card_subtitle_create_plan_free, FormatUtil.getDate(context, calendar))
        }
        // The whole image area is hidden, so the muscle figure and endurance image set by other
        // modes are not visible here.
        binding.layoutImage.setVisible(false)
        binding.btnStart.text = context.getString(R.string.btn_create_plan)
    }
}
