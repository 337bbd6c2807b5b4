/*
 * A RecyclerView that acts as the session-editing screen's view, picking a presenter and a list
 * adapter according to the plan's method type. The mapping is 0 for antagonist, 3 for superset and
 * anything else for the plain variant. Once inflation finishes, the view installs a linear layout
 * manager. init must then run before any call that reaches the presenter. The presenter pushes
 * lists back through setData, which rebuilds the adapter. Row clicks and the save or duration
 * queries are forwarded to the presenter, and progress and messages go to the supplied
 * ProgressView and Snackbars.
 */
package com.ixvoro.fit.feature.plan.edit.session

import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.util.SparseIntArray
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.exercise.detail.ExerciseDetailActivity
import com.ixvoro.fit.feature.plan.edit.session.antagonist.AntagonistEditSessionAdapter
import com.ixvoro.fit.feature.plan.edit.session.antagonist.AntagonistEditSessionPresenter
import com.ixvoro.fit.feature.plan.edit.session.superset.SupersetEditSessionAdapter
import com.ixvoro.fit.feature.plan.edit.session.superset.SupersetEditSessionPresenter
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.Method
import com.ixvoro.fit.model.Plan
import com.ixvoro.fit.model.Session
import com.ixvoro.fit.ui.custom.ProgressView
import com.google.android.material.snackbar.Snackbar
import io.reactivex.Observable
import io.reactivex.subjects.Subject

class EditSessionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RecyclerView(context, attrs, defStyleAttr), IEditSessionView {

    /**
     * Stays null until init, so showProgress and hideProgress do nothing before then.
     */
    protected var progressView: ProgressView? = null
    /**
     * Set only in init; onDestroy, saveChanges, getMinuteDuration or any click before init throws
     * because the property is still uninitialized.
     */
    protected lateinit var presenter: EditSessionPresenter

    override fun onFinishInflate() {
        super.onFinishInflate()
        configViews()
    }

    override fun onDestroy() {
        presenter.onDestroy()
    }

    /**
     * setData casts layoutManager to LinearLayoutManager, so this must stay a LinearLayoutManager.
     */
    private fun configViews() {
        layoutManager = LinearLayoutManager(context)
    }

    override fun init(
        plan: Plan,
        session: Session,
        progressView: ProgressView,
        exerciseSelectionSubject: Subject<Pair<Int, Int>>,
        sessionChangedCallback: Observable<Void>
    ) {
        this.progressView = progressView

        // method type 0: antagonist, 3: superset
        presenter = when (plan.method.type) {
            // The type-to-class choice here must match getAdapter, since each presenter is paired
            // with the adapter built for the same method type.
            0 -> AntagonistEditSessionPresenter(
                this, plan, session,
                exerciseSelectionSubject, sessionChangedCallback
            )
            3 -> SupersetEditSessionPresenter(
                this, plan, session,
                exerciseSelectionSubject, sessionChangedCallback
            )
            else ->
                EditSessionPresenter(
                    this, plan, session,
                    exerciseSelectionSubject, sessionChangedCallback
                )

        }
    }

    /**
     * Builds a new adapter on every call instead of updating the old one, and keeps the user's
     * place by scrolling back to the previously first visible row.
     */
    fun setData(
        method: Method,
        exercises: List<Exercise>,
        initialExerciseNumbers: SparseIntArray,
        currentExerciseNumbers: SparseIntArray,
        maxExerciseToAdd: SparseIntArray,
        antagonistNumbers: SparseIntArray?
    ) {
        // update adapter
        val layoutManager = layoutManager as LinearLayoutManager
        // Read before the adapter is swapped, because the new adapter starts from the top. When
        // nothing is visible, this is RecyclerView.NO_POSITION.
        val index = layoutManager.findFirstVisibleItemPosition()

        this.adapter = getAdapter(
            method.type,
            exercises,
            initialExerciseNumbers,
            currentExerciseNumbers,
            maxExerciseToAdd,
            antagonistNumbers
        )

        scrollToPosition(index)
    }

    override fun showProgress() {
        progressView?.show()
    }

    override fun hideProgress() {
        progressView?.hide()
    }

    /**
     * showMessage and showError look the same: both use a long Snackbar anchored to this list.
     */
    override fun showMessage(message: String) {
        Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
    }

    override fun showError(error: String) {
        Snackbar.make(this, error, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Shows a dialog with one okay button and no other action; nothing is changed in the session.
     */
    fun showNoExercisePossibilitiesLeft() {
        val dialog = MaterialDialog(context).apply {
            title(R.string.td_no_add_possibilities)
            message(R.string.txtd_no_more_add_possibilities)
            negativeButton(R.string.btn_okay)
        }

        dialog.show()
    }

    override fun onClickExercise(exercise: Exercise) {
        // Passes the plan's method id along with the exercise id, so the detail screen opens in
        // the context of this plan's method.
        val intent = ExerciseDetailActivity.getIntent(context, exercise.id, presenter.plan.method.id)
        context.startActivity(intent)
    }

    /**
     * The view keeps no state of its own; the presenter removes the exercise and later calls
     * setData with the new list.
     */
    override fun onClickRemove(exercise: Exercise, position: Int) {
        presenter.removeExercise(exercise, position)
    }

    override fun onClickAdd(position: Int) {
        // add new item
        presenter.requestExerciseAdd(position)
    }

    /**
     * Only the antagonist adapter receives antagonistNumbers, which is why that argument is
     * nullable. The other adapters ignore it.
     */
    private fun getAdapter(
        methodType: Int,
        exercises: List<Exercise>,
        initialExerciseNumbers: SparseIntArray,
        currentExerciseNumbers: SparseIntArray,
        maxExerciseToAdd: SparseIntArray,
        antagonistNumbers: SparseIntArray?
    ): BaseEditSessionAdapter<*> {

        return when (methodType) {
            0 -> {
                AntagonistEditSessionAdapter(
                    context, this,
                    exercises, initialExerciseNumbers,
                    currentExerciseNumbers, maxExerciseToAdd, antagonistNumbers
                )
            }
            3 -> {
                SupersetEditSessionAdapter(
                    context, this,
                    exercises, initialExerciseNumbers,
                    currentExerciseNumbers, maxExerciseToAdd
                )
            }
            else -> {
                EditSessionAdapter(
                    context, this,
                    exercises, initialExerciseNumbers,
                    currentExerciseNumbers, maxExerciseToAdd
                )
            }
        }
    }

    /**
     * Returns the presenter's result unchanged, so the caller decides what to do when saving
     * fails.
     */
    override fun saveChanges(): Boolean{
        return presenter.saveChanges()
    }

    override fun getMinuteDuration(): Int{
        return presenter.getMinuteDuration()
    }
}
