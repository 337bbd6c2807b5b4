/*
 * Shows the break between sets: a progress bar and seconds countdown bound to a
 * SimpleBreakViewModel, plus a title that either recommends the next set's weight or shows the
 * last set's weight. setData subscribes to the view model's streams and the set data's streams.
 * All of these subscriptions go into one CompositeDisposable, which onDestroy disposes. Because
 * binding is assigned in onFinishInflate, setData must only be called after the layout has been
 * inflated.
 */
package com.ixvoro.fit.feature.workout.simple.page

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.IDestroyable
import com.ixvoro.fit.databinding.PageWorkoutBreakBinding
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.extension.fixColor
import com.ixvoro.fit.feature.workout.data.SetViewData
import com.ixvoro.fit.feature.workout.simple.SimpleBreakViewModel
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.ui.extension.setVisible
import com.ixvoro.fit.util.FormatUtil
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction

class BreakPageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IDestroyable {

    private lateinit var binding: PageWorkoutBreakBinding
    /**
     * This is read both by the weight-string lambda and by updateTitle, so setData assigns it
     * before any subscription can emit.
     */
    var isNextWarmup = false

    private val bag = CompositeDisposable()

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = PageWorkoutBreakBinding.bind(this)
    }

    override fun onDestroy() {
        bag.dispose()
    }

    fun setData(
        breakViewModel: SimpleBreakViewModel,
        data: SetViewData?,
        exercise: Exercise,
        isNextWarmup: Boolean = false
    ) {
        this.isNextWarmup = isNextWarmup
        // The max is set before any countdown value arrives, so each progress value is measured
        // against this break length.
        binding.breakProgress.max = breakViewModel.maxBreak

        with(breakViewModel) {
            getBreakCountdownObservable().subscribe { countdown ->
                binding.breakProgress.progress = countdown
                binding.txtBreakTime.text = context.getString(R.string._s, countdown)
            }.disposeBy(bag)

            getBreakFinishedObservable().subscribe { finished ->
                binding.txtBreakTime.setVisible(!finished)
                binding.breakProgress.setVisible(!finished)
                binding.lblBreak.text = context.getString(
                    if (finished) R.string.break_over else R.string.lbl_break
                )
            }.disposeBy(bag)
        }


        // The title is hidden for bodyweight exercises and when there is no set data, even though
        // the subscriptions below still write text into it.
        binding.txtTitle.setVisible(data != null && !exercise.isBodyweightExercise)

        if (data != null) {
            // Each emission of showWeightSuggestion builds and subscribes a new combined stream,
            // and that inner subscription is added to bag.
            data.showWeightSuggestion.subscribe { showWeightSuggestion ->
                binding.layoutLastWorkout.setVisible(!showWeightSuggestion)
                if (showWeightSuggestion) {
                    val weightString = Observable.combineLatest(data.weightSuggestion,
                        data.weightSuggestionUnit,
                        object :
                            BiFunction<Float, Int, String> {
                            override fun apply(
                                suggestion: Float, unit: Int
                            ): String {
                                // Branch order: a bar with no positive suggestion shows the
                                // bar-only text, and a positive suggestion shows the formatted
                                // weight. Otherwise a warmup shows the low-weight text, and a
                                // working set shows the formatted (zero or negative) weight with
                                // its add-on. Example: suggestion 20 on a two-sided bar exercise
                                // that is not bodyweight gives the FormatUtil text followed by a
                                // space and the per-side label.
                                return if (exercise.hasBar() && suggestion <= 0.0f) {
                                    context.getString(R.string.bar_only)
                                } else if (suggestion > 0.0f) {
                                    if (!exercise.isOnesided) {
                                        FormatUtil.getWeight(
                                            context, suggestion, unit
                                        ) + getWeightStringAddOn(exercise)
                                    } else {
                                        FormatUtil.getWeight(context, suggestion, unit)
                                    }
                                } else {
                                    if (isNextWarmup) {
                                        context.getString(R.string.low_weight)
                                    } else {
                                        FormatUtil.getWeight(context, suggestion, unit) + getWeightStringAddOn(
                                            exercise
                                        )
                                    }
                                }
                            }
                        })
                    weightString.subscribe { mWeightString ->
                        updateTitle(mWeightString)
                    }.disposeBy(bag)
                } else {
                    // When no suggestion is shown, the title falls back to the plain next-set
                    // label, and the last workout's weight is shown from lastSet in its own unit.
                    binding.txtTitle.setText(context.getString(R.string.lbl_next_set))
                    binding.txtLastWorkout.text = FormatUtil.getWeight(
                        context, data.lastSet.weight, data.lastSet.weightUnit
                    )
                }
            }.disposeBy(bag)
        }
    }

    @VisibleForTesting
    internal fun updateTitle(weightSuggestion: String) {
        val textRes: Int = if (isNextWarmup) {
            R.string.txt_recommendation_next_warmup_set
        } else {
            R.string.txt_recommendation_next_set
        }

        val strTitle = context.getString(
            textRes, weightSuggestion
        )
        binding.txtTitle.setText(Html.fromHtml(strTitle.fixColor()))
    }

    /**
     * Priority order is a bar on a non-bodyweight exercise, then a cable machine, then a dumbbell.
     * One-sided exercises, and equipment matching none of these, get an empty suffix.
     */
    private fun getWeightStringAddOn(exercise: Exercise): String {

        var weightStringAddOn = ""
        if (!exercise.isOnesided) {

            if (exercise.hasBar() && !exercise.isBodyweightExercise) {
                weightStringAddOn = " " + context.getString(R.string.lbl_per_side)

            } else if (exercise.hasCableMachine()) {
                weightStringAddOn = " " + context.getString(R.string.lbl_per_cable)

            } else if (exercise.hasDumbbell()) {
                weightStringAddOn = " " + context.getString(R.string.lbl_per_dumbbell)
            }
        }

        return weightStringAddOn

    }
}
