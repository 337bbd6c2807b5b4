/*
 * Holds screen-wide workout state; unit starts from the stored setting and is a subject, so views
 * can observe later changes.
 */
package com.ixvoro.fit.feature.workout.data

import com.ixvoro.fit.KeyValueStorage

import io.reactivex.subjects.BehaviorSubject

import java.util.ArrayList

class WorkoutViewData {

    var currentSet = -1
    var unit = BehaviorSubject.createDefault(KeyValueStorage.get().unit)!!
    var breakTime = -1
    var setViewData: List<SetViewData> = ArrayList()
    var maxProgress = 1

}
