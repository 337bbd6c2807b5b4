/*
 * Preloads and shows full-screen ads during workout breaks. Loading starts on construction and
 * again after each ad is dismissed, and the interstitial load flag keeps loadAd from starting a
 * second request while one is pending. Assigning viewModel wires two streams: one preloads while a
 * break with ads is showing, and the other shows an ad once the break countdown hits the view
 * model's adStartInCountdown, preferring a loaded rewarded ad over the interstitial. onDestroy
 * disposes these subscriptions and drops the activity, after which no new loads or shows start.
 */
package com.ixvoro.fit.controller.ad

import android.app.Activity
import com.ixvoro.fit.Constants
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.feature.workout.detailed.BreakViewModel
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
import timber.log.Timber

class AdInBreakController(private var activity: Activity?) {
    private val disposeBag = CompositeDisposable()
    private var interstitialAd: InterstitialAd? = null
    private var rewardedAd: RewardedAd? = null
    /**
     * True from the load request until its callback fires, whether the ad loaded or failed.
     */
    private var isLoadingInterstitial = false
    private var isLoadingRewarded = false
    /**
     * Set from outside; it gates only showing, so ads may still load while the view is hidden.
     */
    var isViewVisible = true

    init {
        loadInterstitial()
    }

    private fun loadInterstitial() {
        val adRequest = AdRequest.Builder().build()
        val adLoadCallback = object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                isLoadingInterstitial = false
                addInterstitialListener()
                Timber.d("Interstitial ad loaded.")
            }

            override fun onAdFailedToLoad(p0: LoadAdError) {
                super.onAdFailedToLoad(p0)
                isLoadingInterstitial = false
                Timber.d("Loading interstitial ad failed.")
            }
        }
        // With no activity, for example after onDestroy, nothing is requested and the flag stays
        // unchanged.
        activity?.let {
            isLoadingInterstitial = true
            InterstitialAd.load(
                it.baseContext,
                Constants.interstitialAdId,
                adRequest,
                adLoadCallback
            )
        }
    }

    private fun addInterstitialListener() {
        // The ad is cleared once it is shown so it cannot be shown again. A fresh one is requested
        // only after the user dismisses it, not when showing fails.
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Timber.d("Loading interstitial ad after close.")
                loadInterstitial()
            }

            override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                Timber.d("Failed to show interstitial ad.")
            }

            override fun onAdShowedFullScreenContent() {
                interstitialAd = null
                Timber.d("Showing interstitial ad.")
            }
        }
    }

    /**
     * Same flow as loadInterstitial for the rewarded slot; within this class it is called only
     * from the rewarded ad's dismiss callback.
     */
    private fun loadRewarded() {
        val adRequest = AdRequest.Builder().build()
        val adLoadCallback = object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                isLoadingRewarded = false
                addRewardedListener()
                Timber.d("Rewarded ad loaded.")
            }

            override fun onAdFailedToLoad(p0: LoadAdError) {
                super.onAdFailedToLoad(p0)
                isLoadingRewarded = false
                Timber.d("Loading rewarded ad failed.")
            }
        }
        activity?.let {
            isLoadingRewarded = true
            RewardedAd.load(
                it.baseContext,
                Constants.rewardedAdId,
                adRequest,
                adLoadCallback
            )
        }
    }

    private fun addRewardedListener() {
        rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Timber.d("Loading rewarded ad after close.")
                loadRewarded()
            }

            override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                Timber.d("Failed to show rewarded ad.")
            }

            override fun onAdShowedFullScreenContent() {
                rewardedAd = null
                Timber.d("Showing rewarded ad.")
            }
        }
    }

    /**
     * Disposing the bag ends both view model subscriptions, and nulling activity stops later loads
     * and shows.
     */
    fun onDestroy() {
        disposeBag.dispose()
        activity = null
    }

    var viewModel: BreakViewModel? = null
        set(viewModel) {
            field = viewModel
            if (viewModel != null) {
                // combineLatest emits only after both streams have produced a value, then on every
                // change of either. An ad load is triggered while a break is shown and ads are
                // enabled.
                Observable.combineLatest(
                    viewModel.getShowBreakObservable(),
                    viewModel.getShowAdObservable(),
                    { showBreak: Boolean, showAd: Boolean -> showBreak && showAd })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { isActive ->
                        if (isActive) {
                            loadAd()
                        }
                    }.disposeBy(disposeBag)
                Observable.combineLatest(
                    viewModel.getShowAdObservable(),
                    viewModel.getBreakCountdownObservable()
                ) { showAd: Boolean, countdown: Int ->
                    if (showAd) {
                        // Compares against the current property value, not the setter argument.
                        // With adStartInCountdown 5 and the countdown ticking 7, 6, 5, only the
                        // tick 5 yields true, and any tick while showAd is false yields false.
                        countdown == this.viewModel?.adStartInCountdown
                    } else {
                        false
                    }
                }.observeOn(AndroidSchedulers.mainThread()).subscribe { shouldShow: Boolean ->
                    if (shouldShow && isViewVisible) {
                        // A rewarded ad wins when both are loaded; the reward callback only logs.
                        if (rewardedAd != null) {
                            activity?.let { activity ->
                                rewardedAd?.show(
                                    activity
                                ) {
                                    Timber.d("Reward completed.")
                                }
                            }
                        } else if (interstitialAd != null) {
                            activity?.let { activity ->
                                interstitialAd?.show(
                                    activity
                                )
                            }
                        }
                    }
                }.disposeBy(disposeBag)
            }
        }

    /**
     * Requests an interstitial only when none is held and none is loading, so repeated break
     * emissions do not stack requests.
     */
    private fun loadAd() {
        if (interstitialAd != null) {
            Timber.d("Ad already loaded.")
        } else if (!isLoadingInterstitial) {
            Timber.d("Start loading ad.")
            loadInterstitial()
        }
    }
}
