/*
 * Derives two streams for a day-selection page from one blocked flag: which day indices are locked
 * and which are shown selected. Both are built in init from the same flag, so each new flag value
 * emits on both. onClickLocked asks for the subscription offer screen.
 */
package com.ixvoro.fit.feature.onboarding.wizard.page

import com.ixvoro.fit.activity.ViewEvent
import com.ixvoro.fit.feature.subscription.offer.SubscriptionOfferActivity
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class DaysPageViewModel(
    val subject: BehaviorSubject<IntArray>,
    blockedSubject: BehaviorSubject<Boolean>,
    val bag: CompositeDisposable,
    val viewEventSubject: PublishSubject<ViewEvent>,
) {

    var lockedSubject: Observable<IntArray> = Observable.empty()

    var lockedSelectionSubject: Observable<IntArray> = Observable.empty()

    init {
        lockedSubject = blockedSubject.map { blocked ->
            when (blocked) {
                // When blocked, indices 0 through 6 are all locked; the selection is forced to 0,
                // 2 and 4.
                true -> IntArray(7) { it }
                false -> IntArray(0)
            }
        }

        lockedSelectionSubject = blockedSubject.map { blocked ->
            when (blocked) {
                true -> intArrayOf(0, 2, 4)
                // When unblocked, this restores the caller's selection as read at emission time,
                // or an empty array if none is set.
                false -> subject.value ?: IntArray(0)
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
