/*
 * Reads the plan id and session index from the intent. It then shows either an endurance card or
 * the exercise list, with an adapter chosen by the plan's method type. Taps on exercises open
 * ExerciseDetailActivity with the plan's method id. showProgress and the message calls drive the
 * layout's progress view and a Snackbar.
 */
package com.ixvoro.fit.feature.session.preview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.ixvoro.fit.GlideApp
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.ISessionView
import com.ixvoro.fit.activity.IntentBuilder
import com.ixvoro.fit.databinding.ActivitySessionPreviewBinding
import com.ixvoro.fit.feature.exercise.detail.ExerciseDetailActivity
import com.ixvoro.fit.feature.session.SessionAdapter
import com.ixvoro.fit.feature.session.antagonist.AntagonistSessionAdapter
import com.ixvoro.fit.feature.session.superset.SupersetSessionAdapter
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.Plan
import com.ixvoro.fit.model.Record
import com.ixvoro.fit.model.RecordEntry
import com.ixvoro.fit.model.Session
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.ui.extension.setVisible
import com.google.android.material.snackbar.Snackbar

/**
 * Read-only view of a coming session: its exercises open their details, nothing can be started.
 */
class SessionPreviewActivity : AppCompatActivity(), ISessionView {

    private lateinit var binding: ActivitySessionPreviewBinding
    private lateinit var plan: Plan

    companion object {
        const val REQUEST_CODE = 7316

        /**
         * Carries only the plan id and session index, with no start extras, since nothing is
         * started from here.
         */
        fun getIntent(context: Context, planId: Long, sessionIndex: Int): Intent {
            val intent = Intent(context, SessionPreviewActivity::class.java)
            IntentBuilder.add(intent, planId, sessionIndex)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySessionPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The !! throws if no plan exists for the id, including the -1 used when the extra is
        // missing.
        plan = PlanRepo.getById(intent.getLongExtra(IntentBuilder.PLAN_ID, -1))!!
        val sessionIndex = intent.getIntExtra(IntentBuilder.SESSION_INDEX, 0)
        // The same holds for a null session slot; an index outside the list throws before that.
        val session = plan.sessions[sessionIndex]!!
        title = String.format(getString(R.string.session_), resources.getStringArray(R.array.session_id)[sessionIndex])

        // Exactly one of the list and the endurance layout is visible.
        binding.sessionView.setVisible(!session.isEnduranceSession)
        binding.layoutEndurance.setVisible(session.isEnduranceSession)
        if (session.isEnduranceSession) {
            binding.txtName.text = getString(R.string.td_endurance_session)
            GlideApp.with(this).load(R.drawable.img_endurance_session).into(binding.imgEndurance)
        } else {
            // Method type 0 gets AntagonistSessionAdapter, 3 gets SupersetSessionAdapter, and any
            // other type gets the plain SessionAdapter working on a copy of the exercise list.
            binding.sessionView.setAdapter(when (plan.method.type) {
                0 -> AntagonistSessionAdapter(this, this, session, true)
                3 -> SupersetSessionAdapter(this, this, session, true, false)
                else -> SessionAdapter(this, this, session, true)
            })
        }
    }

    /**
     * Up closes the screen directly, since a preview has nothing to discard.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClickExercise(session: Session, exercise: Exercise, record: Record, entry: RecordEntry) {
        // The plan's method id goes along with the exercise id; the record and entry are not
        // needed here.
        startActivity(ExerciseDetailActivity.getIntent(this, exercise.id, plan.method.id))
    }

    /**
     * A preview changes nothing, so replacing is left to the session itself.
     */
    override fun onClickReplace(exercise: Exercise, methodId: Int, enable: Boolean) {}

    public override fun onDestroy() {
        super.onDestroy()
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
