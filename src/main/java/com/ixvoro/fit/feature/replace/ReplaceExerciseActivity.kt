/*
 * Lets the user pick a replacement for one exercise in a session of an exercise plan. A caller
 * builds the launch intent with getIntent, which packs the plan id, the session and exercise
 * indices, a reason code and the ids of the other exercises. onCreate unpacks these and hands them
 * to ReplaceExercisePresenter, whose candidates come back through setData, which installs a
 * ReplaceExerciseListAdapter. The adapter reports selection changes through setActionButton and
 * info taps through onClickInfo. Confirming reads the adapter's selected exercise and passes it,
 * with the stored reason, to the presenter.
 */
package com.ixvoro.fit.feature.replace

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.ISelectExerciseActivity
import com.ixvoro.fit.activity.IntentBuilder
import com.ixvoro.fit.feature.exercise.detail.ExerciseDetailActivity
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.ui.custom.ProgressView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import io.realm.RealmResults

class ReplaceExerciseActivity : AppCompatActivity(), ISelectExerciseActivity {

    @BindView(R.id.progress)
    lateinit var progressView: ProgressView

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.btnConfirm)
    lateinit var btnConfirm: FloatingActionButton

    private var presenter: ReplaceExercisePresenter? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var reason = 0

    companion object {
        /**
         * RESULT_REPLACE is the result code that onCreate sets, together with the exercise index.
         */
        const val REQUEST_CODE = 2072
        const val RESULT_REPLACE = 4039

        @JvmStatic
        fun getIntent(context: Context?, exercisePlanID: Long, sessionIndex: Int,
                      exerciseIndex: Int, otherExercises: List<Exercise>, reason: Int): Intent {
            val intent = Intent(context, ReplaceExerciseActivity::class.java)
            IntentBuilder.add(intent, exercisePlanID, sessionIndex, exerciseIndex)
            intent.putExtra("REASON", reason)
            // Only ids travel in the intent: other exercises with ids 5 and 9 give the array [5,
            // 9].
            val exerciseIDs = IntArray(otherExercises.size)
            for (i in exerciseIDs.indices) {
                val exercise = otherExercises[i]
                exerciseIDs[i] = exercise.id
            }
            intent.putExtra("EXERCISE_IDS", exerciseIDs)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Extras are required, so launching without them throws here; getIntent always adds them.
        val extras = intent.extras!!
        val exercisePlanID = extras.getLong("PLAN_ID")
        val sessionIndex = extras.getInt("SESSION_INDEX")
        val exerciseIndex = extras.getInt("EXERCISE_INDEX")
        val exerciseIDs = extras.getIntArray("EXERCISE_IDS")
        // Kept for onClickConfirm, which passes it unchanged to the presenter.
        reason = extras.getInt("REASON")

        // The result is set before anything else, so even leaving through the up button gives the
        // caller RESULT_REPLACE and the index of the exercise that was to be replaced.
        val resultIntent = Intent()
        resultIntent.putExtra("EXERCISE_INDEX", exerciseIndex)
        setResult(RESULT_REPLACE, resultIntent)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_replace_exercise)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Binding must follow setContentView so the annotated views exist; it also wires
        // btnConfirm to onClickConfirm.
        ButterKnife.bind(this)
        presenter = ReplaceExercisePresenter(
                this,
                exercisePlanID, sessionIndex, exerciseIndex,
                exerciseIDs
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes the destroy on to the presenter after the activity's own teardown.
        presenter?.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            super.finish()
            true
        } else
            super.onOptionsItemSelected(item)
    }

    fun showProgress() = progressView.show()

    fun hideProgress() = progressView.hide()

    fun showMessage(message: String?) =
            Snackbar.make(findViewById(R.id.content), message!!, Snackbar.LENGTH_LONG).show()

    fun showError(message: String?) =
            Snackbar.make(findViewById(R.id.content), message!!, Snackbar.LENGTH_LONG).show()

    /**
     * Each call installs a fresh adapter, which starts with nothing selected, so the confirm
     * button is greyed to match.
     */
    fun setData(possibleExercises: RealmResults<Exercise>, lockedExercises: RealmResults<Exercise>? = null, showMoreButton: Boolean) {
        recyclerView.adapter = ReplaceExerciseListAdapter(
                this, this, possibleExercises,
                lockedExercises, showMoreButton
        )
        setActionButton(false)
    }

    /**
     * Opens the detail screen for the tapped exercise together with the presenter's method id; the
     * presenter exists from onCreate on.
     */
    override fun onClickInfo(exercise: Exercise) {
        startActivity(ExerciseDetailActivity
                .getIntent(this, exercise.id,
                        presenter!!.method.id))
    }

    /**
     * Only the tint changes and the button stays clickable, so onClickConfirm must handle a tap
     * when nothing is selected.
     */
    override fun setActionButton(isActive: Boolean) {
        val btnColor = if (isActive) R.color.floatingActionButton else R.color.floatingActionButtonDisabled
        btnConfirm.backgroundTintList =
                ContextCompat.getColorStateList(this, btnColor)
    }

    @OnClick(R.id.btnConfirm)
    fun onClickConfirm() {
        val adapter = recyclerView.adapter as ReplaceExerciseListAdapter
        val exercise = adapter.getSelectedExercise()
        // Null means no row is selected, so a message is shown instead of a replacement.
        if (exercise == null)
            showMessage(getString(R.string.err_exercise_not_selected))
        else {
            presenter!!.replaceExercise(exercise, reason)
        }
    }

    /**
     * Called from the list's show-all card; fetching all candidates is left to the presenter.
     */
    fun onShowAll() {
        presenter!!.fetchAllReplacePossibilities()
    }
}
