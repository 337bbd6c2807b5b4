package com.ixvoro.fit.feature.session.antagonist

import android.content.Context
import android.content.Intent

import com.afollestad.materialdialogs.MaterialDialog
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.session.BaseSessionAdapter
import com.ixvoro.fit.feature.session.SessionActivity
import com.ixvoro.fit.feature.session.SessionPresenter
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.Muscle
import com.ixvoro.fit.model.Record
import com.ixvoro.fit.model.RecordEntry
import com.ixvoro.fit.model.Session

import java.util.Date

/**
 * Class to handle antagonist approach, i.e. offering the user to do a pull exercise after completing
 * a push exercise, luring the user to do exercises in this order.
 */
class AntagonistSessionActivity : SessionActivity() {
    companion object {
        /**
         * Builds an Intent for AntagonistSessionActivity.
         *
         * @param context Context
         * @param sessionId Session id
         * @param workoutNumber The workout number of the day, i.e. the number of the training for the current day
         * @param showAdvice True iff advise should be shown
         * @param openExercise Exercise to open
         */
        fun getIntent(context: Context, sessionId: Long, workoutNumber: Int, showAdvice: Boolean,
                      openExercise: Int): Intent {
            val intent = Intent(context, AntagonistSessionActivity::class.java)
            // The shared helper puts the session extras on the intent so the base activity reads
            // them the same way for every session type.
            SessionActivity.getIntent(intent, sessionId, workoutNumber, showAdvice, openExercise)
            return intent
        }
    }

    /**
     * Gets the presenter for this activity.
     *
     * @param sessionId Session id
     * @param workoutNumber The workout number of the day, i.e. the number of the training for the current day
     *
     * @return Presenter
     */
    protected override fun getPresenter(sessionId: Long, workoutNumber: Int): SessionPresenter {
        return AntagonistSessionPresenter(this, sessionId, workoutNumber)
    }

    /**
     * Get the recyclerview adapter for this type of session.
     *
     * @param data Session with exercises
     * @return  Adapter that extends BaseSessionAdapter
     */
    protected override fun getAdapter(data: Session): BaseSessionAdapter<*> {
        return AntagonistSessionAdapter(this,
                this, data, true)
    }

    /**
     * Shows whether advice notices should be shown for the current exercise for antagonists.
     *
     * @param exercise Exercise object
     * @return Desires to show advice
     */
    private fun showAntagonistAdvice(exercise: Exercise): Boolean {
        val pushMuscle = Muscle.isPushMuscle(exercise.primMuscle)
        val exercises = presenter.session.exercises
        // Get records-history to determine occurrence
        val records = presenter.records

        // Keep track of occurrences of both groups
        var pushExercisesCount = 0
        var pullExercisesCount = 0
        var lastPerformed: Date? = null
        // Stays -1 while no same-group or antagonist exercise with enough entries was found.
        var performedExerciseIdx = -1
        for (i in 0 until exercises.size) {
            val iterExercise = exercises[i]
            var resetDate: Date? = null

            // Check for the same muscle group
            if (Muscle.isSameGroup(iterExercise.primMuscle, exercise.primMuscle)
                    && iterExercise.id != exercise.id
                    && records[i].entries.size > workoutNumber) {

                // Track hits for both groups
                if (pushMuscle) {
                    pushExercisesCount++
                } else {
                    pullExercisesCount++
                }

                // Check last set of performed exercise
                val lastRecord = records[i].entries.last()
                for (recordSet in lastRecord.timestamps) {
                    // Takes the first timestamp of the last entry that is earlier than the current
                    // lastPerformed, or the first timestamp at all while none is set, then stops
                    // scanning this entry.
                    if (null == lastPerformed || recordSet.before(lastPerformed)) {
                        resetDate = recordSet
                        break
                    }
                }
            } else if (Muscle.isStrictAntagonistPair(iterExercise.primMuscle, exercise.primMuscle)
                    && records[i].entries.size > workoutNumber) {
                // The antagonist group counts towards the opposite side
                if (pushMuscle) {
                    pullExercisesCount++
                } else {
                    pushExercisesCount++
                }

                // Check last set of performed antagonist exercise
                val lastRecord = records[i].entries.last()
                for (recordSet in lastRecord.timestamps) {
                    if (null == lastPerformed || recordSet.before(lastPerformed)) {
                        resetDate = recordSet
                        break
                    }
                }
            } else {
                // Not the right group
                continue
            }

            // Reset exercise intermediate results
            if (resetDate != null) {
                // lastPerformed and its index change together, so performedExerciseIdx always
                // points at the exercise whose timestamp is held in lastPerformed.
                lastPerformed = resetDate
                performedExerciseIdx = i
            }
        }

        // Check final muscle group
        if (performedExerciseIdx >= 0) {
            // The exercise that was done last for this workout
            val doneExercise = exercises[performedExerciseIdx]
            // Apply a push exercise if the push muscle needs exercise, or there was a pull if the pull
            // muscles need exercise or if the last worked muscle group was the same (to avoid common
            // delaying tactics to not opt for a required exercise)
            val lastDonePush = Muscle.isPushMuscle(doneExercise.primMuscle)
            // Advice fires for a push exercise when push-side counts exceed pull-side counts, or
            // on a tie when the last tracked exercise was not push; pull is the mirror case.
            // Example: push 2, pull 1 gives true for a push exercise; push 1, pull 1 with a push
            // done last gives false.
            return pushMuscle && (pushExercisesCount > pullExercisesCount || pullExercisesCount == pushExercisesCount && !lastDonePush) || !pushMuscle && (pullExercisesCount > pushExercisesCount || pullExercisesCount == pushExercisesCount && lastDonePush)
        }
        // With no qualifying exercise tracked there is nothing to balance against, so no advice is
        // shown.
        return false
    }

    /**
     * Records when a user clicks on an exercise. Activates the ExerciseActivity unless advice is
     * fired.
     *
     * @param session Session object
     * @param exercise Current exercise object
     * @param record  Current performed exercise object
     * @param tempRecordEntry Record entry for current exercise
     */
    public override fun onClickExercise(session: Session, exercise: Exercise, record: Record, tempRecordEntry: RecordEntry) {
        // Advice is only considered when the record's entry count equals workoutNumber, the
        // muscle has an antagonist and advising is still allowed; every other path opens the
        // exercise directly.
        if (record.entries.size == workoutNumber && Muscle.hasAntagonist(exercise.primMuscle) && showAdvicePolicy) {
            // User selected session might be causing an unbalance
            if (showAntagonistAdvice(exercise)) {
                // Retrieve next exercise if present
                val nextPush = Muscle.isPushMuscle(exercise.primMuscle)
                val pushMuscleName = Muscle.getName(this,
                        if (nextPush) exercise.primMuscle else Muscle.getAntagonist(exercise.primMuscle))
                val pullMuscleName = Muscle.getName(this,
                        if (!nextPush) exercise.primMuscle else Muscle.getAntagonist(exercise.primMuscle))
                // The message names the opposite side of the clicked exercise, so a push exercise
                // gets the pull advice text.
                val messageIden = if (nextPush) R.string.txtd_advice_antagonist_workout_pull else R.string.txtd_advice_antagonist_workout_push
                val nextExerciseIdx = presenter.getNextExercise(presenter.getExerciseIndex(exercise))
                // A negative index means there is no next exercise to suggest, so the exercise
                // opens without a dialog.
                if (nextExerciseIdx >= 0) {
                    // Next exercise is known
                    val nextExercise = presenter.getExercise(nextExerciseIdx)

                    // Apply texts to message
                    val message = getString(messageIden)
                    val warningMessage = String.format(message,
                            if (nextPush) pullMuscleName else pushMuscleName, nextExercise.name)
                    MaterialDialog(this).show {
                        title(R.string.td_advice_antagonist)
                        message(text = warningMessage)
                        positiveButton(R.string.btn_okay) {
                            startExerciseActivity(exercise, record, false)
                        }
                        // Cancel only closes the dialog; the exercise is not opened.
                        negativeButton(R.string.btn_cancel)
                        neutralButton(R.string.btn_stop_advising) {
                            // Disable advising
                            showAdvicePolicy = false
                            presenter.disableAdvice()

                            // Continue workout
                            startExerciseActivity(exercise, record, false)
                        }
                    }
                } else {
                    startExerciseActivity(exercise, record, false)
                }
            } else {
                startExerciseActivity(exercise, record, false)
            }
        } else {
            startExerciseActivity(exercise, record, false)
        }
    }
}
