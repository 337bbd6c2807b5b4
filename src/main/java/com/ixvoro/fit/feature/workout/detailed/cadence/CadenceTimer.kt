/*
 * Runs a guided rep counter from a single button, moving through state 0 (idle), state 1
 * (countdown) and state 2 (counting). A first press starts a one-second countdown. When the
 * countdown ends, a per-second timer emits completed reps on counterSubject and plays phase
 * sounds, while a 100 ms timer moves the progress graph. init must run before the first press,
 * because it supplies oneRepTime and the phase lengths that the timers read.
 */
package com.ixvoro.fit.feature.workout.detailed.cadence

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.ixvoro.fit.R
import com.ixvoro.fit.controller.SoundController
import com.ixvoro.fit.model.Method
import com.ixvoro.fit.ui.extension.setVisible
import com.ixvoro.fit.util.RepsUtil
import com.google.android.material.button.MaterialButton

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

class CadenceTimer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CardView(context, attrs, defStyleAttr) {

    @BindView(R.id.button)
    lateinit var button: MaterialButton

    @BindView(R.id.progress)
    lateinit var progress: CadenceProgress

    /**
     * Holds -1 until the first rep is completed. After that it holds rep counts, which are halved
     * when halveTimerResult is set.
     */
    var counterSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(-1)

    private var counterSub: Disposable? = null
    private var counterProgressSub: Disposable? = null
    private var halveTimerResult = false
    private var maxReps = 0
    private var oneRepTime = 0
    private var state = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this)
    }

    fun onDestroy() {
        counterSub?.dispose()
        counterProgressSub?.dispose()

        counterSubject.onComplete()
    }

    fun init(method: Method, halveTimerResult: Boolean) {
        progress.init(true, method.cadenceTime, method.isoTime)

        this.halveTimerResult = halveTimerResult
        oneRepTime = method.oneRepDuration
        maxReps = RepsUtil.getMaxRepInput(method)
    }

    @OnClick(R.id.button)
    fun onCounterClick() {
        // A press during the countdown only cancels it. A press while counting stops the counter
        // and, for halved results, republishes half of the last value. For example, 7 becomes 3,
        // and the initial -1 becomes 0.
        when (state) {
            0 -> {
                startButtonTimer()
                state = 1
            }
            1 -> stopCounter()
            else -> {
                stopCounter()
                if (halveTimerResult)
                    counterSubject.onNext(counterSubject.value!! / 2)
            }
        }
    }

    private fun stopCounter() {
        counterSub?.dispose()
        counterProgressSub?.dispose()
        button.text = context.getString(R.string.btn_start_cadence_counter)
        state = 0
        progress.setVisible(false)
    }

    private fun startButtonTimer() {
        counterSub = Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it != startDelay) {
                    // Ticks 0 to 7 show 8 down to 1.
                    button.text = String.format(context.getString(R.string.btn_starting_cadence_counter), startDelay - it)
                } else {
                    // Disposal must come before startProgressCounter, because that call stores the
                    // new timer in counterSub. In the reverse order, the new timer would be
                    // cancelled.
                    counterSub?.dispose()
                    button.text = context.getString(R.string.btn_stop_cadence_counter)
                    SoundController.signalConcentric(signalDurationStart)
                    startProgressCounter()
                    state = 2
                }
            }
    }

    private fun startProgressCounter() {
        progress.resetPath()
        progress.setProgress(0f)
        progress.setVisible(true)
        counterSub = Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The second within the current rep. A rep is complete at each positive multiple
                // of oneRepTime; for example, oneRepTime 5 emits 1 at tick 5 and 2 at tick 10.
                val global = it.toInt() % oneRepTime
                if (it > 0 && global == 0) {
                    val sec = it.toInt() / oneRepTime
                    counterSubject.onNext(sec)

                    // Reaching the maximum stops both timers. When halving applies, subscribers
                    // see the full count and then half of it.
                    if (sec == maxReps) {
                        stopCounter()
                        if (halveTimerResult) counterSubject.onNext(sec / 2)
                        SoundController.signalOptimumReached(signalDurationEnd)
                    }
                }
                // With cadence 2, iso 1 and oneRepTime 5, seconds 0 and 1 sound concentric, second
                // 2 sounds isometric, and seconds 3 and 4 sound eccentric.
                if (global < progress.cadenceTime) {
                    SoundController.signalConcentric(signalDurationPart)
                } else if (global < progress.cadenceTime + progress.isoTime) {
                    SoundController.signalIsometric(signalDurationPart)
                } else {
                    SoundController.signalEccentric(signalDurationPart)
                }
            }

        counterProgressSub = Observable.interval(0, 100, TimeUnit.MILLISECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Converts 100 ms ticks to seconds within the current rep. For example, tick 37 is
                // 3.7 s, and tick 52 with oneRepTime 5 is 0.2 s.
                val prg = it * 100f / 1000f % oneRepTime
                progress.setProgress(prg)
            }
    }

    companion object {
        /**
         * The number of one-second countdown ticks; the tick with this value ends the countdown.
         */
        const val startDelay = 8L
        const val signalDurationStart = 500L
        const val signalDurationPart = 100L
        const val signalDurationEnd = 1000L
    }
}
