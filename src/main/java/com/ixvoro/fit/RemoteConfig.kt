/*
 * Serves subscription product ids and feature flags from Firebase Remote Config, with keys kept
 * apart per app variant and local defaults behind them. The first access to the object runs init,
 * which applies settings and defaults and starts a fetch without waiting for any of them. The
 * getters read whatever values are active at that moment. Until a fetch has been activated, they
 * return the defaults from defaultConfig or values activated in an earlier run.
 */
package com.ixvoro.fit

import com.ixvoro.fit.extension.isGoApp
import com.ixvoro.fit.extension.isHomeApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfig {
    /**
     * Prefix that keeps each variant's keys apart, e.g. GO_CONFIG_MONTHLY_SUBSCRIPTION_ID for the
     * go variant. The last two keys below don't use it and are shared by all variants.
     */
    private val addOn = when {
        isGoApp() -> "GO_"
        isHomeApp() -> "HOME_"
        else -> ""
    }
    private val CONFIG_MONTHLY_SUBSCRIPTION_ID = addOn+"CONFIG_MONTHLY_SUBSCRIPTION_ID"
    private val CONFIG_YEARLY_SUBSCRIPTION_ID = addOn+"CONFIG_YEARLY_SUBSCRIPTION_ID"
    private val CONFIG_INTERVIEW_CARD_URL = addOn+"CONFIG_INTERVIEW_CARD_URL"
    private val CONFIG_RESTRICTED_PLAN_CREATION = addOn+"CONFIG_RESTRICTED_PLAN_CREATION"
    private val CONFIG_SINGLE_MONTH_PRICE_MODEL = "CONFIG_SINGLE_MONTH_PRICE_MODEL"
    private val CONFIG_SHOW_NEW_SUBSCRIPTION_DESIGN = "CONFIG_SHOW_NEW_SUBSCRIPTION_DESIGN"

    private val default_monthly_subscription = when {
        isGoApp() -> "google_go_subscription_monthly_apr20"
        isHomeApp() -> "google_home_subscription_monthly_apr20"
        else -> "google_subscription_monthly_nov19"
    }
    private val default_yearly_subscription = when {
        isGoApp() -> "google_go_subscription_yearly_apr20"
        isHomeApp() -> "google_home_subscription_yearly_apr20"
        else -> "google_subscription_yearly_dec19"
    }

    /**
     * Fallback values used for any key the backend has not supplied or that hasn't been fetched
     * yet.
     */
    private val defaultConfig: Map<String, Any> = mapOf(
        CONFIG_MONTHLY_SUBSCRIPTION_ID to default_monthly_subscription,
        CONFIG_YEARLY_SUBSCRIPTION_ID to default_yearly_subscription,
        CONFIG_INTERVIEW_CARD_URL to "",
        CONFIG_RESTRICTED_PLAN_CREATION to false,
        CONFIG_SINGLE_MONTH_PRICE_MODEL to false,
        CONFIG_SHOW_NEW_SUBSCRIPTION_DESIGN to false
    )

    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    init {
        // Fetches are limited to one per 3600 seconds; within that window fetchAndActivate uses
        // cached values.
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        remoteConfig.setConfigSettingsAsync(settings)
        remoteConfig.setDefaultsAsync(defaultConfig)
        remoteConfig.fetchAndActivate()
    }

    val monthlySubscriptionId: String get() {
        return remoteConfig.getString(CONFIG_MONTHLY_SUBSCRIPTION_ID)
    }

    val yearlySubscriptionId: String get() {
        return remoteConfig.getString(CONFIG_YEARLY_SUBSCRIPTION_ID)
    }

    fun getInterviewCardUrl(): String {
        return remoteConfig.getString(CONFIG_INTERVIEW_CARD_URL)
    }

    val restrictedPlanCreationEnabled: Boolean get() {
        return remoteConfig.getBoolean(CONFIG_RESTRICTED_PLAN_CREATION)
    }

    val singleMonthPriceModel: Boolean get() {
        return remoteConfig.getBoolean(CONFIG_SINGLE_MONTH_PRICE_MODEL)
    }

    fun getShowNewSubscriptionDesign(): Boolean {
        return remoteConfig.getBoolean(CONFIG_SHOW_NEW_SUBSCRIPTION_DESIGN)
    }

    /**
     * Obeys the same 3600-second minimum interval, so calling it often does not force new network
     * fetches.
     */
    fun refresh() {
        remoteConfig.fetchAndActivate()
    }

}
