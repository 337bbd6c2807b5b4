/*
 * A Realm-stored, JSON-mapped id and name entry whose flags each test for one fixed id.
 */
package com.ixvoro.fit.model.exercise

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import io.realm.RealmObject

@JsonIgnoreProperties(ignoreUnknown = true)
open class Variation : RealmObject() {

    var id: Int = 0
    var name: String? = null


    /**
     * Each flag matches a different single id, so at most one is true.
     */
    val isOneArmed: Boolean
        get() = this.id == 1

    val isOneLegged: Boolean
        get() = this.id == 3

    val isAlternating: Boolean
        get() = this.id == 5

    val isOnesided: Boolean
        get() = this.id == 7

}
