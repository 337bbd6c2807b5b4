/*
 * Realm entity for a finished workout's records that still wait to be sent. It links the plan and
 * the session with the server's session id, and gets a random UUID and its creation time when
 * made.
 */
package com.ixvoro.fit.model

import io.realm.RealmObject
import java.util.Date
import java.util.UUID

/**
 * The records of a finished workout that are still to be sent. workout is the index of that
 * workout in the session's workout records and record entries.
 */
open class PendingRecordSaveRequest : RealmObject() {

    var id: String = UUID.randomUUID().toString()
    var planId: Long = 0
    lateinit var plan: Plan
    lateinit var session: Session
    var serverSessionId: Int = 0
    var workout: Int = 0
    var created: Date = Date()
}
