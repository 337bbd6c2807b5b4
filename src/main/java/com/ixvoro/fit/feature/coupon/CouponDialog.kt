/*
 * Shows a coupon-entry dialog with a required code field, passes the entered code to
 * callbackSuccess when it is confirmed, and logs that the dialog was opened.
 */
package com.ixvoro.fit.feature.coupon

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.ixvoro.fit.AnalyticsLogger
import com.ixvoro.fit.R
import com.ixvoro.fit.helper.SocialMediaHelper

class CouponDialog {
    companion object {
        fun show(
            context: Context,
            callbackSuccess: (String) -> Unit
        ) {
            MaterialDialog(context)
                .title(R.string.td_coupon)
                .positiveButton(R.string.btn_okay)
                .negativeButton(R.string.btn_get_code) {
                    SocialMediaHelper.openInstagramPost(context, "B_HdrVUD6f9")
                    AnalyticsLogger.logPushupChallengeOpened()
                }
                .neutralButton(R.string.btn_cancel)
                .input(
                    hintRes = R.string.lbl_code,
                    allowEmpty = false,
                    callback = { _, code ->
                        callbackSuccess(code.toString())
                    }
                )
                .show()
            // Logged right after show, so it records every opening whatever button is pressed
            // later.
            AnalyticsLogger.logCouponDialogOpened()
        }
    }
}
