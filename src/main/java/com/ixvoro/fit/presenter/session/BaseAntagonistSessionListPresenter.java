/*
 * Works out, once per exercise position, whether a divider appears before it, grouping an exercise
 * whose primary muscle has an antagonist with neighbours that work a paired muscle rather than
 * only the same group. The constructor fills the inherited divider array and a second array
 * marking dividers that open a strict antagonist pair with the next exercise.
 * showAntagonistDivider reads that second array, while isLastInMuscleGroup recomputes its answer
 * from the list each call.
 */
package com.ixvoro.fit.presenter.session;

import com.ixvoro.fit.model.Exercise;
import com.ixvoro.fit.model.Muscle;

import java.util.List;

/**
 * Series of exercises that are divided that one divider may also divide antagonist parts
 */
public class BaseAntagonistSessionListPresenter extends BaseSessionListPresenter {
    /**
     * One flag per exercise position, set only where a divider is shown and the current and next
     * exercises form a strict antagonist pair.
     */
    protected boolean[] showAntagonistDivider;

    public BaseAntagonistSessionListPresenter(List<Exercise> exercises) {
        super(exercises);

        showAntagonistDivider = new boolean[exercises.size()];

        // The first position always gets a divider, and the length check keeps an empty list from
        // failing here.
        if (getShowDivider().length > 0) {
            getShowDivider()[0] = true;
        }
        for (int position = 0; position < exercises.size(); position++) {
            Exercise previous = getExercise(position - 1);
            Exercise current = getExercise(position);
            Exercise next = getExercise(position + 1);

            boolean hasAntagonist = Muscle.hasAntagonist(current.realmGet$primMuscle());
            int antagonist = Muscle.getAntagonist(current.realmGet$primMuscle());

            // Position 0 has no previous exercise, so its divider stays as set above.
            if (previous != null) {
                if (hasAntagonist) {
                    // No divider when the previous exercise works the same muscle or forms a pair
                    // with the current muscle's antagonist value.
                    getShowDivider()[position] = !Muscle.isAntagonistPair(previous.realmGet$primMuscle(), antagonist)
                            && previous.realmGet$primMuscle() != current.realmGet$primMuscle();
                } else {
                    // Muscles without an antagonist fall back to plain group comparison.
                    getShowDivider()[position] = !Muscle.isSameGroup(current.realmGet$primMuscle(), previous.realmGet$primMuscle());
                }
            }

            // Where a divider starts a strict antagonist pair with the next exercise, flag it
            // in the showAntagonistDivider array
            if (getShowDivider()[position] && hasAntagonist && next != null) {
                showAntagonistDivider[position] = Muscle.isStrictAntagonistPair(
                        current.realmGet$primMuscle(), next.realmGet$primMuscle());
            }
        }
    }

    public boolean showAntagonistDivider(int position) {
        // Positions past the end report no antagonist divider.
        return position < showAntagonistDivider.length && showAntagonistDivider[position];
    }

    @Override
    public boolean isLastInMuscleGroup(int position) {
        Exercise current = getExercise(position);
        Exercise next = getExercise(position + 1);

        // A position ends its group when it is last, or when the next exercise breaks the same
        // pairing or group rule the constructor uses for dividers.
        return next == null || (Muscle.hasAntagonist(current.realmGet$primMuscle())
                ? !Muscle.isAntagonistPair(current.realmGet$primMuscle(), next.realmGet$primMuscle())
                : !Muscle.isSameGroup(current.realmGet$primMuscle(), next.realmGet$primMuscle()));
    }
}
