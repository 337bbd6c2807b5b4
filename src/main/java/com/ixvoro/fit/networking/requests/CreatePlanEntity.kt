/*
 * Request body with a single prioritized muscle rather than a list; Jackson writes its annotated
 * fields under snake_case names.
 */
package com.ixvoro.fit.networking.requests

import com.fasterxml.jackson.annotation.JsonProperty

data class CreatePlanEntity(
    var goal: Int,
    var frequency: Int,
    @field:JsonProperty("muscle_groups")
    var muscleGroups: Array<Int>,
    @field:JsonProperty("prioritized_muscle")
    var prioritizedMuscle: Int,
    var duration: Double,
    @field:JsonProperty("partner")
    var hasTrainingPartner: Boolean
)
