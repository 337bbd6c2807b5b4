/*
 * Shows one session's exercises and drives a workout from them. onCreate reads the plan id and
 * session index from the intent and builds the presenter, which later calls setData and
 * updateWorkoutProgress. workoutProgress is then passed to every workout screen this activity
 * starts. Results come back in onActivityResult: a finished exercise is reported to the presenter,
 * and a replacement rebuilds the adapter from the presenter's session. Subclasses swap in their
 * own presenter and adapter through getPresenter and getAdapter.
 */
package com.ixvoro.fit.feature.session

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.ixvoro.fit.AnalyticsLogger
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.ISessionView
import com.ixvoro.fit.activity.IntentBuilder
import com.ixvoro.fit.databinding.ActivitySessionBinding
import com.ixvoro.fit.extension.isGoApp
import com.ixvoro.fit.extension.isHomeApp
import com.ixvoro.fit.feature.replace.tool.ReplaceToolActivity
import com.ixvoro.fit.feature.workout.detailed.BreakViewModel
import com.ixvoro.fit.feature.workout.detailed.WorkoutActivity
import com.ixvoro.fit.feature.workout.simple.SimpleWorkoutActivity
import com.ixvoro.fit.feature.workout.simple.home.HomeWorkoutActivity
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.Method
import com.ixvoro.fit.model.Record
import com.ixvoro.fit.model.RecordEntry
import com.ixvoro.fit.model.Session
import com.google.android.material.snackbar.Snackbar

/**
 * Session screen: lists the exercises of one session and opens the workout screen of the flavor
 * for the exercise the presenter or the user picks.
 */
open class SessionActivity : AppCompatActivity(), ISessionView {

    protected lateinit var binding: ActivitySessionBinding
    lateinit var presenter: SessionPresenter

    /**
     * -1 until onCreate reads the intent extra, and it stays -1 if the extra is missing.
     */
    protected var planId = -1L
    protected var sessionIndex = 0
    protected var workoutNumber = 0
    protected var showAdvicePolicy = false
    /**
     * The last value from updateWorkoutProgress, handed on to the workout screen this activity
     * starts.
     */
    protected var workoutProgress = 0

    companion object {
        const val REQUEST_CODE = 3925

        /**
         * Targets SessionActivity itself and delegates the extras to the overload below.
         */
        @JvmStatic
        fun getIntent(context: Context, planId: Long, sessionIdx: Int, firstTime: Boolean, startEx: Int): Intent =
            getIntent(Intent(context, SessionActivity::class.java), planId, sessionIdx, firstTime, startEx)

        /**
         * Puts the session extras on the given intent, so every session screen reads them alike.
         */
        @JvmStatic
        fun getIntent(intent: Intent, planId: Long, sessionIdx: Int, firstTime: Boolean, startEx: Int): Intent {
            IntentBuilder.add(intent, planId, sessionIdx)
            intent.putExtra(IntentBuilder.FIRST_TIME_OPENED, firstTime)
            intent.putExtra(IntentBuilder.START_EXERCISE, startEx)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySessionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        planId = intent.getLongExtra(IntentBuilder.PLAN_ID, -1)
        sessionIndex = intent.getIntExtra(IntentBuilder.SESSION_INDEX, 0)
        // The presenter is created only after planId and sessionIndex are set, because
        // getPresenter receives them.
        presenter = getPresenter(planId, sessionIndex)

        // -1 asks for no particular exercise.
        binding.btnStart.setOnClickListener { presenter.onStartWorkout(-1) }

        // Started from a shortcut the workout opens at once, at the given exercise or the next one
        if (savedInstanceState == null && intent.getBooleanExtra(IntentBuilder.FIRST_TIME_OPENED, false)) {
            // The null state check keeps a recreated activity from starting the workout again; a
            // missing START_EXERCISE extra becomes -1.
            presenter.onStartWorkout(intent.getIntExtra(IntentBuilder.START_EXERCISE, -1))
        }
    }

    protected open fun getPresenter(planId: Long, sessionIndex: Int): SessionPresenter =
        SessionPresenter(this, planId, sessionIndex)

    /**
     * true makes the adapter work on a copy of the session's exercise list.
     */
    protected open fun getAdapter(data: Session): BaseSessionAdapter<*> =
        SessionAdapter(this, this, data, true)

    fun setData(session: Session, method: Method, showAdvice: Boolean, workoutPeriod: Int,
                sessionsCount: Int, breakViewModel: BreakViewModel) {
        workoutNumber = workoutPeriod
        showAdvicePolicy = showAdvice

        // sessionIndex also indexes the session_id names, so it must be below that array's length.
        val sessionName = resources.getStringArray(R.array.session_id)[sessionIndex]
        supportActionBar?.title = String.format(getString(R.string.session_), sessionName)
        supportActionBar?.subtitle = method.name

        // The bar counts exercises: for example, 6 exercises give max 6, and
        // updateWorkoutProgress(2) fills a third of it.
        binding.progressWorkout.max = session.exercises.size
        // A new adapter is built on each call, so its done threshold reflects the session's
        // current records.
        binding.sessionView.setAdapter(getAdapter(session))
        binding.remainingBreak.viewModel = breakViewModel
    }

    fun updateWorkoutProgress(progress: Int) {
        workoutProgress = progress
        binding.progressWorkout.progress = progress
    }

    /**
     * Opens the workout screen of the flavor: the timer workout at home, the simple one in go and
     * the detailed one otherwise.
     */
    fun startExerciseActivity(exercise: Exercise, record: Record, isRecreated: Boolean) {
        val exerciseIndex = presenter.getExerciseIndex(exercise)
        val warmupNeeded = presenter.isWarmupNeeded(exercise)
        val intent = when {
            isHomeApp() -> HomeWorkoutActivity.getIntent(this, planId, sessionIndex, exerciseIndex, warmupNeeded, workoutProgress)
            isGoApp() -> SimpleWorkoutActivity.getIntent(this, planId, sessionIndex, exerciseIndex, warmupNeeded, workoutProgress)
            else -> WorkoutActivity.getIntent(this, planId, sessionIndex, exerciseIndex, warmupNeeded, workoutProgress)
        }
        // The result returns under WorkoutActivity.REQUEST_CODE whichever flavor's screen is
        // opened.
        startActivityForResult(intent, WorkoutActivity.REQUEST_CODE)

        // The first-exercise event is logged once; the stored flag is cleared right after.
        if (KeyValueStorage.get().sendFirstExerciseStartEvent()) {
            AnalyticsLogger.logFirstExerciseStart()
            KeyValueStorage.get().sendFirstExerciseStartEvent(false)
        }
    }

    override fun onClickExercise(session: Session, exercise: Exercise, record: Record, entry: RecordEntry) {
        startExerciseActivity(exercise, record, false)
    }

    /**
     * When called from BaseSessionAdapter, the second argument is the row's adapter position.
     */
    override fun onClickReplace(exercise: Exercise, methodId: Int, enable: Boolean) {
        presenter.replace(exercise, methodId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            WorkoutActivity.REQUEST_CODE -> {
                // -1 when no data came back or the extra is missing.
                val exerciseIndex = data?.getIntExtra(IntentBuilder.EXERCISE_INDEX, -1) ?: -1
                // The list is redrawn for every result, including a cancel.
                binding.sessionView.adapter?.notifyDataSetChanged()
                // Only an OK result with a real index marks the warmup and the exercise as done,
                // in that order.
                if (resultCode == Activity.RESULT_OK && exerciseIndex >= 0) {
                    presenter.onWarmupDone(exerciseIndex)
                    presenter.onExerciseCompleted(exerciseIndex)
                }
            }
            // An exercise was replaced, so the list is built again
            2072, ReplaceToolActivity.REQUEST_CODE -> {
                // A new adapter built from the presenter's session picks up the replaced
                // exercises.
                binding.sessionView.setAdapter(getAdapter(presenter.session))
                if (requestCode == ReplaceToolActivity.REQUEST_CODE)
                    // Only RESULT_PARTIAL_SUCCESS passes false; any other code, a cancel included,
                    // passes true. Request 2072 only rebuilds the list.
                    presenter.onReplaceCompleted(resultCode != ReplaceToolActivity.RESULT_PARTIAL_SUCCESS)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up button goes through onBackPressed, so a started session still asks before
            // leaving.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Leaving a started session asks whether to discard what was entered so far.
     */
    override fun onBackPressed() {
        if (presenter.session.isStarted) {
            MaterialDialog(this).show {
                title(R.string.td_discard_changes)
                message(R.string.txtd_discard_changes)
                // Discard drops the entered data and closes the screen; the positive button only
                // dismisses the dialog.
                negativeButton(R.string.btn_discard) {
                    presenter.discardWorkout()
                    finish()
                }
                positiveButton(R.string.btn_cancel)
            }
        } else {
            super.onBackPressed()
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // The break view is torn down before the presenter.
        binding.remainingBreak.onDestroy()
        presenter.onDestroy()
    }

    override fun showProgress() {
        binding.progress.show()
    }

    override fun hideProgress() {
        binding.progress.hide()
    }

    override fun showMessage(msg: String) {
        Snackbar.make(binding.content, msg, Snackbar.LENGTH_LONG).show()
    }

    override fun showError(error: String) {
        Snackbar.make(binding.content, error, Snackbar.LENGTH_LONG).show()
    }
}
