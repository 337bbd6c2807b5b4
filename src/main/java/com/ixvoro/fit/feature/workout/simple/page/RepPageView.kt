/*
 * A scrollable page for entering the reps of one set. Its number picker writes into the set's
 * shared reps subject. The same subject drives a doubled total for one-sided exercises, while
 * last-workout text and a title depend on the ViewType. Subscriptions go into bag, which onDestroy
 * disposes.
 */
package com.ixvoro.fit.feature.workout.simple.page

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.widget.ScrollView
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.IDestroyable
import com.ixvoro.fit.databinding.PageWorkoutRepBinding
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.extension.fixColor
import com.ixvoro.fit.feature.workout.data.SetViewData
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.ui.extension.visible
import com.ixvoro.fit.util.FormatUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class RepPageView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), IDestroyable {

  /**
   * Picks the title text and whether the last-workout line includes weight.
   */
  sealed class ViewType {
    object WarmupType : ViewType()
    object BodyWeightType : ViewType()
    object DefaultType : ViewType()
  }

  private lateinit var binding: PageWorkoutRepBinding
  /**
   * The same subject object as data.reps, so picker changes reach every other subscriber of that
   * set.
   */
  private lateinit var subject: BehaviorSubject<Int>
  private val bag = CompositeDisposable()

  override fun onFinishInflate() {
    super.onFinishInflate()
    binding = PageWorkoutRepBinding.bind(this)
  }

  override fun onDestroy() {
    bag.dispose()
  }

  fun setData(
    data: SetViewData,
    maxReps: Int,
    exercise: Exercise,
    viewType: ViewType = ViewType.DefaultType
  ) {
    subject = data.reps

    val picker = binding.picker
    picker.minValue = 0
    picker.maxValue = maxReps
    // Falls back to the last set's reps while no reps have been entered yet
    picker.value =
      if (subject.value ?: 0 >= 0) subject.value ?: 0 else if (data.lastSet.reps >= 0) data.lastSet.reps else 0
    picker.invalidate()
    // Zero reps is stored as -1
    picker.setOnValueChangedListener { _, _, newVal ->
      subject.onNext(if (newVal <= 0) -1 else newVal)
    }

    binding.layoutLastWorkout.visible = !data.isFirstWorkout
    val lastReps = FormatUtil.getReps(context, data.lastSet.reps)
    val lastWeight =
      FormatUtil.getWeight(context, data.lastSet.weight, data.lastSet.weightUnit)
    binding.txtLastWorkout.text =
      if (viewType != ViewType.BodyWeightType) "$lastWeight & $lastReps" else lastReps

    binding.cardTotal.visible = exercise.hasOnesidedVariation()
    // A BehaviorSubject replays its current value on subscribe, so the total is filled at once: 6
    // reps shows 12. It is computed even when the card is hidden.
    subject.subscribe { reps ->
      val total = FormatUtil.getReps(context, reps * 2)
      binding.txtTotal.text = context.getString(R.string.txt_total_weight, total)
    }.disposeBy(bag)

    val textResId = when (viewType) {
      ViewType.WarmupType -> R.string.txt_recommendation_warmup_reps
      ViewType.BodyWeightType -> R.string.txt_recommendation_bodyweight_reps
      else -> R.string.txt_recommendation_reps
    }

    // The string resource holds markup, which Html.fromHtml renders as styled text.
    binding.txtTitle.text = Html.fromHtml(context.getString(textResId).fixColor())
  }
}
