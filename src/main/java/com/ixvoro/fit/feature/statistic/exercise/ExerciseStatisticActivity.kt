/*
 * Shows statistics for the exercise whose id arrives in the "EXERCISE_ID" extra that getIntent
 * puts on the intent. onCreate reads that id, looks the exercise up and titles the action bar with
 * its name and embodiment, or with an example label when no exercise is found. It then initialises
 * the statistic view in either case, and the record view only when the exercise exists. onDestroy
 * passes the teardown on to the statistic view.
 */
package com.ixvoro.fit.feature.statistic.exercise

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.TraceableActivity
import com.ixvoro.fit.databinding.ActivityStatisticExerciseBinding
import com.ixvoro.fit.model.repository.ExerciseRepo
import com.google.firebase.analytics.FirebaseAnalytics

class ExerciseStatisticActivity : TraceableActivity() {

    companion object {
        @JvmStatic
        fun getIntent(context: Context, exerciseId: Int):Intent {
            val intent = Intent(context, ExerciseStatisticActivity::class.java)
            intent.putExtra("EXERCISE_ID", exerciseId)
            return intent
        }
    }

    private lateinit var binding: ActivityStatisticExerciseBinding
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {

        // The extras are force-unwrapped, so starting this screen without any extras throws; a
        // missing key only makes getInt return 0.
        val bundle = intent.extras!!
        val exerciseId = bundle.getInt("EXERCISE_ID")

        super.onCreate(savedInstanceState)
        binding = ActivityStatisticExerciseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        val exercise = ExerciseRepo.getById(exerciseId)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            if (exercise != null) {
                title = exercise.name
                subtitle = exercise.embodiment
            } else {
                title = getString(R.string.lbl_exercise_example)
            }
        }

        // Passes -1 as the exercise id when the lookup returned null, and -1L as the plan id in
        // both cases.
        binding.exerciseStatisticView.init(exercise?.id ?: -1, -1L)

        if (exercise != null)
            binding.exerciseRecordView.init(exercise.id)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.exerciseStatisticView.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The home arrow only closes this screen rather than navigating up to a parent
            // activity.
            super.finish()
            true
        } else super.onOptionsItemSelected(item)
    }

}
