/*
 * Converts, rounds and totals training weights. Settings are read from the KeyValueStorage
 * singleton: weight steps, maximum weights, bar weights, body weight and unit. The calcTotalWeight
 * family turns a per-side input into a total lifted weight in two stages. The first stage scales
 * for bars, dumbbells and cables in calcTotalWeightForWeightTools. The second adds or replaces
 * with body weight in calcTotalWeightForSpecialCases. calcInputWeight undoes the same steps in
 * reverse order to get back an input value. Negative weights pass through almost every path
 * unchanged.
 */
package com.ixvoro.fit.util

import android.content.Context
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.extension.isHomeApp
import com.ixvoro.fit.model.Exercise
import java.util.Locale
import java.util.MissingResourceException
import kotlin.math.floor
import timber.log.Timber

object WeightUtil {
    const val maxStepInput = 20

    /**
     * Works in hundredths as integers to avoid float remainders. Example: value 23.7, step 2.5
     * gives 2370 % 250 = 120, which is below half of 250, so the result is 9 × 2.5 = 22.5. A step
     * that truncates to 0 hundredths falls back to 0.25. A negative value is returned unchanged.
     */
    private fun roundByValue(value: Float, step: Float): Float {
        val scale = 100f
        val rawPlatePairs = (value * scale).toInt()
        val scaledStep = if ((step * scale).toInt() == 0) 25 else (step * scale).toInt()
        val usedStep = if ((step * scale).toInt() == 0) 0.25f else step
        val rest = rawPlatePairs % scaledStep
        val plateWeight = (rawPlatePairs / scaledStep) * usedStep
        return if (rest >= scaledStep / 2) {
            plateWeight + usedStep
        } else {
            plateWeight
        }.let { if (value >= 0) it else value }
    }

    /**
     * The step comes from the stored settings, chosen by the exercise's equipment and, for
     * dumbbells, by the value itself.
     */
    fun roundByStep(value: Float, exercise: Exercise): Float =
        roundByValue(value, getWeightStep(exercise, value))

    /**
     * Rounds to the nearest quarter unit regardless of exercise.
     */
    fun roundForInput(value: Float): Float = roundByValue(value, 0.25f)

    /**
     * Five entries, one for each slot 0 to 4 that getWeightStep reads from the stored steps.
     */
    fun getDefaultWeightSteps(isMetric: Boolean): FloatArray =
        if (isMetric) {
            floatArrayOf(1.25f, 1f, 2.5f, 2.5f, 2.5f)
        } else {
            floatArrayOf(2.5f, 2f, 5f, 5f, 5f)
        }

    /**
     * Three entries, one for each slot 0 to 2 that getMaxWeightInput reads from the stored
     * maximums.
     */
    fun getDefaultMaxWeights(isMetric: Boolean): FloatArray =
        if (isMetric) {
            floatArrayOf(40f, 15f, 50f)
        } else {
            floatArrayOf(88f, 33f, 110f)
        }

    fun getMaxWeightSteps(isMetric: Boolean): FloatArray =
        if (isMetric) {
            floatArrayOf(20f, 2.5f, 20f, 10f, 5f)
        } else {
            floatArrayOf(44f, 5.5f, 44f, 22f, 11f)
        }

    fun getMaxWeightSettings(isMetric: Boolean): FloatArray =
        if (isMetric) {
            floatArrayOf(100f, 60f, 200f)
        } else {
            floatArrayOf(220f, 130f, 440f)
        }

    /**
     * Branch order matters. The pull-up machine check comes before the plain machine check, and
     * machine comes before dumbbell. An exercise matching several checks therefore takes the first
     * limit.
     */
    fun getDefaultMaxWeightInput(exercise: Exercise, isMetric: Boolean): Float {
        return if (exercise.hasPullUpMachine()) {
            KeyValueStorage.get().getBodyWeight()
        } else if (exercise.hasMachine()) {
            if (isMetric) 500f else 1100f
        } else if (exercise.hasDumbbell()) {
            if (isMetric) 60f else 130f
        } else if (exercise.isBodyweightExercise() || exercise.hasCableMachine() || exercise.hasBar()) {
            if (isMetric) 200f else 440f
        } else {
            if (isMetric) 100f else 220f
        }
    }

    /**
     * The stored per-category maximums are used only when isHomeApp() is true; otherwise the fixed
     * defaults per exercise apply. Cable and machine share slot 2.
     */
    fun getMaxWeightInput(exercise: Exercise): Float {
        val setting = KeyValueStorage.get().getMaxWeights()
        return if (!isHomeApp()) {
            getDefaultMaxWeightInput(exercise, KeyValueStorage.get().getMeasuringUnit())
        } else if (exercise.hasCableMachine() || exercise.hasMachine()) {
            setting[2]
        } else if (exercise.hasDumbbell()) {
            setting[1]
        } else {
            setting[0]
        }
    }

    /**
     * Returns 10 when the stored unit flag is true and 20 otherwise. Dumbbell values above this
     * border use the larger dumbbell step.
     */
    fun getDumbbellWeightBorder() = if (KeyValueStorage.get().getMeasuringUnit()) 10 else 20

    /**
     * The first match wins. A cable machine, or any machine when isHomeApp() is true, uses slot 3.
     * Other machines use slot 2. Dumbbells use slot 4 above the border and slot 1 at or below it.
     * Tool 129 uses slot 0, and anything else rounds to 0.25.
     */
    private fun getWeightStep(exercise: Exercise, value: Float): Float {
        val weightSteps = KeyValueStorage.get().getWeightSteps()
        return if (exercise.hasCableMachine() || (isHomeApp() && exercise.hasMachine())) {
            weightSteps[3]
        } else if (exercise.hasMachine()) {
            weightSteps[2]
        } else if (exercise.hasDumbbell()) {
            if (value > getDumbbellWeightBorder()) {
                weightSteps[4]
            } else {
                weightSteps[1]
            }
        } else if (exercise.hasTool(129)) {
            weightSteps[0]
        } else {
            0.25f
        }
    }

    /**
     * Adding 0.5 before floor rounds half up to a whole number. For example, 100 kg → 220.462 +
     * 0.5 → 220.
     */
    fun kgToLb(value: Float) = floor(value * 2.20462f + 0.5f)

    /**
     * Also rounds to a whole number, so a round trip can drift. For example, 220 lb → 99.79 + 0.5
     * → 100 kg.
     */
    fun lbToKg(value: Float) = floor(value * 0.453592f + 0.5f)

    fun convertWeight(value: Float, oldIsMetric: Boolean, newIsMetric: Boolean): Float {
        var result = value
        // Negative values and unchanged units are returned as they are.
        if (result < 0 || oldIsMetric == newIsMetric) return result
        result = if (newIsMetric) {
            lbToKg(result)
        } else {
            kgToLb(result)
        }
        return result
    }

    /**
     * @return Weight in tons
     */
    fun weightToTon(context: Context, value: Int, isMetric: Boolean): Float {
        // Fallback country if the locale has no country code.
        var country = Locale.GERMANY.getISO3Country()
        // The configured locale may have no three-letter country code, in which case
        // getISO3Country throws. The fallback country is then kept.
        try {
            country = context.resources.configuration.locale.getISO3Country()
        } catch (e: MissingResourceException) {
            Timber.e("Could not find country code.")
        }

        val denominator: Float = if (isMetric) {
            1000f
        } else if (country == Locale.US.getISO3Country() || country == Locale.CANADA.getISO3Country()) {
            // Short ton used in the US and Canada
            2000f
        } else {
            // Long ton
            2240f
        }
        // Example: 4480 non-metric units with a country other than the US or Canada gives 4480 /
        // 2240 = 2.0.
        return value / denominator
    }

    /**
     * @param exercise The Exercise.
     * @return The weight of the bar used by the exercise, taken from the stored bar weights, or 0 if none.
     */
    fun getBarWeight(exercise: Exercise): Float {
        val bars = KeyValueStorage.get().getBarWeights()
        // The first matching tool decides the slot, and tools 117 and 95 share slot 0.
        return if (exercise.hasTool(117) || exercise.hasTool(95)) {
            bars[0]
        } else if (exercise.hasTool(122)) {
            bars[1]
        } else if (exercise.hasTool(118)) {
            bars[2]
        } else if (exercise.hasTool(120)) {
            bars[3]
        } else if (exercise.hasTool(119)) {
            bars[4]
        } else if (exercise.hasTool(121)) {
            bars[5]
        } else {
            0f
        }
    }

    fun getExtraWeight(exercise: Exercise): Float {
        val barWeight = getBarWeight(exercise)
        // The bar weight is compared against 1.0E-5 rather than 0 to treat any float near zero as
        // no bar. For tool 126 without a bar, and for exercise ids 54 and 55, the stored body
        // weight replaces the bar weight.
        return if ((barWeight < 1.0E-5 && exercise.hasTool(126)) || exercise.id == 54 || exercise.id == 55) {
            KeyValueStorage.get().getBodyWeight()
        } else {
            barWeight
        }
    }

    /**
     * Turns a per-side input into the weight actually moved. With isStatistic set to true,
     * dumbbell and cable inputs are not doubled.
     */
    fun calcTotalWeightForWeightTools(
        exercise: Exercise,
        weight: Float,
        barWeight: Float,
        isStatistic: Boolean,
    ): Float {
        var finalWeight = weight
        if (weight < 0) {
            return finalWeight
        }
        if (!exercise.hasCableMachine()) {
            // This check must come before hasBar. A one-sided exercise with tool 117 adds the bar
            // once without doubling the input.
            if (exercise.hasTool(117) && exercise.isOnesided()) {
                finalWeight += barWeight
            } else if (exercise.hasBar()) {
                // A bar input counts as per side. For example, 20 per side with a 20 bar gives 20
                // × 2 + 20 = 60.
                finalWeight *= 2f
                finalWeight += barWeight
            } else if (exercise.hasDumbbell() && !exercise.isOnesided() && !isStatistic) {
                finalWeight *= 2f
            }
        } else if (!exercise.isOnesided() && !isStatistic) {
            // Two-sided cable inputs are doubled unless isStatistic is true.
            finalWeight *= 2f
        }
        return finalWeight
    }

    /**
     * Reads the bar and body weight from storage, then delegates to the overload below.
     */
    fun calcTotalWeight(exercise: Exercise, weight: Float, bodyVariant: Int): Float {
        val barWeight = getBarWeight(exercise)
        val bodyWeight = KeyValueStorage.get().getBodyWeight()
        return calcTotalWeight(exercise, weight, barWeight, bodyWeight, bodyVariant)
    }

    fun calcTotalWeight(
        exercise: Exercise,
        weight: Float,
        barWeight: Float,
        bodyWeight: Float,
        bodyVariant: Int,
    ): Float {
        val weightForTools = calcTotalWeightForWeightTools(
            exercise = exercise,
            weight = weight,
            barWeight = barWeight,
            isStatistic = false
        )
        return calcTotalWeightForSpecialCases(
            exercise = exercise,
            weightForTools = weightForTools,
            weight = weight,
            bodyWeight = bodyWeight,
            bodyVariant = bodyVariant,
            addBodyWeight = true
        )
    }

    /**
     * A pull-up machine subtracts the raw input, not the tool-scaled one, from the body share. For
     * example, body 80 with factor 1 and input 30 gives 50, or 20 − 30 when bodyVariant is 2.
     * Bodyweight exercises ignore the input entirely. Other exercises add the body share only when
     * addBodyWeight is true, bodyVariant is below 2 and the total is non-negative.
     */
    private fun calcTotalWeightForSpecialCases(
        exercise: Exercise,
        weightForTools: Float,
        weight: Float,
        bodyWeight: Float,
        bodyVariant: Int,
        addBodyWeight: Boolean,
    ): Float {
        var finalWeight = weightForTools
        if (weight >= 0 && exercise.hasPullUpMachine()) {
            finalWeight = if (bodyVariant == 2) {
                20 - weight
            } else {
                bodyWeight * (exercise.usedBodyWeight ?: 1f) - weight
            }
        } else if (exercise.isBodyweightExercise()) {
            finalWeight = bodyWeight * (exercise.usedBodyWeight ?: 1f)
        } else if (finalWeight >= 0 && addBodyWeight && bodyVariant < 2) {
            finalWeight += bodyWeight * (exercise.usedBodyWeight ?: 0f)
        }
        return finalWeight
    }

    /**
     * Same as calcTotalWeight but adds no body share.
     */
    fun calcTotalWeightWithoutBody(exercise: Exercise, weight: Float, bodyVariant: Int): Float {
        val barWeight = getBarWeight(exercise)
        val bodyWeight = KeyValueStorage.get().getBodyWeight()
        return calcTotalWeightWithoutBody(
            exercise = exercise,
            weight = weight,
            barWeight = barWeight,
            bodyWeight = bodyWeight,
            bodyVariant = bodyVariant
        )
    }

    private fun calcTotalWeightWithoutBody(
        exercise: Exercise,
        weight: Float,
        barWeight: Float,
        bodyWeight: Float,
        bodyVariant: Int
    ): Float {
        val weightForTools = calcTotalWeightForWeightTools(
            exercise = exercise,
            weight = weight,
            barWeight = barWeight,
            isStatistic = false
        )
        // Unlike calcTotalWeightForSpecialCases, this subtracts from the full body weight without
        // the usedBodyWeight factor. Bodyweight exercises fall through to the tool-scaled weight.
        return if (weight >= 0 && exercise.hasPullUpMachine()) {
            if (bodyVariant == 2) 20 - weight else bodyWeight - weight
        } else weightForTools
    }

    /**
     * No dumbbell or cable doubling and no added body share.
     */
    fun calcTotalWeightForStatistic(
        exercise: Exercise,
        weight: Float,
        barWeight: Float,
        bodyWeight: Float,
        bodyVariant: Int,
    ): Float {
        val weightForTools = calcTotalWeightForWeightTools(
            exercise = exercise,
            weight = weight,
            barWeight = barWeight,
            isStatistic = true
        )
        return calcTotalWeightForSpecialCases(
            exercise = exercise,
            weightForTools = weightForTools,
            weight = weight,
            bodyWeight = bodyWeight,
            bodyVariant = bodyVariant,
            addBodyWeight = false
        )
    }

    /**
     * Keeps the doubling of calcTotalWeight but adds no body share.
     */
    fun calcTotalWeightForWarmup(
        exercise: Exercise,
        weight: Float,
        barWeight: Float,
        bodyWeight: Float,
        bodyVariant: Int,
    ): Float {
        val weightForTools = calcTotalWeightForWeightTools(
            exercise = exercise,
            weight = weight,
            barWeight = barWeight,
            isStatistic = false
        )
        return calcTotalWeightForSpecialCases(
            exercise = exercise,
            weightForTools = weightForTools,
            weight = weight,
            bodyWeight = bodyWeight,
            bodyVariant = bodyVariant,
            addBodyWeight = false
        )
    }

    /**
     * Doubles only two-sided cable and dumbbell inputs and ignores bar weight. bodyVariant is
     * fixed at 1, so the body share is added.
     */
    fun calcTotalWeightForMuscleStatistic(
        exercise: Exercise,
        weight: Float,
        bodyWeight: Float,
    ): Float {
        var weightForTools = weight
        val isMulpli = (weight >= 0)
                && ((exercise.hasCableMachine() && !exercise.isOnesided())
                || (exercise.hasDumbbell() && !exercise.isOnesided()))
        if (isMulpli) {
            weightForTools = weight * 2f
        }
        val bodyVariant = 1
        return calcTotalWeightForSpecialCases(
            exercise = exercise,
            weightForTools = weightForTools,
            weight = weight,
            bodyWeight = bodyWeight,
            bodyVariant = bodyVariant,
            addBodyWeight = true
        )
    }

    /**
     * Inverts calcTotalWeight: first the body share is removed, then the tool scaling is undone.
     * For example, a bar total of 60 with bar 20 gives (60 − 20) / 2 = 20. The pull-up formula is
     * its own inverse, and bodyweight exercises return the value untouched.
     */
    fun calcInputWeight(exercise: Exercise, weight: Float, bodyVariant: Int): Float {
        val bodyWeight = KeyValueStorage.get().getBodyWeight()
        var finalWeight = weight
        if (finalWeight < 0) {
            return finalWeight
        }
        if (exercise.hasPullUpMachine()) {
            finalWeight = if (bodyVariant == 2) {
                20 - finalWeight
            } else {
                bodyWeight * (exercise.usedBodyWeight ?: 1f) - finalWeight
            }
        } else if (!exercise.isBodyweightExercise()) {
            if (bodyVariant < 2) {
                finalWeight -= bodyWeight * (exercise.usedBodyWeight ?: 0f)
            }
            finalWeight = calcInputWeightForWeightTools(exercise, finalWeight)
        }
        return finalWeight
    }

    /**
     * Same as calcInputWeight but skips removing the body share before undoing the tool scaling.
     */
    fun calcInputWeightForDropSet(exercise: Exercise, weight: Float, bodyVariant: Int): Float {
        val bodyWeight = KeyValueStorage.get().getBodyWeight()
        var finalWeight = weight
        if (finalWeight < 0) {
            return finalWeight
        } else if (exercise.hasPullUpMachine()) {
            finalWeight = if (bodyVariant == 2) {
                20 - finalWeight
            } else {
                bodyWeight * (exercise.usedBodyWeight ?: 1f) - finalWeight
            }
        } else if (!exercise.isBodyweightExercise()) {
            finalWeight = calcInputWeightForWeightTools(exercise, finalWeight)
        }
        return finalWeight
    }

    /**
     * Mirrors the branches of calcTotalWeightForWeightTools. It always undoes doubling because
     * there is no statistic flag, and it reads the bar weight from storage itself.
     */
    private fun calcInputWeightForWeightTools(exercise: Exercise, weight: Float): Float {
        var finalWeight = weight
        if (exercise.hasCableMachine()) {
            if (!exercise.isOnesided()) {
                finalWeight /= 2f
            }
        } else if (exercise.hasTool(117) && exercise.isOnesided()) {
            finalWeight -= getBarWeight(exercise)
        } else if (exercise.hasBar()) {
            finalWeight = (finalWeight - getBarWeight(exercise)) / 2f
        } else if (exercise.hasDumbbell() && !exercise.isOnesided()) {
            finalWeight /= 2f
        }
        return finalWeight
    }
}
