package com.ixvoro.fit.feature.session.superset;

import com.ixvoro.fit.feature.session.SessionActivity;
import com.ixvoro.fit.feature.session.SessionPresenter;
import com.ixvoro.fit.feature.session.WorkoutController;

/**
 * Session presenter that starts paired exercises together and skips them as a pair.
 */
public class SupersetSessionPresenter extends SessionPresenter {

    protected SupersetSessionActivity supersetActivity;
    protected SupersetWorkoutController supersetWorkoutController;

    public SupersetSessionPresenter(SessionActivity activity, long sessionId, int workoutPeriod) {
        super(activity, sessionId, workoutPeriod);

        this.supersetActivity = (SupersetSessionActivity) activity;
        // workoutController is assumed built by getWorkoutController below, so this cast holds.
        this.supersetWorkoutController = (SupersetWorkoutController) workoutController;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the activity reference so the presenter does not keep it alive.
        this.supersetActivity = null;
    }

    @Override
    public WorkoutController getWorkoutController() {
        return new SupersetWorkoutController(session, plan.getWorkoutPeriod());
    }

    @Override
    public void onStartWorkout(int exerciseIndex) {
        // -1 lets the controller choose; an explicit index means the screen is being recreated.
        int startIndex = exerciseIndex == -1 ? workoutController.getNextExercise(-1) : exerciseIndex;

        if (startIndex != -1) {
            startNext(startIndex, exerciseIndex != -1);
        } else {
            completeSession();
        }
    }

    @Override
    public void onExerciseCompleted(int exerciseIndex) {
        if (isSessionCompleted()) {
            completeSession();
        } else {
            workoutController.onCompleted(exerciseIndex);

            // Progress rises by 2 for each completed step.
            activity.updateWorkoutProgress(workoutProgress += 2);
        }
    }

    @Override
    public void onSkip(int exerciseIndex) {
        workoutController.onSkip(exerciseIndex);

        int nextExerciseIndex = workoutController.getNextExercise(exerciseIndex);

        // If the controller hands back the skipped exercise or its partner, skip again, marking it
        // as twice skipped, so another exercise can be picked.
        if (nextExerciseIndex == exerciseIndex || supersetWorkoutController.getCombinedIndex(nextExerciseIndex) == exerciseIndex) {
            workoutController.onSkip(exerciseIndex);

            nextExerciseIndex = workoutController.getNextExercise(exerciseIndex);
        }

        startNext(nextExerciseIndex, false);
    }

    /**
     * Partnered exercises open the superset screen; the rest open a single exercise screen.
     */
    public void startNext(int exerciseIndex, boolean isRecreated) {
        int combinedExerciseIndex = supersetWorkoutController.getCombinedIndex(exerciseIndex);

        if (combinedExerciseIndex == -1) {
            activity.startExerciseActivity(getExercise(exerciseIndex), getRecord(exerciseIndex), isRecreated);
        } else {
            supersetActivity.startSupersetActivity(exerciseIndex, combinedExerciseIndex, isRecreated);
        }
    }

}
