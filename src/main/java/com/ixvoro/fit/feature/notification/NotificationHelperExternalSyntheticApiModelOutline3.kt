/*
 * Holds an API 26 function whose body is empty, so calling it does nothing.
 */
package com.ixvoro.fit.feature.notification

object NotificationHelperExternalSyntheticApiModelOutline3 {
    @JvmStatic
    @androidx.annotation.RequiresApi(android.os.Build.VERSION_CODES.O)
    fun m() {}
}
