/*
 * Builds a request of paired arrays, where ids[i] is an entity id and updates[i] its timestamp
 * formatted by FormatUtil.getTimestamp, in input order. Each setter replaces both arrays, so only
 * the last call's data is kept.
 */
package com.ixvoro.fit.networking.requests

import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.Method
import com.ixvoro.fit.model.exercise.Tool
import com.ixvoro.fit.util.FormatUtil
import io.realm.RealmResults
import java.util.Date

class UpdateEntity {

    var ids: IntArray = intArrayOf()
    var updates: Array<String> = arrayOf()

    fun setExercises(data: RealmResults<Exercise>) {
        ids = data.map { it.id }.toIntArray()
        updates = data.map { FormatUtil.getTimestamp(it.updated) }.toTypedArray()
    }

    fun setMethods(data: RealmResults<Method>) {
        ids = data.map { it.id }.toIntArray()
        updates = data.map { FormatUtil.getTimestamp(it.updated) }.toTypedArray()
    }

    fun setTools(data: RealmResults<Tool>) {
        ids = data.map { it.id }.toIntArray()
        // A tool whose updated is null throws a NullPointerException here.
        updates = data.map { FormatUtil.getTimestamp(it.updated!!) }.toTypedArray()
    }

    fun setToolIds(data: List<Int>) {
        ids = data.toIntArray()
        // Every id gets the current time, with a new Date taken for each element.
        updates = data.map { FormatUtil.getTimestamp(Date()) }.toTypedArray()
    }
}
