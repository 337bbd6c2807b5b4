/*
 * Holds an account's email, username, token, role and creation time as JSON-mapped fields,
 * ignoring unknown keys; construction sets a default role and the current time.
 */
package com.ixvoro.fit.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
class User {

    var email = ""
    var username = ""
    var token = ""
    var role = Role()
    @JsonFormat(locale = "en_US", pattern = "yyyy-MM-dd'T'HH:mm:ssZ", shape = JsonFormat.Shape.STRING, timezone = "UTC")
    var created: Date

    /**
     * Matches the temp domain anywhere in the email, so an empty email gives false.
     */
    val isTempUser: Boolean
        get() = this.email.contains("@temp.workout.example")

    init {
        this.role.name = "free_user"
        this.role.domain = "default"
        created = Date()
    }
}
