/*
 * Turns the weight and reps of a set into a suggested weight for the next set and publishes it,
 * with its unit, through two BehaviorSubjects. Construction first derives target reps and an
 * optimal rep window and publishes the rounded initial suggestion. It then recomputes from the
 * last valid set and subscribes to live weight, unit and reps input. Each recomputation estimates
 * a one-rep max, scales it by the fatigue factor, and compares it with the window. onDestroy
 * disposes the input subscription and completes the weight subject.
 */
package com.ixvoro.fit.feature.workout.suggestion

import com.ixvoro.fit.feature.workout.data.SetViewData
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.Method
import com.ixvoro.fit.util.RepsUtil
import com.ixvoro.fit.util.WeightUtil
import com.ixvoro.fit.util.WorkoutUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import kotlin.math.min
import kotlin.math.roundToInt

class WeightSuggestionController(
    private var exercise: Exercise,
    private var method: Method,
    currViewData: SetViewData,
    initialInputData: SetViewData?,
    private var fatigueFactor: Float,
    private var initialSuggestion: Float,
    private var initialSuggestionUnit: Int,
    unit: BehaviorSubject<Int>
) {
    /**
     * -1 means no suggestion. Both subjects start at -1 so their value is never null before
     * completion.
     */
    var weightSuggestionSubject: BehaviorSubject<Float> = BehaviorSubject.createDefault(-1f)
    var weightSuggestionUnitSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(-1)

    private var targetReps: Int
    private var minOptimalRep: Float
    private var maxOptimalRep: Float
    private var maxWeightInput: Float

    /**
     * This is null when no initialInputData is given.
     */
    private val disposable: Disposable?

    init {
        targetReps = RepsUtil.getTargetRep(method, currViewData.repsMinSuggestion, currViewData.repsMaxSuggestion)
        minOptimalRep = currViewData.repsMinSuggestion * method.repFactor
        maxOptimalRep = currViewData.repsMaxSuggestion * method.repFactor
        // The window is widened to at least two reps. For example, with a min of 8 and a max of 9
        // (a gap of 1), the max becomes 10.
        maxOptimalRep += if (maxOptimalRep - minOptimalRep <= 1) 1 else 0

        maxWeightInput = WeightUtil.getMaxWeightInput(exercise)

        // Rounding runs to the step first, then for input, and the result is capped at
        // maxWeightInput.
        initialSuggestion = WeightUtil.roundByStep(initialSuggestion, exercise)
        initialSuggestion = WeightUtil.roundForInput(initialSuggestion)
        initialSuggestion = min(initialSuggestion, maxWeightInput)
        setWeightSuggestion(initialSuggestion, initialSuggestionUnit)

        // A last valid set with reps above 0 and a non-negative weight replaces the initial
        // suggestion. onInputChanged publishes that replacement as well.
        currViewData.let {
            val lastErrLessSet = it.lastValidSet
            val reps = lastErrLessSet.reps
            if (reps > 0 && lastErrLessSet.weight >= 0) {
                initialSuggestion = onInputChanged(
                    lastErrLessSet.weight,
                    lastErrLessSet.weightUnit,
                    reps
                )
                initialSuggestionUnit = lastErrLessSet.weightUnit
            }
        }

        // combineLatest fires only after weight, unit and reps have each emitted. The mapped value
        // is discarded because onInputChanged already publishes.
        disposable = initialInputData?.let {
            Observable.combineLatest(
                initialInputData.weight,
                unit,
                initialInputData.reps,
                Function3<Float, Int, Int, Float> { weight, weightUnit, reps ->
                    onInputChanged(weight, weightUnit, reps)
                }
            ).subscribe()
        }
    }

    fun onDestroy() {
        disposable?.dispose()
        weightSuggestionSubject.onComplete()
    }

    private fun onInputChanged(weight: Float, unit: Int, reps: Int): Float{
        // Negative reps return -1 without publishing anything.
        if (reps < 0) return -1f

        val weightTotal = WeightUtil.calcTotalWeight(exercise, weight, unit)
        var newWeight = calcWeightSuggestion(weightTotal, reps, false)
        newWeight = WeightUtil.calcInputWeight(exercise, newWeight, unit)
        // Units below 2 get step rounding, input rounding and the maxWeightInput cap. Unit 2 is
        // rounded to a whole number. Other units are left unrounded.
        if (unit < 2) {
            newWeight = WeightUtil.roundByStep(newWeight, exercise)
            newWeight = WeightUtil.roundForInput(newWeight)
            newWeight = min(newWeight, maxWeightInput)
        } else if (unit == 2) {
            newWeight = newWeight.roundToInt().toFloat()
        }
        setWeightSuggestion(newWeight, unit)
        return newWeight
    }

    /**
     * This differs from onInputChanged in four ways: the total excludes body weight, it uses the
     * drop-set conversion, fatigue is capped, and maxWeightInput is not applied.
     */
    fun onDropInputChanged(weight: Float, unit: Int, reps: Int): Float {
        val weightTotal = WeightUtil.calcTotalWeightWithoutBody(exercise, weight, unit)
        var newWeight = calcWeightSuggestion(weightTotal, reps, true)
        newWeight = WeightUtil.calcInputWeightForDropSet(exercise, newWeight, unit)
        newWeight = if (unit < 2) {
            WeightUtil.roundForInput(WeightUtil.roundByStep(newWeight, exercise))
        } else {
            newWeight.roundToInt().toFloat()
        }
        setWeightSuggestion(newWeight, unit)
        return newWeight
    }

    private fun calcWeightSuggestion(totalWeight: Float, reps: Int, isDropSet: Boolean): Float {
        val oneRepBench = WorkoutUtil.getOneRepMax(method, totalWeight, reps)
        // For example, a fatigue factor of 0.9 becomes 0.75, while 0.6 stays 0.6.
        val coeff = if (isDropSet) min(0.75F, fatigueFactor) else fatigueFactor
        val fatigueOneRepMax = oneRepBench * coeff
        // These thresholds are the one-rep maxes implied by lifting totalWeight for minOptimalRep
        // and for maxOptimalRep.
        val weightMinForVolumeOneRepMax = WorkoutUtil.getOneRepMax(totalWeight, minOptimalRep)
        val weightMaxForVolumeOneRepMax = WorkoutUtil.getOneRepMax(totalWeight, maxOptimalRep)

        // If the fatigued one-rep max falls below the min threshold, or at or above the max
        // threshold, the weight is recomputed for targetReps. Otherwise the input total weight is
        // kept.
        return when {
            fatigueOneRepMax < weightMinForVolumeOneRepMax -> WorkoutUtil.getXRepMax(fatigueOneRepMax, targetReps)
            fatigueOneRepMax >= weightMaxForVolumeOneRepMax -> WorkoutUtil.getXRepMax(fatigueOneRepMax, targetReps)
            else -> totalWeight
        }
    }

    private fun setWeightSuggestion(weight: Float, unit: Int) {
        // Any negative weight is published as -1.
        weightSuggestionSubject.onNext(if (weight >= 0) weight else -1f)
        weightSuggestionUnitSubject.onNext(unit)
    }

    /**
     * This reapplies step and input rounding to the weight that is currently published and keeps
     * its unit. Units 2 and above are left unchanged.
     */
    fun onWeightStepChanged() {
        val unit = weightSuggestionUnitSubject.value!!
        if (unit < 2) {
            var newWeight = weightSuggestionSubject.value!!
            newWeight = WeightUtil.roundByStep(newWeight, exercise)
            newWeight = WeightUtil.roundForInput(newWeight)
            setWeightSuggestion(newWeight, unit)
        }
    }
}
