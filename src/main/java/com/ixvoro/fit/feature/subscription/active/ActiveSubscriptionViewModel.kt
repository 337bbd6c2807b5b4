/*
 * Reads the user and the subscription once at creation, exposes them as fields and logs that the
 * subscription info was opened. Without a subscription, the defaults stay: source 2, type -1, end
 * now and an empty productId.
 */
package com.ixvoro.fit.feature.subscription.active

import androidx.lifecycle.ViewModel
import com.ixvoro.fit.AnalyticsLogger
import com.ixvoro.fit.model.repository.SubscriptionRepo
import com.ixvoro.fit.model.repository.UserRepo
import java.util.GregorianCalendar

class ActiveSubscriptionViewModel : ViewModel() {
    var accountEmail: String?
    val showEmail: Boolean

    var source: Int
    var type: Int
    var end: GregorianCalendar

    var productId: String
    var isRenewing: Boolean

    init {
        accountEmail = UserRepo.user?.email
        // False both for temp users and when there is no user.
        showEmail = UserRepo.user?.isTempUser == false

        source = 2
        type = -1
        end = GregorianCalendar()

        productId = ""
        isRenewing = false

        AnalyticsLogger.logSubscriptionInfoOpened()
        SubscriptionRepo.subscription?.let {
            source = it.type

            // The checks run in order, so an id containing both monthly and yearly gets 0.
            type = when {
                it.productId.contains("monthly") -> 0
                it.productId.contains("yearly") -> 1
                it.productId.contains("coupon") -> 2
                else -> -1
            }

            end.time = it.end

            isRenewing = it.autoRenewal
            productId = it.productId
        }
    }
}
