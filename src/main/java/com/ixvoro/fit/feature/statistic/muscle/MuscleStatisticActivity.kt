/*
 * Shows the statistic of one muscle group, passed as an int extra, with a list of the group's
 * exercises that have recorded entries. onCreate reads the extra and sets the title and the
 * statistic view. It then collects exercises from all trained sessions, keeping those whose
 * primary muscle maps to the group and whose record at the same index has entries, one per id.
 * Because of that mapping, a lats exercise (11) counts for the upper back (10). Each list card
 * opens that exercise's own statistic, and onDestroy passes teardown on to the statistic view.
 */
package com.ixvoro.fit.feature.statistic.muscle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.IntentBuilder
import com.ixvoro.fit.activity.TraceableActivity
import com.ixvoro.fit.databinding.ActivityStatisticMuscleBinding
import com.ixvoro.fit.databinding.ListItemStatisticExerciseBinding
import com.ixvoro.fit.feature.statistic.exercise.ExerciseStatisticActivity
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.Muscle
import com.ixvoro.fit.model.repository.SessionRepo
import com.ixvoro.fit.ui.extension.setVisible
import com.ixvoro.fit.view.BaseExerciseVH

/**
 * Strength progress of one muscle and the trained exercises of that muscle, each opening its own
 * statistic.
 */
class MuscleStatisticActivity : TraceableActivity() {

    companion object {
        @JvmStatic
        fun getIntent(context: Context, muscle: Int): Intent {
            val intent = Intent(context, MuscleStatisticActivity::class.java)
            intent.putExtra(IntentBuilder.MUSCLE, muscle)
            return intent
        }
    }

    private lateinit var binding: ActivityStatisticMuscleBinding
    /**
     * Stays empty until onCreate fills it, which happens before the adapter is attached.
     */
    private var exercises: List<Exercise> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStatisticMuscleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // -1 when the extra is absent. The title then switches to the example label.
        val muscle = intent.getIntExtra(IntentBuilder.MUSCLE, -1)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            // -1 stands for the example muscle shown before there is data
            title = if (muscle >= 0) Muscle.getName(this@MuscleStatisticActivity, muscle) else getString(R.string.lbl_muscle_example)
        }
        // The statistic view receives the raw id, including -1.
        binding.singleMuscleStatistic.setMuscle(muscle)

        // Exercises of the muscle group that were trained at least once
        exercises = SessionRepo.getAllTrained()
            .flatMap { session ->
                session.exercises.filterIndexed { i, exercise ->
                    Muscle.getMuscleGroup(exercise.primMuscle) == muscle && session.records[i]!!.entries.size > 0
                }
            }
            .distinctBy { it.id }
        binding.exerciseList.layoutManager = LinearLayoutManager(this)
        // Nested scrolling is turned off, so the list does not take part in a parent's nested
        // scroll.
        binding.exerciseList.isNestedScrollingEnabled = false
        binding.exerciseList.adapter = ExerciseAdapter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The statistic view is told after the activity's own teardown.
        binding.singleMuscleStatistic.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen instead of navigating to a parent.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    private inner class ExerciseAdapter : RecyclerView.Adapter<ExerciseVH>() {
        /**
         * The count is read from exercises on every call, so it matches the list built in
         * onCreate.
         */
        override fun getItemCount() = exercises.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ExerciseVH(ListItemStatisticExerciseBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ExerciseVH, position: Int) {
            holder.setData(exercises[position])
        }
    }

    private inner class ExerciseVH(val binding: ListItemStatisticExerciseBinding) : BaseExerciseVH(binding.root) {
        init {
            // Fills the holder's @BindView fields from the item root before setData uses them.
            ButterKnife.bind(this, binding.root)
        }

        fun setData(exercise: Exercise) {
            // The base holder fills in the common exercise data.
            super.setData(this@MuscleStatisticActivity, exercise)
            // Progress and current value are hidden on this screen.
            binding.progressBar.setVisible(false)
            binding.txtCurrentValue.setVisible(false)
            // The listener is set anew on every bind, so a recycled holder opens the exercise it
            // currently shows.
            binding.layoutCard.setOnClickListener {
                startActivity(ExerciseStatisticActivity.getIntent(this@MuscleStatisticActivity, exercise.id))
            }
        }
    }
}
