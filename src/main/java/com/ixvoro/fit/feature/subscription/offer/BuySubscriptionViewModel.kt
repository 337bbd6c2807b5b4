/*
 * Drives a subscription purchase screen through the Play Billing client and the app's REST API.
 * Creating the model starts the billing connection. Once setup succeeds, it loads monthly and
 * yearly product details into two replaying subjects, then checks for an existing purchase. A
 * purchase, whether from the store query or the billing flow, is stored locally and marks the user
 * as a paid user before it is posted to the server, whose answer decides which event goes out. All
 * UI feedback (progress, error string ids, custom events) flows through viewEventSubject, and
 * onDestroy must be called to release the connection, the request and the activity.
 */
package com.ixvoro.fit.feature.subscription.offer

import android.annotation.SuppressLint
import android.app.Activity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.ixvoro.fit.AnalyticsLogger
import com.ixvoro.fit.App
import com.ixvoro.fit.Constants
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.RemoteConfig
import com.ixvoro.fit.activity.ViewEvent
import com.ixvoro.fit.model.Subscription
import com.ixvoro.fit.model.repository.SubscriptionRepo
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.networking.RestAPI
import com.ixvoro.fit.service.request.BackgroundRequestService
import com.ixvoro.fit.util.FormatUtil

import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.Currency

import retrofit2.HttpException

import timber.log.Timber

class BuySubscriptionViewModel(activity: Activity) : PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Names carried by ViewEvent.Custom, so the screen can tell a completed purchase from one
     * whose server validation is left for a later background retry.
     */
    object CustomEvents {
        const val onSubscriptionBought = "onSubscriptionBought"
        const val onValidationProblem = "onValidationProblem"
    }

    private val oneMonthOfferId = Constants.monthlySubscriptionId
    private val oneYearOfferId = Constants.yearlySubscriptionId
    /**
     * This object is registered as both purchase listener and connection listener, so billing
     * callbacks land in onPurchasesUpdated, onBillingSetupFinished and
     * onBillingServiceDisconnected.
     */
    private var clientBilling: BillingClient = BillingClient
        .newBuilder(activity)
        .enablePendingPurchases()
        .setListener(this)
        .build()
    /**
     * Holds only the most recently started REST request; a newer sendSubscription or redeemCoupon
     * call overwrites it, and onDestroy disposes just that one.
     */
    private var disposable: Disposable? = null
    /**
     * BehaviorSubjects keep the last offer, so a screen that subscribes late still gets prices,
     * and the buy methods read the current value directly.
     */
    private val oneMonthOfferSubject = BehaviorSubject.create<SubscriptionOffer>()
    private val oneYearOfferSubject = BehaviorSubject.create<SubscriptionOffer>()
    var isMale: Boolean

    val oneMonthOfferObservable: Observable<SubscriptionOffer> get() = oneMonthOfferSubject
    val oneYearOfferObservable: Observable<SubscriptionOffer> get() = oneYearOfferSubject
    val singleMonthPriceModel = RemoteConfig.singleMonthPriceModel
    /**
     * A PublishSubject delivers only to current subscribers, so events emitted while nothing
     * observes are dropped.
     */
    val viewEventSubject = PublishSubject.create<ViewEvent>()

    /**
     * Kept nullable so onDestroy can drop the reference; the billing flow is only launched while
     * it is set.
     */
    @SuppressLint("StaticFieldLeak")
    var activity: Activity? = activity

    init {
        clientBilling.startConnection(this)
        // Falls back to false when no profile is loaded.
        isMale = UserRepo.profile?.isMale ?: false
    }

    fun onDestroy() {
        clientBilling.endConnection()
        disposable?.dispose()
        // Completing the subject ends every observer's stream, so the model cannot be reused after
        // this.
        viewEventSubject.onComplete()
        activity = null
    }

    override fun onBillingSetupFinished(setupResult: BillingResult) {
        // A setup result other than OK loads no prices and emits no event here.
        if (setupResult.responseCode == BillingResponseCode.OK) {
            val skus = ArrayList<String>()
            skus.add(oneMonthOfferId)
            skus.add(oneYearOfferId)
            val params = SkuDetailsParams.newBuilder()
            params.setSkusList(skus)
                .setType(BillingClient.SkuType.SUBS)
            clientBilling.querySkuDetailsAsync(params.build())
            { response, listSkuDetails ->
                if (response.responseCode == BillingResponseCode.OK 
                    && listSkuDetails != null 
                    && listSkuDetails.isNotEmpty()) {
                    // Each detail is routed by product id, and ids other than the two requested
                    // are skipped. The month count divides the total price, so the yearly offer's
                    // monthly figure is its total over 12.
                    listSkuDetails.forEach {
                        when (it.sku) {
                            oneMonthOfferId -> oneMonthOfferSubject
                                .onNext(getSubscriptionOffer(it, 1))
                            oneYearOfferId -> oneYearOfferSubject.onNext(getSubscriptionOffer(it, 12))
                        }
                    }
                    // Runs only after prices have loaded, so an existing subscription is synced
                    // even if the user never taps buy.
                    checkPurchases()
                }
                else viewEventSubject.onNext(ViewEvent.Error(R.string.err_load_prices))
            }
        }
    }

    private fun checkPurchases() {
        viewEventSubject.onNext(ViewEvent.Progress(true))
        clientBilling.queryPurchasesAsync(BillingClient.SkuType.SUBS)
        { response, purchases ->
            when (response.responseCode) {
                BillingResponseCode.OK -> {
                    var lastPurchase: Purchase? = null
                    // Keeps the purchase with the largest purchaseTime. Because the comparison is
                    // strict, the earlier entry in the list wins a tie. An empty list leaves it
                    // null.
                    purchases.forEach { purchase ->
                        if (lastPurchase == null || lastPurchase!!.purchaseTime < purchase.purchaseTime) {
                            lastPurchase = purchase
                        }
                    }
                    lastPurchase.let {
                        // Only the newest purchase is considered; if it is pending or missing, the
                        // progress indicator is simply hidden.
                        if (it != null && it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            Timber.i("Purchased ${it.skus}")
                            sendSubscription(Subscription(it))
                            AnalyticsLogger.logSubscriptionBought()
                        }
                        else viewEventSubject.onNext(ViewEvent.Progress(false))
                    }
                }
                else -> viewEventSubject.onNext(ViewEvent.Error(R.string.err_unexpected_error))
            }
        }
    }

    private fun getSubscriptionOffer(skuDetails: SkuDetails, month: Int): SubscriptionOffer {
        val subscriptionOffer = SubscriptionOffer()
        subscriptionOffer.details = skuDetails
        // priceAmountMicros is the price times one million, so 4.99 arrives as 4990000.
        val totalPrice = skuDetails.priceAmountMicros
        // Gives a two-digit cent value: 4990000 % 1000000 = 990000, and / 10000 = 99. The loop
        // then counts its digits, so 99 gives 2 decimals, 0 gives 0 and a single-digit cent value
        // gives 1.
        var cents = totalPrice % 1000000 / 10000
        var decimals = 0
        while (cents != 0L) {
            cents /= 10
            decimals++
        }
        val totalPriceNumber = totalPrice.toDouble() / 1000000
        subscriptionOffer.totalPrice = FormatUtil.getDecimalNumber(totalPriceNumber, decimals)
        // Going through the double's string form keeps BigDecimal from inheriting binary rounding
        // noise before the HALF_UP scaling.
        subscriptionOffer.totalPriceNumber = BigDecimal(totalPriceNumber.toString())
            .setScale(decimals, RoundingMode.HALF_UP)
            .toDouble()
        // The symbol depends on the app's current locale, so the same currency code can render
        // differently across devices.
        val currencySymbol = Currency.getInstance(skuDetails.priceCurrencyCode)
            .getSymbol(App.context.resources.configuration.locale)
        subscriptionOffer.currencySymbol = currencySymbol

        // Uses the unrounded total. With 29990000 micros over 12 months, 29.99 / 12 = 2.49916…,
        // which scaled to 2 decimals HALF_UP gives 2.50. With 30000000 micros the scale is 0
        // decimals, so 2.5 rounds to 3.
        val monthlyPriceNumber = totalPriceNumber/month
        subscriptionOffer.monthlyPrice = FormatUtil.getDecimalNumber(monthlyPriceNumber, decimals)
        subscriptionOffer.monthlyPriceNumber = BigDecimal(monthlyPriceNumber.toString())
            .setScale(decimals, RoundingMode.HALF_UP)
            .toDouble()
        return subscriptionOffer
    }

    override fun onBillingServiceDisconnected() {
        // Reconnecting triggers onBillingSetupFinished again, which reloads prices and re-checks
        // purchases.
        clientBilling.startConnection(this)
    }

    /**
     * Before prices load the subject has no value, so the call returns silently without showing
     * progress.
     */
    fun buyMonthlySubscription() = buySubscription(oneMonthOfferSubject.value?.details)

    fun buyYearlySubscription() = buySubscription(oneYearOfferSubject.value?.details)

    private fun buySubscription(skuDetails: SkuDetails?) {
        skuDetails ?: return
        viewEventSubject.onNext(ViewEvent.Progress(true))
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()
        // The outcome arrives asynchronously in onPurchasesUpdated rather than here.
        activity?.apply { clientBilling.launchBillingFlow(this, billingFlowParams) }
    }

    override fun onPurchasesUpdated(purchaseResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Only PURCHASED entries are sent; pending ones are left out and emit no event.
        if (purchaseResult.responseCode == BillingResponseCode.OK && purchases != null) {
            purchases
                .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                .forEach { purchase ->
                    Timber.i("Purchased ${purchase.skus}")
                    sendSubscription(Subscription(purchase))
                    AnalyticsLogger.logSubscriptionBought()
                }
        } else {
            // Every failure first hides the progress shown by buySubscription; USER_CANCELED needs
            // nothing more.
            viewEventSubject.onNext(ViewEvent.Progress(false))
            when (purchaseResult.responseCode) {
                BillingResponseCode.SERVICE_DISCONNECTED,
                BillingResponseCode.SERVICE_UNAVAILABLE -> {
                    viewEventSubject.onNext(ViewEvent.Error(R.string.err_network))
                }
                BillingResponseCode.BILLING_UNAVAILABLE,
                BillingResponseCode.ITEM_UNAVAILABLE,
                BillingResponseCode.DEVELOPER_ERROR,
                BillingResponseCode.ERROR,
                BillingResponseCode.ITEM_NOT_OWNED -> {
                    viewEventSubject.onNext(ViewEvent.Error(R.string.err_unexpected_error))
                }
                // Re-queries owned subscriptions so the existing purchase is synced to the server
                // as if it had just been bought.
                BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    checkPurchases()
                }
                BillingResponseCode.USER_CANCELED -> {
                }
                else -> {
                    Timber.e("Unexpected Billing response %d", purchaseResult.responseCode)
                }
            }
        }
    }

    /**
     * Updates local state before the network call, so the user counts as paid even if the request
     * fails.
     */
    private fun sendSubscription(subscription: Subscription) {
        SubscriptionRepo.subscription = subscription
        UserRepo.role.apply {
            name = "paid_user"
            UserRepo.setRole(this)
        }
        RestAPI.sendSubscription(subscription)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Subscription> {
                override fun onSubscribe(d: Disposable) { disposable = d }

                override fun onSuccess(t: Subscription) {
                    // Replaces the locally built subscription with the server's copy.
                    SubscriptionRepo.subscription = t
                    viewEventSubject.onNext(ViewEvent.Custom(CustomEvents.onSubscriptionBought))
                }

                override fun onError(e: Throwable) {
                    viewEventSubject.onNext(ViewEvent.Progress(false))
                    if (e is HttpException) {
                        when (e.code()) {
                            // 424 Failed Dependency
                            424 -> {
                                // A 424 still reports the purchase as completed to the screen, but
                                // schedules a background retry of the upload.
                                onSubscriptionValidationProblem()
                                viewEventSubject.onNext(ViewEvent.Custom(CustomEvents.onSubscriptionBought))
                            }
                            HttpURLConnection.HTTP_NOT_FOUND,
                            HttpURLConnection.HTTP_CONFLICT -> {
                                // On 404 or 409 the stored subscription is cleared and the user
                                // sees a generic error; the paid role set earlier is left as is.
                                KeyValueStorage.get().setSubscription(null)
                                viewEventSubject.onNext(ViewEvent.Error(R.string.err_unexpected_error))
                            }
                            else -> {
                                onSubscriptionValidationProblem()
                                viewEventSubject.onNext(ViewEvent.Custom(CustomEvents.onValidationProblem))
                            }
                        }
                    } else {
                        // Failures that are not HTTP errors, such as lost connectivity, take the
                        // same retry path as unexpected HTTP codes.
                        onSubscriptionValidationProblem()
                        viewEventSubject.onNext(ViewEvent.Custom(CustomEvents.onValidationProblem))
                    }
                }
            })
    }

    /**
     * Sets the paid role again, raises the retry flag in KeyValueStorage and wakes
     * BackgroundRequestService, so the upload is attempted outside this screen.
     */
    private fun onSubscriptionValidationProblem() {
        UserRepo.role.apply {
            name = "paid_user"
            UserRepo.setRole(this)
        }
        KeyValueStorage.get().retrySendSubscription(true)
        BackgroundRequestService.sendAction()
    }

    /**
     * Unlike a purchase, a coupon changes the role only after the server accepts the code.
     */
    fun redeemCoupon(code: String) {
        RestAPI.redeemCoupon(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Subscription> {

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                    viewEventSubject.onNext(ViewEvent.Progress(true))
                }

                override fun onSuccess(t: Subscription) {
                    SubscriptionRepo.subscription = t
                    UserRepo.role.apply {
                        name = "paid_user"
                        UserRepo.setRole(this)
                    }
                    viewEventSubject.onNext(ViewEvent.Progress(false))
                    viewEventSubject.onNext(ViewEvent.Custom(CustomEvents.onSubscriptionBought))
                }

                override fun onError(e: Throwable) {
                    viewEventSubject.onNext(ViewEvent.Progress(false))
                    // Maps server codes to messages: 404 means an invalid code, 403 an expired
                    // coupon and 409 one already used. An IOException means network trouble.
                    val stringResId = if (e is HttpException) {
                        when (e.code()) {
                            HttpURLConnection.HTTP_NOT_FOUND -> R.string.err_code_invalid
                            HttpURLConnection.HTTP_FORBIDDEN -> R.string.err_coupon_expired
                            HttpURLConnection.HTTP_CONFLICT -> R.string.err_coupon_used
                            else -> R.string.err_unexpected_error
                        }
                    } else if (e is IOException) R.string.err_network
                    else R.string.err_unexpected_error
                    viewEventSubject.onNext(ViewEvent.Error(stringResId))
                }
            })
    }

    fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        TODO("Not yet implemented")
    }

}
