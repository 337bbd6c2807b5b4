/*
 * Edits WarmupRecord objects, each change inside a Realm transaction, because managed objects can
 * only be modified there.
 */
package com.ixvoro.fit.model.repository

import com.ixvoro.fit.model.WarmupRecord
import io.realm.Realm

object WarmupRepo {
    private val realm: Realm
        get() = GeneralRepo.getRealm()

    fun clear(record: WarmupRecord) = realm.executeTransaction {
        record.reps = -1
        record.weight = -1f
        record.timestamp = null
    }

    fun change(old: WarmupRecord, record: WarmupRecord) = realm.executeTransaction {
        // Copies the values field by field onto old, which stays the stored object; record only
        // supplies the values.
        old.reps = record.reps
        old.weight = record.weight
        old.unit = record.unit
        old.timestamp = record.timestamp
    }

    fun resetTimestamp(record: WarmupRecord) = realm.executeTransaction {
        record.timestamp = null
    }
}
