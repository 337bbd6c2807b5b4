/*
 * Runs an exercise timer as a three-state machine and publishes each state through a
 * BehaviorSubject. A click from Stopped starts a 3-second lead-in countdown, which then hands over
 * to a per-second countdown of timerDuration seconds. A single Disposable field holds whichever
 * interval is active, so each phase and stopCounter dispose it before it is replaced or ended.
 * When the run finishes, isDone is updated (sides alternate for one-sided exercises) and the state
 * returns to Stopped.
 */
package com.ixvoro.fit.feature.workout.simple.home

import com.ixvoro.fit.controller.SoundController
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class TimerViewModel(val timerDuration: Int, private val isOnesided: Boolean) {

    private val startDelay = 3L
    private var timerSub: Disposable? = null
    /**
     * The default Stopped(true) means the subject always has a value, which is why the value!!
     * read in onClickTimer cannot hit null.
     */
    private val stateSubject: BehaviorSubject<TimerState> = BehaviorSubject.createDefault(
            TimerState.Stopped(
                    true
            )
    )
    var isDone: Boolean = false

    // Side index that runs next; for one-sided exercises it alternates between 0 and 1
    var nextSide: Int = 2

    init {
        // Two-sided exercises keep nextSide at 2, because the modulo stepping happens only in the
        // one-sided branch.
        if (this.isOnesided) {
            this.nextSide = 0
        }
    }

    val stateObservable: Observable<TimerState>
        get() = stateSubject

    fun onDestroy() {
        timerSub?.dispose()
    }

    fun onClickTimer() {

        // A click while counting in stops without the reset flag, and a click while running stops
        // with it.
        when (stateSubject.value!!) {
            is TimerState.Stopped -> {
                startButtonTimer()
            }

            is TimerState.Starting -> {
                this.stopCounter(false)

            }

            is TimerState.Running -> {
                this.stopCounter(true)
            }
        }
    }

    fun stopCounter(reseted: Boolean) {
        timerSub?.dispose()
        stateSubject.onNext(TimerState.Stopped(reseted))
    }

    private fun startButtonTimer() {
        stateSubject.onNext(TimerState.Starting(startDelay.toInt()))

        // The interval emits 0 at once and then 1, 2, 3 a second apart. Ticks 0, 1 and 2 publish
        // Starting(3), Starting(2) and Starting(1), and tick 3 starts the run.
        timerSub = Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                    if (it != startDelay) {
                        stateSubject.onNext(
                                TimerState.Starting(
                                        (startDelay - it).toInt()
                                )
                        )
                    } else {
                        // This has to run before startProgressCounter, because that call reassigns
                        // timerSub to the run interval. Disposing afterwards would cancel the new
                        // run instead of the lead-in.
                        timerSub?.dispose()
                        SoundController.signalConcentric(500)
                        startProgressCounter()
                        stateSubject.onNext(TimerState.Running(timerDuration))
                    }

                }
    }

    private fun startProgressCounter() {

        timerSub = Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    stateSubject.onNext(
                            TimerState.Running((timerDuration - it).toInt())
                    )

                    // With timerDuration 30, ticks 0..30 publish Running(30) down to Running(0),
                    // and tick 30 also ends the run.
                    if (it.toInt() == timerDuration) {

                        // One-sided: the first finish moves nextSide from 0 to 1 with isDone
                        // false, and the second moves it back to 0 with isDone true.
                        if (this.isOnesided) {
                            nextSide = (nextSide + 1) % 2
                            isDone = nextSide == 0
                        } else {
                            isDone = true
                        }

                        this.stopCounter(false)
                        SoundController.signalOptimumReached(1000)
                    }
                }
    }

    sealed class TimerState {

        class Stopped(val reseted: Boolean) : TimerState()

        class Starting(val countdown: Int) : TimerState()

        class Running(val countdown: Int) : TimerState()
    }
}
