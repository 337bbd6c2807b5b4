/*
 * Holds a timestamped record's reps and weights as lists, together with the units they use.
 */
package com.ixvoro.fit.feature.statistic.exercise.record

import com.ixvoro.fit.util.RepsUnit
import com.ixvoro.fit.util.WeightUnit

import java.util.GregorianCalendar

data class RecordViewData(val timestamp: GregorianCalendar, var reps : List<Int>, val repsUnit: RepsUnit,var weight : List<Float>,val weightUnit: WeightUnit)
