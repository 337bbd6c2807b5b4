/*
 * Holds decoded settings: bar weights, weight steps, a data-usage flag and missing tools; unknown
 * JSON keys are ignored.
 */
package com.ixvoro.fit.networking.results

import com.ixvoro.fit.model.exercise.Tool
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class SettingsResult {
    @JsonProperty("bar_weights")
    var barWeights: FloatArray? = null
    @JsonProperty("data_usage")
    var dataUsage: Boolean = false
    @JsonProperty("weight_steps")
    var weightSteps: FloatArray? = null
    @JsonProperty("missing_tools")
    var missingTools: List<Tool> = emptyList()
}
