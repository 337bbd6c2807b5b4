/*
 * Works out which onboarding quests are done, each from stored flags, plans or premium access, and
 * reports the first open one in id order.
 */
package com.ixvoro.fit.controller

import com.ixvoro.fit.AnalyticsLogger
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.model.repository.PlanRepo

object QuestUseCase {

    fun hasOpenQuest(): Boolean {
        // Quest completion is logged on every call that finds no open quest, not only the first
        // such call.
        val isOpenQuestAvailable = getNextOpenQuest() != -1
        if (!isOpenQuestAvailable) {
            AnalyticsLogger.logQuestsCompleted()
        }
        return isOpenQuestAvailable
    }

    /**
     * Gives the lowest id in 0..7 that is not done, or -1 when all are done; for example, with a
     * plan but no started workout it returns 2.
     */
    fun getNextOpenQuest(): Int = (0..7).map { isQuestDone(it) }.indexOf(false)

    fun isQuestDone(quest: Int): Boolean = when (quest) {
        Quest.CREATE_PROFILE -> true
        Quest.CREATE_PLAN -> PlanRepo.getAll().isNotEmpty()
        Quest.START_WORKOUT -> !KeyValueStorage.get().sendNextSessionSeenEvent()
        // Counts as done for users without premium access, so they never stay stuck on this quest.
        Quest.USE_WEIGHT_SUGGESTION -> KeyValueStorage.get().isWeightSuggestionQuestDone() || !PermissionController.hasPremiumAccess()
        Quest.SHOW_PLAN -> !KeyValueStorage.get().sendPlanOverviewSeenEvent()
        Quest.TRY_REPLACE -> !KeyValueStorage.get().sendReplaceTriedEvent()
        Quest.EDIT_PLAN -> !KeyValueStorage.get().sendPlanEditSeenEvent()
        Quest.SHOW_STATISTIC -> !KeyValueStorage.get().sendStatisticSeenEvent()
        else -> false
    }
}
