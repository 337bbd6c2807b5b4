/*
 * A body and fitness profile that Jackson maps to and from JSON. birthday goes through custom
 * datestamp serializers, updated is a UTC string, several fields use snake_case keys, and unknown
 * keys are ignored. The level checks split realLevel into adjoining ranges.
 */
package com.ixvoro.fit.model

import com.ixvoro.fit.networking.json.JsonDatestampDeserializer
import com.ixvoro.fit.networking.json.JsonDatestampSerializer
import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
class FitnessProfile {

    @JsonDeserialize(using = JsonDatestampDeserializer::class)
    @JsonSerialize(using = JsonDatestampSerializer::class)
    var birthday: Date? = null

    var weight: Int = 0

    var height: Int = 0

    var height2: Int = 0

    /**
     * Stays at -1 rather than 0 when the JSON lacks the key.
     */
    @JsonProperty("self_assessment")
    var selfAssessment: Int = -1

    @JsonProperty("sport_frequency")
    var sportFrequency: Int = -1

    @JsonProperty("is_male")
    var isMale: Boolean = false

    @JsonProperty("real_level")
    var realLevel: Double = 0.0

    @JsonProperty("metric_unit")
    var metricUnit: Boolean = false

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ssZ", timezone = "UTC", locale = "en_US")
    var updated: Date? = null

    /**
     * Below 2 is beginner, 2 up to but not including 4 is advanced, and 4 or more is expert. For
     * example, 2.0 is advanced, not beginner.
     */
    fun isBeginner(): Boolean {
        return this.realLevel < 2
    }

    fun isAdvanced(): Boolean {
        return this.realLevel >= 2 && this.realLevel < 4
    }

    fun isExpert(): Boolean {
        return this.realLevel >= 4
    }

}
