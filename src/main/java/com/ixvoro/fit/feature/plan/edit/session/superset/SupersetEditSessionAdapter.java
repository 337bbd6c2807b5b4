/*
 * Binds each exercise of a session being edited to a list row, and closes the gaps between rows
 * whose exercises are linked as a superset so the linked cards join. The constructor casts the
 * inherited presenter to the superset presenter returned by getListPresenter. Each bind runs the
 * base setData first and then asks that presenter for the row's linked index. It then resets the
 * row's outer and card paddings from that index.
 */
package com.ixvoro.fit.feature.plan.edit.session.superset;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.plan.edit.session.BaseEditSessionAdapter;
import com.ixvoro.fit.feature.plan.edit.session.IEditSessionView;
import com.ixvoro.fit.model.Exercise;
import com.ixvoro.fit.presenter.session.BaseSessionListPresenter;
import com.ixvoro.fit.presenter.session.BaseSupersetSessionListPresenter;

import java.util.List;

public class SupersetEditSessionAdapter extends BaseEditSessionAdapter<SupersetEditSessionAdapter.SupersetExerciseVH> {
    /**
     * Holds the same object as the inherited presenter, typed so that getCombinedExerciseIndex can
     * be called on it.
     */
    protected BaseSupersetSessionListPresenter supersetPresenter;

    public SupersetEditSessionAdapter(Context context, IEditSessionView view, List<Exercise> exercises, SparseIntArray tempRecordEntryIndex, SparseIntArray tempSetListIndex, SparseIntArray exerciseNumberMap) {
        super(context, view, exercises, tempRecordEntryIndex, tempSetListIndex, exerciseNumberMap);
        // The cast throws ClassCastException unless the inherited presenter is a
        // BaseSupersetSessionListPresenter.
        supersetPresenter = (BaseSupersetSessionListPresenter) presenter;
    }

    @Override
    protected BaseSessionListPresenter getListPresenter(List<Exercise> exercises) {
        return new BaseSupersetSessionListPresenter(exercises);
    }

    @NonNull
    @Override
    public SupersetEditSessionAdapter.SupersetExerciseVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is not attached to the parent here (attachToRoot is false) because the list
        // attaches it itself.
        View contactView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_exercise_session_edit, parent, false);
        return new SupersetExerciseVH(contactView);
    }

    @Override
    public void onBindViewHolder(@NonNull SupersetExerciseVH holder, int position) {
        holder.setData(exercises.get(position), position);
    }

    protected class SupersetExerciseVH extends BaseEditSessionExerciseVH {
        public SupersetExerciseVH(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void setData(Exercise exercise, int pos) {
            super.setData(exercise, pos);

            // A value of -1 means the row has no linked exercise; any other value is the index of
            // the exercise it is paired with.
            int linkedPos = supersetPresenter.getCombinedExerciseIndex(pos);
            // getDimension returns pixels as a float, and the int casts truncate them.
            int bottomSpacing = (int) (context.getResources().getDimension(R.dimen.list_item_spacing));
            int cardTopPadding = (int) (context.getResources().getDimension(R.dimen.list_item_padding));
            int cardBottomPadding = (int) (context.getResources().getDimension(R.dimen.list_item_padding));
            // For a pair at positions 3 and 4, row 4 gets linkedPos 3 and loses its card top
            // padding. Row 3 gets linkedPos 4 and loses its bottom spacing and most of its card
            // bottom padding, so the two cards meet.
            if (linkedPos != -1 && linkedPos < pos) {
                // Previous item in superset
                cardTopPadding = 1;
            } else if (linkedPos != -1 && linkedPos > pos) {
                // Next item in superset
                bottomSpacing = 0;
                cardBottomPadding = 1;
            }

            // All paddings are set on every bind because recycled rows keep the values of the
            // exercise they showed before.
            itemLayout.setPadding(itemLayout.getPaddingLeft(), itemLayout.getPaddingTop(), itemLayout.getPaddingRight(), bottomSpacing);
            layoutCard.setPadding(layoutCard.getPaddingLeft(), cardTopPadding, layoutCard.getPaddingRight(), cardBottomPadding);
            // Rows whose display number is negative hide the number view.
            txtExerciseNumber.setVisibility(presenter.getExerciseDisplayNumber(pos) < 0 ? View.GONE : View.VISIBLE);
        }
    }
}
