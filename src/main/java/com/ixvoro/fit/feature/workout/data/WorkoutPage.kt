/*
 * Lists the page kinds a workout pager can show, and each carries the data its page renders, so an
 * exhaustive when over WorkoutPage must handle all five.
 */
package com.ixvoro.fit.feature.workout.data

import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.Method

sealed class WorkoutPage {
    class ExercisePage(val exercise: Exercise) : WorkoutPage()
    class WarmupPage(val setData: SetViewData) : WorkoutPage()
    class SetPage(val setData: SetViewData) : WorkoutPage()
    class MethodPage(
        val method: Method,
        val showTut: Boolean,
        val showInfo: Boolean,
        val firstTime: Boolean
    ) : WorkoutPage()

    class AdInfoPage(val unused: Boolean) : WorkoutPage()
}
