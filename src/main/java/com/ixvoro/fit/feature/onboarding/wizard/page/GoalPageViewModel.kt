/*
 * Holds the streams a goal page binds to and turns a click on a locked goal into an event that
 * opens the subscription offer screen.
 */
package com.ixvoro.fit.feature.onboarding.wizard.page

import com.ixvoro.fit.activity.ViewEvent
import com.ixvoro.fit.feature.subscription.offer.SubscriptionOfferActivity
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class GoalPageViewModel (
    val subject: BehaviorSubject<Int>,
    val genderSubject: BehaviorSubject<Boolean>,
    val lockedSubject: Observable<IntArray>,
    val viewEventSubject: PublishSubject<ViewEvent>,
) {

    /**
     * viewEventSubject is a PublishSubject, so only observers subscribed at the moment of the
     * click receive this event.
     */
    fun onClickLocked() {
        viewEventSubject.onNext(ViewEvent.Start(SubscriptionOfferActivity::class.java))
    }
}
