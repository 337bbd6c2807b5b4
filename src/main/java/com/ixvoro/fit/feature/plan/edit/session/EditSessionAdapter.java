/*
 * Concrete edit-session adapter that uses a plain BaseSessionListPresenter and the
 * list_item_exercise_session_edit row layout. It binds each exercise by position through the base
 * view holder's setData, and its view holder adds nothing to the base behaviour.
 */
package com.ixvoro.fit.feature.plan.edit.session;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvoro.fit.R;
import com.ixvoro.fit.model.Exercise;
import com.ixvoro.fit.presenter.session.BaseSessionListPresenter;

import java.util.List;

public class EditSessionAdapter extends BaseEditSessionAdapter<EditSessionAdapter.EditSessionExerciseVH> {

    public EditSessionAdapter(Context context, IEditSessionView view, List<Exercise> exercises,
                              SparseIntArray initialExerciseNumbers, SparseIntArray currentExerciseNumbers, SparseIntArray maxExercisesToAdd) {
        super(context, view, exercises, initialExerciseNumbers, currentExerciseNumbers, maxExercisesToAdd);
    }


    /**
     * Invoked from the base constructor, and it uses only its argument.
     */
    @Override
    protected BaseSessionListPresenter getListPresenter(List<Exercise> exercises) {
        return new BaseSessionListPresenter(exercises);
    }

    @Override
    public EditSessionExerciseVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_exercise_session_edit, parent, false);
        return new EditSessionExerciseVH(layout);
    }

    @Override
    public void onBindViewHolder(EditSessionExerciseVH holder, int position) {
        // The position is passed along so the presenter can work out the divider, the
        // last-in-group check and the display number for this row.
        holder.setData(exercises.get(position), position);
    }


    /**
     * Exists only to give the abstract base holder a concrete type for this adapter's generic
     * parameter.
     */
    protected class EditSessionExerciseVH extends BaseEditSessionExerciseVH {

        public EditSessionExerciseVH(View itemView) {
            super(itemView);
        }
    }
}
