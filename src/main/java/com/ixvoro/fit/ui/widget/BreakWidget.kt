/*
 * Shows a break countdown driven by a view model. Setting viewModel subscribes to its countdown
 * and visibility streams on the main thread. Each tick updates the label and moves the guideline,
 * and a tap on the timer cancels the break. Views are bound only after inflation, and onDestroy
 * ends every subscription.
 */
package com.ixvoro.fit.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.ixvoro.fit.R
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.feature.workout.detailed.BreakViewModel
import com.ixvoro.fit.ui.extension.setVisible
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Break countdown without an ad slot; the guideline percent follows the remaining share of the
 * break.
 */
class BreakWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.txtBreak)
    lateinit var txtBreak: TextView

    @BindView(R.id.guideProgress)
    lateinit var guideProgress: Guideline

    private val disposeBag = CompositeDisposable()

    /**
     * Each assignment adds two subscriptions to disposeBag. Assigning null stores null and
     * subscribes to nothing.
     */
    var viewModel: BreakViewModel? = null
        set(value) {
            field = value

            value?.apply {
                getBreakCountdownObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::onCountdownChanged)
                    .disposeBy(disposeBag)

                getShowBreakObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { setVisible(it) }
                    .disposeBy(disposeBag)
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_break, this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding runs here, once the widget_break children added in init exist, so txtBreak and
        // guideProgress can be used only after inflation finishes.
        ButterKnife.bind(this)
    }

    fun onDestroy() {
        // A disposed CompositeDisposable disposes anything added later at once, so a view model
        // set after this gets no updates.
        disposeBag.dispose()
    }

    private fun onCountdownChanged(countdown: Int) {
        // A positive countdown is formatted through the _s string; zero or below shows the
        // lbl_over text.
        txtBreak.text = if (countdown > 0) String.format(context.getString(R.string._s), countdown)
            else context.getString(R.string.lbl_over)
        // The text is set even without a view model; only the guideline needs maxBreak.
        val maxBreak = viewModel?.maxBreak ?: return
        // The guideline sits at the remaining share: 30 left of a 120 break gives 0.25. A negative
        // count clamps to 0, and a maxBreak of 0 gives 0 instead of dividing by zero.
        guideProgress.setGuidelinePercent(if (maxBreak > 0) countdown.coerceAtLeast(0).toFloat() / maxBreak else 0f)
    }

    @OnClick(R.id.breakTimerContent)
    fun onClickBreak() {
        viewModel?.cancel()
    }
}
