/*
 * Wraps the NotificationChannel constructor and passes id, name and importance through unchanged;
 * it can be called only on API 26 and later.
 */
package com.ixvoro.fit.feature.notification

import android.app.NotificationChannel

object NotificationHelperExternalSyntheticApiModelOutline2 {
    @JvmStatic
    @androidx.annotation.RequiresApi(android.os.Build.VERSION_CODES.O)
    fun m(id : String , name : CharSequence , importance : Int) : NotificationChannel =
        NotificationChannel(id, name, importance)
}
