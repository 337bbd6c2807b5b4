/*
 * Generic UI events: refresh, an error given as a string resource, a progress toggle, starting an
 * activity class, or a named custom event.
 */
package com.ixvoro.fit.activity

import androidx.annotation.StringRes

/**
 * Common view events
 *
 */
sealed class ViewEvent {
    object Refresh : ViewEvent()
    class Error(@StringRes val stringId: Int) : ViewEvent()
    class Progress(val show: Boolean) : ViewEvent()
    class Start(val activity: Class<*>) : ViewEvent()
    class Custom(val name: String) : ViewEvent()
}
