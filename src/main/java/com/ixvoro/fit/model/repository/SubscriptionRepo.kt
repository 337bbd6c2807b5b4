/*
 * Reads and writes the stored Subscription through KeyValueStorage, and registers or unregisters
 * change listeners for it.
 */
package com.ixvoro.fit.model.repository

import android.content.SharedPreferences
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.ValueStorage
import com.ixvoro.fit.model.Subscription
import io.reactivex.Observable

object SubscriptionRepo {
    var subscription: Subscription?
        get() = KeyValueStorage.get().subscription
        set(value) {
            KeyValueStorage.get().subscription = value
        }

    /**
     * The returned preference listener is the handle that removeListener needs to unregister it
     * again.
     */
    fun addListener(listener: Observable<Void>): SharedPreferences.OnSharedPreferenceChangeListener =
        KeyValueStorage.get().addSubscriptionListener(listener)

    fun removeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        ValueStorage.removeListener(listener)
}
