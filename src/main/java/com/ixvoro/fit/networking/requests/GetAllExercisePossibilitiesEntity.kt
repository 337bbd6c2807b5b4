/*
 * Request body whose availableExercises IntArray is sent under the available_exercises JSON key.
 */
package com.ixvoro.fit.networking.requests

import com.fasterxml.jackson.annotation.JsonProperty

data class GetAllExercisePossibilitiesEntity(
    var plan: Long,
    var extra: Int,
    @field:JsonProperty("available_exercises")
    var availableExercises: IntArray
)
