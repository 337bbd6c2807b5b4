/*
 * Sets up process-wide state at startup. It publishes the application context, configures Realm
 * and runs data migrations against the previously stored schema version, then records the new
 * version and device language in KeyValueStorage. Finally it wires preferences storage,
 * notification channels and muted mobile ads.
 */
package com.ixvoro.fit

import android.content.Context

import androidx.multidex.MultiDexApplication

import com.akaita.java.rxjava2debug.RxJava2Debug
import com.ixvoro.fit.feature.notification.NotificationHelper
import com.ixvoro.fit.model.repository.GeneralRepo
import com.google.android.gms.ads.MobileAds
import com.yarolegovich.mp.io.MaterialPreferences

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmConfiguration

import java.util.Locale

open class App : MultiDexApplication() {

  override fun onCreate() {
    super.onCreate()
    // Assigned first because later code, such as AnalyticsLogger, reads App.context.
    context = this
    RemoteConfig.refresh()
    RxJava2Debug.enableRxJava2AssemblyTracking(arrayOf("com.ixvoro.fit"))
    Realm.init(this)
    val realmConfig = RealmConfiguration.Builder()
        .schemaVersion(REALM_VERSION)
        .allowWritesOnUiThread(true)
        .migration(RealmMigrations())
        .build()
    Realm.setDefaultConfiguration(realmConfig)
    val realm = Realm.getInstance(realmConfig)
    val storage = KeyValueStorage.get()
    GeneralRepo.getRealm()
    DataMigrations.migrate(realm, storage.realmVersion)
    // Databases coming from schema 10 or 11 still have videos in the external cache
    when (storage.realmVersion) {
      // For example, a stored version of 11 triggers one flush of the external cache on an IO
      // thread.
      10L, 11L -> Observable
          .create<Any> {
            VideoCache.flushExternalCache()
          }
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe()
    }
    storage.realmVersion = REALM_VERSION
    // An empty stored language skips the retry. For example, stored "de" with the device now set
    // to "en" marks both translation requests for retry.
    if (storage.language.isNotEmpty()) {
      if (storage.language != Locale.getDefault().language) {
        storage.retryMethodTranslationRequest(true)
        storage.retryExerciseTranslationRequest(true)
      }
    }
    storage.language = Locale.getDefault().language
    MaterialPreferences.instance().setStorageModule(ValueStorage.storageFactory)
    NotificationHelper.addChannels(this)
    MobileAds.initialize(this) { }
    MobileAds.setAppMuted(true)
  }

  companion object {
    /**
     * Used both as the Realm schema version and as the value saved to realmVersion after
     * migration.
     */
    private const val REALM_VERSION = 39L

    lateinit var context: Context
      private set
  }
}
