/*
 * Shows a break countdown with an optional ad area, driven by a BreakViewModel assigned after
 * construction. Assigning viewModel subscribes to three observables on the main thread. Countdown
 * ticks update the text and three guidelines that size the progress segments. The ad flag toggles
 * the ad layout and the text alignment, and the break flag shows the widget or hides it after one
 * second. Subscriptions are collected in one CompositeDisposable that onDestroy disposes, and
 * tapping the timer content asks the view model to cancel.
 */
package com.ixvoro.fit.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.ixvoro.fit.R
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.feature.workout.detailed.BreakViewModel
import com.ixvoro.fit.ui.extension.setVisible
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class BreakWithAdsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.layoutAd)
    lateinit var layoutAd: ConstraintLayout

    @BindView(R.id.lblBreak)
    lateinit var lblBreak: TextView

    @BindView(R.id.txtBreak)
    lateinit var txtBreak: TextView

    @BindView(R.id.guideProgressLeft)
    lateinit var guideProgressLeft: Guideline

    @BindView(R.id.guideProgressRight)
    lateinit var guideProgressRight: Guideline

    @BindView(R.id.guideProgressAd)
    lateinit var guideProgressAd: Guideline

    /**
     * Collects the subscriptions made by the viewModel setter and by hideWithDelay, so that one
     * dispose call in onDestroy ends them together.
     */
    private var disposeBag = CompositeDisposable()
    /**
     * Setting a view model adds its subscriptions to disposeBag while the subscriptions of an
     * earlier view model stay there; setting null only clears the field.
     */
    var viewModel: BreakViewModel? = null
        set(value) {
            field = value

            value?.apply {
                // Ticks are moved to the main thread because onCountdownChanged writes to views.
                getBreakCountdownObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::onCountdownChanged)
                    .disposeBy(disposeBag)

                getShowAdObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::changeAdVisibility)
                    .disposeBy(disposeBag)

                // A true value shows the widget at once, while false hides it only after a
                // one-second delay.
                getShowBreakObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { visible ->
                        if (visible) {
                            setVisible(true)
                        }
                        else {
                            hideWithDelay()
                        }
                    }
                    .disposeBy(disposeBag)
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_break_with_ads, this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The lateinit views are assigned only by this call and throw if they are read before it.
        ButterKnife.bind(this)
    }

    fun onDestroy() {
        disposeBag.dispose()
    }

    private fun onCountdownChanged(countdown: Int) {
        // A positive countdown is formatted with the _s resource; zero or a negative value shows
        // lbl_over instead.
        txtBreak.text = if (countdown > 0) String.format(context.getString(R.string._s), countdown)
            else context.getString(R.string.lbl_over)
        updateProgress(countdown)
    }

    private fun updateProgress(countdown: Int) {
        // Without a view model there are no thresholds, so the guidelines keep their current
        // positions.
        val viewModel = this.viewModel ?: return
        // Three bands by countdown: at or above adStartInCountdown, below adEndInCountdown, and
        // the ad phase between them; e.g. with adStartInCountdown 40, adEndInCountdown 10 and
        // adLength 30, countdown 25 reaches the else branch and sets the ad guideline to (25 - 10)
        // / 30 = 0.5.
        when {
            countdown >= viewModel.adStartInCountdown -> {
                guideProgressLeft.setGuidelinePercent(1f)
                // With the same numbers, countdown 45 gives (45 - 40) / 10 = 0.5, and the value
                // falls to 0 as the countdown reaches adStartInCountdown.
                guideProgressRight.setGuidelinePercent(((countdown - viewModel.adStartInCountdown).toFloat() / viewModel.adEndInCountdown))
                guideProgressAd.setGuidelinePercent(1f)
            }
            countdown < viewModel.adEndInCountdown -> {
                // After the ad band the left guideline follows countdown / adEndInCountdown, e.g.
                // 5 / 10 = 0.5, and the other two guidelines are zeroed.
                guideProgressLeft.setGuidelinePercent(countdown.toFloat() / viewModel.adEndInCountdown)
                guideProgressRight.setGuidelinePercent(0f)
                guideProgressAd.setGuidelinePercent(0f)
            }
            else -> {
                guideProgressLeft.setGuidelinePercent(1f)
                guideProgressRight.setGuidelinePercent(0f)
                guideProgressAd.setGuidelinePercent((countdown - viewModel.adEndInCountdown).toFloat() / viewModel.adLength)
            }
        }
    }

    @OnClick(R.id.breakTimerContent)
    fun onClickBreak() {
        // The widget's visibility changes only when the break observable later reports false.
        viewModel?.cancel()
    }

    private fun changeAdVisibility(show: Boolean) {
        viewModel ?: return

        if (show) {
            // With the ad shown both labels are centered; otherwise the label aligns to its end
            // and the value to its start, so the two sit side by side.
            lblBreak.gravity = Gravity.CENTER
            txtBreak.gravity = Gravity.CENTER
        }
        else {
            lblBreak.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            txtBreak.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
        layoutAd.setVisible(show)
    }

    private fun hideWithDelay() {
        // Emits once after one second and hides the widget on the main thread, whatever the break
        // observable reports in the meantime.
        Observable.just(0)
            .delay(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { this.setVisible(false) }
            .disposeBy(disposeBag)
    }

}
