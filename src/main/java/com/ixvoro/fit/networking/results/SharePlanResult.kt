/*
 * Holds the decoded share response's one flag, false when user_exists is absent.
 */
package com.ixvoro.fit.networking.results

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class SharePlanResult {
    @JsonProperty("user_exists")
    var userExists: Boolean = false
}
