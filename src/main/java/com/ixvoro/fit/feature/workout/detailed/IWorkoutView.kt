/*
 * Actions a workout presenter drives on its screen: binding data, finishing sets and breaks,
 * opening input dialogs addressed by set index and subset, and navigating to settings or purchase.
 */
package com.ixvoro.fit.feature.workout.detailed

import com.ixvoro.fit.feature.workout.data.WorkoutViewData
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.Method

interface IWorkoutView {

    fun setData(exercise: Exercise, viewData: WorkoutViewData)

    fun finishSet(showBreak: Boolean)

    fun validateWorkout()

    fun onWorkoutCompleted()

    fun openWeightInput(index: Int, subset: Int, value: Float, unit: Int)

    fun openRepInput(index: Int, subset: Int, method: Method, value: Int)

    fun openLastRecord(dateMillis: Long, index: Int, subset: Int)

    val screenViewDuration: Int

    fun openWeightStepSettings()

    fun openSubscriptionBuy()

}
