/*
 * Shows a list of exercises whose ids arrive in the EXERCISE_IDS extra and lets the user mark
 * exactly one. It returns that exercise's id with RESULT_OK. The exercises are loaded once into a
 * list, and selection holds an index into it, or -1. A card tap toggles selection and redraws the
 * affected rows. It also retints the confirm button. Confirm refuses to finish while nothing is
 * selected. Leaving through the up arrow finishes without setting a result.
 */
package com.ixvoro.fit.feature.plan.edit.session.exercise

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.ISelectExerciseActivity
import com.ixvoro.fit.activity.IntentBuilder
import com.ixvoro.fit.databinding.ActivitySelectExerciseBinding
import com.ixvoro.fit.databinding.ListItemExerciseSelectBinding
import com.ixvoro.fit.feature.exercise.detail.ExerciseDetailActivity
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.repository.ExerciseRepo
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.view.BaseExerciseVH
import com.google.android.material.snackbar.Snackbar

/**
 * Lets the user pick one exercise to add to a session; returns its id under EXERCISE_ID.
 */
class SelectExerciseActivity : AppCompatActivity(), ISelectExerciseActivity {

    private lateinit var binding: ActivitySelectExerciseBinding
    /**
     * Fixed after onCreate, so positions in the adapter and selection stay valid.
     */
    private var exercises: List<Exercise> = emptyList()
    /**
     * Index into exercises, not an exercise id; -1 means nothing is selected.
     */
    private var selection = -1

    companion object {
        const val REQUEST_CODE = 1524

        @JvmStatic
        fun getIntent(context: Context, exerciseIds: IntArray): Intent {
            val intent = Intent(context, SelectExerciseActivity::class.java)
            intent.putExtra(IntentBuilder.EXERCISE_IDS, exerciseIds)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectExerciseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing extra gives an empty list, and the screen shows no rows.
        val ids = intent.getIntArrayExtra(IntentBuilder.EXERCISE_IDS) ?: intArrayOf()
        exercises = ExerciseRepo.getByIds(ids.toTypedArray()).toList()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = SelectExerciseAdapter()
        binding.btnConfirm.setOnClickListener { onClickConfirm() }
        // The button starts tinted as disabled; it only changes colour and stays clickable, and
        // onClickConfirm guards the empty selection.
        setActionButton(false)
    }

    override fun setActionButton(enabled: Boolean) {
        // Only the tint changes; the click listener stays, so enabled does not block taps.
        val btnColor = if (enabled) R.color.floatingActionButton else R.color.floatingActionButtonDisabled
        binding.btnConfirm.backgroundTintList = ContextCompat.getColorStateList(this, btnColor)
    }

    override fun onClickInfo(e: Exercise) {
        // Without a current plan or method, -1 is passed as the method id.
        val methodId = PlanRepo.getCurrent()?.method?.id ?: -1
        startActivity(ExerciseDetailActivity.getIntent(this, e.id, methodId))
    }

    private fun onClickConfirm() {
        // With nothing selected the screen stays open and a snackbar explains why.
        if (selection == -1) {
            Snackbar.make(binding.content, getString(R.string.err_exercise_not_selected), Snackbar.LENGTH_LONG).show()
            return
        }
        val data = Intent()
        data.putExtra(IntentBuilder.EXERCISE_ID, exercises[selection].id)
        // The caller receives RESULT_OK with the id; the up arrow finishes without a result.
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private inner class SelectExerciseAdapter : RecyclerView.Adapter<SelectExerciseVH>() {
        override fun getItemCount() = exercises.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            SelectExerciseVH(ListItemExerciseSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: SelectExerciseVH, position: Int) {
            holder.setData(exercises[position], position)
        }
    }

    /**
     * Extends BaseExerciseVH, whose setData fills the shared exercise fields before the selection
     * colours are applied here.
     */
    private inner class SelectExerciseVH(val binding: ListItemExerciseSelectBinding) : BaseExerciseVH(binding.root) {
        init {
            ButterKnife.bind(this, binding.root)
        }

        fun setData(exercise: Exercise, position: Int) {
            super.setData(this@SelectExerciseActivity, exercise)
            // Rows are drawn from the activity-wide selection, so redrawing a row is enough to
            // update its highlight.
            val selected = position == selection
            val context = this@SelectExerciseActivity
            binding.itemCard.setCardBackgroundColor(ContextCompat.getColor(context,
                if (selected) R.color.wizardCardSelection else R.color.cardBackground))
            binding.txtName.setTextColor(ContextCompat.getColor(context, if (selected) R.color.white else R.color.txtListItemTitle))
            binding.txtEmbodiment.setTextColor(ContextCompat.getColor(context, if (selected) R.color.white else R.color.txtListItemSubtitle))

            binding.itemCard.setOnClickListener {
                val previous = selection
                // A tap on the selected row clears the selection; a tap on another row moves it
                // there.
                selection = if (selection == position) -1 else position
                // Both the old and the new row are redrawn; e.g. moving from 2 to 5 redraws 2 and
                // 5, while tapping 5 again redraws only 5 and leaves the selection at -1.
                if (previous >= 0) this@SelectExerciseActivity.binding.recyclerView.adapter?.notifyItemChanged(previous)
                if (selection >= 0) this@SelectExerciseActivity.binding.recyclerView.adapter?.notifyItemChanged(selection)
                setActionButton(selection >= 0)
            }
            binding.btnDetail.setOnClickListener { onClickInfo(exercise) }
        }
    }
}
