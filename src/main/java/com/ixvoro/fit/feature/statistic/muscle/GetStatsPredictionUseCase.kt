/*
 * Extends a chart series with weekly predicted points. getPrediction turns the fixed curve chosen
 * by muscleIndex into per-week increments. getPredictionData skips one increment for each point
 * the chart already has. It then adds the remaining increments in linear space and converts the
 * results back to the chart's log10 scale.
 */
package com.ixvoro.fit.feature.statistic.muscle

import com.github.mikephil.charting.data.Entry
import java.util.Calendar
import java.util.GregorianCalendar
import kotlin.math.log10
import kotlin.math.min
import kotlin.math.pow

class GetStatsPredictionUseCase {
    /**
     * Indexes 0 to 10 have their own tables, and any other index reuses table 0. Each result has
     * twelve steps, and the first step is always 0 because it is taken against 0.
     */
    private fun getPrediction(muscleIndex: Int): List<Float> {
        val values = when (muscleIndex) {
            0 -> listOf(0.0f, 0.2f, 0.4f, 0.45f, 0.5f, 0.45f, 0.6f, 0.75f, 0.8f, 0.9f, 0.8f, 0.8f)
            1 -> listOf(0.0f, 0.1f, 0.2f, 0.3f, 0.35f, 0.4f, 0.5f, 0.55f, 0.6f, 0.7f, 0.75f, 0.8f)
            2 -> listOf(0.0f, 0.05f, 0.15f, 0.2f, 0.25f, 0.3f, 0.35f, 0.4f, 0.5f, 0.55f, 0.6f, 0.65f)
            3 -> listOf(0.0f, 0.05f, 0.25f, 0.2f, 0.25f, 0.3f, 0.45f, 0.4f, 0.45f, 0.6f, 0.65f, 0.65f)
            4 -> listOf(0.0f, 0.2f, 0.4f, 0.5f, 0.55f, 0.6f, 0.55f, 0.65f, 0.65f, 0.75f, 0.8f, 0.8f)
            5 -> listOf(0.0f, 0.15f, 0.2f, 0.25f, 0.3f, 0.4f, 0.5f, 0.65f, 0.7f, 0.8f, 0.8f, 0.85f)
            6 -> listOf(0.0f, 0.2f, 0.4f, 0.6f, 0.55f, 0.6f, 0.65f, 0.7f, 0.7f, 0.75f, 0.8f, 0.85f)
            7 -> listOf(0.0f, 0.1f, 0.15f, 0.2f, 0.25f, 0.3f, 0.4f, 0.5f, 0.7f, 0.9f, 0.8f, 0.8f)
            8 -> listOf(0.0f, 0.15f, 0.15f, 0.2f, 0.25f, 0.4f, 0.35f, 0.45f, 0.5f, 0.55f, 0.65f, 0.7f)
            9 -> listOf(0.0f, 0.1f, 0.15f, 0.25f, 0.2f, 0.25f, 0.4f, 0.45f, 0.45f, 0.5f, 0.55f, 0.5f)
            10 -> listOf(0.0f, 0.2f, 0.15f, 0.2f, 0.3f, 0.35f, 0.3f, 0.4f, 0.35f, 0.45f, 0.5f, 0.6f)
            else -> listOf(0.0f, 0.2f, 0.4f, 0.45f, 0.5f, 0.45f, 0.6f, 0.75f, 0.8f, 0.9f, 0.8f, 0.8f)
        }
        // Turn the cumulative curve into week-to-week increments
        return values.mapIndexed { index, _ ->
            val previousValue = if (index - 1 >= 0 && index - 1 < values.size) values[index - 1] else 0.0f
            val currentValue = values[index]
            currentValue - previousValue
        }
    }

    fun getPredictionData(muscleIndex: Int, chartData: List<Entry>): List<Entry> {
        val stats = getPrediction(muscleIndex)
        val missingCount = chartData.size
        // Each existing chart point uses up one step, so a chart with 12 or more points leaves
        // nothing to predict and gets an empty list.
        if (missingCount >= stats.size) return emptyList()

        val missingData = stats.subList(missingCount, stats.size)
        val predictionData = mutableListOf<Entry>()
        // Chart y values are log10, so the last one is raised back to linear before increments are
        // added. For example, y = 0 gives 1, and table 1 with three chart points then yields 1.1,
        // 1.15, 1.2 and so on.
        var currentValue = 10f.pow(chartData.last().y)
        // minY starts at the anchor value, so a last chart y below 0 alone triggers the shift
        // below.
        var minY = currentValue

        for (i in 0 until missingData.size) {
            val newDate = GregorianCalendar().apply {
                // Each date is the last chart x, read as milliseconds, moved i + 1 weeks ahead.
                timeInMillis = chartData.last().x.toLong()
                add(Calendar.WEEK_OF_YEAR, i + 1)
            }
            val change = missingData[i]
            currentValue += change
            minY = min(minY, currentValue)

            val yValue = currentValue
            predictionData.add(Entry(newDate.time.time.toFloat(), yValue))
        }
        // Shift values only when the lowest one is below 1, so it becomes 1 before going back to log scale
        val margin = if (minY < 1f) 1.0 - minY else 0.0
        for (entry in predictionData) {
            entry.y = log10(entry.y + margin).toFloat()
        }
        // The last chart point goes first, unchanged, so the predicted line joins the series. The
        // result has one more entry than the number of predicted steps.
        predictionData.add(0, Entry(chartData.last().x, chartData.last().y))
        return predictionData
    }

}
