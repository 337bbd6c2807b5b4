/*
 * Builds a CompletedWorkoutViewModel for the given plan id and session index, whatever ViewModel
 * class is requested.
 */
package com.ixvoro.fit.feature.motivation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CompletedWorkoutViewModelFactory(
        val planId: Long,
        val sessionIndex: Int
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CompletedWorkoutViewModel(planId, sessionIndex) as T
}
