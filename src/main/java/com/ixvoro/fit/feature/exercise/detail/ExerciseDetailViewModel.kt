/*
 * Loads an exercise and a method by id once, when the view model is built, and exposes values the
 * detail screen and sheet read, with defaults when either lookup returns null.
 */
package com.ixvoro.fit.feature.exercise.detail

import androidx.lifecycle.ViewModel
import com.ixvoro.fit.model.repository.ExerciseRepo
import com.ixvoro.fit.model.repository.MethodRepo

class ExerciseDetailViewModel(val exerciseId: Int, methodId: Int) : ViewModel() {

    // region DATA
    val exercise = ExerciseRepo.getById(exerciseId)

    private val method = MethodRepo.getById(methodId)
    // endregion

    // region ATTRIBUTES
    val primMuscle
        get() = exercise?.primMuscle ?: 0

    /**
     * Falls back to -1 here and to 0 for primMuscle when there is no exercise.
     */
    val secMuscle
        get() = exercise?.secMuscle ?: -1

    val videoUrl
        get() = exercise?.videoUrl

    val methodType
        get() = method?.type

    // Method type 2 shows the isometric description
    val description
        get() = when (methodType) {
            2 -> exercise?.isoDescription?.toList()
            else -> exercise?.description?.toList()
        }

    /**
     * Leaves out bodyweight tools; the result is null if the exercise or its tools are null.
     */
    val tools
        get() = exercise?.tools?.filter { !it.isBodyweight }

    // endregion

}
