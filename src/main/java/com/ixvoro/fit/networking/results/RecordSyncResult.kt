/*
 * Holds decoded nested lists of workout records and records; unknown JSON keys are ignored and
 * absent keys leave empty lists.
 */
package com.ixvoro.fit.networking.results

import com.ixvoro.fit.model.Record
import com.ixvoro.fit.model.WorkoutRecord
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class RecordSyncResult {
    var workoutRecords: List<List<WorkoutRecord>> = emptyList()
    var records: List<List<Record>> = emptyList()
}
