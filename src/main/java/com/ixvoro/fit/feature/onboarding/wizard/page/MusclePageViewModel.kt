/*
 * Keeps the streams for a muscle step of the onboarding wizard and runs the plan-creation
 * observable when the create-optimal action is chosen.
 */
package com.ixvoro.fit.feature.onboarding.wizard.page

import android.util.Pair
import com.ixvoro.fit.extension.disposeBy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class MusclePageViewModel(val subject: BehaviorSubject<IntArray>, val preSelectionObservable: Observable<Array<Int>>, val muscleRangeObservable: Observable<Pair<Int, Int>>, val minSplitObservable: Observable<Int>, val createPlanCallback: Observable<Void>, val bag: CompositeDisposable) {
    /**
     * Each call adds a fresh subscription with no handlers, so the work is whatever
     * createPlanCallback does when subscribed. Subscribing starts on the Android main thread,
     * emissions stay on the thread that produced them, and disposeBy ties the subscription to bag.
     */
    fun onClickCreateOptimal() {
        createPlanCallback
                .observeOn(Schedulers.trampoline())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe()
                .disposeBy(bag)
    }
}
