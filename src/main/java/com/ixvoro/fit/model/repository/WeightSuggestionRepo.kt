/*
 * Replaces or deletes a plan's per-session weight suggestions in Realm, and tracks the ids of
 * missing suggestions in KeyValueStorage.
 */
package com.ixvoro.fit.model.repository

import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.model.Plan
import com.ixvoro.fit.model.WeightSuggestion
import io.realm.Realm
import java.util.TreeSet

object WeightSuggestionRepo {
    private val realm: Realm
        get() = GeneralRepo.getRealm()

    // Suggestions are ordered session by session, one per exercise
    fun set(plan: Plan, weightSuggestions: List<WeightSuggestion>) = realm.executeTransaction {
        // Offset into weightSuggestions. The list must hold at least as many entries as the plan
        // has exercises, or subList throws.
        var exercises = 0
        plan.sessions.forEach { s ->
            s.weightSuggestions.deleteAllFromRealm()
            // For example, sessions with 3 and 2 exercises take indices 0..2 and 3..4, and each
            // suggestion's current value is reset to its initial one.
            weightSuggestions.subList(exercises, s.exercises.size + exercises).let { sList ->
                sList.forEach { s.weightSuggestions.add(it.apply { current = initial }) }
            }
            exercises += s.exercises.size
        }
    }

    fun delete(plan: Plan) = realm.executeTransaction {
        plan.sessions.forEach {
            it.weightSuggestions.deleteAllFromRealm()
        }
    }

    fun addMissing(id: Long) {
        with(KeyValueStorage.get()) {
            // Assigning the changed collection back calls the storage setter.
            missingWeightSuggestions = missingWeightSuggestions.apply { add(id) }
        }
    }

    fun removeMissing(id: Long) {
        with(KeyValueStorage.get()) {
            missingWeightSuggestions = missingWeightSuggestions.apply { remove(id) }
        }
    }
}
