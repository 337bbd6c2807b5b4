package com.ixvoro.fit.feature.replace

import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.Session
import com.ixvoro.fit.model.repository.GeneralRepo
import com.ixvoro.fit.model.repository.RecordRepo
import com.ixvoro.fit.model.repository.WarmupRepo

/**
 * Every clear runs before the swap, while the index still points at the old exercise's data.
 */
object ReplaceExerciseUseCase {
    fun replaceExercise(
        session: Session,
        oldExercise: Exercise,
        newExercise: Exercise,
        appliedDifficultyLevel: Float
    ) {
        // first get index of exercise to swap for further operations
        val exerciseIndex = session.exercises.indexOf(oldExercise)

        /**
         * clear all fields that are filled by the old exercise first
         * first clear all records of the associated exercise
         */
        // temp-record
        val entry = session.tempRecordEntries[exerciseIndex]
        if (entry != null) {
            // Each index holds separate temp-record, warmup and record slots; any of them may be
            // null and is then skipped.
            RecordRepo.clear(entry, false)
        }

        // warmup-record
        val warmupRecord = session.warmupRecords[exerciseIndex]
        if (warmupRecord != null) {
            WarmupRepo.clear(warmupRecord)
        }

        // records
        val record = session.records[exerciseIndex]
        if (record != null) {
            val entries = record.entries
            if (entries != null) {
                for (e in entries) {
                    // A null entry inside the list throws here.
                    RecordRepo.clear(e!!, false)
                }
            }
        }

        // The swap and the suggestion update run in one execute block, so both change together.
        GeneralRepo.execute { realm ->
            /**
             * actually replace the exercise at the same index,
             * the order does not need to be changed
             */
            session.exercises.set(exerciseIndex, newExercise)

            // replace in suggestions
            val weightSuggestion = session.getSuggestion(exerciseIndex)
            if (weightSuggestion != null) {
                weightSuggestion.initial = appliedDifficultyLevel
            }
        }
    }
}
