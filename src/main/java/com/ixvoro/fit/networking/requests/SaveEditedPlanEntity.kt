/*
 * Request body for an edited plan: one exercise id array per session, serialized as sessions.
 */
package com.ixvoro.fit.networking.requests

import com.fasterxml.jackson.annotation.JsonProperty

data class SaveEditedPlanEntity(
    @field:JsonProperty("sessions") var sessionExerciseIds: List<IntArray>
)
