/*
 * Offers five workout-length cards whose minute values come from the workout_duration_options
 * resource, and exposes the chosen option in hours through workoutDuration. For beginner profiles
 * it disables the cards at positions 3 and 4 and makes their buttons open an info sheet about the
 * locked selection.
 */
package com.ixvoro.fit.feature.plan.create.picker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import co.ceryle.radiorealbutton.RadioRealButton
import co.ceryle.radiorealbutton.RadioRealButtonGroup
import com.ixvoro.fit.R
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.view.InfoSheet

class WorkoutDurationPickerWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCardPickerWidget(context, attrs, defStyleAttr) {
    private val itemCount = 5

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun getItemText(position: Int): String {
        val durationOptions = context.resources.getIntArray(R.array.workout_duration_options)
        return context.getString(R.string._min, durationOptions[position])
    }

    /**
     * The getter divides the selected option's minutes by 60, so 90 gives 1.5. The setter converts
     * back to whole minutes and selects the matching option, and leaves the selection unchanged
     * when none matches.
     */
    var workoutDuration: Double
        get() = context.resources.getIntArray(R.array.workout_duration_options)[selected].toDouble() / 60
        set(workoutDuration) {
            // toInt truncates, so 0.755 hours becomes 45 minutes.
            val duration = (workoutDuration * 60).toInt()
            val durationOptions = context.resources.getIntArray(R.array.workout_duration_options)
            for (i in durationOptions.indices) if (duration == durationOptions[i]) setSelection(i)
        }

    override fun configViews() {
        super.configViews()
        val profile = UserRepo.profile
        // With no profile, no card is locked.
        if (profile != null) if (profile.isBeginner()) {
            setCardState((cards[3] as RadioRealButtonGroup), false, true)
            setCardState((cards[4] as RadioRealButtonGroup), false, true)
            // One shared listener replaces the first button's click handling on both locked cards.
            val buttonClickListener = View.OnClickListener {
                val infoSheet = InfoSheet(context)
                infoSheet.show(
                    context.getString(R.string.td_locked_selection),
                    context.getString(R.string.txtd_locked_selection)
                )
            }
            ((cards[3] as RadioRealButtonGroup).buttons[0] as RadioRealButton).setOnClickListener(
                buttonClickListener
            )
            ((cards[4] as RadioRealButtonGroup).buttons[0] as RadioRealButton).setOnClickListener(
                buttonClickListener
            )
        }
    }
}
