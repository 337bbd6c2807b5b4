/*
 * Merges a batch of pending record saves into one request body. Plan and session order come from
 * the first request, and every other field has one item per request, in request order.
 */
package com.ixvoro.fit.networking.requests

import com.ixvoro.fit.model.PendingRecordSaveRequest
import com.ixvoro.fit.model.RecordEntry
import com.ixvoro.fit.model.WorkoutRecord
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.LinkedList

class SaveRecordEntity(requests: List<PendingRecordSaveRequest>) {
    @JsonProperty("records")
    var records: List<List<RecordEntry>> = LinkedList()

    var plan: Long

    @JsonProperty("session_order")
    var sessionOrder: IntArray

    var sessions: IntArray

    @JsonProperty("workout_records")
    var workoutRecords: List<WorkoutRecord>

    init {
        // first() throws on an empty list, so at least one request is needed. The plans of later
        // requests are never read.
        plan = requests.first().planId
        sessionOrder = requests.first().plan.sessionOrder.toIntArray()
        sessions = requests.map { it.session.sessionId }.toIntArray()
        // !! throws if a session has no workout record for the request's workout key.
        workoutRecords = requests.map { it.session.workoutRecords[it.workout]!! }
        // Per request, this keeps one entry list per session record for that workout. A missing
        // entry throws.
        records = requests
            .map { request ->
                request.session.records.map { it.entries[request.workout]!! }
            }
    }
}
