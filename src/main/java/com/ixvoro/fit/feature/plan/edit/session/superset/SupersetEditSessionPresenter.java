/*
 * Rebuilds a session's records after its exercise list has been edited. Exercises that were
 * already present keep their stored record, temporary entry and warmup record. New exercises get
 * fresh ones copied from the session's first entries. All of these follow the order of the edited
 * list. Neighbours with the same primary muscle group are then grouped into pairs, and when a
 * pair's set counts differ, deleteLast is called on the stored record of the member with more
 * sets. Finally, the reordered lists go to EditSessionUseCase.
 */
package com.ixvoro.fit.feature.plan.edit.session.superset;

import android.util.Pair;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.ixvoro.fit.KeyValueStorage;
import com.ixvoro.fit.feature.plan.edit.session.EditSessionPresenter;
import com.ixvoro.fit.feature.plan.edit.session.EditSessionUseCase;
import com.ixvoro.fit.feature.plan.edit.session.EditSessionView;
import com.ixvoro.fit.model.Exercise;
import com.ixvoro.fit.model.Muscle;
import com.ixvoro.fit.model.Plan;
import com.ixvoro.fit.model.Record;
import com.ixvoro.fit.model.RecordEntry;
import com.ixvoro.fit.model.Session;
import com.ixvoro.fit.model.WarmupRecord;
import com.ixvoro.fit.model.repository.RecordRepo;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import java.util.LinkedList;
import java.util.List;

public class SupersetEditSessionPresenter extends EditSessionPresenter {
    public SupersetEditSessionPresenter(@NonNull EditSessionView view, Plan targetPlan, Session targetSession, Subject<Pair<Integer, Integer>> sessionInfoUpdateSubject, Observable<Void> planSetUpdateSubject) {
        super(view, targetPlan, targetSession, sessionInfoUpdateSubject, planSetUpdateSubject);
    }

    @Override
    protected void applyChangesToSession() {
        // Maps each exercise id to its index in the old exercise list. The code reads records,
        // tempRecordEntries and warmupRecords at that same index, so it relies on those lists
        // being ordered like session.exercises. If an id appears twice, the later index wins.
        SparseIntArray exIndex = new SparseIntArray();
        for (int i = 0; i < session.exercises.size(); i++) {
            exIndex.put(session.exercises.get(i).id, i);
        }

        // Re-order records
        List<Record> newRecords = new LinkedList<>();
        List<RecordEntry> newTempRecordEntries = new LinkedList<>();
        // The unit is read once and applied to every new warmup record.
        int unit = KeyValueStorage.get().getUnit();
        List<WarmupRecord> warmupRecords = new LinkedList<>();
        // The loop walks the edited list, so exercises that were removed from it drop out of all
        // three new lists.
        for (Exercise ex : exercises) {
            int index = exIndex.get(ex.id, -1);
            if (index != -1) {
                // Record exists
                newRecords.add(session.records.get(index));
                newTempRecordEntries.add(session.tempRecordEntries.get(index));
                warmupRecords.add(session.warmupRecords.get(index));
            } else {
                // New record
                newTempRecordEntries.add(session.tempRecordEntries.first().clone(false, false));

                WarmupRecord warmupRecord = new WarmupRecord();
                warmupRecord.setUnit(unit);
                warmupRecords.add(warmupRecord);

                Record newRecord = new Record();
                // Takes the set value from the session's first record.
                newRecord.sets = session.records.first().sets;
                // Adds one cloned entry per workout record, so a new record has
                // workoutRecords.size() entries. This is the same count that the superset check
                // below assumes for exercises without a stored record.
                for (int i = 0; i < session.workoutRecords.size(); i++) {
                    RecordEntry record = session.records.first().entries.first().clone(false, false);
                    record.unit = record.metricUnit ? 1 : 0;
                    record.extraWeight = -1.0F;
                    newRecord.entries.add(record);
                }

                newRecords.add(newRecord);
            }
        }

        // Cleanup superset exercises records
        // All set amounts must match
        for (int i = 0, supersetIndex = 0; i < exercises.size() - 1; i++) {
            Exercise ex = exercises.get(i);
            Exercise nextEx = exercises.get(i + 1);
            boolean isSuperset = Muscle.isSameGroup(ex.primMuscle, nextEx.primMuscle);
            // A pair starts only when an even number of same-group steps precede it in the current
            // run.
            if (supersetIndex % 2 == 0 && isSuperset) {
                // Superset pair
                supersetIndex++;
                // -1 marks an exercise with no stored record, as above.
                int recordIndex = exIndex.get(ex.id, -1);
                int nextRecordIndex = exIndex.get(nextEx.id, -1);

                // Set counts come from the old stored records, not from newRecords.
                int sets = recordIndex != -1 ? session.records.get(recordIndex).entries.size() : session.workoutRecords.size();
                int nextSets = nextRecordIndex != -1 ? session.records.get(nextRecordIndex).entries.size() : session.workoutRecords.size();

                // Only a stored record is trimmed, and deleteLast is called once per pair whatever
                // the size of the gap. For 5 sets against 4, it runs on the first exercise's
                // record. Equal counts, or a larger count on a new exercise, change nothing.
                if (sets > nextSets && recordIndex != -1) {
                    // Delete sets
                    RecordRepo.INSTANCE.deleteLast(session.records.get(recordIndex));
                } else if (nextSets > sets && nextRecordIndex != -1) {
                    // Delete sets
                    RecordRepo.INSTANCE.deleteLast(session.records.get(nextRecordIndex));
                }
            } else if (!isSuperset) {
                // No superset
                supersetIndex = 0;
            } else {
                supersetIndex++;
            }
        }

        // The edited exercise list and the three new lists are passed together, and they line up
        // index by index.
        EditSessionUseCase.INSTANCE.editSession(session, exercises, newRecords, newTempRecordEntries, warmupRecords);
    }
}
