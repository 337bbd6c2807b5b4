/*
 * Runs a rest timer whose end time is kept in KeyValueStorage and re-read at construction and on
 * every stored break-timer change. While the end lies ahead, an interval counts elapsed seconds up
 * to maxBreak into subjects that views read as a remaining-seconds countdown and a show-break
 * flag. On completion it emits the constructor's signal flag and hides the break. cancel only
 * stores the current time as the end, and onDestroy completes subjects and unregisters the
 * listener.
 */
package com.ixvoro.fit.feature.workout.detailed

import android.content.SharedPreferences

import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.ValueStorage

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit

class BreakViewModel(private val signal: Boolean) {

    private var timerDisposable: Disposable? = null
    private val changeListener: SharedPreferences.OnSharedPreferenceChangeListener
    private var breakEnd: GregorianCalendar? = null

    val adLength = 30
    var adStartInCountdown = adLength
    var adEndInCountdown = adLength

    private val showBreakSubject = BehaviorSubject.createDefault(false)
    private val showAdSubject = BehaviorSubject.createDefault(false)
    private val breakTimeSubject = BehaviorSubject.createDefault(-1)
    private val signalSubject: PublishSubject<Boolean> = PublishSubject.create()
    var maxBreak = KeyValueStorage.get().breakSetting

    init {
        changeListener = KeyValueStorage.get().addBreakTimerListener(Observable.create {
            update()
        })
        update()
    }

    fun getShowBreakObservable(): Observable<Boolean> = showBreakSubject
    fun getShowAdObservable(): Observable<Boolean> = showAdSubject
    fun getBreakCountdownObservable(): Observable<Int> = breakTimeSubject
        .map { maxBreak - it }

    /**
     * Emits only when the constructor flag is true, since every completion pushes that same flag.
     */
    fun getSignalObservable(): Observable<Boolean> = signalSubject.filter { signal -> signal }

    fun onDestroy() {
        showBreakSubject.onComplete()
        breakTimeSubject.onComplete()
        ValueStorage.removeListener(changeListener)
    }

    private fun update() {
        breakEnd = KeyValueStorage.get().breakTimerEnd
        if (breakEnd!!.after(GregorianCalendar())) {
            startBreakTimer()
        } else {
            stop()
        }
    }

    fun cancel() {
        KeyValueStorage.get().setBreakTimerEnd(GregorianCalendar())
    }

    private fun startBreakTimer() {
        val now = GregorianCalendar().timeInMillis
        val distanceMillis = breakEnd!!.timeInMillis - now
        // For example, an end 45 s away with maxBreak 90 gives start 45, so intervalRange emits 45
        // through 90, 46 values, the first immediately and then one per second.
        val distanceSeconds = distanceMillis.toInt() / 1000
        val start = maxBreak - distanceSeconds
        timerDisposable?.dispose()
        timerDisposable =
            Observable.intervalRange(
                start.toLong(),
                maxBreak + 1 - start.toLong(),
                0,
                1,
                TimeUnit.SECONDS,
                Schedulers.io()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    signalSubject.onNext(signal)
                    showBreakSubject.onNext(false)
                }
                .subscribe {
                    breakTimeSubject.onNext(it.toInt())
                }
        val showAdInBreak = KeyValueStorage.get().showAdInBreak()
        setAdTimes(showAdInBreak)
        showAdSubject.onNext(showAdInBreak)
        showBreakSubject.onNext(true)
    }

    private fun setAdTimes(showAd: Boolean) {
        if (showAd) {
            // An ad window of adLength seconds is centred in the countdown: maxBreak 90 gives
            // adEnd 30 and adStart 60 remaining seconds.
            adEndInCountdown = (maxBreak - adLength) / 2
            adStartInCountdown = adEndInCountdown + adLength
        } else {
            // Without an ad both bounds meet at the midpoint, leaving an empty window.
            adEndInCountdown = maxBreak / 2
            adStartInCountdown = maxBreak / 2
        }
    }

    fun stop() {
        timerDisposable?.dispose()
        breakTimeSubject.onNext(maxBreak)
        showBreakSubject.onNext(false)
    }
}
