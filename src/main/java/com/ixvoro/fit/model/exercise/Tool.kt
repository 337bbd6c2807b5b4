/*
 * A Realm-stored, JSON-mapped equipment entry with an id, name, image URL and update time. Its
 * category flags classify the entry by fixed id ranges, and the companion constants name single
 * ids.
 */
package com.ixvoro.fit.model.exercise

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import io.realm.RealmObject
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
open class Tool : RealmObject() {

    var id: Int = 0
    var name: String? = null
    /**
     * Reads and writes the JSON key image into imageUrl.
     */
    @JsonProperty("image")
    var imageUrl: String? = null
    /**
     * Parsed and written as text in UTC with a numeric zone offset.
     */
    @JsonFormat(locale = "en_US", pattern = "yyyy-MM-dd'T'HH:mm:ssZ", shape = JsonFormat.Shape.STRING, timezone = "UTC")
    var updated: Date? = null

    val isBodyweight: Boolean
        get() = this.id == 126

    /**
     * Covers ids 66 to 91 plus 93 and 94, so 84 (pullUpMachineId) counts as a machine.
     */
    val isMachine: Boolean
        get() = (this.id in 66..91) || this.id == 93 || this.id == 94

    /**
     * Ids 117 to 122, the same span as the bar constants below.
     */
    val isBar: Boolean
        get() = this.id in 117..122

    val isHomeTool: Boolean
        get() = this.id in 130..133

    companion object {

        //machines
        const val cableMachinePullDownId = 94
        const val cableMachineRowingId = 93
        const val cableMachineId = 92
        const val smithMachineId = 95
        const val pullUpMachineId = 84

        //bars
        const val barbellId = 117
        const val ezBarId = 118
        const val swissBarId = 119
        const val hexBarId = 120
        const val hammerCurlId = 121
        const val curlBarbellId = 122

        const val dumbbellId = 125
        const val bodyweightId = 126
        const val weightId = 129
    }
}
