package com.ixvoro.fit.model.repository

import com.ixvoro.fit.model.EnduranceRecord
import io.realm.RealmResults
import io.realm.Sort
import java.util.Date
import kotlin.math.min

/**
 * @see [EnduranceRecord]
 */
object EnduranceRepo {
    private fun getRealm() = GeneralRepo.getRealm()

    /**
     * The new id is one below the smallest stored id, capped at -1, so added records always get a
     * new negative id and show up in getUnsaved. An empty table gives -1; a lowest stored id of 7
     * also gives -1, one of -1 gives -2.
     */
    fun addRecord(record: EnduranceRecord) {
        getRealm().executeTransaction {
            // min() returns null when there are no records, which falls back to 0.
            val minId = getRealm().where(EnduranceRecord::class.java).min(EnduranceRecord::id.name)?.toLong() ?: 0L
            record.id = min(minId - 1, -1L)
            getRealm().copyToRealmOrUpdate(record)
        }
    }

    fun addRecords(records: List<EnduranceRecord>) {
        getRealm().executeTransaction {
            getRealm().copyToRealmOrUpdate(records)
        }
    }

    fun getAll(): RealmResults<EnduranceRecord> =
        getRealm().where(EnduranceRecord::class.java)
            .findAll()

    /**
     * Timestamps are matched on the half-open range [from, till). Records with zero distance are
     * left out.
     */
    fun getValidBy(sport: Int, from: Date, till: Date) =
        getRealm().where(EnduranceRecord::class.java)
            .equalTo(EnduranceRecord::sport.name, sport)
            .greaterThan(EnduranceRecord::distance.name, 0f)
            .greaterThanOrEqualTo(EnduranceRecord::timestamp.name, from)
            .lessThan(EnduranceRecord::timestamp.name, till)
            .sort(EnduranceRecord::timestamp.name, Sort.ASCENDING)
            .findAll()

    /**
     * Negative ids mark records that have not been saved yet. Descending order puts -1 first.
     */
    fun getUnsaved() =
        getRealm().where(EnduranceRecord::class.java)
            .lessThan(EnduranceRecord::id.name, 0L)
            .sort(EnduranceRecord::id.name, Sort.DESCENDING)
            .findAll()

    fun getLast(): EnduranceRecord? = getAll().lastOrNull()

    /**
     * This is the newest record by timestamp that has both a positive distance and a positive
     * duration, or null if none does.
     */
    fun getLastValid(): EnduranceRecord? = getRealm().where(EnduranceRecord::class.java)
            .greaterThan(EnduranceRecord::distance.name, 0f)
            .greaterThan(EnduranceRecord::duration.name, 0)
            .sort(EnduranceRecord::timestamp.name, Sort.ASCENDING)
            .findAll().lastOrNull()
}
