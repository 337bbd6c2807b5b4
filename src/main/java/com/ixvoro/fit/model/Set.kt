package com.ixvoro.fit.model

import com.ixvoro.fit.util.WeightUtil
import java.util.Date

class Set {

    /**
     * Weight, e.g. 10 kg or 22 lb.
     */
    @JvmField
    var weight = 0f

    /**
     * Repetitions, e.g. 12.
     */
    @JvmField
    var reps = 0

    @JvmField
    var timestamp: Date? = null

    @JvmField
    var breakEndTimestamp: Date? = null

    /**
     * Unit of all weight values of this set.
     */
    @JvmField
    var weightUnit = 0

    /**
     * Body weight, e.g. 80 kg or 176 lb.
     */
    @JvmField
    var bodyWeight = 0f

    /**
     * Additional weight on top of the body weight, e.g. 10 kg or 22 lb.
     */
    @JvmField
    var extraWeight = 0f

    /**
     * The no-argument constructor marks weight and reps as -1. The other constructors leave those
     * defaults to their arguments.
     */
    constructor() {
        this.weight = -1f
        this.reps = -1
    }

    constructor(weight: Float, reps: Int) {
        this.weight = weight
        this.reps = reps
    }

    constructor(weight: Float, reps: Int, timestamp: Date?, breakEndTimestamp: Date?) {
        this.weight = weight
        this.reps = reps
        this.timestamp = timestamp
        this.breakEndTimestamp = breakEndTimestamp
    }

    constructor(weight: Float, reps: Int, timestamp: Date?, breakEndTimestamp: Date?, bodyWeight: Float, extraWeight: Float) {
        this.weight = weight
        this.reps = reps
        this.timestamp = timestamp
        this.breakEndTimestamp = breakEndTimestamp
        this.bodyWeight = bodyWeight
        this.extraWeight = extraWeight
    }

    fun convertTo(toWeightUnit: Int) {
        // The conversions show that unit 1 is kg and unit 0 is lb. A call with the same unit, or
        // any other pair of values, changes nothing.
        if (weightUnit == 1 && toWeightUnit == 0) {
            weight = WeightUtil.kgToLb(weight)
            bodyWeight = WeightUtil.kgToLb(bodyWeight)
            extraWeight = WeightUtil.kgToLb(extraWeight)
            // The unit is updated only after all three weights are converted, so the fields stay
            // consistent with weightUnit.
            weightUnit = toWeightUnit
        } else if (weightUnit == 0 && toWeightUnit == 1) {
            weight = WeightUtil.lbToKg(weight)
            bodyWeight = WeightUtil.lbToKg(bodyWeight)
            extraWeight = WeightUtil.lbToKg(extraWeight)
            weightUnit = toWeightUnit
        }
    }

    fun copy() : Set {
        // weightUnit is not a constructor argument, so it is set on the copy after construction.
        return Set(weight, reps, timestamp, breakEndTimestamp, bodyWeight, extraWeight).also { it.weightUnit = weightUnit }
    }
}
