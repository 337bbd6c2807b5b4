/*
 * Derives a warmup weight from the working-weight suggestion. combineLatest recomputes the warmup
 * weight whenever the suggestion or the unit emits, once both have emitted at least once. init
 * pushes each result into the given BehaviorSubject and returns the Disposable, which the caller
 * must dispose. The calculation builds a total weight that includes the bar and the stored body
 * weight, halves it, converts it back to an input weight and rounds it for the unit.
 */
package com.ixvoro.fit.feature.workout.suggestion

import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.util.WeightUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import kotlin.math.abs
import kotlin.math.roundToInt

class WarmupWeightSuggestionController {
    fun init(
        exercise: Exercise,
        weightSuggestionSubject: Subject<Float>,
        unitSubject: Subject<Int>,
        warmupWeightSuggestionSubject: BehaviorSubject<Float>
    ): Disposable =
        getWarmupSuggestion(exercise, weightSuggestionSubject, unitSubject)
            .subscribe(warmupWeightSuggestionSubject::onNext)

    // Emits -1 when there is no warmup weight or it equals the working weight
    fun getWarmupSuggestion(
        exercise: Exercise,
        weightSuggestionSubject: Subject<Float>,
        unitSubject: Subject<Int>,
    ): Observable<Float> =
        Observable.combineLatest(weightSuggestionSubject, unitSubject,
            BiFunction<Float, Int, Float> { weightSuggestion, unit ->
                val barWeight = WeightUtil.getBarWeight(exercise)
                // Body weight is read from KeyValueStorage on every emission rather than captured
                // once.
                val weight = WeightUtil.calcTotalWeightForWarmup(
                    exercise,
                    weightSuggestion,
                    barWeight,
                    KeyValueStorage.get().bodyWeight,
                    unit
                )
                // The halved total is converted back with the drop-set conversion, not the regular
                // input conversion.
                val warmupSuggestion =
                    WeightUtil.calcInputWeightForDropSet(exercise, weight / 2, unit)
                val result = when {
                    // Units below 2 are rounded to the exercise's step and then for input. All
                    // other units are rounded to a whole number.
                    unit < 2 -> WeightUtil.roundForInput(WeightUtil.roundByStep(warmupSuggestion, exercise))
                    else -> warmupSuggestion.roundToInt().toFloat()
                }
                // The 1e-5 tolerance absorbs float error. For example, a working weight of 20 and
                // a warmup result of 20.000001 still produce -1.
                if (result > 0 && !(abs(weightSuggestion - result) <= 1e-5f)) result else -1f
            })
}
