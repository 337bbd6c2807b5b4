/*
 * Shows a superset session's exercises in a list and draws each pair of exercises that belong
 * together as one joined block. After the base binding, each row asks the superset list presenter
 * for its partner index: the first row of a pair loses its bottom spacing and the second loses its
 * top padding, so the two cards touch. Clicking a paired row starts the superset screen for both
 * exercises together. That happens only while the row is still open in the current workout, the
 * session is not completed and the hosting activity is a SupersetSessionActivity. Otherwise the
 * single-exercise click handler runs.
 */
package com.ixvoro.fit.feature.session.superset;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ixvoro.fit.R;
import com.ixvoro.fit.activity.ISessionView;
import com.ixvoro.fit.feature.session.BaseSessionAdapter;
import com.ixvoro.fit.model.Exercise;
import com.ixvoro.fit.model.Record;
import com.ixvoro.fit.model.RecordEntry;
import com.ixvoro.fit.model.Session;
import com.ixvoro.fit.presenter.session.BaseSessionListPresenter;
import com.ixvoro.fit.presenter.session.BaseSupersetSessionListPresenter;
import com.ixvoro.fit.util.UIUtil;

import java.util.List;

public class SupersetSessionAdapter extends BaseSessionAdapter<SupersetSessionAdapter.SupersetExerciseVH> {

    protected BaseSupersetSessionListPresenter supersetPresenter;
    /**
     * Set once at construction. When true, clicks on a paired row open the single exercise instead
     * of the superset screen.
     */
    protected boolean isSessionCompleted;

    public SupersetSessionAdapter(Context context, ISessionView activity, Session s, boolean copyExercises, boolean isSessionCompleted) {
        super(context, activity, s, copyExercises);

        this.isSessionCompleted = isSessionCompleted;

        // The cast relies on presenter being the object built by getListPresenter, which here
        // always returns a BaseSupersetSessionListPresenter.
        supersetPresenter = (BaseSupersetSessionListPresenter) presenter;
    }

    @Override
    protected BaseSessionListPresenter getListPresenter(List<Exercise> exercises) {
        return new BaseSupersetSessionListPresenter(exercises);
    }

    @NonNull
    @Override
    public SupersetExerciseVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_exercise_session, parent, false);
        return new SupersetExerciseVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SupersetExerciseVH holder, int position) {
        Exercise exercise = getItem(position);
        // Records and temporary record entries are read at the same position as the exercise, so
        // the three session lists must stay parallel.
        holder.setData(exercise, session.realmGet$records().get(position), session.realmGet$tempRecordEntries().get(position), position);
    }

    protected class SupersetExerciseVH extends BaseSessionExerciseVH {

        /**
         * Index of this row's superset partner, or -1 when the row stands alone; onClick reads the
         * value stored by the latest setData.
         */
        private int combinedExerciseIndex;

        public SupersetExerciseVH(@NonNull View view) {
            super(view);
        }

        @Override
        public void setData(Exercise exercise, Record record, RecordEntry tempRecordEntry, int position) {
            super.setData(exercise, record, tempRecordEntry, position);

            combinedExerciseIndex = supersetPresenter.getCombinedExerciseIndex(position);

            // Padding values start from the dimension defaults and are set again on every bind, so
            // a reused holder does not keep the spacing of a row it showed before.
            int itemSpacing = (int) context.getResources().getDimension(R.dimen.list_item_spacing);
            int itemPadding = (int) context.getResources().getDimension(R.dimen.list_item_padding);
            int bottomPadding = (int) context.getResources().getDimension(R.dimen.list_item_padding);

            if (combinedExerciseIndex != -1) {
                // A partner below this row makes it the top half of the pair: no gap under the
                // item and a 1px bottom card padding join it to the next card, and the done tag
                // gets a 4dp top margin.
                if (combinedExerciseIndex > position) {
                    itemSpacing = 0;
                    bottomPadding = 1;

                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tagDone.getLayoutParams();
                    layoutParams.setMargins(layoutParams.leftMargin, UIUtil.dpToPx(4f, context.getResources()), layoutParams.rightMargin, layoutParams.bottomMargin);
                    tagDone.setLayoutParams(layoutParams);
                } else if (combinedExerciseIndex < position) {
                    itemPadding = 1;

                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tagDone.getLayoutParams();
                    layoutParams.setMargins(layoutParams.leftMargin, UIUtil.dpToPx(0f, context.getResources()), layoutParams.rightMargin, layoutParams.bottomMargin);
                    tagDone.setLayoutParams(layoutParams);
                }
            }

            itemLayout.setPadding(itemLayout.getPaddingLeft(), itemLayout.getPaddingTop(), itemLayout.getPaddingRight(), itemSpacing);
            layoutCard.setPadding(layoutCard.getPaddingLeft(), itemPadding, layoutCard.getPaddingRight(), bottomPadding);

            // The number label is shown only when the presenter gives this position a display
            // number of 0 or more, and hidden otherwise.
            txtExerciseNumber.setVisibility(presenter.getExerciseDisplayNumber(position) >= 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            // The image view in the row is the replace control; any other clicked view counts as a
            // click on the exercise itself.
            if (v instanceof ImageView) {
                activity.onClickReplace(exercise, getAdapterPosition(), record.isReplaceBeneficial());
            } else if (combinedExerciseIndex < 0
                    || record.realmGet$entries().size() != workoutNumber
                    || isSessionCompleted
                    || !(activity instanceof SupersetSessionActivity)) {
                // Single-exercise fallback: the row has no partner, its record no longer holds
                // exactly workoutNumber entries, the session is completed, or the host cannot
                // start a superset.
                activity.onClickExercise(session, exercise, record, tempRecordEntry);
            } else {
                SupersetSessionActivity supersetActivity = (SupersetSessionActivity) activity;
                // The clicked position and its partner are both passed, so the superset screen
                // receives both indexes of the pair.
                supersetActivity.startSupersetActivity(getAdapterPosition(), combinedExerciseIndex, false);
            }
        }

    }

}
