/*
 * Shows a row of weekday chips from which the user picks a single reminder day. The layout is
 * inflated in init, and layoutWeekdays is bound once inflation finishes. configView then adds one
 * chip for each of the next seven dates. Each chip's listener unchecks the others, and
 * getSelectedDay reports the checked chip's position in the rotated order.
 */
package com.ixvoro.fit.feature.motivation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.ixvoro.fit.R
import com.ixvoro.fit.extension.toGregorianCalendar
import com.ixvoro.fit.util.UIUtil
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.chip.Chip
import com.cyrira.singlerowcalendar.utils.DateUtils
import java.util.Calendar
import java.util.Collections

class WorkoutReminderWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Chips in display order; the value from getSelectedDay is an index into this list.
     */
    private val dayChips = mutableListOf<Chip>()

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_workout_reminder, this, true)
    }

    @BindView(R.id.layoutWeekdays)
    lateinit var layoutWeekdays: FlexboxLayout

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding has to come before configView, because configView reads layoutWeekdays.
        ButterKnife.bind(this)

        configView()
    }

    fun configView() {
        val context = context
        val resources = context.resources

        layoutWeekdays.dividerDrawableHorizontal = UIUtil.getSpacingDrawable(context, UIUtil.dpToPx(16f, resources))
        layoutWeekdays.dividerDrawableVertical = UIUtil.getSpacingDrawable(context, UIUtil.dpToPx(8f, resources))

        val dates = DateUtils.getFutureDates(7).map { it.toGregorianCalendar() }
        val weekdays = dates.map { DateUtils.getDay3LettersName(it.time) }.toMutableList()

        // Rotate so that the day after Sunday comes first
        val dayOfWeek = dates.indexOfFirst { it.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY }
        // Shifting left by dayOfWeek plus one puts the date after Sunday first: with Sunday at
        // index 2, rotating by -3 moves index 3 to the front. If no Sunday is found, the shift is
        // 0.
        Collections.rotate(weekdays, -1 - dayOfWeek)

        for (weekday in weekdays) {
            createDayChip(weekday)
        }
    }

    private fun createDayChip(text: String) {
        val chip = UIUtil.getChip(context, text,
            UIUtil.getColorStateList(context, R.color.colorAccent, R.color.lightBackground),
            UIUtil.getColorStateList(context, android.R.color.white, R.color.colorAccent), false)

        chip.setTextAppearanceResource(R.style.WorkoutReminderChipTextAppearance)
        chip.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                // Each uncheck below runs this listener again with isChecked false, which does
                // nothing, so only the newly checked chip stays on.
                val otherChips = dayChips
                    .filter { it != compoundButton }

                for (chipToUncheck in otherChips) {
                    chipToUncheck.isChecked = false
                }
            }
        }
        layoutWeekdays.addView(chip)
        dayChips += chip
    }

    /**
     * Returns the index of the first checked chip in the rotated row, or -1 when none is checked.
     */
    fun getSelectedDay(): Int {
        val checkedChips = dayChips.filter { it.isChecked }
        return if (checkedChips.isNotEmpty()) {
            dayChips.indexOf(checkedChips[0])
        } else {
            -1
        }
    }
}
