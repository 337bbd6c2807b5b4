/*
 * Changes Record, RecordEntry and Session objects that the shared Realm already manages, and wraps
 * each change in a transaction. Adding appends to a list owned by a record or session. Removing or
 * replacing an entry first deletes the contents of its reps, weights, timestamps and break-end
 * lists.
 */
package com.ixvoro.fit.model.repository

import com.ixvoro.fit.model.Record
import com.ixvoro.fit.model.RecordEntry
import com.ixvoro.fit.model.Session
import com.ixvoro.fit.model.WorkoutRecord

object RecordRepo {
    private fun getRealm() = GeneralRepo.getRealm()

    fun add(record: Record, entry: RecordEntry) {
        getRealm().executeTransaction {
            record.entries.add(entry)
        }
    }

    fun add(session: Session, record: WorkoutRecord) {
        getRealm().executeTransaction {
            session.workoutRecords.add(record)
        }
    }

    /**
     * Does nothing when the record has no entries. Otherwise the last entry is unlinked, its four
     * lists are emptied and the entry is deleted.
     */
    fun deleteLast(record: Record) {
        val toDelete: RecordEntry? = record.entries.lastOrNull()
        if (toDelete != null) {
            getRealm().executeTransaction {

                record.entries.remove(toDelete)
                toDelete.weights.deleteAllFromRealm()
                toDelete.breakEndTimestamps.deleteAllFromRealm()
                toDelete.reps.deleteAllFromRealm()
                toDelete.timestamps.deleteAllFromRealm()
                toDelete.deleteFromRealm()

            }
        }
    }

    /**
     * Resets the entry in place while keeping every list the same size. A 3-set entry ends with
     * reps [-1,-1,-1] and weights [-1,-1,-1], and extraWeight becomes -1. With clearTimestamps
     * set, both timestamp lists hold null at every index.
     */
    fun clear(entry: RecordEntry, clearTimestamps: Boolean) {
        getRealm().executeTransaction {
            for (i in entry.reps.indices) {
                entry.reps[i] = -1
            }
            for (i in entry.weights.indices) {
                entry.weights[i] = -1f
            }
            if (clearTimestamps) {
                for (i in entry.timestamps.indices) {
                    entry.timestamps[i] = null
                }
                for (i in entry.breakEndTimestamps.indices) {
                    entry.breakEndTimestamps[i] = null
                }
            }
            entry.extraWeight = -1f
        }
    }

    /**
     * Keeps old's identity but empties each of its lists before adding new's values. As a result,
     * old ends with exactly new's values rather than new's values appended to its own.
     */
    fun change(old: RecordEntry, new: RecordEntry) {
        getRealm().executeTransaction {
            old.reps.deleteAllFromRealm()
            old.weights.deleteAllFromRealm()
            old.timestamps.deleteAllFromRealm()
            old.breakEndTimestamps.deleteAllFromRealm()

            old.reps.addAll(new.reps)
            old.weights.addAll(new.weights)
            old.timestamps.addAll(new.timestamps)
            old.breakEndTimestamps.addAll(new.breakEndTimestamps)

            old.unit = new.unit
        }
    }
}
