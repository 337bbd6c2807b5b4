/*
 * Shows five goal cards, each with a bold title and an explanation taken from two parallel string
 * arrays. For normal users and trainers whose profile is beginner, goal 1 is locked and tapping it
 * shows an info sheet. The last goal card is hidden for pro roles.
 */
package com.ixvoro.fit.feature.plan.create.picker

import android.content.Context
import android.util.AttributeSet
import co.ceryle.radiorealbutton.RadioRealButton
import com.ixvoro.fit.R
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.ui.extension.visible
import com.ixvoro.fit.view.InfoSheet

class GoalPickerWidget @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyle: Int = 0
) : BaseCardPickerWidget(context, attrs, defStyle) {

    private val itemCount = 5

    override fun getItemCount() = itemCount

    override fun getItemText(index: Int): String {
        val goal = context.resources.getStringArray(R.array.goals)[index]
        val explanation = context.resources.getStringArray(R.array.goal_explanations)[index]
        // Example: index 1 gives the bold goals[1] title, a line break, then goal_explanations[1].
        // The strings are inserted as HTML without escaping.
        return String.format("<strong>%s</strong><br/>%s", goal, explanation)
    }

    override fun configViews() {
        super.configViews()

        val role = UserRepo.role
        // Other roles skip the beginner lock.
        if (role.isNormalUser() || role.isTrainer()) {
            val profile = UserRepo.profile
            if (profile != null && profile.isBeginner()) {
                // if user is a beginner, disable the maximum force goal
                setCardState(cards[1], false, true)
                (cards[1].buttons[0] as RadioRealButton).setOnClickListener {
                    InfoSheet(context).show(context.resources.getStringArray(R.array.goals)[1],
                            context.getString(R.string.txt_maximum_force_info))
                }
            }
        }

        // hide the last goal for pro users
        cards[4].visible = !role.isPro()
    }
}
