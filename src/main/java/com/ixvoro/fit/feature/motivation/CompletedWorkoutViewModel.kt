/*
 * Builds the summary shown after a plan session and saves a self-motivation note as a reminder. At
 * construction it loads the plan and session, then picks one SharedWorkoutStats variant. That
 * variant comes from the last endurance record or from the summed strength sets, and any saved
 * note for the session is read as well. changeSelfMotivation passes a new note to
 * MotivationController with a weekday that comes from the caller, or, when the plan has training
 * days, from the next matching date.
 */
package com.ixvoro.fit.feature.motivation

import android.content.Context
import androidx.lifecycle.ViewModel
import com.ixvoro.fit.AnalyticsLogger
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.controller.MotivationController
import com.ixvoro.fit.extension.getWeekday
import com.ixvoro.fit.model.repository.EnduranceRepo
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.util.WeightUtil
import com.ixvoro.fit.util.WorkoutUtil
import com.cyrira.singlerowcalendar.utils.DateUtils
import kotlin.math.max

class CompletedWorkoutViewModel(
    private val planId: Long,
    private val sessionIndex: Int
) : ViewModel() {

    /**
     * Stays at these zeros when an endurance session has no stored endurance record, since init
     * only replaces it when a record exists.
     */
    var workoutStats: SharedWorkoutStats = SharedWorkoutStats.DefaultWorkoutStats(0, 0, 0)

    /**
     * True when the plan has no training days, so the user must choose a reminder day in
     * changeSelfMotivation.
     */
    var showReminderWidget = true

    var selfMotivation: String? = null

    init {
        val plan = PlanRepo.getById(planId)!!
        showReminderWidget = plan.days == null || plan.days!!.isEmpty()

        val session = plan.sessions[sessionIndex]!!
        val duration = WorkoutUtil.getLastWorkoutDuration(session)
        if (session.isEnduranceSession) {
            val enduranceRecord = EnduranceRepo.getLast()
            if (enduranceRecord != null) {
                // Duration divided by distance, then truncated: for example 1800 over 5.0 gives
                // 360.
                val pace = (duration / enduranceRecord.distance).toInt()
                // A sport value of 2 takes the swimming variant, whose first field is the
                // truncated distance.
                workoutStats = if (enduranceRecord.sport == 2) {
                    SharedWorkoutStats.SwimmingStats(
                        enduranceRecord.distance.toInt(),
                        pace,
                        duration
                    )
                } else {
                    SharedWorkoutStats.DefaultEnduranceStats(
                        enduranceRecord.sport,
                        enduranceRecord.distance.toInt(),
                        pace,
                        duration
                    )
                }
            }
        } else {
            // The set count is read from the first record and applied to every exercise, so each
            // exercise's last entry is expected to hold that many sets.
            val sets = session.records.first()!!.sets
            val isometric = plan.method.type == 2

            var reps = 0
            var totalWeight = 0.0
            for (exerciseIndex in session.exercises.indices) {
                val record = session.records[exerciseIndex]!!
                val entry = record.entries.last()!!

                for (setIndex in 0 until sets) {
                    val setData = entry.getSet(setIndex)

                    // Negative rep counts add nothing.
                    val setReps = max(0, setData.reps)
                    val weight = WeightUtil.calcTotalWeight(
                        session.exercises[exerciseIndex]!!, setData.weight, setData.extraWeight,
                        setData.bodyWeight, setData.weightUnit
                    )
                    reps += setReps
                    // For method type 2 the per-set weight is summed as is; otherwise it is
                    // volume, so 10 reps at 20.0 adds 200.0.
                    val setWeight = if (isometric) {
                        weight
                    } else {
                        setReps * weight
                    }
                    totalWeight += setWeight
                }
            }

            workoutStats = if (isometric) {
                SharedWorkoutStats.IsometricStats(totalWeight.toInt(), duration)
            } else {
                SharedWorkoutStats.DefaultWorkoutStats(reps, totalWeight.toInt(), duration)
            }
        }

        selfMotivation = KeyValueStorage.get().getSelfMotivation(sessionIndex)
    }

    fun changeSelfMotivation(context: Context, selfMotivation: String, day: Int) {
        if (showReminderWidget) {
            // A negative day, such as the -1 that WorkoutReminderWidget.getSelectedDay returns
            // when nothing is checked, saves nothing and logs nothing.
            if (day >= 0) {
                MotivationController.onNewMotivation(context, sessionIndex, selfMotivation, day)
                AnalyticsLogger.logWorkoutReminderUsed()
            }
        } else {
            // The next eight dates are searched for the first weekday listed in plan.days; first
            // throws if none of them matches.
            val futureDates = DateUtils.getFutureDates(8)
            val plan = PlanRepo.getById(planId)!!
            val days = plan.days!!
            val availableDate = futureDates.first { days.contains(it.getWeekday()) }
            val dayOfWeek = availableDate.getWeekday()
            MotivationController.onNewMotivation(context, sessionIndex, selfMotivation, dayOfWeek)
        }
    }
}
