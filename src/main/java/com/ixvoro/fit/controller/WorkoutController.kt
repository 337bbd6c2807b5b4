/*
 * Decides how to open the plan's next session: when the last workout of the session before the
 * next one ended today and the stored advice flag is on, it first shows a dialog; otherwise, or
 * from two of the dialog's buttons, it launches the session screen. The held context must be a
 * MainActivity. It must also not be used after onDestroy clears it, since every launch path
 * dereferences it with !! or casts it.
 */
package com.ixvoro.fit.controller

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.IntentBuilder
import com.ixvoro.fit.feature.MainActivity
import com.ixvoro.fit.feature.session.endurance.EnduranceSessionActivity
import com.ixvoro.fit.model.Plan
import com.ixvoro.fit.util.FormatUtil
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class WorkoutController(private var context: Context?) {
    fun onDestroy() {
        context = null
    }

    fun startNextWorkout(
        plan: Plan,
        startWorkout: Boolean,
        firstExercise: Int
    ) {
        // The dialog appears only when both checks pass. The positive button just closes it
        // without starting anything, while the other two buttons still open the session.
        if (didWorkoutToday(plan) && KeyValueStorage.get().showDoneTodayAdvice()) {
            MaterialDialog(context!!).show {
                title(R.string.td_workout_today_done)
                message(R.string.txtd_workout_today_done)
                positiveButton(R.string.btn_okay)
                negativeButton(R.string.btn_show_next_workout) {
                    startSessionActivity(plan, startWorkout, firstExercise)
                }
                neutralButton(R.string.btn_stop_advising) {
                    KeyValueStorage.get().showDoneTodayAdvice(false)
                    startSessionActivity(plan, startWorkout, firstExercise)
                }
            }
        } else {
            startSessionActivity(plan, startWorkout, firstExercise)
        }
    }

    /**
     * Looks at the session just before plan.nextSession and wraps around. With three sessions and
     * the next at index 0, sessionNumber becomes 3 and index 2 is checked; with the next at index
     * 2, index 1 is checked.
     */
    private fun didWorkoutToday(plan: Plan): Boolean {
        var sessionNumber = 0
        val nextSession = plan.nextSession
        // A missing next session or an empty session list counts as not trained today.
        if (nextSession == null || plan.sessions == null || plan.sessions.size <= 0) {
            return false
        }
        sessionNumber = plan.sessions.indexOf(nextSession)
        if (sessionNumber == 0) {
            sessionNumber = plan.sessions.size
        }
        val lastSession = plan.sessions[sessionNumber - 1]
        if (!lastSession.workoutRecords.isEmpty()) {
            val record = lastSession.workoutRecords.last()
            val c: Calendar = GregorianCalendar()
            c.time = record.end // kein null checken weil record eh nicht leer ist
            return FormatUtil.getDatestamp(c.time)
                .equals(FormatUtil.getDatestamp(Date()))
        }
        return false
    }

    private fun startSessionActivity(
        plan: Plan, startWorkout: Boolean,
        firstExercise: Int
    ) {
        val session = plan.nextSession
        val sessionId = plan.sessions.indexOf(session)
        // Sessions without exercises open the endurance screen with the plan id. Any other session
        // goes through IntentBuilder, which also gets startWorkout and firstExercise. In both
        // cases sessionId is the session's position in plan.sessions.
        if (session!!.exercises.size == 0) {
            (context as MainActivity).startActivity(
                EnduranceSessionActivity.getIntent(
                    context!!,
                    plan.id, sessionId
                ), 6263
            )
        } else {
            val intent = IntentBuilder.getSessionIntent(
                context!!, plan, sessionId,
                startWorkout, firstExercise
            )
            (context as MainActivity).startActivity(
                intent, 3925
            )
        }
    }
}
