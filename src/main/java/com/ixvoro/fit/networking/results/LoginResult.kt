/*
 * Holds the decoded login response: profile, settings, subscription and user, plus two flags that
 * default to false; unknown JSON keys are ignored.
 */
package com.ixvoro.fit.networking.results

import com.ixvoro.fit.model.FitnessProfile
import com.ixvoro.fit.model.Subscription
import com.ixvoro.fit.model.User
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class LoginResult {
    @JvmField
    @JsonProperty("fitness_profile")
    var fitnessProfile: FitnessProfile? = null
    var settings: SettingsResult? = null
    @JsonProperty("show_data_protection")
    var showDataProtection: Boolean = false
    @JsonProperty("show_onboarding")
    var showOnboarding: Boolean = false
    var subscription: Subscription? = null
    var user: User? = null
}
