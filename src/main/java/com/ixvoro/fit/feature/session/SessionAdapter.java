/*
 * Feeds a session's exercises into a list, inflating one exercise row per position and handing
 * each row holder the exercise with the record and temporary record entry at that same position.
 */
package com.ixvoro.fit.feature.session;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvoro.fit.R;
import com.ixvoro.fit.activity.ISessionView;
import com.ixvoro.fit.model.Exercise;
import com.ixvoro.fit.model.Session;
import com.ixvoro.fit.presenter.session.BaseSessionListPresenter;

import java.util.List;

public class SessionAdapter extends BaseSessionAdapter<SessionAdapter.SessionExerciseVH> {

    public SessionAdapter(Context context, ISessionView activity, Session session, boolean isCardio) {
        super(context, activity, session, isCardio);
    }

    @Override
    protected BaseSessionListPresenter getListPresenter(List<Exercise> exercises) {
        return new BaseSessionListPresenter(exercises);
    }

    @Override
    public SessionExerciseVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_exercise_session, parent, false);
        return new SessionExerciseVH(view);
    }

    @Override
    public void onBindViewHolder(SessionExerciseVH holder, int position) {
        // Reads session.records and session.tempRecordEntries by the adapter position, so both
        // lists must stay index-aligned with the adapter items; a shorter list fails on get.
        holder.setData(
                getItem(position),
                session.records.get(position),
                session.tempRecordEntries.get(position),
                position
        );
    }

    /**
     * Adds nothing to the base holder; it gives the adapter's type parameter a concrete class.
     */
    protected class SessionExerciseVH extends BaseSessionExerciseVH {
        public SessionExerciseVH(View itemView) {
            super(itemView);
        }
    }
}
