/*
 * Computes per-set fatigue factors for one exercise from its last valid record entry; each factor
 * is a ratio of one-rep-max estimates capped at 1. When the exercise has no entries yet, it finds
 * the most recently trained session for the same primary muscle. From that session it takes the
 * exercise at the same rank among that muscle's exercises and overlays its factors.
 * positionInMuscleGroup, fixed at construction, links the two lookups.
 */
package com.ixvoro.fit.controller

import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.Method
import com.ixvoro.fit.model.RecordEntry
import com.ixvoro.fit.model.Session
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.model.repository.SessionRepo
import com.ixvoro.fit.util.WeightUtil
import com.ixvoro.fit.util.WorkoutUtil
import timber.log.Timber
import java.util.Date
import kotlin.math.min

/**
 * Calculates individual fatigue factors (per set) [0,1.0] for past session.
 * This equals the 1RM per set divided by the 1RM of the set that is used as the initial 1RM for
 * the subsequent set.
 * Fatigue factors from different exercises belonging to the same primary muscle are used when
 * the exercise has no entries yet.
 */
class FatigueFactorController(
    private var session: Session,
    private var exercise: Exercise,
    private var method: Method
) {
    /**
     * Counts earlier session exercises with the same primary muscle; for example, with [chest A,
     * back B, chest C, this chest D] it is 2.
     */
    private var positionInMuscleGroup = 0

    init {
        for (e in session.exercises) {
            if (e.id == exercise.id) {
                break
            }
            if (e.primMuscle == exercise.primMuscle) {
                positionInMuscleGroup++
            }
        }
    }

    fun getFactors(): FloatArray {
        // The exercise must be in session.exercises, with its record at the same index in
        // session.records.
        val index = session.exercises.indexOf(exercise)
        val record = session.records[index]
        val recordEntry = record.getLastValidRecordEntry(exercise.isBodyweightExercise)
        var factors = calcFactors(recordEntry, method)

        if (record.entries.isEmpty()) {
            // factors cannot be determined -> get from last trained exercise
            val lastSession = this.getLastTrainedSession()
            if (lastSession != null) {
                // The !! assumes every trained session belongs to a plan.
                val plan = PlanRepo.getBy(lastSession)!!
                val method = plan.method

                val lastRecordEntry = this.getLastTrainedRecordEntry(lastSession)

                val lastFactors = calcFactors(lastRecordEntry, method)
                Timber.d("Fatigue factors from %s: %s", method.name, lastFactors.contentToString())
                factors = mergeFactors(factors, lastFactors, method)
            }
        }

        Timber.d("Fatigue factors: %s", factors.contentToString())
        return factors
    }

    private fun getLastTrainedSession(): Session? {
        val sessions = SessionRepo.getAllTrainedBy(exercise.primMuscle)
        var last: Session? = null
        var lastDate: Date? = null
        for (s in sessions) {
            if (!s.workoutRecords.isEmpty()) {
                // Keeps the session whose last workout record starts latest, skips sessions
                // without workout records, and returns null if none qualifies.
                if (lastDate == null || lastDate.before(s.workoutRecords.last().start)) {
                    lastDate = s.workoutRecords.last().start
                    last = s
                }
            }
        }
        return last
    }

    /**
     * Picks the exercise with the same rank among this muscle's exercises; if the older session
     * has fewer of them, the last match is used, so rank 2 with only two chest exercises picks the
     * second.
     */
    private fun getLastTrainedRecordEntry(session: Session): RecordEntry {
        var recordIndex = -1
        var group = -1
        for (i in 0 until session.exercises.size) {
            val exercise = session.exercises[i]
            if (exercise.primMuscle == this.exercise.primMuscle) {
                group++
                recordIndex = i
            }
            if (group == positionInMuscleGroup) {
                break
            }
        }

        val isBodyWeight = session.exercises[recordIndex].isBodyweightExercise
        return session.records[recordIndex].getLastValidRecordEntry(isBodyWeight)
    }

    /**
     * Returns (one rep max) / (initial one rep max) for each set.
     */
    private fun calcFactors(recordEntry: RecordEntry, method: Method): FloatArray {
        val factors = FloatArray(recordEntry.reps.size)
        // Set 0, and any set with a negative weight, keep a factor of 1.
        factors.fill(1f)

        var index = 1
        val n = method.getAdditionalSets()
        while (index < recordEntry.reps.size) {
            var baseIndex = index - 1
            // Type 8 compares every n-th set with the set n earlier; for example, with n=3, set 3
            // uses set 0 and set 4 uses set 3. Type 7 compares even sets with the set two earlier
            // and odd sets with themselves, which gives 1.
            if (method.type == 8 && index % n == 0) {
                baseIndex = index - n
            } else if (method.type == 7) {
                baseIndex = if (index % 2 == 0) index - 2 else index
            }
            val repVolume = recordEntry.weights[index].toFloat()
            val baseRepVolume = recordEntry.weights[baseIndex].toFloat()
            if (baseRepVolume >= 0 && repVolume >= 0) {
                val initialWeight: Float
                val currentWeight: Float
                if (method.type != 8) {
                    initialWeight =
                        WeightUtil.calcTotalWeight(this.exercise, repVolume, recordEntry.unit)
                    currentWeight =
                        WeightUtil.calcTotalWeight(this.exercise, baseRepVolume, recordEntry.unit)
                } else {
                    initialWeight = WeightUtil.calcTotalWeightWithoutBody(
                        this.exercise,
                        repVolume,
                        recordEntry.unit
                    )
                    currentWeight = WeightUtil.calcTotalWeightWithoutBody(
                        this.exercise,
                        baseRepVolume,
                        recordEntry.unit
                    )
                }
                // The later set's estimate is divided by the base set's, so 90 over 100 gives 0.9
                // and a higher later estimate is capped at 1.
                val baseOneRepMax =
                    WorkoutUtil.getOneRepMax(method, initialWeight, recordEntry.reps[index])
                val currentOneRepMax =
                    WorkoutUtil.getOneRepMax(method, currentWeight, recordEntry.reps[baseIndex])
                factors[index] = min(1f, baseOneRepMax / currentOneRepMax)
            }

            index++
        }

        return factors
    }

    private fun mergeFactors(
        factors: FloatArray,
        addFactors: FloatArray,
        inputMethod: Method
    ): FloatArray {
        val copy: FloatArray
        if ((inputMethod.type == 7 || inputMethod.type == 8) && inputMethod.name != method.name) {
            copy = removeSubsetFactors(addFactors, inputMethod)
        } else {
            copy = addFactors
        }

        // With a different method, each older factor fills every n-th current set; for example,
        // n=2 and [1, .9, .8] fill indices 0, 2 and 4. With the same method, factors are copied
        // one-to-one until either array ends.
        val n = if (inputMethod.name == method.name) 1 else method.getAdditionalSets()
        var i = 0
        while (i < factors.size) {
            if (i / n >= copy.size) {
                break
            }
            factors[i] = copy[i / n]
            i += n
        }
        return factors
    }

    /**
     * Keeps every step-th factor; for example, step 3 on six factors keeps indices 0 and 3.
     */
    private fun removeSubsetFactors(factors: FloatArray, method: Method): FloatArray {
        val step = method.getAdditionalSets()
        val copy = FloatArray(factors.size / step)

        for (i in 0 until factors.size step step) {
            copy[i / step] = factors[i]
        }

        return copy
    }
}
