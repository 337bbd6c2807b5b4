/*
 * Declares the screen-side operations for editing one session: setup with the plan, session,
 * progress view and the two reactive channels the presenter uses, click handlers for remove, add
 * and open, plus the save and duration queries.
 */
package com.ixvoro.fit.feature.plan.edit.session;

import android.util.Pair;

import com.ixvoro.fit.activity.IView;
import com.ixvoro.fit.model.Exercise;
import com.ixvoro.fit.model.Plan;
import com.ixvoro.fit.model.Session;
import com.ixvoro.fit.ui.custom.ProgressView;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

public interface IEditSessionView extends IView {

    void init(Plan plan, Session session, ProgressView progressView,
              Subject<Pair<Integer, Integer>> selectedExercisesSubject,
              Observable<Void> sessionChangedCallback);

    void onClickRemove(Exercise exercise, int position);

    void onClickAdd(int position);

    void onClickExercise(Exercise exercise);

    boolean saveChanges();

    int getMinuteDuration();
}
