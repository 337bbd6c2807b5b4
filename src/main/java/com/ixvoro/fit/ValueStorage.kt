/*
 * Wraps one private SharedPreferences file with typed reads and writes, plus listeners for changes
 * to a single key. Every call looks the file up again through App.context. Writes use apply, so
 * the in-memory value changes at once and the disk write happens in the background. storageFactory
 * passes the same file name to SharedPrefsStorageFactory, so values stored through it land in this
 * file.
 */
package com.ixvoro.fit

import android.content.Context
import android.content.SharedPreferences
import com.yarolegovich.mp.io.SharedPrefsStorageFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object ValueStorage {
    private const val FILE = "com.ixvoro.fit.shared.pref"

    private val sharedPreferences get() = App.context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    val storageFactory: SharedPrefsStorageFactory
        get() = SharedPrefsStorageFactory(FILE)

    fun getString(id: String, defValue: String?): String? {
        return sharedPreferences.getString(id, defValue)
    }

    fun setString(id: String, value: String?) {
        sharedPreferences.edit().putString(id, value).apply()
    }

    fun getLong(id: String, defValue: Long): Long {
        return sharedPreferences.getLong(id, defValue)
    }

    fun setLong(id: String, value: Long) {
        sharedPreferences.edit().putLong(id, value).apply()
    }

    fun getBoolean(id: String, defValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(id, defValue)
    }

    fun setBoolean(id: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(id, value).apply()
    }

    fun getInt(id: String, defValue: Int): Int {
        return sharedPreferences.getInt(id, defValue)
    }

    fun setInt(id: String, value: Int) {
        sharedPreferences.edit().putInt(id, value).apply()
    }

    /**
     * The given Observable is subscribed again each time the matching key changes, so its work
     * runs once per change; changes to other keys are ignored. Keep the returned listener so it
     * can be passed to removeListener.
     */
    fun addListener(id: String, listener: Observable<Void>): SharedPreferences.OnSharedPreferenceChangeListener {
        val changeListener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
            if (id == key) {
                listener
                        .subscribeOn(Schedulers.trampoline())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe()
            }
        }

        sharedPreferences.registerOnSharedPreferenceChangeListener(changeListener)
        return changeListener
    }

    fun removeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    fun remove(id: String) {
        sharedPreferences.edit().remove(id).apply()
    }

    /**
     * Removes every key in this file, including ones written through storageFactory.
     */
    fun clear() {
        sharedPreferences.edit().clear().apply()
    }
}
