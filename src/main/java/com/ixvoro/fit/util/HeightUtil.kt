/*
 * Converts heights: centimetres to rounded inches, inches to floored centimetres.
 */
package com.ixvoro.fit.util

import kotlin.math.floor
import kotlin.math.roundToInt

object HeightUtil {
    fun cmToIn(h: Int) = (h / 2.54).roundToInt().toFloat()

    fun inToCm(h: Int) = floor(h * 2.54).toFloat()
}
