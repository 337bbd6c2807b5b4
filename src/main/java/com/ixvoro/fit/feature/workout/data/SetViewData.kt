/*
 * Holds the state a workout screen binds for one set. Fixed fields keep history and the rep range,
 * while Rx subjects hold the values that change while shown, and subSets holds nested entries.
 */
package com.ixvoro.fit.feature.workout.data

import com.ixvoro.fit.model.Set

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList

class SetViewData {

    var lastSet = Set()
    var lastValidSet = Set()
    var repsMinSuggestion = -1
    var repsMaxSuggestion = -1
    var weightSuggestion = BehaviorSubject.createDefault(-1f)!!
    var weightSuggestionUnit = BehaviorSubject.createDefault(-1)!!
    var showWeightSuggestion = BehaviorSubject.createDefault(false)!!
    var reps = BehaviorSubject.createDefault(-1)!!
    var weight = BehaviorSubject.createDefault(-1f)!!
    var isDone = BehaviorSubject.createDefault(false)!!
    var subSets: List<SetViewData> = ArrayList()
    var showAd = PublishSubject.create<Boolean>()
    var isFirstWorkout = true

    val set: Set
        get() {
            // Builds a new Set from the current weight and reps values, which stay at -1 until
            // input arrives.
            return Set(weight.value!!, reps.value!!)
        }
}
