/*
 * An endurance workout entry stored in Realm that Jackson also reads from and writes to JSON.
 * Unknown keys are ignored, the plan and unit fields use snake_case names, and the timestamp is a
 * UTC string. clone builds a new unmanaged instance field by field.
 */
package com.ixvoro.fit.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import io.realm.RealmObject
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
open class EnduranceRecord : RealmObject(), Cloneable {

    var id: Long = 0

    @JsonProperty("plan_id")
    var planId: Long = 0

    var session: Int = 0

    var sport: Int = 0

    var duration: Int = 0

    var distance: Float = 0f

    @JsonProperty("distance_unit")
    var distanceUnit: Int = 0

    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ssZ", timezone = "UTC", locale = "en_US")
    var timestamp: Date? = null

    /**
     * id is not copied, so the clone keeps the default of 0 until one is assigned.
     */
    public override fun clone(): EnduranceRecord {
        val record = EnduranceRecord()
        record.planId = planId
        record.session = session
        record.sport = sport
        record.duration = duration
        record.distance = distance
        record.distanceUnit = distanceUnit
        record.timestamp = timestamp
        return record
    }

    companion object {

        const val SPORT_RUNNING = 0

        const val SPORT_CYCLING = 1

        const val SPORT_SWIMMING = 2

        const val SPORT_ROWING = 3

        const val SPORT_ELLIPTICAL = 4

    }
}
