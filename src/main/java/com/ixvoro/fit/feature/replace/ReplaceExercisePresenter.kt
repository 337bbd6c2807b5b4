/*
 * Drives a screen for swapping one exercise of a stored plan for another. The constructor looks up
 * the plan by id and the session and exercise by index, then shows the exercises whose ids were
 * passed in. fetchAllReplacePossibilities asks the server for candidates, saves any it reports as
 * missing locally, and hands possible and locked lists to the activity. replaceExercise sends the
 * chosen exercise and difficulty; on success it lets ReplaceExerciseUseCase rewrite local data,
 * logs the event and closes the screen. Both calls run on the io scheduler and report on the main
 * thread; their disposables are kept so onDestroy can cancel them.
 */
package com.ixvoro.fit.feature.replace

import com.ixvoro.fit.AnalyticsLogger
import com.ixvoro.fit.R
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.Method
import com.ixvoro.fit.model.Plan
import com.ixvoro.fit.model.Session
import com.ixvoro.fit.model.repository.ExerciseRepo
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.networking.RestAPI
import com.ixvoro.fit.networking.results.AllExercisePossibilitiesResult
import com.ixvoro.fit.util.WorkoutUtil

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import retrofit2.HttpException

class ReplaceExercisePresenter(
    activity: ReplaceExerciseActivity,
    planId: Long,
    sessionIndex: Int,
    exerciseIndex: Int,
    ids: IntArray?
) {
    private var subscription: Disposable? = null
    private var fetchSubscription: Disposable? = null
    private var activity: ReplaceExerciseActivity? = activity
    /**
     * Throws if no plan exists for planId, so a presenter can only be built for a stored plan; the
     * session and exercise are resolved once here and reused by both requests.
     */
    private val plan: Plan = PlanRepo.getById(planId)!!
    private val session: Session? = plan.sessions[sessionIndex]
    private val exercise: Exercise? = session!!.exercises[exerciseIndex]

    init {
        // Shows the exercises for the passed ids before any network fetch, with no locked list
        // yet; null ids throw here, and fetchAllReplacePossibilities later calls setData again
        // with false as the third argument.
        activity.setData(ExerciseRepo.getByIds(WorkoutUtil.parseArray(ids!!)), null, true)
    }

    val method: Method
        get() = plan.method

    /**
     * Clears the activity before disposing, so later callbacks would hit a null activity; the
     * candidate fetch and the latest replace request are disposed, an earlier replace request is not.
     */
    fun onDestroy() {
        activity = null
        subscription?.dispose()
        fetchSubscription?.dispose()
    }

    fun replaceExercise(replacement: Exercise, difficultyLevel: Int) {
        // The level sent here is an Int, while onSuccess receives a Float level from the server,
        // and that Float is what gets stored in the session's suggestion.
        RestAPI.replaceExercise(plan, exercise!!, replacement, difficultyLevel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Float> {
                override fun onSubscribe(d: Disposable) {
                    subscription = d
                    activity!!.showProgress()
                }

                override fun onSuccess(appliedDifficultyLevel: Float) {
                    /**
                     * store the replacement in db but first clear all the
                     * old data associated with the exercise swapped (records, temp-records and so on)
                     */
                    ReplaceExerciseUseCase.replaceExercise(
                        session!!,
                        exercise,
                        replacement,
                        appliedDifficultyLevel
                    )
                    AnalyticsLogger.logExerciseReplaced()
                    // Progress is not hidden on this path; the screen is finished instead.
                    activity!!.finish()
                }

                override fun onError(e: Throwable) {
                    activity!!.hideProgress()
                    if (e is HttpException) {
                        // Only 400 gets a specific message; 401, other HTTP codes and unknown
                        // errors all fall back to the unexpected-error text, while an IOException
                        // shows the network message.
                        if (e.code() == 400) {
                            activity!!.showError(activity!!.getString(R.string.err_exercise_not_found))
                        } else if (e.code() == 401) {
                            activity!!.showError(activity!!.getString(R.string.err_unexpected_error))
                        } else {
                            activity!!.showError(activity!!.getString(R.string.err_unexpected_error))
                        }
                    } else if (e is IOException) {
                        activity!!.showError(activity!!.getString(R.string.err_network))
                    } else {
                        activity!!.showError(activity!!.getString(R.string.err_unexpected_error))
                    }
                }
            })
    }

    fun fetchAllReplacePossibilities() {
        RestAPI.getAllReplaceExercisePossibilities(
            plan, exercise!!, ExerciseRepo.getByMuscle(
                exercise.primMuscle
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<AllExercisePossibilitiesResult> {
                override fun onSubscribe(d: Disposable) {
                    fetchSubscription = d
                    activity!!.showProgress()
                }

                override fun onSuccess(result: AllExercisePossibilitiesResult) {
                    // store the exercises that are not yet available locally
                    ExerciseRepo.add(result.missingExercises)

                    activity!!.hideProgress()

                    // base data get set here
                    activity!!.setData(
                        ExerciseRepo.getByIds(
                            result.possibleExercises
                        ), ExerciseRepo.getByIds(result.lockedExercises), false
                    )
                }

                override fun onError(e: Throwable) {
                    activity!!.hideProgress()
                    if (e is HttpException) {
                        if (e.code() == 400) {
                            activity!!.showError(activity!!.getString(R.string.err_exercise_not_found))
                        } else if (e.code() == 401) {
                            activity!!.showError(activity!!.getString(R.string.err_unexpected_error))
                        } else {
                            activity!!.showError(activity!!.getString(R.string.err_unexpected_error))
                        }
                    } else if (e is IOException) {
                        activity!!.showError(activity!!.getString(R.string.err_network))
                    } else {
                        activity!!.showError(activity!!.getString(R.string.err_unexpected_error))
                    }
                }
            })
    }
}
