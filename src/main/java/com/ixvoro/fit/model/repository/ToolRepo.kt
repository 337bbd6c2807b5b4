/*
 * Keeps Tool records in Realm and a list of missing tool ids in KeyValueStorage. getAllMissing
 * joins the two by querying the tools whose id is in that list, sorted by name.
 */
package com.ixvoro.fit.model.repository

import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.model.exercise.Tool
import io.realm.Realm
import io.realm.RealmResults

object ToolRepo {
    private val realm: Realm
        get() = GeneralRepo.getRealm()

    fun getAll(): RealmResults<Tool> =
            realm.where(Tool::class.java).findAll()

    fun getById(id: Int): Tool? {
        return realm.where(Tool::class.java).equalTo("id", id).findFirst()
    }

    fun addAll(tools: List<Tool>) {
        realm.executeTransaction { tx->
            tx.copyToRealmOrUpdate(tools)
        }
    }

    fun getAllMissing(): RealmResults<Tool> {
        // With nothing missing, query an id no tool has so the result is empty
        val missingTools = KeyValueStorage.get().missingTools.takeIf { it.isNotEmpty() }
                ?: arrayOf(Int.MAX_VALUE)
        return realm.where(Tool::class.java).`in`("id", missingTools).sort("name").findAll()
    }

    fun addMissing(tool: Tool) {
        // Edits a copy of the stored id array, then writes the whole array back.
        val tools = KeyValueStorage.get().missingTools.toMutableList()
        tools.add(tool.id)
        KeyValueStorage.get().missingTools = tools.toTypedArray()
    }

    fun removeMissing(tool: Tool) {
        val tools = KeyValueStorage.get().missingTools.toMutableList()
        // Removes only the first occurrence of the id; an id that is not in the list leaves it
        // unchanged.
        tools.remove(tool.id)
        KeyValueStorage.get().missingTools = tools.toTypedArray()
    }
}
