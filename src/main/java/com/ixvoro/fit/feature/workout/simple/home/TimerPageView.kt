/*
 * Renders one set's timer page and forwards taps to a TimerViewModel. Inflation binds the layout
 * first. setData then attaches the view model, subscribes to its state stream and fills the static
 * text. Stopped, Starting and Running states each redraw the start label, countdown number and
 * progress ring. onDestroy releases the subscriptions and the view model. setData must run before
 * any tap or onDestroy, because viewModel is lateinit and throws if read unset.
 */
package com.ixvoro.fit.feature.workout.simple.home

import android.content.Context
import android.text.Html
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixvoro.fit.R
import com.ixvoro.fit.activity.IDestroyable
import com.ixvoro.fit.databinding.PageWorkoutTimerBinding
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.extension.fixColor
import com.ixvoro.fit.feature.workout.data.SetViewData
import com.ixvoro.fit.ui.extension.setVisible
import com.ixvoro.fit.util.FormatUtil

import io.reactivex.disposables.CompositeDisposable

class TimerPageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IDestroyable {

    // ------------------------------------------------------------------------------------
    //
    // Properties
    //
    // ------------------------------------------------------------------------------------

    // View

    private lateinit var binding: PageWorkoutTimerBinding

    // ViewModel

    private lateinit var viewModel: TimerViewModel

    // Observables

    private val bag = CompositeDisposable()

    // ------------------------------------------------------------------------------------
    //
    // Initialization
    //
    // ------------------------------------------------------------------------------------

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Binding must wait until inflation has finished, because the child views do not exist
        // before this point.
        binding = PageWorkoutTimerBinding.bind(this)

        // The lambda reads viewModel only at click time, so a tap before setData throws
        // UninitializedPropertyAccessException.
        binding.layoutTimer.setOnClickListener { viewModel.onClickTimer() }
    }

    override fun onDestroy() {
        bag.dispose()
        // This throws if setData was never called, since viewModel would still be uninitialised.
        viewModel.onDestroy()
    }

    // ------------------------------------------------------------------------------------
    //
    // Public Methods
    //
    // ------------------------------------------------------------------------------------

    fun setData(data: SetViewData, timerViewModel: TimerViewModel) {
        viewModel = timerViewModel

        // Each setData call adds another subscription to bag. Calling it twice leaves both active
        // until onDestroy.
        viewModel.stateObservable.subscribe { state ->

            when (state) {
                is TimerViewModel.TimerState.Stopped -> showStoppedTimer(state.reseted)
                is TimerViewModel.TimerState.Starting -> showStartingTimer(state.countdown)
                is TimerViewModel.TimerState.Running -> showRunningTimer(state.countdown)
            }

        }.disposeBy(bag)

        // The progress range is 0..timerDuration. Running states set progress to the current
        // counter, and a reset Stopped state sets it back to the maximum.
        binding.timerProgress.max = viewModel.timerDuration

        setStartText()

        // The title shows the full duration through the _s format, for example 60 for a 60-second
        // timer.
        updateTitle(context.getString(R.string._s, viewModel.timerDuration))

        // Last workout
        binding.layoutLastWorkout.setVisible(!data.isFirstWorkout)
        // The reps text is filled even when the layout is hidden for a first workout.
        binding.txtLastWorkout.text = FormatUtil.getReps(context, data.lastSet.reps)
    }

    // ------------------------------------------------------------------------------------
    //
    // Private Methods
    //
    // ------------------------------------------------------------------------------------


    private fun updateTitle(duration: String) {

        // fixColor is applied to the formatted string before it is parsed as HTML.
        binding.txtTitle.text = Html.fromHtml(
                context.getString(R.string.txt_recommendation_bodyweight_timer, duration).fixColor()
        )
    }

    private fun showStoppedTimer(resetTimer: Boolean) {

        setStartText()

        // The filled circle stays hidden once the view model reports done, and Running hides it as
        // well.
        binding.filledCircle.setVisible(!viewModel.isDone)

        if (resetTimer) {
            binding.timerProgress.progress = viewModel.timerDuration
        }
    }

    private fun showStartingTimer(counter: Int) {
        // The starting countdown shows the bare number, while Running uses the _s format.
        binding.txtTimer.text = counter.toString()
    }

    private fun showRunningTimer(counter: Int) {

        binding.filledCircle.setVisible(false)

        binding.timerProgress.progress = counter
        binding.txtTimer.text = context.getString(R.string._s, counter)
    }

    private fun setStartText() {
        var text = context.getString(R.string.btn_start)

        // Next side: 0 is left, 1 is right
        text += when (viewModel.nextSide) {
            // If the next side is 0, the label becomes the start text plus the left label, and 1
            // appends the right label. Any other value appends nothing, which covers exercises
            // without sides.
            0 -> " ${context.getString(R.string.left)}"
            1 -> " ${context.getString(R.string.right)}"
            else -> ""
        }

        // The label is upper-cased using the configuration's locale, so the casing follows the
        // device language.
        binding.txtTimer.text = text.uppercase(resources.configuration.locale)
    }
}
