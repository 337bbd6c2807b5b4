/*
 * Shows a session's exercises as rows and decides for each row whether the exercise is done.
 * Subclasses supply the concrete holder type and the list presenter, which answers divider
 * visibility and display numbers. Each holder forwards taps on the row or on its replace button to
 * the ISessionView.
 */
package com.ixvoro.fit.feature.session;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.fit.R;
import com.ixvoro.fit.activity.ISessionView;
import com.ixvoro.fit.model.Exercise;
import com.ixvoro.fit.model.Muscle;
import com.ixvoro.fit.model.Record;
import com.ixvoro.fit.model.RecordEntry;
import com.ixvoro.fit.model.Session;
import com.ixvoro.fit.presenter.session.BaseSessionListPresenter;
import com.ixvoro.fit.view.BaseExerciseVH;

import java.util.ArrayList;
import java.util.List;

/**
 * Base list adapter of a session. An exercise counts as done once its record holds more entries
 * than the session has workout records.
 */
public abstract class BaseSessionAdapter<VH extends BaseSessionAdapter.BaseSessionExerciseVH>
        extends RecyclerView.Adapter<VH> {

    /**
     * Stays set for the running workout only; it is reset when a workout is finished or discarded.
     */
    public static boolean isCardioDone = false;

    protected Context context;
    protected ISessionView activity;
    protected Session session;
    protected List<Exercise> exercises;

    protected BaseSessionListPresenter presenter;
    protected int workoutNumber;

    public BaseSessionAdapter(Context context, ISessionView activity, Session session, boolean copyExercises) {
        this.context = context;
        this.activity = activity;
        this.session = session;
        // With copyExercises the adapter works on its own list, so changes to it leave
        // session.exercises untouched; otherwise both share one list.
        this.exercises = copyExercises ? new ArrayList<>(session.exercises) : session.exercises;
        // Taken once here, so workouts recorded later do not move the done threshold until a new
        // adapter is built.
        this.workoutNumber = session.workoutRecords.size();

        // Called from the constructor, so a subclass override runs before the subclass's own field
        // initializers.
        this.presenter = getListPresenter(exercises);
    }

    protected abstract BaseSessionListPresenter getListPresenter(List<Exercise> exercises);

    public Exercise getItem(int position) {
        return exercises.get(position);
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    /**
     * An inner class, so every holder reads this adapter's context, presenter, session and
     * workoutNumber.
     */
    public abstract class BaseSessionExerciseVH extends BaseExerciseVH implements View.OnClickListener {
        public Exercise exercise;
        public Record record;
        public RecordEntry tempRecordEntry;

        @BindView(R.id.itemLayout) public LinearLayout itemLayout;
        @BindView(R.id.layoutCard) public ConstraintLayout layoutCard;
        @BindView(R.id.cardCardio) public CardView cardCardio;
        @BindView(R.id.txtDivider) public TextView txtDivider;
        @BindView(R.id.txtExerciseNumber) public TextView txtExerciseNumber;
        @BindView(R.id.tagDone) public ImageView tagDone;
        @BindView(R.id.overlayExerciseDone) public View overlayExerciseDone;
        @BindView(R.id.btnReplace) public ImageView btnReplace;

        public BaseSessionExerciseVH(View itemView) {
            super(itemView);
            // Binding must come before the listeners, since it is what fills itemLayout and
            // btnReplace.
            ButterKnife.bind(this, itemView);

            itemLayout.setOnClickListener(this);
            btnReplace.setOnClickListener(this);
        }

        public void setData(Exercise exercise, Record record, RecordEntry tempRecordEntry, int position) {
            this.exercise = exercise;
            this.record = record;
            this.tempRecordEntry = tempRecordEntry;

            super.setData(context, exercise);

            // Reset on every bind because holders are reused across rows.
            cardCardio.setVisibility(View.GONE);
            txtDivider.setText(getDividerText());
            txtDivider.setVisibility(presenter.showDivider(position) ? View.VISIBLE : View.GONE);
            txtExerciseNumber.setText(String.valueOf(presenter.getExerciseDisplayNumber(position)));

            // For example, with 2 workout records an exercise whose record has 3 entries is done,
            // while one with 2 entries is not.
            boolean done = record.entries.size() > workoutNumber;
            tagDone.setVisibility(done ? View.VISIBLE : View.GONE);
            overlayExerciseDone.setVisibility(done ? View.VISIBLE : View.GONE);
            // A done exercise can no longer be replaced, so its button is hidden.
            btnReplace.setVisibility(done ? View.GONE : View.VISIBLE);
        }

        protected String getDividerText() {
            return Muscle.getName(context, exercise.primMuscle);
        }

        @Override
        public void onClick(View v) {
            if (v == btnReplace) {
                // The holder's adapter position goes in as the second argument; it is
                // RecyclerView.NO_POSITION if the holder is no longer bound.
                activity.onClickReplace(exercise, getAdapterPosition(), record.isReplaceBeneficial());
            } else {
                activity.onClickExercise(session, exercise, record, tempRecordEntry);
            }
        }
    }
}
