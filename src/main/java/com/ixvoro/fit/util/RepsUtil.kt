/*
 * Derives rep targets and input caps from a method.
 */
package com.ixvoro.fit.util

import com.ixvoro.fit.model.Method

object RepsUtil {

    const val defaultRepDuration = 3

    // Indexed by the method's goal
    private val maxRepInput = intArrayOf(40, 10, 20, 30, 30)

    /**
     * Integer midpoint times repFactor, truncated: 8–13 gives 10, times 1.5 gives 15.
     */
    fun getTargetRep(method: Method, minRep: Int, maxRep: Int): Int {
        val diff = maxRep - minRep

        val targetRep: Int = minRep + diff / 2

        return (targetRep * method.repFactor).toInt()
    }

    /**
     * Type 2 (seconds) caps at count times oneRepDuration; goal must index 0..4.
     */
    fun getMaxRepInput(method: Method): Int {
        return if (method.type == 2) {
            maxRepInput[method.goal] * method.oneRepDuration
        } else {
            maxRepInput[method.goal]
        }
    }
}
