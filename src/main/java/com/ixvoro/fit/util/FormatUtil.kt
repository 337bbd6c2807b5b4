/*
 * Turns dates, durations, weights, speeds, distances, reps and muscle lists into display strings,
 * mostly through the Context's string resources. Stamps use fixed patterns with Locale.US, so
 * parseStamp can read back what getStamp writes, while the display helpers follow the device
 * locale. getHighWeight and getSpeed read the unit setting from KeyValueStorage themselves, but
 * the other weight helpers take the unit as an argument.
 */
package com.ixvoro.fit.util

import android.content.Context
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.model.EnduranceRecord
import com.ixvoro.fit.model.Muscle
import timber.log.Timber
import java.text.DateFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

object FormatUtil {
    private const val FORMAT_DATESTAMP = "yyyy-MM-dd"

    /**
     * The trailing Z writes the zone offset, e.g. +0200, so parsing restores the same instant.
     */
    const val FORMAT_TIMESTAMP = "yyyy-MM-dd'T'HH:mm:ssZ"

    fun getTimestamp(date: Date): String = getStamp(FORMAT_TIMESTAMP, date)

    fun parseTimestamp(stamp: String): GregorianCalendar = parseStamp(FORMAT_TIMESTAMP, stamp)

    fun getDatestamp(date: Date): String = getStamp(FORMAT_DATESTAMP, date)

    fun parseDatestamp(stamp: String): GregorianCalendar = parseStamp(FORMAT_DATESTAMP, stamp)

    /**
     * A fresh SimpleDateFormat is made per call because instances hold mutable state; Locale.US
     * keeps the digits ASCII.
     */
    private fun getStamp(pattern: String, date: Date): String {
        return SimpleDateFormat(pattern, Locale.US).format(date)
    }

    /**
     * A stamp that doesn't match the pattern is only logged, and the calendar keeps the current
     * date and time it was created with.
     */
    private fun parseStamp(pattern: String, stamp: String): GregorianCalendar {
        val dateFormat: DateFormat = SimpleDateFormat(pattern, Locale.US)
        val calendar = GregorianCalendar()
        try {
            calendar.time = dateFormat.parse(stamp)!!
        } catch (pe: ParseException) {
            Timber.e("Parsing stamp failed.")
        }
        return calendar
    }

    /**
     * Joins muscle names with ", " in list order; an empty list gives an empty string.
     */
    private fun getMuscles(context: Context, musclesList: List<Int>): String {
        var stringBuilder = ""
        for (number in musclesList) {
            stringBuilder = when (stringBuilder.isEmpty()) {
                true -> Muscle.getName(context, number)
                false -> String.format("%s, %s", stringBuilder, Muscle.getName(context, number))
            }
        }
        return stringBuilder
    }

    /**
     * Replaces each group fully contained in the list with its label, removes those muscles from
     * the caller's list, then appends the names of the rest. Groups are visited in HashMap order,
     * so label order isn't fixed. Where groups share muscles, a group matched earlier can keep a
     * later one from matching. A list of exactly 11 entries returns the full-body label directly.
     */
    fun getCompressedMuscles(context: Context, muscles: MutableList<Int>): String {
        return when (muscles.size) {
            11 -> context.getString(R.string.full_body)
            else -> {
                val compressedMuscles: MutableMap<String, List<Int>> = HashMap()
                compressedMuscles[context.getString(R.string.upper_body)] = Muscle.getUpperBodyMuscles()
                compressedMuscles[context.getString(R.string.lower_body)] = Muscle.getLowerBodyMuscles()
                compressedMuscles[context.getString(R.string.trunk)] = Muscle.getTrunkMuscles()
                compressedMuscles[context.getString(R.string.arms)] = Muscle.getArmMuscles()
                compressedMuscles[context.getString(R.string.legs)] = Muscle.getLegMuscles()
                compressedMuscles[context.getString(R.string.back)] = Muscle.getBackMuscles()
                compressedMuscles[context.getString(R.string.upper_legs)] = Muscle.getUpperLegMuscles()
                var stringBuilder = ""
                for ((name, list) in compressedMuscles) {
                    if (muscles.containsAll(list)) {
                        stringBuilder = when (stringBuilder.isEmpty()) {
                            true -> name
                            false -> String.format("%s, %s", stringBuilder, name)
                        }
                        muscles.removeAll(list)
                    }
                }
                when (stringBuilder.isEmpty()) {
                    true -> getMuscles(context, muscles)
                    false -> String.format("%s, %s", stringBuilder, getMuscles(context, muscles))
                }
            }
        }
    }

    /**
     * Compares dates by their SHORT formatted text, so the time of day is ignored: any moment of
     * the previous calendar day gives the yesterday label, and other days fall back to the
     * locale's short date.
     */
    fun getDate(context: Context, date: GregorianCalendar): String {
        val today = GregorianCalendar()
        val yesterday = GregorianCalendar()
        yesterday.add(Calendar.DATE, -1)
        val tomorrow = GregorianCalendar()
        tomorrow.add(Calendar.DATE, +1)
        val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT)
        return when {
            dateFormat.format(yesterday.time) == dateFormat.format(date.time) -> context.getString(R.string.yesterday)
            dateFormat.format(today.time) == dateFormat.format(date.time) -> context.getString(R.string.today)
            dateFormat.format(tomorrow.time) == dateFormat.format(date.time) -> context.getString(R.string.tomorrow)
            else -> dateFormat.format(date.time)
        }
    }

    /**
     * Splits minutes into days, hours and minutes and skips zero parts. For example, 1505 gives 1
     * day (1440), 1 hour of the remaining 65 and 5 minutes, while 120 gives only the hour part.
     * Zero or negative input yields no parts and returns "-".
     */
    fun getDuration(context: Context, duration: Long): String {
        val timeUnits = intArrayOf(1440, 60, 1) // Day, Hour, Minute
        val timeLabels =
            intArrayOf(R.string._d, R.string._h, R.string._min) // Day, Hour, Minute strings

        val stringArray = ArrayList<String>()
        var remainingTime = duration

        for (i in timeUnits.indices) {
            val quotient = remainingTime / timeUnits[i]
            if (quotient > 0) {
                stringArray.add(context.getString(timeLabels[i], quotient))
                remainingTime %= timeUnits[i].toLong()
            }
        }

        val result = stringArray.joinToString(" ")

        return result
            .replace(context.getString(R.string._mos, 1), context.getString(R.string._mo, 1))
            .ifEmpty { "-" }
    }

    /**
     * Always prints exactly maxfrac fraction digits with the device locale's separators and
     * grouping, rounding half-even; e.g. 1234.5 with 2 gives 1,234.50 in a US locale.
     */
    fun getDecimalNumber(value: Double, maxfrac: Int): String {
        val numberFormat = NumberFormat.getInstance()
        numberFormat.minimumFractionDigits = maxfrac
        numberFormat.maximumFractionDigits = maxfrac
        return numberFormat.format(value)
    }

    /**
     * true selects the kg pattern and false the lb pattern; a negative weight prints a bare "-".
     */
    fun getWeight(context: Context, weight: Float, unit: Boolean): String {
        val x = when (unit) {
            true -> context.getString(R.string.s_kg)
            false -> context.getString(R.string.s_lb)
        }
        return when {
            weight < 0.0f -> "-"
            else -> String.format(x, getDecimalNumber(weight.toDouble(), 2))
        }
    }

    /**
     * Unit 1 is kg, 2 is a step count and any other value is lb. For a negative weight, units
     * below 2 keep the unit text around "-" and the others print a bare "-". Step counts truncate
     * toward zero, e.g. 12.9 shows 12.
     */
    fun getWeight(context: Context, weight: Float, unit: Int, maxFrac: Int = 2): String {
        val x = when (unit) {
            1 -> context.getString(R.string.s_kg)
            else -> context.getString(R.string.s_lb)
        }
        return when {
            weight < 0.0f -> when (unit < 2) {
                true -> String.format(x, "-")
                false -> "-"
            }

            unit == 2 -> String.format(context.getString(R.string._step), weight.toInt().toString())
            else -> String.format(x, getDecimalNumber(weight.toDouble(), maxFrac))
        }
    }

    /**
     * Shows the raw value with kg or lb while the converted ton value is below 1. Otherwise it
     * shows the ton value with no decimals, rounded half-even, e.g. 2.5 shows 2.
     */
    fun getHighWeight(context: Context, value: Int): String {
        val unit = KeyValueStorage.get().measuringUnit
        val ton = WeightUtil.weightToTon(context, value, unit)
        return when {
            ton < 1f -> when (unit) {
                true -> context.getString(R.string.d_kg, value)
                else -> context.getString(R.string.d_lb, value)
            }

            else -> String.format(context.getString(R.string.s_t), getDecimalNumber(ton.toDouble(), 0))
        }
    }

    /**
     * Duration is in minutes: 95 gives 1 h 35 min and 45 gives 45 min. Under 15 minutes and from 3
     * hours up give fixed labels, and a negative value counts as too short.
     */
    fun getWorkoutDuration(context: Context, duration: Long): String {
        val minutes = 60L
        val hours = duration / minutes
        val remainingMinutes = duration - minutes * hours
        return when {
            hours == 0L && remainingMinutes < 15L -> context.getString(R.string.workout_duration_too_short)
            hours >= 3L -> context.getString(R.string.workout_duration_too_long)
            hours > 0L -> String.format(
                context.getString(R.string.workout_duration_h_m),
                hours,
                remainingMinutes
            )

            else -> String.format(context.getString(R.string.workout_duration_m), remainingMinutes)
        }
    }

    /**
     * Sport 2 truncates distance to Int, scales it by the unit factor, then divides by duration /
     * 60; e.g. unit 1, distance 10 and duration 30 give 500 / 0.5 = 1000. A zero duration with
     * nonzero distance gives an infinite quotient, which toInt turns into Int.MAX_VALUE.
     */
    fun getSpeed(context: Context, endurance: EnduranceRecord): String {
        val unit = KeyValueStorage.get().unit
        return when (endurance.sport == 2) {
            true -> {
                val mlt = when (unit == 1) {
                    true -> 50
                    false -> 164
                }
                val space = endurance.distance.toInt() * mlt
                val time = endurance.duration.toFloat() / 60.0f
                context.getString(if (unit == 1) R.string._m_h else R.string._ft_h, (space / time).toInt())
            }

            else -> {
                val distance = endurance.distance
                val convert = WorkoutUtil.convertDistance(distance, endurance.distanceUnit, unit)
                val time = endurance.duration.toFloat() / 60.0f
                context.getString(
                    if (unit == 1) R.string._km_h else R.string._mi_h,
                    getDecimalNumber((convert / time).toDouble(), 2)
                )
            }
        }
    }

    fun getDistance(context: Context, distance: Int, unit: Boolean): String {
        val string = if (unit) R.string.km else R.string.mi
        return String.format("%d %s", distance, context.getString(string))
    }

    fun getPace(context: Context, pace: Int, unit: Boolean): String {
        val stringResource = if (unit) R.string._min_km else R.string._min_mi
        return context.getString(stringResource, pace)
    }

    /**
     * Formats the seconds elapsed since the start as HH:MM:SS with hours not capped at 24, e.g.
     * 3725 seconds gives 01:02:05.
     */
    fun getWorkoutTime(workoutStart: GregorianCalendar): String {
        val currentTime = GregorianCalendar()

        val timeDiff =
            (currentTime.timeInMillis - workoutStart.timeInMillis) / 1000 // Time diff in seconds

        val hours = timeDiff / 3600
        val min = (timeDiff - hours * 3600) / 60
        val sec = (timeDiff - 3600 * hours) % 60

        return String.format("%02d:%02d:%02d", hours, min, sec)
    }

    fun getReps(context: Context, reps: Int): String {
        return context.getString(R.string.__reps, if (reps >= 0) reps.toString() else "-")
    }

    /**
     * DefaultReps uses the reps pattern and every other RepsUnit uses the time pattern; negative
     * values show "-".
     */
    fun getReps(context: Context, value: Int, unit: RepsUnit): String {
        val reps = if (value >= 0) value.toString() else "-"
        return context.getString(
            if (unit == RepsUnit.DefaultReps) R.string.__reps else R.string.__time,
            reps
        )
    }
}
