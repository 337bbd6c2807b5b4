/*
 * Supplies ViewModelProvider with a GoWorkoutViewModel built from the five stored constructor
 * arguments.
 */
package com.ixvoro.fit.feature.workout.simple.go

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

open class GoWorkoutViewModelFactory(
    private val planId: Long,
    private val sessionIndex: Int,
    private val exerciseIndex: Int,
    private val hasWarmup: Boolean,
    private val sessionProgress: Int
) : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted; the result is always a new GoWorkoutViewModel, cast unchecked
     * to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return GoWorkoutViewModel(planId, sessionIndex, exerciseIndex, hasWarmup, sessionProgress) as T
    }

}
