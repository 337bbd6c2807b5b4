/*
 * Holds the decoded response of missing, possible and locked exercises; unknown JSON keys are
 * ignored and absent keys keep the empty defaults.
 */
package com.ixvoro.fit.networking.results

import com.ixvoro.fit.model.Exercise
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class AllExercisePossibilitiesResult {
    @JvmField
    @JsonProperty("missing_exercises")
    var missingExercises: List<Exercise> = emptyList()

    @JvmField
    @JsonProperty("possible_exercises")
    var possibleExercises: Array<Int?> = arrayOfNulls(0)

    @JsonProperty("locked_exercises")
    var lockedExercises: Array<Int?> = arrayOfNulls(0)
}
