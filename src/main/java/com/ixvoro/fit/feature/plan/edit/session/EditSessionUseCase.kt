/*
 * Applies an edited exercise list to a stored session inside one repository transaction. Record,
 * temporary entry and warmup rows whose exercise was dropped are deleted from the database. Then
 * all four session lists are rebuilt from the supplied lists.
 */
package com.ixvoro.fit.feature.plan.edit.session

import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.Record
import com.ixvoro.fit.model.RecordEntry
import com.ixvoro.fit.model.Session
import com.ixvoro.fit.model.WarmupRecord
import com.ixvoro.fit.model.repository.GeneralRepo
import io.realm.RealmList

object EditSessionUseCase {

    fun editSession(
        session: Session,
        newExercises: List<Exercise>,
        newRecords: List<Record>,
        newTempRecordEntries: List<RecordEntry>,
        newWarmupRecords: List<WarmupRecord>
    ) {
        // Set of the kept exercise ids, so each membership test in the loop below is a hash
        // lookup.
        val exerciseIds = HashSet(newExercises.map { it.id })

        GeneralRepo.execute { realm ->
            // delete all elements we should not have anymore
            for (i in session.exercises.indices.reversed()) {
                // Iterating from the last index down means each deletion only shifts positions
                // already visited. Deletion by the exercise's index assumes the record, temp entry
                // and warmup lists line up one-to-one with exercises.
                if (session.exercises[i]?.id !in exerciseIds) {
                    session.records.deleteFromRealm(i)
                    session.tempRecordEntries.deleteFromRealm(i)
                    session.warmupRecords.deleteFromRealm(i)
                }
            }

            // Exercises are added as given, while the other three lists take the managed objects
            // returned by copyToRealmOrUpdate, which inserts or overwrites each row by primary
            // key.
            session.exercises = RealmList()
            session.exercises.addAll(newExercises)
            session.records = RealmList()
            session.records.addAll(realm.copyToRealmOrUpdate(newRecords))
            session.tempRecordEntries = RealmList()
            session.tempRecordEntries.addAll(
                realm.copyToRealmOrUpdate(
                    newTempRecordEntries
                )
            )
            session.warmupRecords = RealmList()
            session.warmupRecords.addAll(
                realm.copyToRealmOrUpdate(
                    newWarmupRecords
                )
            )
        }
    }

}
