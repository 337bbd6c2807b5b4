/*
 * Estimates a session's length in whole minutes from a plan and its exercise list.
 * getMinuteDuration picks a home or a gym calculation and adds one per distinct primary muscle
 * group. Each calculation sums per-set durations in seconds and divides by 60 with integer
 * truncation. The home path times bodyweight exercises by the goal's timer plus a fixed break, and
 * the gym path depends on the method type: type 3 pairs consecutive same-group exercises and type
 * 8 adds time for extra sets.
 */
package com.ixvoro.fit.usecase

import com.ixvoro.fit.extension.isHomeApp
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.Muscle
import com.ixvoro.fit.model.Plan
import com.ixvoro.fit.util.WorkoutUtil

class CalcSessionDurationUseCase(val plan: Plan, val exercises: List<Exercise>) {

    /**
     * Calculate session duration
     *
     * @return session duration in min
     */
    fun getMinuteDuration() =
        (if (isHomeApp()) calcForHome() else calcForGym()) + getMuscleGroupNumber(exercises)

    private fun calcForHome(): Int {
        // Bodyweight exercises are timed by the goal's timer plus the home break, and every other
        // exercise by the method's set duration.
        val bodyweightExercises = ArrayList<Exercise>()
        for (exercise in exercises) {
            if (exercise.isBodyweightExercise()) {
                bodyweightExercises.add(exercise)
            }

        }
        val bodyweightCount = bodyweightExercises.size
        val otherCount = exercises.size - bodyweightCount
        val timerDurationInSec = WorkoutUtil.getTimerDuration(plan.method.goal)
        val bodyweightExerciseDuration = bodyweightCount * plan.sets *
                (timerDurationInSec + WorkoutUtil.homeExerciseBreakDuration)
        val otherExerciseDuration = otherCount * plan.sets *
                plan.method.getSetDuration(true)
        // Integer division drops leftover seconds, e.g. 170 s gives 2.
        return (bodyweightExerciseDuration + otherExerciseDuration) / 60
    }

    private fun calcForGym(): Int {
        var additionalSetsDuration = 0
        if (plan.method.type == 8) { // method type 8 adds 10 seconds per additional set
            // With 3 exercises, 4 sets and 3 additional sets this adds 3 * 4 * 2 * 10 = 240 s.
            additionalSetsDuration = exercises.size * plan.sets * (plan.method.additionalSets - 1) * 10
        }
        if (plan.method.type != 3) {
            return (additionalSetsDuration +
                    exercises.size * plan.sets * plan.method.getSetDuration(true)) / 60
        }
        // method type 3: consecutive exercises of the same muscle group are paired
        var duration = 0
        // Counts same-group links in the current run; an even count lets the next same-group pair
        // start a new pair.
        var consequentCount = 0
        // Adjacent pairs are walked, timing an unpaired exercise at its predecessor's step; a first
        // exercise that starts no pair is added after the loop, and an empty list adds nothing.
        for (i in 0 until exercises.size - 1) {
            val first = exercises[i]
            val second = exercises[i + 1]
            // For groups A, A, B: step 0 adds one paired duration and sets the count to 1; step 1
            // finds different groups, resets the count to 0 and adds an unpaired duration for the
            // third exercise; the check after the loop adds nothing because the first two
            // exercises share a group.
            if (consequentCount % 2 == 0 && Muscle.isSameGroup(first.primMuscle, second.primMuscle)) {
                duration += plan.sets * plan.method.getSetDuration(true)
                consequentCount++
            }
            else {
                if (Muscle.isSameGroup(first.primMuscle, second.primMuscle)) {
                    consequentCount++
                }
                else {
                    consequentCount = 0
                }
                if (consequentCount % 2 == 0) {
                    duration += plan.sets * plan.method.getSetDuration(false)
                }
            }
        }
        // Times the first exercise when it is not paired with the second; a single exercise gets
        // one unpaired duration.
        if (exercises.size == 1 || exercises.size > 1 && !Muscle.isSameGroup(exercises[0].primMuscle, exercises[1].primMuscle)) {
            duration += plan.sets * plan.method.getSetDuration(false)
        }
        return (additionalSetsDuration + duration) / 60
    }

    private fun getMuscleGroupNumber(exercises: List<Exercise>): Int {
        // The set makes repeated groups count once; an empty list yields 0.
        val muscleGroups = HashSet<Int>()
        var number = 0
        for (exercise in exercises) {
            val muscleGroup = Muscle.getMuscleGroup(exercise.primMuscle)
            if (!muscleGroups.contains(muscleGroup)) {
                muscleGroups.add(muscleGroup)
                number++
            }
        }
        return number
    }

}
