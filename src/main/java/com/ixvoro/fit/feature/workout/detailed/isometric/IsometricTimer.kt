/*
 * Runs a one-button hold timer card. A tap when idle starts a start countdown, which hands over to
 * a per-second counter that pushes elapsed seconds into counterSubject and plays sounds; a tap at
 * any other time stops it. Both phases tick on the io scheduler and are handled on the main
 * thread, sharing counterSub so that only the active phase is kept. init supplies the isoTime and
 * maxReps that the counting ticks are compared with.
 */
package com.ixvoro.fit.feature.workout.detailed.isometric

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.ixvoro.fit.R
import com.ixvoro.fit.controller.SoundController
import com.ixvoro.fit.model.Method
import com.ixvoro.fit.util.RepsUtil
import com.google.android.material.button.MaterialButton
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
class IsometricTimer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    @BindView(R.id.button)
    lateinit var button: MaterialButton

    /**
     * Starts at -1 so that subscribers can tell no second has been counted yet; it keeps the last
     * count after a stop and is completed in onDestroy.
     */
    var counterSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(-1)

    // 0 = idle, 1 = start countdown running, 2 = counting seconds
    private var state: Int = 0

    private var maxReps: Int = 0
    private var isoTime: Int = 0

    private var counterSub: Disposable? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        ButterKnife.bind(this)
    }

    fun onDestroy() {
        counterSub?.dispose()
        counterSubject.onComplete()
    }

    fun init(method: Method) {
        isoTime = method.isoTime
        maxReps = RepsUtil.getMaxRepInput(method)
    }

    @OnClick(R.id.button)
    fun onCounterClick() {
        if (state == 0) {
            startButtonTimer()
            state = 1
        } else {
            stopCounter()
        }
    }

    private fun stopCounter() {
        counterSub?.dispose()
        button.text = context.getString(R.string.btn_start_counter)
        state = 0
    }

    private fun startButtonTimer() {
        counterSub = Observable
            .interval(0, 1, TimeUnit.SECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // interval emits 0 at once, so the label counts 8 down to 1 over ticks 0 to 7, and
                // tick 8 ends the countdown.
                if (it != startDelay) {
                    button.text = String.format(
                        context.getString(R.string.btn_starting_counter),
                        startDelay - it
                    )
                } else {
                    // The countdown must be disposed before startProgressCounter overwrites
                    // counterSub, or the old interval would keep ticking with no reference left to
                    // stop it.
                    counterSub?.dispose()
                    button.text = context.getString(R.string.btn_stop_counter)
                    SoundController.signalIsometric(signalDurationStart)
                    startProgressCounter()
                    state = 2
                }
            }
    }

    private fun startProgressCounter() {
        counterSub = Observable
            .interval(0, 1, TimeUnit.SECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Tick 0 fires at once and is skipped, so the first value emitted is 1, one second
                // in.
                if (it > 0) {
                    counterSubject.onNext(it.toInt())

                    when {
                        // A match with isoTime or maxReps plays the end sound instead of the part
                        // sound; with isoTime 20 and maxReps 30, ticks 5, 10, 15 and 25 play part
                        // sounds and ticks 20 and 30 play the end sound.
                        listOf(isoTime.toLong(), maxReps.toLong()).contains(it) -> {
                            SoundController.signalOptimumReached(signalDurationEnd)
                        }

                        it > 0 && it % partInterval == 0L -> {
                            SoundController.signalIsometric(signalDurationPart)
                        }
                    }

                    // Counting stops by itself at maxReps; if maxReps is 0 or below, no tick
                    // matches and the count runs until the button is tapped.
                    if (it == maxReps.toLong()) {
                        stopCounter()
                        return@subscribe
                    }
                }
            }
    }

    companion object {
        const val startDelay = 8L
        const val partInterval = 5L
        const val signalDurationStart = 500L
        const val signalDurationEnd = 1000L
        const val signalDurationPart = 375L
    }
}
