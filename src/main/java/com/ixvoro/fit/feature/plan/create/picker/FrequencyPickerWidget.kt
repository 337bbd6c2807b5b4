/*
 * Offers seven "per week" cards for one to seven sessions. Its goal subscriber follows the goal
 * picker: goals 1 and 4 disable the first card, clear it if it was chosen, and make it show an
 * info sheet instead. Profiles that aren't expert get the last two cards locked with an
 * explanation sheet.
 */
package com.ixvoro.fit.feature.plan.create.picker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import co.ceryle.radiorealbutton.RadioRealButton
import com.ixvoro.fit.R
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.view.InfoSheet
import io.reactivex.functions.Consumer

class FrequencyPickerWidget @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyle: Int = 0
): BaseCardPickerWidget(context, attrs, defStyle) {

    private var selectedGoal = -1
    private val itemCount = 7

    /**
     * Meant to subscribe to a goal stream. Example: goal 4 while card 0 is chosen clears card 0,
     * sets selected to -1, greys the card and makes a tap show goal 4's name from the goals array.
     * A later goal such as 2 restores the normal listener.
     */
    fun getGoalSubscriber() = Consumer<Int> {
        selectedGoal = it
        if ((it == 1 || it == 4) && selected == 0) {
            // -1 never equals the current choice, so this clears any selected card; the reset to
            // -1 is not published to subscribers.
            deselect(-1)
            selected = -1
        }

        // No lock icon here, because showLocked keeps its default of false.
        setCardState(cards[0], it != 1 && it != 4)
        if (it != 1 && it != 4) {
            cards[0].setOnClickedButtonListener { button: RadioRealButton, _: Int ->
                val i = button.tag as Int
                onSelection(i)
            }
        } else {
            cards[0].setOnClickedButtonListener { _: RadioRealButton, _: Int ->
                if (selectedGoal == 1 || selectedGoal == 4) {
                    val goal = context.resources.getStringArray(R.array.goals)[selectedGoal]
                    InfoSheet(context).show(context.getString(R.string.txt_frequency_title),
                            context.getString(R.string.txt_frequency_disabled_info, goal))
                }
            }
        }
    }

    override fun getItemCount() = itemCount

    /**
     * Index 0 reads as 1 per week.
     */
    override fun getItemText(index: Int) = context.getString(R.string._per_week, index + 1)

    override fun configViews() {
        super.configViews()
        
        // With no profile loaded, nothing is locked.
        val profile = UserRepo.profile
        if (profile != null && !profile.isExpert()) {
            // Cards 5 and 6 are the 6 and 7 per week options.
            setCardState(cards[5], false, true)
            setCardState(cards[6], false, true)

            val listener = View.OnClickListener {
                InfoSheet(context).show(context.getString(R.string.td_locked_selection),
                        context.getString(R.string.txtd_locked_selection))
            }

            (cards[5].buttons[0] as RadioRealButton).setOnClickListener(listener)
            (cards[6].buttons[0] as RadioRealButton).setOnClickListener(listener)
        }
    }
}
