/*
 * Decides which exercise of a session comes next, treating position i as pending while its record
 * holds exactly workoutNumber entries. The constructor sets lastCompletedIndex from the latest
 * final timestamp among other records; getNextExercise tries pending unskipped exercises of the
 * current muscle group, then once-skipped ones of it, then a wrap-around scan, and last the first
 * skipped entry. onSkip and onCompleted keep skipped and skippedEntries in step; lookups expect
 * session.exercises and session.records to be index-aligned.
 */
package com.ixvoro.fit.feature.session;

import android.util.Pair;

import com.ixvoro.fit.model.Muscle;
import com.ixvoro.fit.model.Record;
import com.ixvoro.fit.model.Session;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class WorkoutController {
    protected Session session;
    /**
     * Entry count a record has while its exercise is still pending in this workout.
     */
    protected int workoutNumber;
    protected int lastCompletedIndex = -1;
    protected Set<Integer> skipped;
    protected List<Pair<Integer, Boolean>> skippedEntries; // like skipped, but ordered; second is true once skipped again

    public WorkoutController(Session session, int workoutNumber) {
        this.session = session;
        this.workoutNumber = workoutNumber;
        skippedEntries = new LinkedList<>();
        skipped = new HashSet<>();

        Calendar lastTime = null;
        for (int i = 0; i < session.exercises.size(); ++i) {
            Record rec = session.records.get(i);
            // Records whose count differs from workoutNumber and whose last entry has a final
            // timestamp compete; the latest wins, ties keep the lower index. Example: index 0 at
            // 10:00 and index 2 at 10:30 give 2.
            if (rec.entries.size() != workoutNumber && rec.entries.last().timestamps.last() != null)
                if (lastTime == null) {
                    lastTime = new GregorianCalendar();
                    lastTime.setTime(rec.entries.last().timestamps.last());
                    lastCompletedIndex = i;
                } else if (lastTime.getTime().before(rec.entries.last().timestamps.last())) {
                    lastTime.setTime(rec.entries.last().timestamps.last());
                    lastCompletedIndex = i;
                }
        }
    }

    /**
     * Linear search returning the first pair for index, or null when it was never skipped.
     */
    protected Pair<Integer, Boolean> getSkippedEntry(int index) {
        for (Pair<Integer, Boolean> e : skippedEntries)
            if (e.first == index) return e;
        return null;
    }

    public void onCompleted(int index) {
        lastCompletedIndex = index;
        // Completion drops the exercise from both skip structures, so it is never offered again as
        // skipped.
        if(skipped.contains(index)) {
            skipped.remove(index);
            skippedEntries.remove(getSkippedEntry(index));
        }
    }

    public void onSkip(int index) {
        if(skipped.contains(index)) { // skipped again: mark it, and move it to the end if it was already marked
            // Example: entries [(1,false),(4,false)]; skipping 1 again gives [(1,true),(4,false)]
            // in place, and a third skip moves it to [(4,false),(1,true)].
            int oldIndex = skippedEntries.indexOf(getSkippedEntry(index));
            Boolean isSkippedTwice = getSkippedEntry(index).second;
            skippedEntries.remove(oldIndex);
            if(isSkippedTwice)
                skippedEntries.add(new Pair<>(index, true));
            else
                skippedEntries.add(oldIndex, new Pair<>(index, true));
        } else {
            skipped.add(index);
            skippedEntries.add(new Pair<>(index, false));
        }
    }

    public int getNextExercise(int currentPos) {
        // With no position and no completed exercise, the first pending exercise by index is
        // taken; otherwise the search continues from the last completed one.
        if (currentPos == -1 && lastCompletedIndex == -1)
            return getNextExercise();
        else if (currentPos == -1)
            currentPos = lastCompletedIndex;

        int muscle = session.exercises.get(currentPos).primMuscle;
        int nextExercise = getNextUnskippedExercise(muscle);
        // TODO: What about het exercises?
        if (nextExercise == -1) nextExercise = getNextOnceSkippedExercise(muscle);
        if (nextExercise == -1) nextExercise = getNextExerciseOfNextMuscle(currentPos);
        if (nextExercise == -1 && skippedEntries.size() > 0)
            nextExercise = skippedEntries.get(0).first; // if no other exercises, do skipped ones
        return nextExercise;
    }

    protected int getNextExercise() {
        for (int i = 0; i < session.exercises.size(); ++i)
            if (session.records.get(i).entries.size() == workoutNumber)
                return i;

        return -1;
    }

    // Returns index of the first unfinished exercise in the same muscle group as muscle. Skipped ones are ignored.
    protected int getNextUnskippedExercise(int muscle) {
        for (int i = 0; i < session.exercises.size(); ++i) {
            if (Muscle.isSameGroup(session.exercises.get(i).primMuscle, muscle))
                if(session.records.get(i).entries.size() == workoutNumber && !skipped.contains(i))
                    return i;
        }
        return -1;
    }

    // Returns first exercise that is once skipped with the same prim muscle group.
    protected int getNextOnceSkippedExercise(int muscle) {
        // Walks skippedEntries in skip order, so the earliest once-skipped match wins.
        for (Pair<Integer, Boolean> e : skippedEntries)
            if (Muscle.isSameGroup(session.exercises.get(e.first).primMuscle, muscle) && !e.second)
                return e.first;

        return -1;
    }

    protected int getNextExerciseOfNextMuscle(int currentPos) {
        // Scans every other position once, wrapping past the end and never revisiting currentPos:
        // with 5 exercises and currentPos 3 it checks 4, 0, 1, 2. Twice-skipped exercises are
        // passed over.
        for (int i = 1; i < session.exercises.size(); ++i) {
            int exercisePos = (i + currentPos) % session.exercises.size();
            if (session.records.get(exercisePos).entries.size() == workoutNumber
                    && (!skipped.contains(exercisePos)
                    || skipped.contains(exercisePos) && !getSkippedEntry(exercisePos).second))
                return exercisePos;
        }
        return -1;
    }
}
