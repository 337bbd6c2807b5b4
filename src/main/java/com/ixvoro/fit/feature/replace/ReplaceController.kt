/*
 * Coordinates replacing an exercise in the presenter's plan. onReplaceClick routes either to the
 * plan-change advice dialog, to the reason bottom sheet through ReplaceDecorator, or straight to a
 * server query. The bottom sheet calls back into replaceExercisesByTools or
 * getReplaceExercisePossibilities, which start ReplaceToolActivity or ReplaceExerciseActivity for
 * a result from the held activity. The query runs on the io scheduler and reports on the main
 * thread, storing its Disposable so onDestroy can cancel it. After onDestroy, the decorator and
 * activity are null, so any call that reaches decorator!! or context!! throws.
 */
package com.ixvoro.fit.feature.replace

import androidx.appcompat.app.AppCompatActivity
import com.ixvoro.fit.AnalyticsLogger
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.IView
import com.ixvoro.fit.extension.isGoHomeApp
import com.ixvoro.fit.feature.replace.tool.ReplaceToolActivity
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.repository.ExerciseRepo
import com.ixvoro.fit.networking.RestAPI
import com.ixvoro.fit.presenter.IReplacePresenter
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import java.io.IOException

class ReplaceController(
        context: AppCompatActivity?,
        private val view: IView,
        private val presenter: IReplacePresenter) {

    /**
     * Set in onSubscribe; only the latest request is kept, so onDestroy cancels just that one.
     */
    private var subscription: Disposable? = null
    /**
     * The decorator builds its bottom sheet with this controller, so the reason the user picks
     * comes back here.
     */
    private var decorator: ReplaceDecorator? = ReplaceDecorator(context, this)
    private var context: AppCompatActivity? = context

    fun onDestroy() {
        subscription?.dispose()

        decorator?.onDestroy()
        decorator = null

        // Clears the reference, or it may cause memory leak
        this.context = null
    }

    fun onReplaceClick(exercise: Exercise, position: Int, skipAdvice: Boolean) {

        AnalyticsLogger.logReplaceClicked()
        // The advice appears only when the caller has not skipped it and the stored flag is still
        // on; disableReplaceAdvice turns the flag off.
        if (!skipAdvice && KeyValueStorage.get().showPlanChangeAdvice()) {
            //
            // A dialog explaining why the plan might change appears
            decorator!!.showReplaceAdvice(exercise, position)
        } else {
            //
            // Show the available actions for replacing an exercise
            val hasNonAtHomeTools = exercise.tools.any { !it.isHomeTool && !it.isBodyweight}
            // Same tool test as the bottom sheet; without such tools the Go and Home sheet would
            // offer nothing beyond the default, so it is skipped there.
            if (hasNonAtHomeTools || !isGoHomeApp()) {
                decorator!!.showReplaceDialog(exercise, position)
            } else {
                // In the bottom sheet, reason 1 is the dislike option.
                getReplaceExercisePossibilities(exercise, 1) // Use the default "1" reason
            }
        }
    }

    /**
     * The exercise must be non-null; indexOf yields -1 if its session is not in the plan, and that
     * value is passed on unchanged.
     */
    fun replaceExercisesByTools(exercise: Exercise?, position: Int) {
        val plan = presenter.getPlan()
        val intent = ReplaceToolActivity.getIntent(
                context,
                plan.id,
                plan.sessions.indexOf(presenter.getSession(exercise!!)),
                position)
        // ReplaceToolActivity.REQUEST_CODE identifies the tool replacement result in the activity's
        // onActivityResult.
        context!!.startActivityForResult(intent!!, ReplaceToolActivity.REQUEST_CODE)
    }

    /**
     * The reason is not sent to the server; it is only forwarded to ReplaceExerciseActivity with
     * the alternatives.
     */
    fun getReplaceExercisePossibilities(exercise: Exercise, reason: Int) {
        RestAPI
            .getReplaceExercisePossibilities(presenter.getPlan(), exercise)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<List<Exercise>> {
                override fun onSubscribe(d: Disposable) {
                    // Handle start observing
                    subscription = d
                    // The progress shown here is hidden in onError.
                    view.showProgress()
                }

                // The alternatives are added to ExerciseRepo and also passed in the intent,
                // together with the session index in the plan and the exercise index in that
                // session (-1 if not found).
                override fun onSuccess(alternatives: List<Exercise>) {
                    // Return the results
                    ExerciseRepo.add(alternatives)
                    val plan = presenter.getPlan()
                    val intent = ReplaceExerciseActivity.getIntent(
                            context, plan.id,
                            plan.sessions.indexOf(presenter.getSession(exercise)),
                            presenter.getSession(exercise).exercises.indexOf(exercise),
                            alternatives, reason)
                    context!!.startActivityForResult(intent, 2072)
                }

                override fun onError(e: Throwable) {
                    // Handle error
                    view.hideProgress()
                    var msg: String

                    // A 404 is treated as having no alternatives and gets its own dialog; other
                    // HTTP codes show the generic error, and an IOException such as a lost
                    // connection shows the network error.
                    if (e is HttpException) {
                        // Handling HTTP errors
                        if (e.code() == 404) {
                            decorator!!.showNoReplacePossibilitiesDialog()
                        } else if (e.code() == 401) {
                            msg = context!!.getString(R.string.err_unexpected_error)
                            view.showError(msg)
                        } else {
                            msg = context!!.getString(R.string.err_unexpected_error)
                            view.showError(msg)
                        }

                    } else if (e is IOException) {
                        msg = context!!.getString(R.string.err_network)
                        view.showError(msg)
                    } else {
                        msg = context!!.getString(R.string.err_unexpected_error)
                        view.showError(msg)
                    }

                }
            })
    }

    /**
     * Called with the outcome of a replacement; it only shows the no-alternatives dialog, and does
     * nothing when alternatives exist.
     */
    fun onReplaceCompleted(hasPossibilities: Boolean) {
        if (!hasPossibilities) {
            decorator!!.showNoReplacePossibilitiesDialog()
        }
    }

    fun disableReplaceAdvice() {
        KeyValueStorage.get().showPlanChangeAdvice(false)
    }
}
