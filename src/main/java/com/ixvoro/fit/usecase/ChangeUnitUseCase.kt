/*
 * Switches the stored weight unit and converts the stored weights to match. setMeasuringUnit first
 * saves the new unit, then either stores bar weights and weight steps again unchanged or converts
 * each value between pounds and kilograms. It then walks every session of every plan and, for each
 * exercise index, converts the weight suggestion, the recorded set weights and the warmup weight,
 * each inside GeneralRepo.execute. Records and warmups whose unit code is 2, or already equals the
 * target code (1 metric, 0 imperial), are left alone.
 */
package com.ixvoro.fit.usecase

import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.model.RecordEntry
import com.ixvoro.fit.model.Session
import com.ixvoro.fit.model.WarmupRecord
import com.ixvoro.fit.model.repository.GeneralRepo
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.util.WeightUtil

object ChangeUnitUseCase {

    /**
     * Changes the weight unit
     *
     * @param metric true - change to metric, false - change to imperial
     * @param forceSkipBarWeightSteps if set, bar weights and weight steps are stored again without conversion
     */
    fun setMeasuringUnit(metric: Boolean, forceSkipBarWeightSteps: Boolean) {
        val sharedPreferences = KeyValueStorage.get()
        sharedPreferences.setMeasuringUnit(metric)
        if (forceSkipBarWeightSteps) {
            sharedPreferences.barWeights = sharedPreferences.barWeights
            sharedPreferences.weightSteps = sharedPreferences.weightSteps
        }
        else {
            var weights = sharedPreferences.barWeights
            // toFloatArray copies the list, so clearing it below for the weight steps leaves the
            // stored bar weights intact.
            val newWeights = ArrayList<Float>(weights.size)
            for (weight in weights) {
                // Converts toward the new unit: pounds to kilograms when switching to metric,
                // otherwise kilograms to pounds.
                newWeights.add(if (metric) WeightUtil.lbToKg(weight) else WeightUtil.kgToLb(weight))
            }
            sharedPreferences.setBarWeights(newWeights.toFloatArray())
            sharedPreferences.retrySetBarWeightsRequest(true)

            weights = sharedPreferences.weightSteps
            newWeights.clear()
            for (weight in weights) {
                newWeights.add(if (metric) WeightUtil.lbToKg(weight) else WeightUtil.kgToLb(weight))
            }
            sharedPreferences.setWeightSteps(newWeights.toFloatArray())
            sharedPreferences.retrySetWeightStepsRequest(true)
        }

        // Updates workout sessions and exercise suggestions
        val plans = PlanRepo.getAll()
        // Sessions from all plans are gathered into one flat list before any are converted.
        val sessions = ArrayList<Session>()
        for (plan in plans) {
            sessions.addAll(plan.sessions)
        }
        var originalWeight: Float
        var recordsForUpdate: RecordEntry?
        var warmupForUpdate: WarmupRecord?
        var warmup: WarmupRecord
        for (session in sessions) {
            val exercises = session.exercises
            val exNum = exercises.size
            for (i in 0 until exNum) {
                // A suggested weight of zero or less is not converted.
                originalWeight = session.getWeightSuggestion(i)
                if (originalWeight > 0) {
                    // Updates exercise suggestion
                    GeneralRepo.execute { session.getSuggestion(i).convertTo(metric) }
                }
                // Updates records
                recordsForUpdate = null
                val sessionRecords = session.tempRecordEntries
                // Records and warmups are matched to exercises by index; an index beyond the list
                // skips that part.
                if (sessionRecords.size > i) {
                    recordsForUpdate = sessionRecords[i]
                    // Checks if unit is not the same
                    if (recordsForUpdate.unit == 2 || recordsForUpdate.unit == if (metric) 1 else 0) {
                        recordsForUpdate = null
                    }
                    if (recordsForUpdate != null) {
                        // The converted list is built before the write block, which then sets the
                        // new unit and replaces the stored weights.
                        val newWeightList = recordsForUpdate.convertWeight(metric)
                        // A val copy gives the lambda a stable non-null reference, since
                        // recordsForUpdate is a reassigned var.
                        val finalRecords = recordsForUpdate
                        GeneralRepo.execute {
                            finalRecords.metricUnit = metric
                            finalRecords.unit = if (metric) 1 else 0
                            finalRecords.weights.deleteAllFromRealm()
                            finalRecords.weights.addAll(newWeightList)
                        }
                    }
                }
                // Updates warmups
                warmupForUpdate = null
                val warmupRecords = session.warmupRecords
                // warmupRecords is required to be non-null here; !! throws for a session without
                // it.
                if (warmupRecords!!.size > i) {
                    warmup = warmupRecords[i]
                    // Checks if unit is not the same
                    if (warmup.unit != 2 &&
                        warmup.unit != if (metric) 1 else 0) {
                        warmupForUpdate = warmup
                    }
                    if (warmupForUpdate != null) {
                        originalWeight = warmup.weight
                        // Only zero or positive weights are converted; a negative weight is
                        // written back as it is, with the new unit code.
                        if (originalWeight >= 0) {
                            originalWeight = if (metric) WeightUtil.lbToKg(originalWeight) else WeightUtil.kgToLb(originalWeight)
                        }
                        val finalRecords = warmupForUpdate
                        // Copied into vals for capture by the write lambda, because originalWeight
                        // and warmupForUpdate are reassigned on every iteration.
                        val finalWeight = originalWeight
                        GeneralRepo.execute {
                            finalRecords.unit = if (metric) 1 else 0
                            finalRecords.weight = finalWeight
                        }
                    }
                }
            }
        }
    }

}
