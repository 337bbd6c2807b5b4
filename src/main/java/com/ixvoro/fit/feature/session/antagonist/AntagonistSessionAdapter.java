/*
 * Shows a session's exercises in a list for antagonist workouts, where exercises are grouped by
 * opposing muscle pairs. It reuses the base session adapter's binding and only changes the
 * presenter it builds and the divider text of each row. Before the base binding runs, each row
 * asks the antagonist list presenter whether its position starts an antagonist pair. If it does,
 * the divider names the exercise's primary muscle and that muscle's antagonist.
 */
package com.ixvoro.fit.feature.session.antagonist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixvoro.fit.R;
import com.ixvoro.fit.activity.ISessionView;
import com.ixvoro.fit.feature.session.BaseSessionAdapter;
import com.ixvoro.fit.model.Exercise;
import com.ixvoro.fit.model.Muscle;
import com.ixvoro.fit.model.Record;
import com.ixvoro.fit.model.RecordEntry;
import com.ixvoro.fit.model.Session;
import com.ixvoro.fit.presenter.session.BaseAntagonistSessionListPresenter;
import com.ixvoro.fit.presenter.session.BaseSessionListPresenter;

import java.util.List;

public class AntagonistSessionAdapter extends BaseSessionAdapter<AntagonistSessionAdapter.AntagonistExerciseVH> {

    /**
     * Same object as the base presenter, typed as the antagonist presenter so that
     * showAntagonistDivider can be called without casting at each bind.
     */
    protected BaseAntagonistSessionListPresenter antagonistPresenter;

    public AntagonistSessionAdapter(Context context, ISessionView activity, Session s, boolean copyExercises) {
        super(context, activity, s, copyExercises);

        // The cast relies on presenter being the object built by getListPresenter, which here
        // always returns a BaseAntagonistSessionListPresenter.
        antagonistPresenter = (BaseAntagonistSessionListPresenter) presenter;
    }

    @Override
    protected BaseSessionListPresenter getListPresenter(List<Exercise> exercises) {
        return new BaseAntagonistSessionListPresenter(exercises);
    }

    @NonNull
    @Override
    public AntagonistExerciseVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_exercise_session, parent, false);
        return new AntagonistExerciseVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AntagonistExerciseVH holder, int position) {
        Exercise exercise = getItem(position);
        // Records and temporary record entries are read at the same position as the exercise, so
        // the three session lists must stay parallel and of equal length.
        holder.setData(exercise, session.realmGet$records().get(position), session.realmGet$tempRecordEntries().get(position), position);
    }

    protected class AntagonistExerciseVH extends BaseSessionExerciseVH {

        private boolean showAntagonistDivider;

        public AntagonistExerciseVH(@NonNull View view) {
            super(view);
        }

        @Override
        public void setData(Exercise exercise, Record record, RecordEntry tempRecordEntry, int position) {
            // Assigned before delegating, so that any call to getDividerText made during the base
            // binding sees this position's flag and not the one from the row this holder showed
            // before.
            showAntagonistDivider = antagonistPresenter.showAntagonistDivider(position);

            super.setData(exercise, record, tempRecordEntry, position);
        }

        @Override
        protected String getDividerText() {
            if (showAntagonistDivider) {
                // The format string receives two arguments in order: the name of the exercise's
                // primary muscle, then the name of its antagonist muscle.
                return String.format(context.getString(R.string.lbl_muscle_divider_antagonist),
                        Muscle.getName(context, exercise.realmGet$primMuscle()),
                        Muscle.getName(context, Muscle.getAntagonist(exercise.realmGet$primMuscle())));
            }

            return super.getDividerText();
        }
    }

}
