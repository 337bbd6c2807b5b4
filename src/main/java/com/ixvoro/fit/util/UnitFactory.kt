/*
 * Maps stored integer codes to unit objects; codes match WeightUnit.unit.
 */
package com.ixvoro.fit.util

object UnitFactory {

    fun getWeightUnit(unit: Int): WeightUnit {
        return when (unit) {
            0 ->  WeightUnit.Lb
            1 ->  WeightUnit.Kg
            // Codes outside 0..2 also fall back to Steps.
            2 ->  WeightUnit.Steps
            else -> WeightUnit.Steps
        }
    }

    fun getRepsUnit(type: Int): RepsUnit {
        return if (type == 2) {
            RepsUnit.Seconds
        } else {
            RepsUnit.DefaultReps
        }
    }
}
