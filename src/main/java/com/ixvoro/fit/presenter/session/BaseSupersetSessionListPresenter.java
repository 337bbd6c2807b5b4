/*
 * Groups consecutive exercises of the same muscle group into supersets of two and numbers them for
 * display. A counter tracks whether the current exercise opens or closes a pair. The first member
 * of a pair gets the next number and is linked both ways to its partner, and the second member
 * gets no number. Example, groups A,A,A,B: positions 0 and 1 pair up, 2 and 3 stand alone, giving
 * display numbers 1, -1, 2, 3.
 */
package com.ixvoro.fit.presenter.session;

import com.ixvoro.fit.model.Exercise;
import com.ixvoro.fit.model.Muscle;

import java.util.Arrays;
import java.util.List;

public class BaseSupersetSessionListPresenter extends BaseSessionListPresenter {
    // key is exerciseIndex and value is exerciseIndex of pair
    private int[] combinedExerciseIndexes;
    /**
     * Zero-based display number per position, or -2 for the second member of a pair.
     */
    private int[] exerciseNumbers;

    public BaseSupersetSessionListPresenter(List<Exercise> exercises) {
        super(exercises);
        combinedExerciseIndexes = new int[exercises.size()];
        Arrays.fill(combinedExerciseIndexes, -1);

        exerciseNumbers = new int[exercises.size()];
        Arrays.fill(exerciseNumbers, -2);

        int exercisesInPair = 0;
        int number = 0;
        for (int i = 0; i < exercises.size(); i++) {
            Exercise previous = getExercise(i - 1);
            Exercise current = getExercise(i);
            Exercise next = getExercise(i + 1);

            // A divider appears wherever the muscle group changes from the previous exercise.
            getShowDivider()[i] = previous == null
                    || !Muscle.isSameGroup(current.realmGet$primMuscle(), previous.realmGet$primMuscle());
            // A missing next exercise counts as same group, so the last exercise can open a pair
            // without being linked to anything.
            boolean nextSameGroup = next == null || Muscle.isSameGroup(current.realmGet$primMuscle(), next.realmGet$primMuscle());

            // An even count means this exercise can open a pair; it does when the next shares its
            // group.
            if (exercisesInPair % 2 == 0 && nextSameGroup) {
                exercisesInPair++;
                if (next != null) {
                    combinedExerciseIndexes[i] = i + 1;
                    combinedExerciseIndexes[i + 1] = i;
                }
                exerciseNumbers[i] = number++;
            } else if (exercisesInPair % 2 == 1) {
                exerciseNumbers[i] = -2;
                if (nextSameGroup) {
                    exercisesInPair++;
                } else {
                    exercisesInPair = 0;
                }
            } else {
                exerciseNumbers[i] = number++;
                exercisesInPair = 0;
            }
        }
    }

    @Override
    public int getExerciseDisplayNumber(int position) {
        // The stored value plus one, so a pair's second member shows -1, and out-of-range
        // positions also return -1.
        return position < exerciseNumbers.length ? exerciseNumbers[position] + 1 : -1;
    }

    public int getCombinedExerciseIndex(int exerciseIndex) {
        return exerciseIndex < combinedExerciseIndexes.length ? combinedExerciseIndexes[exerciseIndex] : -1;
    }


}
