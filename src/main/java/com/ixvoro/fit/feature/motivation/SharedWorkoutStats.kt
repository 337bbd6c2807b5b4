/*
 * Closed set of summary shapes for a finished workout, one per kind of session, so a when over it
 * can cover every variant.
 */
package com.ixvoro.fit.feature.motivation

sealed class SharedWorkoutStats {
    class DefaultWorkoutStats(val reps: Int, val weight: Int, val duration: Long) : SharedWorkoutStats()
    class IsometricStats(val weight: Int, val duration: Long) : SharedWorkoutStats()
    class DefaultEnduranceStats(val sport: Int, val distance: Int, val pace: Int, val duration: Long) : SharedWorkoutStats()
    class SwimmingStats(val lanes: Int, val pace: Int, val duration: Long) : SharedWorkoutStats()
}
