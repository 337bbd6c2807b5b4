/*
 * Contract that every notification type implements; a null result means nothing should be shown.
 */
package com.ixvoro.fit.feature.notification

import android.app.Notification
import android.content.Context

interface NotificationBuilder {

    fun build(context: Context, notificationId: Int): Notification?

}
