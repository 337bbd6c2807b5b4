/*
 * A warm-up entry stored in Realm and mapped to JSON, with reps, weight, unit and timestamp; each
 * new instance gets a random UUID id.
 */
package com.ixvoro.fit.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import io.realm.RealmObject
import java.util.Date
import java.util.UUID

@JsonIgnoreProperties(ignoreUnknown = true)
open class WarmupRecord : RealmObject(), Cloneable {

    var id: String? = null
    var reps = 0
    var weight = 0f
    var unit = 0
    @JsonFormat(locale = "en_US", pattern = "yyyy-MM-dd'T'HH:mm:ssZ", shape = JsonFormat.Shape.STRING, timezone = "UTC")
    var timestamp: Date? = null

    /**
     * The -1 values override the 0 defaults declared above, so a field still at -1 has not been
     * assigned.
     */
    init {
        this.id = UUID.randomUUID().toString()
        reps = -1
        weight = -1f
        unit = -1
    }

    /**
     * Delegates to the inherited clone, so the copy keeps the same id.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

}
