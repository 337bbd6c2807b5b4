/*
 * Scales the current suggested weight of the exercises in a session that share a given primary
 * muscle by a multiplier. Each suggestion's input weight is turned into a total weight using the
 * user's stored unit, multiplied, and then turned back into an input weight. The result is written
 * into the suggestion's current field. Both overloads run their loop inside GeneralRepo.execute.
 * The second overload changes only every other matching exercise.
 */
package com.ixvoro.fit.feature.workout.suggestion

import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.model.Session
import com.ixvoro.fit.model.repository.GeneralRepo
import com.ixvoro.fit.util.WeightUtil

object ChangeWeightSuggestionUseCase {
    fun change(session: Session, primMuscle: Int, weightMultiplier: Float) {
        GeneralRepo.execute {
            for (exerciseIndex in session.exercises.indices) {
                val exercise = session.exercises[exerciseIndex]
                val suggestion = session.getSuggestion(exerciseIndex)
                // This skips null exercises, other muscles, missing suggestions and non-positive
                // weights. Because the check is written as !(current > 0), a NaN weight is skipped
                // as well.
                if (exercise == null || exercise.primMuscle != primMuscle || suggestion == null || !(suggestion.current > 0)) {
                    continue
                }
                val unit = KeyValueStorage.get().unit
                val weight = WeightUtil.calcTotalWeight(exercise, suggestion.current, unit)
                suggestion.current = WeightUtil.calcInputWeight(exercise, weight * weightMultiplier, unit)
            }
        }
    }

    // Only the matching exercises whose running position has the given parity are changed
    fun change(session: Session, primMuscle: Int, weightMultiplier: Float, skipParity: Int) {
        GeneralRepo.execute {
            // The counter numbers only the exercises whose primary muscle matches. With matches at
            // session positions 1, 4 and 6 and skipParity 0, the exercises at 1 and 6 are changed.
            var counter = 0
            for (exerciseIndex in session.exercises.indices) {
                val exercise = session.exercises[exerciseIndex]
                if (exercise == null || exercise.primMuscle != primMuscle) {
                    continue
                }
                val suggestion = session.getSuggestion(exerciseIndex)
                if (suggestion != null && suggestion.current > 0 && counter % 2 == skipParity) {
                    val unit = KeyValueStorage.get().unit
                    val weight = WeightUtil.calcTotalWeight(exercise, suggestion.current, unit)
                    suggestion.current = WeightUtil.calcInputWeight(exercise, weight * weightMultiplier, unit)
                }
                // The counter also advances for matching exercises that have no usable suggestion,
                // so those exercises still take a slot in the alternation.
                counter++
            }
        }
    }
}
