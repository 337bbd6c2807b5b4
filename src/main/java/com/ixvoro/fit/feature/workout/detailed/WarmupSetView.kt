/*
 * Shows a warm-up set: rep and weight labels for an exercise, a weight suggestion for premium
 * users, and a break timer. init fills the labels, combines the warm-up suggestion stream with the
 * unit stream into display text, and follows the break view model's show-break stream. Both
 * subscriptions go into one CompositeDisposable that onDestroy disposes. init needs the views that
 * onFinishInflate binds.
 */
package com.ixvoro.fit.feature.workout.detailed

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.IDestroyable
import com.ixvoro.fit.controller.PermissionController
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.feature.workout.suggestion.WarmupWeightSuggestionController
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.ui.widget.BreakWidget
import com.ixvoro.fit.util.FormatUtil
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.Subject

class WarmupSetView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
): BaseSetView(context, attrs, defStyleAttr), IDestroyable {

  @BindView(R.id.txtWeight) lateinit var txtWeight: TextView
  @BindView(R.id.lblReps) lateinit var lblReps: TextView
  @BindView(R.id.lblWeight) lateinit var lblWeight: TextView
  @BindView(R.id.breakTimer) lateinit var breakTimer: BreakWidget

  /**
   * Once disposed, a CompositeDisposable disposes anything added later right away, so calling init
   * after onDestroy leaves no live updates.
   */
  private var subscriptions = CompositeDisposable()

  override fun onFinishInflate() {
    super.onFinishInflate()
    ButterKnife.bind(this)
  }

  override fun onDestroy() {
    subscriptions.dispose()
  }

  fun init(
    exercise: Exercise,
    weightSuggestionSubject: Subject<Float>,
    unitSubject: Subject<Int>,
    breakViewModel: BreakViewModel
  ) {
    lblReps.setText(getRepLabel(exercise))
    lblWeight.setText(getWeightLabel(exercise))

    if (PermissionController.hasPremiumAccess()) {
      // combineLatest waits until both the suggestion and the unit have emitted, then re-renders
      // whenever either one changes.
      Observable.combineLatest(
        WarmupWeightSuggestionController().getWarmupSuggestion(exercise, weightSuggestionSubject, unitSubject),
        unitSubject,
        BiFunction<Float, Int, String> { inputWeight, unit ->
          when {
            // A positive suggestion is formatted in the latest unit; zero or below shows the
            // bar-only text for bar exercises and the low-weight text otherwise.
            inputWeight > 0f -> FormatUtil.getWeight(this.context, inputWeight, unit)
            exercise.hasBar() -> this.context.getString(R.string.bar_only)
            else -> this.context.getString(R.string.low_weight)
          }
        }
      ).subscribe { txtWeight.text = it }.disposeBy(subscriptions)
    }

    // The timer gets its view model before the show-break stream is subscribed, so onBreakChanged
    // acts on a timer that is already wired.
    breakTimer.viewModel = breakViewModel
    init()
    breakViewModel.getShowBreakObservable().subscribe { onBreakChanged(it) }.disposeBy(subscriptions)
  }

  @OnClick(R.id.cardReps, R.id.cardWeight) fun onClickInput() {
  }
}
