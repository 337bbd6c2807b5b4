/*
 * Provides the superset variant of the session screen by plugging SupersetSessionPresenter and
 * SupersetSessionAdapter into the SessionActivity template through its overrides. Launch intents
 * are built by the base class helper. Exercise taps open the exercise screen.
 * startSupersetActivity opens the blocked-workout screen and logs a first-exercise-start event
 * that is guarded by a stored flag.
 */
package com.ixvoro.fit.feature.session.superset

import android.content.Context
import android.content.Intent
import com.ixvoro.fit.AnalyticsLogger
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.feature.session.BaseSessionAdapter
import com.ixvoro.fit.feature.session.SessionActivity
import com.ixvoro.fit.feature.session.SessionPresenter
import com.ixvoro.fit.feature.workout.BlockedWorkoutActivity
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.Record
import com.ixvoro.fit.model.RecordEntry
import com.ixvoro.fit.model.Session

class SupersetSessionActivity : SessionActivity() {

    companion object {
        /**
         * Creates an explicit intent for this class and lets SessionActivity.getIntent write the
         * session extras onto it; `also` returns that same populated intent to the caller.
         */
        fun getIntent(
            context: Context,
            sessionId: Long,
            exerciseIndex: Int,
            isFavorite: Boolean,
            rating: Int
        ) = Intent(context, SupersetSessionActivity::class.java).also {
            SessionActivity.getIntent(it, sessionId, exerciseIndex, isFavorite, rating)
        }
    }

    override fun getPresenter(sessionId: Long, exerciseIndex: Int): SessionPresenter =
        SupersetSessionPresenter(this, sessionId, exerciseIndex)

    override fun getAdapter(data: Session): BaseSessionAdapter<*> {
        return SupersetSessionAdapter(this, this, data, true, false)
    }

    override fun onClickExercise(
        session: Session,
        exercise: Exercise,
        record: Record,
        tempRecordEntry: RecordEntry
    ) {
        // Only the exercise and record are forwarded, always with false as the third argument.
        startExerciseActivity(exercise, record, false)
    }

    fun startSupersetActivity(
            supersetId: Int,
            position: Int,
            isFirstOfSuperset: Boolean
    ) {
        // The superset arguments are not passed on; the blocked-workout screen is started with
        // BlockedWorkoutActivity.REQUEST_CODE.
        startActivityForResult(Intent(
                this, BlockedWorkoutActivity::class.java
        ), BlockedWorkoutActivity.REQUEST_CODE)

        // The event is logged only once, because the flag is reset to false right after logging;
        // later calls skip the block until storage holds true again.
        if(KeyValueStorage.get().sendFirstExerciseStartEvent()){
            AnalyticsLogger.logFirstExerciseStart()
            KeyValueStorage.get().sendFirstExerciseStartEvent(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
