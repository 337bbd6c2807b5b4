/*
 * Maps a blocked flag to the set of locked durations and to the duration that should appear
 * selected, and exposes an action requesting the subscription offer screen. Both streams come from
 * the same flag, so they emit together.
 */
package com.ixvoro.fit.feature.onboarding.wizard.page

import com.ixvoro.fit.activity.ViewEvent
import com.ixvoro.fit.feature.subscription.offer.SubscriptionOfferActivity
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class DurationPageViewModel(
    val subject: BehaviorSubject<Int>,
    blockedSubject: BehaviorSubject<Boolean>,
    val bag: CompositeDisposable,
    val viewEventSubject: PublishSubject<ViewEvent>,
) {

    var lockedSubject: Observable<IntArray> = Observable.empty()

    var lockedSelectionSubject: Observable<Int> = Observable.empty()

    init {
        lockedSubject = blockedSubject.map { blocked ->
            when (blocked) {
                // When blocked, all six listed values are locked and 30 is forced as the
                // selection.
                true -> intArrayOf(15, 30, 45, 60, 90, 120)
                false -> IntArray(0)
            }
        }

        lockedSelectionSubject = blockedSubject.map { blocked ->
            when (blocked) {
                true -> 30
                // When unblocked, this returns the current selection read at emission time, or -1
                // when nothing has been chosen.
                false -> subject.value ?: -1
            }
        }
    }

    //region actions

    fun onClickLocked() {
        viewEventSubject.onNext(
            ViewEvent.Start(SubscriptionOfferActivity::class.java)
        )
    }

    //endregion
}
