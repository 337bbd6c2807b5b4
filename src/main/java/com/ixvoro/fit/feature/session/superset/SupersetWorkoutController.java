/*
 * Pairs neighbouring exercises of the same muscle group into supersets and keeps the skip
 * bookkeeping consistent across each pair. The constructor builds a partner table once from the
 * session's exercise order. onCompleted and onSkip then use that table so that completing or
 * skipping one exercise also affects its partner. Skips are stored both in skipped and in the
 * ordered skippedEntries list, where a true flag marks an exercise skipped more than once.
 */
package com.ixvoro.fit.feature.session.superset;

import android.util.Pair;

import com.ixvoro.fit.feature.session.WorkoutController;
import com.ixvoro.fit.model.Exercise;
import com.ixvoro.fit.model.Muscle;
import com.ixvoro.fit.model.Record;
import com.ixvoro.fit.model.Session;

import java.util.Arrays;

public class SupersetWorkoutController extends WorkoutController {

    /**
     * Partner index per exercise position, or -1 for no partner; pairs are symmetric, so a[i] = j
     * implies a[j] = i.
     */
    private int[] combinedExerciseIndexes;

    public SupersetWorkoutController(Session session, int workoutPeriod) {
        super(session, workoutPeriod);

        combinedExerciseIndexes = new int[session.realmGet$exercises().size()];
        Arrays.fill(combinedExerciseIndexes, -1);

        // find combined musclegroup sequences and group them
        int seqLength = 0;

        for (int i = 0; i < session.realmGet$exercises().size() - 1; i++) {
            Exercise e1 = session.realmGet$exercises().get(i);
            Exercise e2 = session.realmGet$exercises().get(i + 1);

            boolean isCombined = Muscle.isSameGroup(e1.realmGet$primMuscle(), e2.realmGet$primMuscle());

            // Pairs start only at even positions within a run of same-group neighbours, so no
            // exercise joins two pairs. For groups A A A B B the table becomes [1, 0, -1, 4, 3];
            // for A A A A it becomes [1, 0, 3, 2]. An empty list builds an empty table and runs no
            // iterations.
            if (seqLength % 2 == 0 && isCombined) {
                seqLength++;

                // group combined exercises
                combinedExerciseIndexes[i] = i + 1;
                combinedExerciseIndexes[i + 1] = i;
            } else if (isCombined) {
                seqLength++;
            } else {
                seqLength = 0;
            }
        }
    }

    public int getCombinedIndex(int index) {
        return combinedExerciseIndexes[index];
    }

    @Override
    public void onCompleted(int exerciseIndex) {
        lastCompletedIndex = exerciseIndex;

        if (skipped.contains(exerciseIndex)) {
            skipped.remove(exerciseIndex);
            skippedEntries.remove(getSkippedEntry(exerciseIndex));
        }

        int combinedIndex = combinedExerciseIndexes[exerciseIndex];

        // A partner's skip is cleared only when its record no longer holds exactly workoutNumber
        // entries.
        if (combinedIndex != -1 && skipped.contains(combinedIndex)) {
            Record record = session.realmGet$records().get(combinedIndex);

            if (record.realmGet$entries().size() != workoutNumber) {
                skipped.remove(combinedIndex);
                skippedEntries.remove(getSkippedEntry(combinedIndex));
            }
        }
    }

    @Override
    public void onSkip(int exerciseIndex) {
        Record record = session.realmGet$records().get(exerciseIndex);

        // Each exercise of the pair is marked skipped only while its record holds exactly
        // workoutNumber entries; a partner already past that count is left alone.
        if (record.realmGet$entries().size() == workoutNumber) {
            skip(exerciseIndex);
        }

        int combinedIndex = getCombinedIndex(exerciseIndex);

        if (combinedIndex != -1) {
            record = session.realmGet$records().get(combinedIndex);

            if (record.realmGet$entries().size() == workoutNumber) {
                skip(combinedIndex);
            }
        }
    }

    private void skip(int exerciseIndex) {
        if (!skipped.contains(exerciseIndex)) {
            skipped.add(exerciseIndex);

            // First skip: the entry goes to the end of the queue with false, meaning it was
            // skipped once.
            skippedEntries.add(new Pair<>(exerciseIndex, false));
        } else {
            Pair<Integer, Boolean> skippedEntry = getSkippedEntry(exerciseIndex);
            int skippedEntryIndex = skippedEntries.indexOf(skippedEntry);
            boolean isOnceSkipped = skippedEntry.second;

            skippedEntries.remove(skippedEntryIndex);

            // A repeat skip of an entry already flagged true moves it to the end of the queue. A
            // second skip of a once-skipped entry keeps its queue position and flips the flag to
            // true.
            if (isOnceSkipped) {
                skippedEntries.add(new Pair<>(exerciseIndex, true));
            } else {
                skippedEntries.add(skippedEntryIndex, new Pair<>(exerciseIndex, true));
            }
        }
    }
}
