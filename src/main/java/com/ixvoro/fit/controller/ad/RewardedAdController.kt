/*
 * Loads one interstitial and one rewarded ad as soon as it is built, and shows one when showAd is
 * called, preferring the rewarded ad. showAd stores the caller's Observable; a load that finishes
 * while that is set shows its ad straight away. The caller is told by subscribing to that
 * Observable: at show time for an interstitial, or when the reward is earned for a rewarded ad. If
 * both loads fail while a caller waits, AdInfoActivity opens instead and the callback still fires.
 * onDestroy cancels these subscriptions and drops the activity, after which no load or show runs.
 */
package com.ixvoro.fit.controller.ad

import android.app.Activity
import android.content.Intent

import com.ixvoro.fit.Constants
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.feature.workout.detailed.page.AdInfoActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import timber.log.Timber

class RewardedAdController(
    private var activity: Activity?
) : AdController {

    /**
     * Each ad is held only from load to show, then set to null so the same ad is never shown
     * twice.
     */
    private var interstitialAd: InterstitialAd? = null
    private var rewardedAd: RewardedAd? = null
    /**
     * True between a load request and its callback; together with the ad field this tells a failed
     * load from one still in flight.
     */
    private var isLoadingInterstitial = false
    private var isLoadingRewarded = false
    private var isRewardedLoading = false
    /**
     * Non-null means a caller is waiting for an ad; taking it out is what marks the request as
     * answered.
     */
    private var showAdCallback: Observable<Void>? = null
    /**
     * Moved here from showAdCallback when a rewarded ad is shown, and subscribed only when the
     * reward callback or the error fallback runs.
     */
    private var showRewardedAdCallback: Observable<Void>? = null
    private val disposeBag = CompositeDisposable()
    /**
     * Starts false and is set true while a caller waits for an ad that has not loaded yet.
     */
    override val loadingAnimationSubject = BehaviorSubject.createDefault(false)

    /**
     * Loading starts at once so an ad may already be ready on the first showAd.
     */
    init {
        loadInterstitial()
        loadRewarded()
    }

    override fun onDestroy() {
        disposeBag.dispose()
        loadingAnimationSubject.onComplete()
        activity = null
    }

    private fun loadInterstitial() {
        val adCallback = object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                this@RewardedAdController.interstitialAd = interstitialAd
                isLoadingInterstitial = false
                addInterstitialListener()
                Timber.d("Interstitial ad loaded.")
                // showInterstitial does nothing unless a caller is waiting, so a preload with no
                // request only stores the ad.
                showInterstitial()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                isLoadingInterstitial = false
                Timber.d("Loading interstitial ad failed with error code ${loadAdError.code}")
                if (showAdCallback != null) {
                    // If interstitial and rewarded have failed to load, show the ad info page as the user is waiting for an ad
                    if (hasRewardedLoadFailed()) {
                        loadingAnimationSubject.onNext(false)
                        showError(loadAdError.code)
                    }
                }
            }
        }
        val adRequest = AdRequest.Builder().build()
        // With no activity, no request is sent and the loading flag stays false, so
        // hasInterstitialLoadFailed reports failure and the next showAd retries.
        activity?.let {
            isLoadingInterstitial = true
            InterstitialAd.load(it.baseContext, Constants.interstitialAdId, adRequest, adCallback)
        }
    }

    private fun addInterstitialListener() {
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Timber.d("Loading interstitial ad after close.")
                // Reloads after dismissal so the next showAd has an ad ready.
                loadInterstitial()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Timber.d("Failed to show interstitial ad.")
            }

            override fun onAdShowedFullScreenContent() {
                // Cleared once shown rather than on dismissal, so a showAd during display does not
                // reuse it.
                interstitialAd = null
                Timber.d("Showing interstitial ad.")
            }
        }
    }

    private fun loadRewarded() {
        val adCallback = object : RewardedAdLoadCallback() {
            override fun onAdLoaded(rewardedAd: RewardedAd) {
                this@RewardedAdController.rewardedAd = rewardedAd
                isLoadingRewarded = false
                addRewardedListener()
                Timber.d("Rewarded ad loaded.")
                showRewarded()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                isLoadingRewarded = false
                Timber.d("Rewarded ad loading failed with error code ${loadAdError.code}")
                isRewardedLoading = false
                if (showAdCallback != null) {
                    // If interstitial and rewarded have failed to load, show the ad info page as the user is waiting for an ad
                    if (hasInterstitialLoadFailed()) {
                        loadingAnimationSubject.onNext(false)
                        showError(loadAdError.code)
                    }
                }
            }
        }
        val adRequest = AdRequest.Builder().build()
        activity?.let {
            isLoadingRewarded = true
            RewardedAd.load(it.baseContext, Constants.rewardedAdId, adRequest, adCallback)
        }
    }

    private fun addRewardedListener() {
        rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {

            override fun onAdDismissedFullScreenContent() {
                Timber.d("Loading rewarded ad after close.")
                loadRewarded()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Timber.d("Showing rewarded ad failed with error code ${adError.code}")
                // Falls back to the interstitial if one is loaded. The pending callback now sits
                // in showRewardedAdCallback, moved there by showRewarded, and the interstitial is
                // shown only if that callback was still waiting.
                if (interstitialAd == null) {
                    loadingAnimationSubject.onNext(false)
                    showError()
                } else if (triggerShowRewardedAdCallback()) {
                    activity?.let {
                        interstitialAd?.show(it)
                    }
                }
            }

            override fun onAdShowedFullScreenContent() {
                rewardedAd = null
                Timber.d("Showing rewarded ad.")
            }
        }
    }

    override fun showAd(showAdCallback: Observable<Void>) {
        this.showAdCallback = showAdCallback
        if (rewardedAd != null) { // Rewarded has priority over interstitial
            showRewarded()
        } else if (interstitialAd != null) {
            showInterstitial()
        } else {
            Timber.d("Waiting for an ad.")
            // Only loads that are neither ready nor in flight are restarted; one in flight will
            // call its show method itself when it completes.
            loadingAnimationSubject.onNext(true)
            if (hasInterstitialLoadFailed()) loadInterstitial()
            if (hasRewardedLoadFailed()) loadRewarded()
        }
    }

    private fun showInterstitial() {
        // Returns false when no callback is pending, so each showAd shows at most one
        // interstitial.
        if (triggerShowAdCallback()) {
            Timber.d("Show interstitial ad.")
            activity?.let { interstitialAd?.show(it) }
            loadingAnimationSubject.onNext(false)
        }
    }

    private fun showRewarded() {
        if (showAdCallback != null) {
            Timber.d("Show rewarded ad.")
            // The caller's notification is held back until the reward callback below runs, not
            // sent at show time.
            showRewardedAdCallback = showAdCallback
            showAdCallback = null
            activity?.let {
                rewardedAd?.show(it) {
                    Timber.d("Rewarded ad completed.")
                    triggerShowRewardedAdCallback()
                    loadRewarded()
                }
            }
            loadingAnimationSubject.onNext(false)
        }
    }

    private fun triggerShowAdCallback(): Boolean {
        // also hands over the old value before the field is nulled, so the taken callback is
        // subscribed exactly once. The Disposable goes into disposeBag so onDestroy cancels it.
        val disposeReturn = showAdCallback.also { showAdCallback = null }
            ?.subscribeOn(Schedulers.trampoline())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe()
        disposeReturn?.disposeBy(disposeBag)
        return disposeReturn != null
    }

    /**
     * Clears the field only when a callback was subscribed; returns true in that case and false
     * when nothing was pending.
     */
    private fun triggerShowRewardedAdCallback(): Boolean =
        showRewardedAdCallback?.subscribeOn(Schedulers.trampoline())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe()
            .also { if (it != null) showRewardedAdCallback = null }?.disposeBy(disposeBag) != null

    /**
     * For example, with no ad and no request in flight this is true; with no ad but a request in
     * flight it is false.
     */
    private fun hasInterstitialLoadFailed(): Boolean = interstitialAd == null && !isLoadingInterstitial

    private fun hasRewardedLoadFailed(): Boolean = rewardedAd == null && !isLoadingRewarded

    private fun showError(errorCode: Int = 0) {
        openAdInfo()
        // Fires whichever callback is pending so the caller is not left waiting after the info
        // page opens.
        if (showAdCallback != null) triggerShowAdCallback()
        else if (showRewardedAdCallback != null) triggerShowRewardedAdCallback()
    }

    private fun openAdInfo() {
        // Returns early without starting anything when the activity has already been released.
        val newIntent = Intent(activity ?: return, AdInfoActivity::class.java)
        activity?.startActivityForResult(newIntent, AdInfoActivity.REQUEST_CODE)
    }
}
