/*
 * A sealed set of page types for the simple workout flow, each tied to an exercise, so a when over
 * them is checked for completeness. Rep, weight, timer and warmup pages carry the set's view data,
 * and rep-style pages also carry an input limit. Break pages hold a SimpleBreakViewModel and the
 * next set's data, which may be null.
 */
package com.ixvoro.fit.feature.workout.simple

import com.ixvoro.fit.feature.workout.data.SetViewData
import com.ixvoro.fit.feature.workout.simple.home.TimerViewModel
import com.ixvoro.fit.model.Exercise

sealed class SimpleWorkoutPage(
        val exercise: Exercise
) {

    class ExercisePage(exercise: Exercise) : SimpleWorkoutPage(exercise)

    open class RepPage(
            val data: SetViewData,
            val maxInput: Int,
            exercise: Exercise
    ) : SimpleWorkoutPage(exercise)

    /**
     * This extends RepPage, so an is RepPage check also matches body-weight pages. It must be
     * tested first where they are handled differently.
     */
    class BodyWeightRepPage(
            data: SetViewData,
            maxInput: Int,
            exercise: Exercise
    ) : RepPage(data, maxInput, exercise)

    class WeightPage(
            val data: SetViewData,
            exercise: Exercise
    ) : SimpleWorkoutPage(exercise)

    class TimerPage(
            val data: SetViewData,
            val timerViewModel: TimerViewModel,
            exercise: Exercise
    ) : SimpleWorkoutPage(exercise)

    /**
     * This is not a RepPage subclass despite having the same fields, so RepPage checks don't match
     * warmup rep pages.
     */
    class WarmupRepPage(
            val data: SetViewData,
            val maxInput: Int,
            exercise: Exercise
    ) : SimpleWorkoutPage(exercise)

    class WarmupWeightPage(
            val data: SetViewData,
            exercise: Exercise
    ) : SimpleWorkoutPage(exercise)

    open class BreakPage(
            val breakViewModel: SimpleBreakViewModel,
            val nextSetViewData: SetViewData?,
            exercise: Exercise
    ) : SimpleWorkoutPage(exercise)

    /**
     * This is a BreakPage, so a BreakPage check matches it unless it is tested first.
     */
    class RemainingBreakPage(
            breakViewModel: SimpleBreakViewModel,
            nextSetViewData: SetViewData?,
            exercise: Exercise,
            val isNextWarmup: Boolean
    ) : BreakPage(breakViewModel, nextSetViewData, exercise) {
    }
}
