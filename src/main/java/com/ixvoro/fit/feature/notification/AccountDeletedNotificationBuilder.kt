/*
 * Builds the notice shown when the account has been deleted, and building it also logs the user
 * out and brings up the optional sign-in screen. The returned notification uses the info channel,
 * and tapping it opens MainActivity.
 */
package com.ixvoro.fit.feature.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.MainActivity
import com.ixvoro.fit.feature.auth.signin.optional.OptionalSigninActivity
import com.ixvoro.fit.feature.notification.NotificationHelper.CHANNEL_INFO
import com.ixvoro.fit.feature.settings.LogoutUseCase

class AccountDeletedNotificationBuilder : NotificationBuilder {

    override fun build(context: Context, notificationId: Int): Notification {
        val notificationIntent = Intent(
            context,
            MainActivity::class.java
        )
        val flags = if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else 0
        val pi: PendingIntent = PendingIntent.getActivity(
            context,
            0, notificationIntent, flags
        )

        // Logout runs before the sign-in screen starts, so that screen opens with the session
        // already cleared.
        LogoutUseCase.logout(false)
        val toOptionalSignin = Intent(context, OptionalSigninActivity::class.java)
        // NEW_TASK is required when context is not an Activity, and CLEAR_TOP drops any activities
        // above an existing sign-in instance.
        toOptionalSignin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        toOptionalSignin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(toOptionalSignin)

        return NotificationHelper.getBaseNotification(
            context,
            CHANNEL_INFO,
            context.getString(R.string.notification_title_account_deleted),
            context.getString(R.string.notification_body_account_deleted),
            pi
        ).build()
    }
}
