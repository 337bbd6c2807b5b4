/*
 * Chooses which exercise comes next in an antagonist session so that opposing muscles alternate.
 * getNextExercise tries a fixed chain of searches and stops at the first one that finds an index:
 * an untouched antagonist of the current muscle, the base class's untouched exercise for that
 * muscle, an antagonist skipped only once, any exercise skipped once, an exercise of an unrelated
 * muscle, and finally the oldest skipped entry. The searches share the inherited skipped,
 * skippedEntries, lastCompletedIndex and workoutNumber state, which onCompleted and onSkip keep up
 * to date.
 */
package com.ixvoro.fit.feature.session.antagonist;

import android.util.Pair;

import com.ixvoro.fit.feature.session.WorkoutController;
import com.ixvoro.fit.model.Exercise;
import com.ixvoro.fit.model.Muscle;
import com.ixvoro.fit.model.Record;
import com.ixvoro.fit.model.Session;

public class AntagonistWorkoutController extends WorkoutController {

    public AntagonistWorkoutController(Session session, int workoutPeriod) {
        super(session, workoutPeriod);
    }

    @Override
    public int getNextExercise(int fromIndex) {
        // fromIndex of -1 means no starting row was given; with nothing completed yet either,
        // there is no muscle to pair against, so the base ordering decides.
        if (fromIndex == -1 && lastCompletedIndex == -1) {
            return getNextExercise();
        }

        int index = fromIndex == -1 ? lastCompletedIndex : fromIndex;

        int currentMuscle = session.realmGet$exercises().get(index).realmGet$primMuscle();
        if (lastCompletedIndex != -1) {
            int lastMuscle = session.realmGet$exercises().get(lastCompletedIndex).realmGet$primMuscle();
            // If the anchor and the last completed exercise form an antagonist pair, the search
            // pivots on the last completed muscle. For example, with chest as the anchor and back
            // just finished, currentMuscle becomes back and the antagonist searches below look for
            // chest.
            if (Muscle.isStrictAntagonistPair(currentMuscle, lastMuscle)) {
                currentMuscle = lastMuscle;
            }
        }

        int nextIndex = getNextUnskippedAntagonistExercise(currentMuscle);

        // antagonist workout unfinished + non skipped exercise
        if (nextIndex == -1) {
            nextIndex = getNextUnskippedExercise(currentMuscle);
        }

        // antagonist workout unfinished + skipped exercise + no untried exercises left
        if (nextIndex == -1) {
            nextIndex = getNextOnceSkippedAntagonistExercise(currentMuscle);
        }

        // once skipped exercise of any muscle
        if (nextIndex == -1) {
            nextIndex = getNextOnceSkippedExercise(currentMuscle);
        }

        // last antagonist workout completed + unfinished exercise
        if (nextIndex == -1) {
            nextIndex = getNextExerciseOfNextMuscle(index);
        }

        // last exercise + unfinished exercises
        if (nextIndex == -1 && skippedEntries.size() > 0) {
            // Last fallback: the earliest entry still in skippedEntries, whether it was skipped
            // once or more. The result stays -1 only when no searches matched and nothing is
            // skipped.
            nextIndex = skippedEntries.get(0).first;
        }

        return nextIndex;
    }

    /**
     * Scans in list order and returns the first exercise whose muscle is a strict antagonist of
     * currentMuscle, whose record holds exactly workoutNumber entries and which is not skipped.
     */
    protected int getNextUnskippedAntagonistExercise(int currentMuscle) {
        for (int i = 0; i < session.realmGet$exercises().size(); i++) {
            if (Muscle.isStrictAntagonistPair(session.realmGet$exercises().get(i).realmGet$primMuscle(), currentMuscle)) {
                if (session.realmGet$records().get(i).realmGet$entries().size() == workoutNumber
                        && !skipped.contains(i)) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Walks skippedEntries in stored order. A false second value marks an exercise skipped only
     * once, so exercises skipped repeatedly are passed over here.
     */
    protected int getNextOnceSkippedAntagonistExercise(int currentMuscle) {
        for (Pair<Integer, Boolean> pair : skippedEntries) {
            Exercise exercise = session.realmGet$exercises().get(pair.first);

            if (Muscle.isStrictAntagonistPair(exercise.realmGet$primMuscle(), currentMuscle) && !pair.second) {
                return pair.first;
            }
        }

        return -1;
    }

    @Override
    protected int getNextExerciseOfNextMuscle(int fromIndex) {
        int currentMuscle = session.realmGet$exercises().get(fromIndex).realmGet$primMuscle();
        // Starts at i = 1 and wraps with modulo so every other index is visited once and fromIndex
        // itself is excluded. With 5 exercises and fromIndex 3 the order is 4, 0, 1, 2.
        for (int i = 1; i < session.realmGet$exercises().size(); i++) {
            int currentIndex = (fromIndex + i) % session.realmGet$exercises().size();

            int muscle = session.realmGet$exercises().get(currentIndex).realmGet$primMuscle();
            // Only muscles outside the current group and outside its antagonist pair count as a
            // next muscle.
            if (!Muscle.isSameGroup(currentMuscle, muscle) && !Muscle.isStrictAntagonistPair(currentMuscle, muscle)) {
                if (session.realmGet$records().get(currentIndex).realmGet$entries().size() == workoutNumber) {
                    // if exercise is skipped - allow only once skipped exercise
                    if (!skipped.contains(currentIndex) || (skipped.contains(currentIndex) && !getSkippedEntry(currentIndex).second)) {
                        return currentIndex;
                    }
                }
            }
        }

        return -1;
    }

}
