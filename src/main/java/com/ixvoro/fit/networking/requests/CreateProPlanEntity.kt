/*
 * Request body that adds split, method and weeks fields and has no partner flag; annotated fields
 * use snake_case JSON names.
 */
package com.ixvoro.fit.networking.requests

import com.fasterxml.jackson.annotation.JsonProperty

data class CreateProPlanEntity(
    var goal: Int,
    var frequency: Int,
    var split: Int,
    @field:JsonProperty("muscle_groups")
    var muscleGroups: Array<Int>,
    @field:JsonProperty("prioritized_muscle")
    var prioritizedMuscle: Int,
    var duration: Double,
    var method: Int,
    var weeks: Int
)
