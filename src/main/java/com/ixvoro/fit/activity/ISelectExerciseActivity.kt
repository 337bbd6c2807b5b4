/*
 * Callbacks an exercise-selection screen offers for toggling its action button and showing info on
 * an exercise.
 */
package com.ixvoro.fit.activity

import com.ixvoro.fit.model.Exercise

interface ISelectExerciseActivity {
    fun setActionButton(enabled: Boolean)
    fun onClickInfo(e: Exercise)
}
