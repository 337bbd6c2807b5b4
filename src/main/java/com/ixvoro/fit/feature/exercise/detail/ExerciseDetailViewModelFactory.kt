/*
 * Creates an ExerciseDetailViewModel from the exercise and method ids given at construction, and
 * casts it to the ViewModel class that is requested.
 */
package com.ixvoro.fit.feature.exercise.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ExerciseDetailViewModelFactory(
        val exerciseId: Int,
        val methodId: Int
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ExerciseDetailViewModel(exerciseId, methodId) as T
}
