/*
 * Shows every recorded workout of one exercise in one session that has a done set, one
 * RecordSetView row per set. getIntent writes the plan id, session index and exercise index as
 * extras through IntentBuilder. onCreate reads them back with the same keys and loads the plan
 * from PlanRepo. An empty filtered list swaps the record group for the no-records layout.
 */
package com.ixvoro.fit.feature.exercise.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.ixvoro.fit.activity.IntentBuilder
import com.ixvoro.fit.databinding.ActivityExerciseCompletedBinding
import com.ixvoro.fit.databinding.SetRecordBinding
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.ui.extension.setVisible
import com.ixvoro.fit.util.UnitFactory

/**
 * The recorded workouts of one exercise of a session, newest first.
 */
class RecordActivity : AppCompatActivity() {

    private lateinit var binding: ActivityExerciseCompletedBinding

    companion object {
        fun getIntent(context: Context, planId: Long, sessionIndex: Int, exerciseIndex: Int): Intent {
            val intent = Intent(context, RecordActivity::class.java)
            IntentBuilder.add(intent, planId, sessionIndex, exerciseIndex)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExerciseCompletedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing or unknown plan id (default -1) makes the !! throw; a missing index falls back
        // to 0.
        val plan = PlanRepo.getById(intent.getLongExtra(IntentBuilder.PLAN_ID, -1))!!
        val session = plan.sessions[intent.getIntExtra(IntentBuilder.SESSION_INDEX, 0)]!!
        val exerciseIndex = intent.getIntExtra(IntentBuilder.EXERCISE_INDEX, 0)
        val exercise = session.exercises[exerciseIndex]!!
        // The same exerciseIndex selects both the exercise and its record, so records line up with
        // exercises by position.
        val record = session.records[exerciseIndex]!!
        title = exercise.name

        // Only entries with at least one done set are shown
        val entries = record.entries.filter { it.timestamps.any { date -> date != null } }.reversed()
        binding.layoutNoRecords.setVisible(entries.isEmpty())
        binding.groupRecords.setVisible(entries.isNotEmpty())
        binding.lblWeight.setVisible(!exercise.isBodyweightExercise)
        binding.icWeight.setVisible(!exercise.isBodyweightExercise)

        val repsUnit = UnitFactory.getRepsUnit(plan.method.type)
        for (entry in entries) {
            for (i in entry.reps.indices) {
                // Each row is inflated straight into layoutRecords, and its root is the
                // RecordSetView whose setData fills it. Only the first set of an entry gets a
                // date, the entry's first non-null timestamp. Null reps become -1 and null weights
                // -1f. weights is read with the indices of reps, so it needs at least as many
                // items.
                val view = SetRecordBinding.inflate(layoutInflater, binding.layoutRecords, true).root
                view.setData(
                    if (i == 0) entry.timestamps.firstOrNull { it != null } else null,
                    entry.reps[i] ?: -1,
                    repsUnit,
                    entry.weights[i] ?: -1f,
                    if (exercise.isBodyweightExercise) null else UnitFactory.getWeightUnit(entry.unit)
                )
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
