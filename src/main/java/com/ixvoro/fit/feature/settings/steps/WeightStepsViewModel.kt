/*
 * Holds the five weight steps as BehaviorSubjects seeded from KeyValueStorage on creation,
 * together with the unit flag, the dumbbell border and the per-index maximums. The activity reads
 * current values with getWeight, observes them with getWeightStepObservable and writes through
 * changeWeight, which sets hasChanged. When the view model is cleared with hasChanged set, all
 * five values are written back and a settings request is sent.
 */
package com.ixvoro.fit.feature.settings.steps

import androidx.lifecycle.ViewModel
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.service.request.SettingsRequestService
import com.ixvoro.fit.util.WeightUtil
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class WeightStepsViewModel : ViewModel() {

    private val weightSteps = listOf(
            BehaviorSubject.createDefault(1F),
            BehaviorSubject.createDefault(1F),
            BehaviorSubject.createDefault(1F),
            BehaviorSubject.createDefault(1F),
            BehaviorSubject.createDefault(1F)
    )

    private var maxWeightSteps = floatArrayOf()

    var unit = true

    var dumbbellWeightBorder = 10F

    var hasChanged = false

    init {
        val store = KeyValueStorage.get()
        unit = store.measuringUnit
        dumbbellWeightBorder = WeightUtil.getDumbbellWeightBorder().toFloat()
        // Each stored value at index i replaces the default 1F of subject i, and any subject with
        // no stored value keeps 1F.
        store.weightSteps.forEachIndexed { index, value -> weightSteps[index].onNext(value) }

        // Max values
        maxWeightSteps = WeightUtil.getMaxWeightSteps(store.measuringUnit)
    }

    // Store changed weight steps and send the settings request
    override fun onCleared() {
        if (hasChanged) {
            val store = KeyValueStorage.get()

            // value!! holds because every subject was created with a default value and none is
            // completed here.
            store.weightSteps = weightSteps
                    .map { it.value!! }
                    .toFloatArray()
            store.retrySetWeightStepsRequest(true)
            SettingsRequestService.sendAction()
        }
    }

    //region Access

    fun getWeightStepObservable(index: Int): Observable<Float> {
        return weightSteps[index]
    }

    fun getWeight(index: Int) = weightSteps[index].value!!

    fun getMaxWeightStep(index: Int) = maxWeightSteps[index]

    //endregion

    //region Data manipulation

    fun changeWeight(index: Int, weight: Float) {
        // Float compareTo is exact, so re-sending the current value (for example 2.5 when 2.5 is
        // held) neither emits nor sets hasChanged.
        if (weight.compareTo(getWeight(index)) != 0) {
            weightSteps[index].onNext(weight)
            hasChanged = true
        }
    }

    //endregion
}
