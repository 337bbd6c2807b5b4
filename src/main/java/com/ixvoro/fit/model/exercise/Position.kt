/*
 * A Realm-stored, JSON-mapped lookup entry pairing an integer id with a name.
 */
package com.ixvoro.fit.model.exercise

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import io.realm.RealmObject

@JsonIgnoreProperties(ignoreUnknown = true)
open class Position : RealmObject() {

    var id: Int = 0
    var name: String? = null

}
