/*
 * Converts between dp and pixels, maps dates to weekday indexes and swaps one colour by flavor.
 */
package com.ixvoro.fit.extension

import android.content.res.Resources

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * Uses the system display density and truncates, so 16 dp at density 2.625 gives 42.
 */
fun Int.dpToPixel() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Date.toGregorianCalendar(): GregorianCalendar = GregorianCalendar().also { it.time = this }

/**
 * Makes Monday 0 and Sunday 6: Calendar gives Monday 2, so (2 + 5) % 7 = 0, and Sunday 1, so (1 +
 * 5) % 7 = 6.
 */
fun GregorianCalendar.getWeekday(): Int = (get(Calendar.DAY_OF_WEEK) + 5) % 7

fun Date.getWeekday(): Int = toGregorianCalendar().getWeekday()

/**
 * In the home flavor every "#FF4D4D" in the string becomes "#0090FF"; in other flavors it is left
 * as is.
 */
fun String.fixColor() = replace("#FF4D4D", if (isHomeApp()) "#0090FF" else "#FF4D4D")
