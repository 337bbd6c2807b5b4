/*
 * Contract for ad controllers: a loading-animation subject, showing an ad given a remove-ads
 * stream, and cleanup in onDestroy.
 */
package com.ixvoro.fit.controller.ad

import android.annotation.SuppressLint
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

interface AdController {
    val loadingAnimationSubject: BehaviorSubject<Boolean>

    @SuppressLint("CheckResult")
    fun showAd(removeAdsSubject: Observable<Void>)

    fun onDestroy()
}
