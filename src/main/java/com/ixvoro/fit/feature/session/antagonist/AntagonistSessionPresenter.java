/*
 * Antagonist variant of the session presenter: it swaps in the antagonist workout controller and
 * keeps its own on/off flag for the advice hint in key-value storage.
 */
package com.ixvoro.fit.feature.session.antagonist;

import com.ixvoro.fit.KeyValueStorage;
import com.ixvoro.fit.feature.session.SessionActivity;
import com.ixvoro.fit.feature.session.SessionPresenter;
import com.ixvoro.fit.feature.session.WorkoutController;

public class AntagonistSessionPresenter extends SessionPresenter {

    public AntagonistSessionPresenter(SessionActivity activity, long sessionId, int workoutPeriod) {
        super(activity, sessionId, workoutPeriod);
    }

    @Override
    public WorkoutController getWorkoutController() {
        // Builds a new controller on each call, so callers should keep the instance rather than
        // call this repeatedly.
        return new AntagonistWorkoutController(session, plan.getWorkoutPeriod());
    }

    @Override
    public boolean showAdvice() {
        return KeyValueStorage.get().getAntagonistAdvice();
    }

    @Override
    public void disableAdvice() {
        // Only clears the flag; once false, showAdvice stays false until something else sets the
        // stored value back.
        KeyValueStorage.get().setAntagonistAdvice(false);
    }

}
