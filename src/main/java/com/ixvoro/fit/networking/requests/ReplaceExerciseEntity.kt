/*
 * Request body that swaps one exercise of a plan for another, with an integer reason.
 */
package com.ixvoro.fit.networking.requests

data class ReplaceExerciseEntity(
    var plan: Long,
    var exercise: Int,
    var replacement: Int,
    var reason: Int
)
