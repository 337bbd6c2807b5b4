/*
 * Tracks which muscles count as warmed up in a session, so that a weighted exercise on a cold
 * primary muscle can be flagged as needing a warmup. The constructor checks every exercise once,
 * and update can be called again for an index to add its muscles once that exercise qualifies.
 */
package com.ixvoro.fit.controller

import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.Session

class WarmupController(val session: Session, val workoutNumber: Int) {
    private val warmedUpMuscles = mutableSetOf<Int>()

    init {
        for (index in session.exercises.indices) {
            update(index)
        }
    }

    fun update(index: Int) {
        // A missing exercise, record, temporary entry or warmup record skips the index without
        // marking any muscle.
        val exercise = session.exercises[index] ?: return
        val record = session.records[index] ?: return
        val recordEntry = session.tempRecordEntries[index] ?: return
        val warmupRecord = session.warmupRecords[index] ?: return

        // An exercise counts as warmed up if its entry count differs from workoutNumber, the
        // current entry has a completed set, or a warmup was timestamped.
        val isWarmedUp: Boolean =
            record.entries.size != workoutNumber || recordEntry.hasCompletedSet(exercise.isBodyweightExercise) ||
                    warmupRecord.timestamp != null

        if (isWarmedUp) {
            warmedUpMuscles += exercise.primMuscle
            // Negative secMuscle values are skipped.
            if (exercise.secMuscle >= 0) {
                warmedUpMuscles += exercise.secMuscle
            }
        }
    }

    fun isWarmupNeeded(exercise: Exercise): Boolean =
        exercise.primMuscle !in warmedUpMuscles && !exercise.isBodyweightExercise
}
