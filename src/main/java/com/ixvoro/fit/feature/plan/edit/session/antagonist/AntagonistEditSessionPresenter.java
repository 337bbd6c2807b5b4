/*
 * Edits a training session whose muscle categories come in antagonist pairs, using
 * nextAntagonistAdd so that additions alternate between the two sides of each pair. initExtraData
 * builds that map from the current counts and hands the same object to the view as extraData, so
 * later switches show on the next refresh. Removing and adding exercises update the inherited
 * counters and flip the map through switchNextAntagonist. getExerciseList inserts placeholder rows
 * for empty categories next to their antagonist, and sortExercises groups each pair together.
 */
package com.ixvoro.fit.feature.plan.edit.session.antagonist;

import android.util.Pair;
import android.util.SparseIntArray;

import com.ixvoro.fit.feature.plan.edit.session.EditSessionPresenter;
import com.ixvoro.fit.feature.plan.edit.session.EditSessionView;
import com.ixvoro.fit.model.Exercise;
import com.ixvoro.fit.model.Muscle;
import com.ixvoro.fit.model.Plan;
import com.ixvoro.fit.model.Session;
import com.ixvoro.fit.model.repository.ExerciseRepo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class AntagonistEditSessionPresenter extends EditSessionPresenter {
    /**
     * For a paired category, the category (itself or its antagonist) that receives the next added
     * exercise.
     */
    protected SparseIntArray nextAntagonistAdd;

    public AntagonistEditSessionPresenter(EditSessionView view, Plan currentPlan, Session originalSession,
        Subject<Pair<Integer, Integer>> sessionChangedCallback, Observable<Void> backPressedCallback) {
        super(view, currentPlan, originalSession, sessionChangedCallback, backPressedCallback);
    }

    @Override
    protected void initExtraData() {
        nextAntagonistAdd = new SparseIntArray();
        for (int i = 0; i < currentExerciseNumber.size(); i++) {
            int key = currentExerciseNumber.keyAt(i);

            int antagonist = Muscle.getAntagonist(key);
            if (antagonist == -1 || currentExerciseNumber.get(antagonist, -1) == -1) {
                // category does not have antagonist or antagonist already removed
                continue;
            }

            if (currentExerciseNumber.get(key) == currentExerciseNumber.get(antagonist)) {
                // both counts equal, add to the category whose exercise comes first
                for (Exercise exercise : exercises) {
                    int exerciseCategory = Muscle.getMuscleGroup(exercise.realmGet$primMuscle());
                    if (exerciseCategory == key || exerciseCategory == antagonist) {
                        // The first exercise of either side in list order decides, e.g. a list
                        // starting with a back row maps chest to back.
                        int targetCategory = exerciseCategory == key ? key : antagonist;
                        nextAntagonistAdd.put(key, targetCategory);
                        break;
                    }
                }
                // If neither side has an exercise in the list, reuse the entry already set for the
                // antagonist, or else the category itself.
                if (nextAntagonistAdd.get(key, -1) == -1) {
                    nextAntagonistAdd.put(key, nextAntagonistAdd.get(antagonist, key));
                }
            } else if (currentExerciseNumber.get(key) <= currentExerciseNumber.get(antagonist)) {
                // this category has fewer exercises, add to it next
                nextAntagonistAdd.put(key, key);
            } else {
                // the antagonist has fewer exercises, add to it next
                nextAntagonistAdd.put(key, antagonist);
            }
        }

        // extraData and nextAntagonistAdd are one object, so changes made by switchNextAntagonist
        // reach the view on the next setData.
        extraData = nextAntagonistAdd;
    }

    // return list of exercises including exercises not present in plan
    @Override
    protected List<Exercise> getExerciseList() {
        // Works on a copy, so placeholders never enter the stored exercise list.
        List<Exercise> exercises = new LinkedList<>(this.exercises);

        // add exercises that are not present in plan
        for (Integer category : getMusclesWithoutExercises()) {
            Exercise exercise = new Exercise();
            // Placeholder with id -1 carrying only the category, giving an empty category a row to
            // add from.
            exercise.realmSet$id(-1);
            exercise.realmSet$primMuscle(category);

            int pos = exercises.size();
            int antagonist = Muscle.getAntagonist(category);
            // Placed right after the last row of the antagonist when that category is present;
            // otherwise appended at the end.
            if (antagonist != -1 && currentExerciseNumber.get(antagonist, -1) != -1) {
                for (int i = exercises.size() - 1; i >= 0; i--) {
                    if (Muscle.getMuscleGroup(exercises.get(i).realmGet$primMuscle()) == antagonist) {
                        pos = i + 1;
                        break;
                    }
                }
            }
            exercises.add(pos, exercise);
        }

        return exercises;
    }

    @Override
    public void removeExercise(Exercise exercise, int pos) {
        this.exercises.remove(exercise);

        // update counters and possible exercises
        int muscle = Muscle.getMuscleGroup(exercise.realmGet$primMuscle());
        currentExerciseNumber.put(muscle, currentExerciseNumber.get(muscle) - 1);
        maxExerciseToAdd.put(muscle, maxExerciseToAdd.get(muscle) + 1);
        // The id returns to the cached choices for the category when they are loaded, otherwise to
        // removedExercises, whose list is created on first use.
        List<Integer> exerciseIds = exercisePossibilities.get(muscle, null);
        if (exerciseIds == null) {
            exerciseIds = removedExercises.get(muscle, new LinkedList<Integer>());
            removedExercises.put(muscle, exerciseIds);
        }
        exerciseIds.add(exercise.realmGet$id());

        // Only when the pair's target is the other side; e.g. with chest mapped to back, removing
        // a chest row makes chest the target for both, since chest just regained room.
        if (nextAntagonistAdd.get(muscle, muscle) != muscle) {
            // switch which side of the pair gets the next exercise
            switchNextAntagonist(muscle);
        }

        view.setData(plan.realmGet$method(), getExerciseList(), initialExerciseNumber, currentExerciseNumber,
            maxExerciseToAdd, extraData);

        sessionChangedCallback.subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe();
    }

    /**
     * Flips both entries of a pair to the antagonist of the current target, but only while that
     * side can still take an exercise; a category with no entry is left alone.
     */
    protected void switchNextAntagonist(int exerciseCategory) {
        int category = nextAntagonistAdd.get(exerciseCategory, -1);
        if (category != -1) {
            int antagonist = Muscle.getAntagonist(category);
            if (maxExerciseToAdd.get(antagonist) > 0) {
                nextAntagonistAdd.put(exerciseCategory, antagonist);
                nextAntagonistAdd.put(Muscle.getAntagonist(exerciseCategory), antagonist);
            }
        }
    }

    @Override
    public void requestExerciseAdd(int pos) {
        // The row is read from the list including placeholders, so pos indexes the same list that
        // is handed to the view.
        int muscle = Muscle.getMuscleGroup(getExerciseList().get(pos).realmGet$primMuscle());
        // The add request is redirected to the side chosen for the pair.
        int muscleToAdd = nextAntagonistAdd.get(muscle, muscle);

        List<Integer> exerciseIds = exercisePossibilities.get(muscleToAdd, null);
        // Cached choices let the selection open at once; otherwise all replacement possibilities
        // are loaded first.
        if (exerciseIds != null) {
            // we can directly start activity to change exercise
            startSelectExerciseActivity(pos, muscleToAdd, exerciseIds);
        } else {
            getAllReplacePossibilities(pos, muscleToAdd);
        }
    }

    @Override
    protected void addExercise(int pos, int exerciseId) {
        int muscle = Muscle.getMuscleGroup(ExerciseRepo.INSTANCE.getById(exerciseId).realmGet$primMuscle());
        if (nextAntagonistAdd.get(muscle, -1) != -1) {
            // find first position where two antagonist exercises follow each other
            int oldPos = -1;
            int antagonist = Muscle.getAntagonist(muscle);
            // E.g. adding a chest exercise to chest, back, back stops at i 1, so pos becomes 1;
            // with no such run pos stays as given.
            for (int i = 0; i < exercises.size() - 1; i++) {
                if (Muscle.getMuscleGroup(exercises.get(i).realmGet$primMuscle()) == antagonist &&
                        Muscle.getMuscleGroup(exercises.get(i + 1).realmGet$primMuscle()) == antagonist) {
                    oldPos = i;
                    break;
                }
            }
            if (oldPos >= 0) {
                pos = oldPos;
            }
        }

        // Flips the pair so the next add goes to the other side, when that side has room.
        switchNextAntagonist(muscle);

        super.addExercise(pos, exerciseId);
    }

    @Override
    protected void onEmptyExercisePossibilities(int pos) {
        switchNextAntagonist(pos);
        super.onEmptyExercisePossibilities(pos);
    }

    @Override
    protected void sortExercises() {
        List<Exercise> newList = new LinkedList<>();
        List<Pair<Integer, Integer>> newOrder = new LinkedList<>();

        // sort antagonists by sum of both pairs (first sorting on number exercises of pair)
        for (int i = 0; i < currentExerciseNumber.size(); i++) {
            int antagonist = Muscle.getAntagonist(currentExerciseNumber.keyAt(i));
            // SparseIntArray keys are ascending, so a present pair is recorded once under its
            // smaller key with the sum of both counts, and the larger key is skipped.
            if (antagonist != -1 && currentExerciseNumber.indexOfKey(antagonist) > i) {
                int exerciseNumber = currentExerciseNumber.valueAt(i) + currentExerciseNumber.get(antagonist);
                newOrder.add(new Pair<>(currentExerciseNumber.keyAt(i), exerciseNumber));
            } else if (antagonist == -1 || currentExerciseNumber.indexOfKey(antagonist) < 0) {
                int exerciseNumber = currentExerciseNumber.valueAt(i);
                newOrder.add(new Pair<>(currentExerciseNumber.keyAt(i), exerciseNumber));
            }
        }
        Collections.sort(newOrder, new IntegerPairComparator());

        // create new list in correct order
        for (Pair<Integer, Integer> item : newOrder) {
            // Exercises keep their previous relative order inside each group.
            for (Exercise exercise : exercises) {
                if (Muscle.isAntagonistPair(exercise.realmGet$primMuscle(), item.first)) {
                    newList.add(exercise);
                }
            }
        }

        exercises = newList;
    }
}
