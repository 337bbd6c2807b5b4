/*
 * Signup request body; the consent flags use snake_case JSON names, and data_protection defaults
 * to true.
 */
package com.ixvoro.fit.networking.requests

import com.fasterxml.jackson.annotation.JsonProperty

data class SignupEntity(
    var username: String,
    var email: String,
    var password: String,
    var newsletter: Boolean,
    @field:JsonProperty("data_usage") var dataUsage: Boolean,
    @field:JsonProperty("data_protection") var agreement: Boolean = true
)
