/*
 * Keeps three maximum weights as BehaviorSubjects, filled from KeyValueStorage when the view model
 * is created. It writes them back in onCleared only if changeWeight recorded a change. The picker
 * input limits come from WeightUtil for the stored measuring unit.
 */
package com.ixvoro.fit.feature.settings.maxWeight

import androidx.lifecycle.ViewModel

import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.util.WeightUtil

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class MaxWeightViewModel : ViewModel() {
	
	/**
	 * Each subject starts at 1.0 until the stored values replace it, and its index matches the
	 * activity's lists.
	 */
	private val maxWeights = listOf(
		BehaviorSubject.createDefault(1.0f), // Plates Max
		BehaviorSubject.createDefault(1.0f), // Dumbbell  Max
		BehaviorSubject.createDefault(1.0f) // Cable Machine Max
	)

    private var maxWeightInputs = FloatArray(0)

    var unit = true
    var hasChanged = false

	init {
		val pref = KeyValueStorage.get()
		unit = pref.measuringUnit
		pref.maxWeights.forEachIndexed { i, maxWeight ->
			maxWeights[i].onNext(maxWeight)
		}

        maxWeightInputs = WeightUtil.getMaxWeightSettings(pref.measuringUnit)
	}

	override fun onCleared() {
		if (hasChanged) {
			val pref = KeyValueStorage.get()
            // The !! never fails, because every subject was created with a default value.
            pref.maxWeights = maxWeights.map { it.value!! }.toFloatArray()
		}
	}

	fun getMaxWeightObservable(index: Int): Observable<Float> {
		return maxWeights[index]
	}

	fun getMaxWeight(index: Int): Float {
		return maxWeights[index].value!!
	}

	fun getMaxWeightInput(index: Int): Float {
		return maxWeightInputs[index]
	}

	fun changeWeight(index: Int, weight: Float) {
		// An equal value is ignored. For example, if 20.0 is stored and 20.0 is reported, nothing
		// is emitted and hasChanged stays false.
		if (weight != getMaxWeight(index)) {
			maxWeights[index].onNext(weight)
			hasChanged = true
		}
	}
}
