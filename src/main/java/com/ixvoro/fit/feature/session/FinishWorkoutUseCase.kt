/*
 * Finishes a workout and persists it. For a regular session, finishWorkout walks each exercise
 * record, stores a cloned entry when its entry count matches the session's workout-record count,
 * clears the temporary entry and resets warmup timestamps, then saves a WorkoutRecord from the
 * given start to now. Both finish paths add a PendingRecordSaveRequest, call
 * BackgroundRequestService.sendAction and log analytics. finishWorkout also resets the break
 * timer, stored workout start, cardio flag and motivation state; finishEnduranceWorkout instead
 * uses the endurance record's timestamp as both start and end.
 */
package com.ixvoro.fit.feature.session

import com.ixvoro.fit.AnalyticsLogger
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.controller.MotivationController
import com.ixvoro.fit.model.EnduranceRecord
import com.ixvoro.fit.model.PendingRecordSaveRequest
import com.ixvoro.fit.model.Plan
import com.ixvoro.fit.model.Session
import com.ixvoro.fit.model.WorkoutRecord
import com.ixvoro.fit.model.repository.EnduranceRepo
import com.ixvoro.fit.model.repository.OldRepo
import com.ixvoro.fit.model.repository.PendingRecordRepo
import com.ixvoro.fit.model.repository.RecordRepo
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.model.repository.WarmupRepo
import com.ixvoro.fit.service.request.BackgroundRequestService
import com.ixvoro.fit.util.WeightUtil

import java.util.GregorianCalendar

object FinishWorkoutUseCase {

    fun finishWorkout(plan: Plan, session: Session, workoutStart: GregorianCalendar) {
        val ks = KeyValueStorage.get()
        setMethodReminder(plan.method!!.type, plan.doneWorkoutsNumber)
        val timestamp = GregorianCalendar().time

        // Records, tempRecordEntries, exercises and warmupRecords are read by the same index, so
        // they must line up; a null at any index throws.
        session.records.forEachIndexed { index, record ->
            val entry = session.tempRecordEntries[index]!!

            if (record.entries.size == session.workoutRecords.size) {
                val newEntry = entry.clone(false, true)
                val exercise = session.exercises[index]!!
                newEntry.extraWeight = WeightUtil.getBarWeight(exercise)
                newEntry.bodyweight = ks.bodyWeight
                newEntry.metricUnit = ks.measuringUnit

                // Null timestamps become the finish time; remove then insert at the same index
                // keeps the length, so later indices stay valid.
                newEntry.timestamps.indices
                    .filter { newEntry.timestamps[it] == null }
                    .forEach { j ->
                        newEntry.timestamps.removeAt(j)
                        newEntry.timestamps.add(j, timestamp)
                    }

                RecordRepo.add(record, newEntry)
            }

            RecordRepo.clear(entry, true)
            val warmupRecord = session.warmupRecords[index]!!
            WarmupRepo.resetTimestamp(warmupRecord)
        }

        val workoutRecord = WorkoutRecord()
        workoutRecord.start = workoutStart.time
        workoutRecord.end = GregorianCalendar().time
        // Built before the new WorkoutRecord is added, so workout holds the session's count before
        // this one.
        val request = createPendingRequest(plan, session)

        // Reorder the plan's sessions while its first session has no workout records yet
        if (plan.sessions.first()!!.workoutRecords.size == 0) {
            OldRepo.reorderWorkoutSessions(plan, session.sessionId)
        }

        RecordRepo.add(session, workoutRecord)
        PendingRecordRepo.add(request)
        BackgroundRequestService.sendAction()

        ks.breakTimerEnd = GregorianCalendar()
        ks.workoutStart = null
        BaseSessionAdapter.isCardioDone = false
        MotivationController.reset()
        sendAnalytics(plan.isCompleted)
    }

    fun finishEnduranceWorkout(plan: Plan, session: Session, record: EnduranceRecord) {
        val workoutRecord = WorkoutRecord()
        workoutRecord.end = record.timestamp
        workoutRecord.start = record.timestamp
        val request = createPendingRequest(plan, session)
        // Trainers skip storing the endurance record but still save the WorkoutRecord and queue
        // the request.
        if (!UserRepo.role.isTrainer()) {
            EnduranceRepo.addRecord(record)
        }
        RecordRepo.add(session, workoutRecord)
        PendingRecordRepo.add(request)
        BackgroundRequestService.sendAction()
        sendAnalytics(plan.isCompleted)
    }

    private fun setMethodReminder(type: Int, doneWorkoutsNumber: Int) {
        val ks = KeyValueStorage.get()
        ks.showMethodInfo(false)
        // Reminder shows only on the first finished workout for these types: type 7 with 0 done
        // shows it, type 7 with 1 done does not.
        val types = listOf(9, 2, 7, 11)
        ks.showMethodReminder((doneWorkoutsNumber == 0) && types.contains(type))
    }

    private fun createPendingRequest(plan: Plan, session: Session): PendingRecordSaveRequest {
        val request = PendingRecordSaveRequest()
        request.planId = plan.id
        request.plan = plan
        request.session = session
        request.serverSessionId = session.sessionId
        request.workout = session.workoutRecords.size
        return request
    }

    private fun sendAnalytics(isPlanCompleted: Boolean) {
        val ks = KeyValueStorage.get()
        AnalyticsLogger.logWorkoutCompleted()
        // The first-session event fires once and clears its flag; on that call a completed plan is
        // not counted.
        if (ks.sendFirstSessionCompletionEvent() ) {
            AnalyticsLogger.logFirstSessionCompletion()
            ks.sendFirstSessionCompletionEvent(false)
        } else if (isPlanCompleted){
            ks.completedPlansNumber = ks.completedPlansNumber + 1
            AnalyticsLogger.logPlanCompletion()
        }
    }
}
