/*
 * Jackson request body that confirms tool-based replacements by sending the missing tool ids with
 * a ReplaceResult's replacement, session and position arrays.
 */
package com.ixvoro.fit.networking.requests

import com.ixvoro.fit.networking.results.ReplaceResult
import com.fasterxml.jackson.annotation.JsonProperty

data class ReplaceByToolConfirmationEntity(
    @field:JsonProperty("missing_tool_ids") val missingTools: IntArray,
    val replacements: IntArray,
    val sessions: IntArray,
    val positions: IntArray
) {
    /**
     * Reduces each replacement to its id and passes sessions and positions through unchanged.
     */
    constructor(
        missingTools: IntArray, result: ReplaceResult
    ) : this(
        missingTools,
        result.replacements.map { it.id }.toIntArray(),
        result.sessions,
        result.positions
    )
}
