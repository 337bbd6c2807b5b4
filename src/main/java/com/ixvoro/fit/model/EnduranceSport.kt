/*
 * Defines the five endurance sport codes. For each code it gives a display name from a string
 * array resource and a maximum distance in metric or imperial units.
 */
package com.ixvoro.fit.model

import android.content.Context
import com.ixvoro.fit.R

object EnduranceSport {

    const val RUNNING = 0

    const val CYCLING = 1

    const val SWIMMING = 2

    const val ROWING = 3

    const val ELLIPTICAL = 4

    /**
     * Max distance of each endurance sport for metric and imperial units.
     */
    private val metricMaxDistance = mapOf(
            RUNNING to 42,
            CYCLING to 180,
            SWIMMING to 200,
            ROWING to 42,
            ELLIPTICAL to 42
    )
    private val imperialMaxDistance = mapOf(
            RUNNING to 26,
            CYCLING to 110,
            SWIMMING to 200,
            ROWING to 26,
            ELLIPTICAL to 26
    )

    private val allSports = intArrayOf(RUNNING, CYCLING, SWIMMING, ROWING, ELLIPTICAL)

    fun getAll(): IntArray {
        return allSports
    }

    fun getName(context: Context, id: Int): String {
        // The code is used directly as an index, so the array must list the sports in code order.
        return context.resources.getStringArray(R.array.endurance_sport)[id]
    }

    fun getMaxDistance(id: Int, isMetric: Boolean): Int {
        // A code outside 0 to 4 is in neither map, so !! throws. For example,
        // getMaxDistance(CYCLING, false) returns 110.
        return if (isMetric) metricMaxDistance[id]!! else imperialMaxDistance[id]!!
    }

}
