/*
 * Holds one-rep-max values per exercise id for one plan at one timestamp and averages them over
 * chosen ids. add keeps exerciseIds and the SparseArray in step. RawDataPointComparator orders
 * points by timestamp, oldest first.
 */
package com.ixvoro.fit.feature.statistic.muscle

import android.util.SparseArray
import java.util.Date

class RawDataPoint(@JvmField var planId: Long, timestamp: Date) {
    @JvmField
    var timestamp: Long = timestamp.time
    @JvmField
    var exerciseOneRepMax: SparseArray<Float> = SparseArray()
    @JvmField
    var exerciseIds: HashSet<Int> = HashSet()
    @JvmField
    var correctionFactor: Float = 1.0f

    @JvmField
    var averageOneRepMax: Float = 0f

    fun add(exerciseId: Int, oneRepMaxInKg: Float) {
        exerciseIds.add(exerciseId)
        exerciseOneRepMax.put(exerciseId, oneRepMaxInKg)
    }

    @Suppress("unused")
    fun calcAverageOneRepMax() {
        averageOneRepMax = 0.0f
        for (exerciseId in exerciseIds) averageOneRepMax += exerciseOneRepMax[exerciseId]
        averageOneRepMax /= exerciseIds.size.toFloat()
    }

    /**
     * Sums the stored value of each id in the given set and divides by that set's size, not by the
     * size of exerciseIds.
     */
    fun getAverageOneRepMax(exerciseIds: HashSet<Int>): Float {
        var avg = 0.0f
        for (exerciseId in exerciseIds) avg += exerciseOneRepMax[exerciseId]
        return avg / exerciseIds.size
    }

    class RawDataPointComparator : Comparator<RawDataPoint> {
        override fun compare(d1: RawDataPoint, d2: RawDataPoint): Int {
            val d1Time = d1.timestamp
            val d2Time = d2.timestamp
            return when {
                d1Time < d2Time -> -1
                d1Time > d2Time -> 1
                else -> 0
            }
        }
    }
}
