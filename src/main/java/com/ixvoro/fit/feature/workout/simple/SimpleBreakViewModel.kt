/*
 * Runs a rest-break countdown through two RxJava subjects, one for elapsed seconds and one for a
 * finished flag. start records the start time, saves the end time and ticks once per second.
 * setData either resumes a saved break or marks an expired one finished. stop cuts the break short
 * and saves the new end time. onDestroy completes both subjects, so it must be the last call.
 */
package com.ixvoro.fit.feature.workout.simple

import com.ixvoro.fit.KeyValueStorage

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.Calendar
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit

class SimpleBreakViewModel(val maxBreak: Int) {

    private val breakFinishedSubject = BehaviorSubject.createDefault(false)
    private val breakTimeSubject = BehaviorSubject.createDefault(maxBreak)
    var timestamp: GregorianCalendar? = null
    var breakEnd: GregorianCalendar? = null
    private var timerDisposable: Disposable? = null

    fun getBreakFinishedObservable(): Observable<Boolean> = breakFinishedSubject
    /**
     * The subject holds elapsed seconds, so the countdown subtracts them from maxBreak. For
     * example, maxBreak 60 and elapsed 45 emit 15.
     */
    fun getBreakCountdownObservable(): Observable<Int> = breakTimeSubject.map { maxBreak - it }

    fun onDestroy() {
        breakFinishedSubject.onComplete()
        breakTimeSubject.onComplete()
    }

    fun setData(timestamp: GregorianCalendar?, breakEnd: GregorianCalendar?) {
        this.timestamp = timestamp
        this.breakEnd = breakEnd

        // A null breakEnd matches neither branch and leaves the finished flag unchanged.
        if (breakEnd != null && breakEnd.after(GregorianCalendar())) {
            startBreakTimer()
        } else if (breakEnd != null && breakEnd.before(GregorianCalendar())) {
            breakFinishedSubject.onNext(true)
        }
    }

    private fun startBreakTimer() {
        val actualCalendar = GregorianCalendar()

        // Whole seconds left, truncated. With 30.7 s left, difference is 30 and start is maxBreak
        // - 30, so a resumed break continues from its elapsed position.
        val difference = (breakEnd!!.timeInMillis - actualCalendar.timeInMillis).toInt() / 1000

        val start = maxBreak - difference

        // Disposing the earlier timer stops two intervals from feeding breakTimeSubject at once.
        timerDisposable?.dispose()

        // With maxBreak 60 and difference 20, the interval emits 40 through 60, the first one
        // immediately. Completion then marks the break finished.
        timerDisposable = Observable.intervalRange(start.toLong(), difference + 1L, 0, 1, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { breakFinishedSubject.onNext(true) }
                .subscribe { breakTimeSubject.onNext(it.toInt()) }
    }

    fun start() {
        // A set timestamp means a break was already started or restored, so start does nothing.
        if (timestamp != null) return

        timestamp = GregorianCalendar()
        val calendar = GregorianCalendar().apply {
            add(Calendar.SECOND, maxBreak)
        }
        breakEnd = calendar

        KeyValueStorage.get().setBreakTimerEnd(breakEnd)

        startBreakTimer()
    }

    fun stop() {
        // The subject's value is null once it has completed, so stop does nothing after onDestroy.
        val isFinished = breakFinishedSubject.value ?: return

        if (!isFinished) {
            timerDisposable?.dispose()

            // Pushing maxBreak makes the countdown read zero.
            breakTimeSubject.onNext(maxBreak)

            breakFinishedSubject.onNext(true)

            breakEnd = GregorianCalendar()
            KeyValueStorage.get().setBreakTimerEnd(breakEnd)
        }
    }

    fun isFinished(): Boolean = breakFinishedSubject.value ?: false
}
