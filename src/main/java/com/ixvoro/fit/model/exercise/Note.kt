/*
 * A Realm-stored, JSON-mapped id and name entry whose one-sided flag holds only for id 6.
 */
package com.ixvoro.fit.model.exercise

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import io.realm.RealmObject

@JsonIgnoreProperties(ignoreUnknown = true)
open class Note : RealmObject() {
    var id: Int = 0
    var name: String? = null

    val isOnesided: Boolean
        get() = this.id == 6
}
