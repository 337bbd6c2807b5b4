/*
 * Holds workout helpers: last workout length, one-rep-max estimates, rest timer durations,
 * distance and length conversions, weekly day plans and a list of unsupported method ids. It keeps
 * no state of its own. Durations come from the session or from EnduranceRepo, and the unsupported
 * methods depend on isGoHomeApp().
 */
package com.ixvoro.fit.util

import com.ixvoro.fit.extension.isGoHomeApp
import com.ixvoro.fit.model.Method
import com.ixvoro.fit.model.Session
import com.ixvoro.fit.model.repository.EnduranceRepo
import kotlin.math.floor

object WorkoutUtil {

    /**
     * When the session has exercises, the result is the last workout record's span in whole
     * minutes, with milliseconds truncated by integer division. Otherwise it is the last endurance
     * entry's duration, or 0 if there is none.
     */
    fun getLastWorkoutDuration(session: Session): Long {
        val duration = if (session.exercises.isNotEmpty()) {
            val workoutRecord = session.workoutRecords.last()
            val diff = workoutRecord.end.time - workoutRecord.start.time
            diff / (1000 * 60)
        } else {
            EnduranceRepo.getLast()?.duration?.toLong() ?: 0L
        }
        return duration
    }

    /**
     * The reps are scaled by the method's repFactor before the estimate.
     */
    fun getOneRepMax(method: Method, weight: Float, reps: Int) =
        getOneRepMax(weight, reps * method.repFactor.toFloat())

    /**
     * Inverts getOneRepMax. For example, 133.3 at 10 reps gives about 100.
     */
    fun getXRepMax(weight: Float, reps: Int) = weight / (1 + (reps / 30f))

    /**
     * Epley estimate. For example, 100 × (1 + 10 / 30) ≈ 133.3.
     */
    fun getOneRepMax(weight: Float, reps: Float) = weight * (1 + (reps / 30))

    /**
     * The durations are in whatever unit callers use, and any unlisted index gets 30.
     */
    fun getTimerDuration(index: Int): Int {
        return when (index) {
            0 -> 90
            2 -> 40
            4 -> 50
            else -> 30
        }
    }

    /**
     * Converts an int array to an array of integer objects.
     */
    fun parseArray(array: IntArray): Array<Int?> {
        val length = array.size
        val result = arrayOfNulls<Int>(length)
        for (i in 0 until length) {
            result[i] = array[i]
        }
        return result
    }

    private fun kmToMi(meters: Float) = floor(meters / 1.609344f)

    private fun miToKm(meters: Float) = floor(meters * 1.609344f)

    /**
     * A value of 1 for newMeasuredInKm selects the km result. Conversions floor to whole numbers.
     */
    fun convertDistance(meters: Float, measuredInKm: Int, newMeasuredInKm: Int): Float {
        var result = meters

        if (measuredInKm != newMeasuredInKm) {
            result = if (newMeasuredInKm == 1) {
                miToKm(result)
            } else {
                kmToMi(result)
            }
        }
        return result
    }

    fun cmToIn(cm: Float) = floor(cm / 2.54f)

    fun inToCm(inch: Float) = floor(inch * 2.54f)

    /**
     * @param daysPerWeek Between 1 and 7
     * @return A list with integer days, starting at index 0
     */
    fun getWorkoutDays(daysPerWeek: Int): List<Int> {
        // The day indices start at 0. Any count outside 1 to 7 yields an empty list.
        val days: List<Int> = when (daysPerWeek) {
            1 -> listOf(2)
            2 -> listOf(0, 3)
            3 -> listOf(0, 2, 4)
            4 -> listOf(0, 2, 4, 5)
            5 -> listOf(0, 1, 2, 3, 4)
            6 -> listOf(0, 1, 2, 3, 4, 5)
            7 -> listOf(0, 1, 2, 3, 4, 5, 6)
            else -> listOf()
        }
        return days
    }

    /**
     * Methods that are not supported in this app.
     */
    fun getUnsupportedMethods() = buildList {
        add(1)
        add(8)
        add(3)
        if (isGoHomeApp()) {
            addAll(listOf(11, 7, 2, 9, 10, 12))
        }
    }

    /**
     * The getter returns the constant 60 on every read.
     */
    val homeExerciseBreakDuration: Int
        get() = 60
}
