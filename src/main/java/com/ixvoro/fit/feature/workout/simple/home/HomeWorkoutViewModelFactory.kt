/*
 * Creates the HomeWorkoutViewModel for ViewModelProvider. It holds the five constructor values and
 * passes them through unchanged when the provider asks for an instance.
 */
package com.ixvoro.fit.feature.workout.simple.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

open class HomeWorkoutViewModelFactory(
        private val planId: Long,
        private val sessionIndex: Int,
        private val exerciseIndex: Int,
        private val hasWarmUp: Boolean,
        private val sessionProgress: Int
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and the result is always a HomeWorkoutViewModel. Requesting an
     * unrelated class makes the unchecked cast fail with a ClassCastException at the call site.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return HomeWorkoutViewModel(
                planId,
                sessionIndex,
                exerciseIndex,
                hasWarmUp,
                sessionProgress
        ) as T
    }
}
