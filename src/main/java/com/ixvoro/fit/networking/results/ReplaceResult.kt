/*
 * Holds decoded replacement exercises plus sessions and positions int arrays, matched by property
 * name; unknown keys are ignored.
 */
package com.ixvoro.fit.networking.results

import com.ixvoro.fit.model.Exercise
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class ReplaceResult {
    @JvmField
    var replacements: List<Exercise> = emptyList()
    @JvmField
    var sessions: IntArray = intArrayOf()
    @JvmField
    var positions: IntArray = intArrayOf()
}
