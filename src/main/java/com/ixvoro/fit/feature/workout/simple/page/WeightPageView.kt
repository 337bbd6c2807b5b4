/*
 * Renders one workout set's weight page: a weight picker, a summary of the last workout, a
 * total-weight card and a recommended-weight title. The binding is created in onFinishInflate, so
 * setData only works after inflation. setData subscribes to the observables in SetViewData and
 * collects every subscription in bag, which onDestroy disposes. The suggestion subscription sits
 * in a SerialDisposable so that it can be swapped out whenever the suggestion is switched on
 * again.
 */
package com.ixvoro.fit.feature.workout.simple.page

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.widget.ScrollView

import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.IDestroyable
import com.ixvoro.fit.databinding.PageWorkoutWeightBinding
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.extension.fixColor
import com.ixvoro.fit.feature.workout.data.SetViewData
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.ui.extension.setVisible
import com.ixvoro.fit.util.FormatUtil
import com.ixvoro.fit.util.WeightUtil

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable

class WeightPageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ScrollView(context, attrs, defStyle), IDestroyable {

    /**
     * Assigned in onFinishInflate; because it is lateinit, any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PageWorkoutWeightBinding

    /**
     * Read by updateTitle to choose between the warmup title string and the normal one.
     */
    private var isWarmupSet = false

    private val bag = CompositeDisposable()

    /**
     * Holds at most one live suggestion subscription, and setting a new one disposes the previous
     * one.
     */
    private val suggestionDisposable = SerialDisposable().also { bag.add(it) }

    /**
     * Read once when the view is constructed, and used for the total-weight text.
     */
    private val useMetric = KeyValueStorage.get().getMeasuringUnit()

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = PageWorkoutWeightBinding.bind(this)
    }

    override fun onDestroy() {
        bag.dispose()
    }

    fun setData(data: SetViewData, exercise: Exercise, isWarmupSet: Boolean = false) {
        this.isWarmupSet = isWarmupSet

        binding.pickerWeight.weightSubject = data.weight
        binding.pickerWeight.maxInput = WeightUtil.getMaxWeightInput(exercise)
        // A null subject value is passed to the picker as -1f.
        binding.pickerWeight.setWeight(data.weight.value ?: -1f)

        binding.layoutLastWorkout.setVisible(!data.isFirstWorkout)
        val lastRepsText = FormatUtil.getReps(context, data.lastSet.reps)
        val lastWeightText = FormatUtil.getWeight(context, data.lastSet.weight, data.lastSet.weightUnit)
        binding.txtLastWorkout.text = "$lastWeightText & $lastRepsText"

        // Because && binds tighter than ||, the card is visible for any bar exercise, or for a
        // dumbbell exercise that is not one-sided.
        binding.cardTotal.setVisible(exercise.hasBar() || exercise.hasDumbbell() && !exercise.isOnesided())
        data.weight.subscribe {
            // The metric flag is passed on as 1 for metric and 0 otherwise.
            val totalWithoutBody = WeightUtil.calcTotalWeightWithoutBody(exercise, it, if (useMetric) 1 else 0)
            binding.txtTotal.text = context.getString(
                R.string.txt_total_weight,
                FormatUtil.getWeight(context, totalWithoutBody, useMetric)
            )
        }.disposeBy(bag)

        data.showWeightSuggestion.subscribe {
            if (it) {
                // The subscription returned here replaces any earlier one and is disposed by
                // onDestroy through bag.
                suggestionDisposable.set(Observable.combineLatest(data.weightSuggestion, data.weightSuggestionUnit)
                { weightSuggestion, weightSuggestionUnit ->
                    when {
                        // The bar case is checked first, so a bar exercise with suggestion 0 shows
                        // bar_only even for a warmup set.
                        exercise.hasBar() && weightSuggestion <= 0 -> context.getString(R.string.bar_only)
                        // !(x > 0) also catches NaN; here isWarmupSet is the setData parameter,
                        // not the field.
                        !(weightSuggestion > 0) && isWarmupSet -> context.getString(R.string.low_weight)
                        else -> FormatUtil.getWeight(
                            context,
                            weightSuggestion,
                            weightSuggestionUnit
                        ) + exercise.getWeightStringAddOn()
                    }
                }.subscribe {
                    updateTitle(it)
                })
            } else {
                val unit =
                    if (KeyValueStorage.get().getMeasuringUnit()) R.string.s_kg else R.string.s_lb
                // With no suggestion, the title shows "##,##" formatted in the unit string, plus
                // the per-side or per-unit suffix.
                val placeholder = context.getString(unit, "##,##") + exercise.getWeightStringAddOn()
                updateTitle(placeholder)
            }
            // The ad card is visible exactly when no suggestion is shown.
            binding.cardAdvertisement.setVisible(!it)
        }.disposeBy(bag)

        binding.cardAdvertisement.setOnClickListener {
            // The showAd subscription below reacts to this by putting the card into its loading
            // state.
            data.showAd.onNext(true)
        }

        data.showAd.subscribe {
            binding.cardAdvertisement.setLoading(it)
        }.disposeBy(bag)
    }

    private fun updateTitle(string: String) {
        val title = if (isWarmupSet) {
            R.string.txt_recommendation_warmup_weight
        } else {
            R.string.txt_recommendation_weight
        }
        // The formatted resource string goes through fixColor and is then parsed as HTML, so
        // markup in the resource is rendered.
        binding.txtTitle.text = Html.fromHtml(context.getString(title, string).fixColor())
    }

    /**
     * One-sided exercises are checked first, so they get no suffix even with a bar. Bodyweight bar
     * exercises fall through to the cable and dumbbell checks.
     */
    private fun Exercise.getWeightStringAddOn(): String {
        return if (isOnesided()) {
            ""
        } else if (hasBar() && !isBodyweightExercise()) {
            " " + context.getString(R.string.lbl_per_side)
        } else if (hasCableMachine()) {
            " " + context.getString(R.string.lbl_per_cable)
        } else if (hasDumbbell()) {
            " " + context.getString(R.string.lbl_per_dumbbell)
        } else {
            ""
        }
    }
}
