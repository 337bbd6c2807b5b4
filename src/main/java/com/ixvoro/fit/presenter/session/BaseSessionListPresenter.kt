/*
 * Works out, for each exercise index, whether a muscle-group divider is shown, its display number
 * and whether it ends its group. Dividers are computed once in init, so reassigning exercises
 * later leaves them stale.
 */
package com.ixvoro.fit.presenter.session

import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.Muscle

open class BaseSessionListPresenter(protected var exercises: List<Exercise>) {
    protected var showDivider: BooleanArray
    fun showDivider(i: Int): Boolean {
        // Indices past the end give false, and an empty list never shows a divider.
        return i < showDivider.size && showDivider[i]
    }

    open fun getExerciseDisplayNumber(i: Int): Int {
        return i + 1
    }

    open fun isLastInMuscleGroup(i: Int): Boolean {
        val nextExercise = getExercise(i + 1)
        // For groups A, A, B this gives false, true, true; the last index always ends its group.
        return nextExercise == null || !Muscle.isSameGroup(
            exercises[i].primMuscle,
            nextExercise.primMuscle
        )
    }

    protected fun getExercise(i: Int): Exercise? {
        return if (i < 0 || i >= exercises.size) {
            null
        } else exercises[i]
    }

    init {
        // A divider precedes the first exercise and every change of muscle group
        showDivider = BooleanArray(exercises.size)
        for (i in showDivider.indices) {
            showDivider[i] =
                i == 0 || !Muscle.isSameGroup(exercises[i].primMuscle, exercises[i - 1].primMuscle)
        }
    }
}
