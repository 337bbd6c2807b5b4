/*
 * Fixed integer ids 0 to 7 for the onboarding quests, which QuestUseCase checks in this order.
 */
package com.ixvoro.fit.controller

class Quest {
    companion object {
        const val CREATE_PROFILE = 0
        const val CREATE_PLAN = 1
        const val START_WORKOUT = 2
        const val USE_WEIGHT_SUGGESTION = 3
        const val SHOW_PLAN = 4
        const val TRY_REPLACE = 5
        const val EDIT_PLAN = 6
        const val SHOW_STATISTIC = 7
    }
}
