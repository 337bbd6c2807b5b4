/*
 * Carries the plan settings as one request object; Jackson writes the annotated fields under
 * snake_case keys such as muscle_groups.
 */
package com.ixvoro.fit.networking.requests

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The three Int arrays hold integer lists, and hasTrainingPartner is serialized as partner.
 */
data class CreateGoPlanEntity(
    var goal: Int,
    var frequency: Int,
    var days: Array<Int>,
    @field:JsonProperty("muscle_groups")
    var muscleGroups: Array<Int>,
    @field:JsonProperty("prioritized_muscles")
    var prioritizedMuscles: Array<Int>,
    var duration: Double,
    @field:JsonProperty("body_shape")
    var bodyShape: Int,
    @field:JsonProperty("dream_body")
    var dreamBody: Int,
    @field:JsonProperty("partner")
    var hasTrainingPartner: Boolean
)
