/*
 * Mutable holder for one billing product's details, total and per-month prices, and currency
 * symbol.
 */
package com.ixvoro.fit.feature.subscription.offer

import com.android.billingclient.api.SkuDetails

class SubscriptionOffer {
    var details: SkuDetails? = null
    var totalPrice = ""
    var totalPriceNumber: Double = 0.0
    var monthlyPrice = ""
    var monthlyPriceNumber: Double = 0.0
    var currencySymbol = ""
}
