package com.ixvoro.fit.model.repository

import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.model.EnduranceRecord
import com.ixvoro.fit.model.Plan
import com.ixvoro.fit.model.Session
import com.ixvoro.fit.model.WorkoutRecord
import io.realm.RealmList
import io.realm.RealmResults

object OldRepo {
    private fun getRealm() = GeneralRepo.getRealm()

    fun getTotalWorkoutNumber(): Int = getRealm().where(WorkoutRecord::class.java).count().toInt()

    /** Saves plan id to the edited plans list */
    fun addEditedPlan(planId: Long) {
        // The list is read, changed and assigned back, because only the assignment stores it.
        val editedPlans = KeyValueStorage.get().editedPlans
        editedPlans.add(planId)
        KeyValueStorage.get().editedPlans = editedPlans
    }

    /** Removes plans id from the edited plans list */
    fun removeEditedPlan(planId: Long) {
        val editedPlans = KeyValueStorage.get().editedPlans
        editedPlans.remove(planId)
        KeyValueStorage.get().editedPlans = editedPlans
    }

    /**
     * Changes the order of sessions in the plan.
     *
     * @param plan The plan desired to change.
     * @param step number of positions the sessions are shifted by.
     */
    fun reorderWorkoutSessions(plan: Plan, step: Int) {
        // The rotation is measured from the first session's sessionId. With size 4, a first
        // sessionId of 1 and step 1, start is 3 and the new order is indices 0,1,2,3. An empty
        // plan fails on sessions[0].
        val sessions = RealmList<Session>()
        val size = plan.sessions.size
        val start = (size - plan.sessions[0].sessionId) % size
        for (i in 0 until size) {
            sessions.add(plan.sessions[(start + i + step) % size])
        }
        val realm = getRealm()
        // Only the assignment of the rebuilt list needs a transaction.
        realm.executeTransaction { plan.sessions = sessions }
    }

    /**
     * records must hold at least ids.size entries. Each of the first ids.size records is cloned
     * under its new id, and then the originals are deleted.
     */
    fun changeEnduranceRecordIds(records: RealmResults<EnduranceRecord>, ids: List<Long>) {
        getRealm().executeTransaction {
            for (i in ids.indices) {
                val copy = records[i]!!.clone()
                copy.id = ids[i]
                getRealm().copyToRealmOrUpdate(copy)
            }
            // Deleting from the back keeps the lower indices pointing at the same rows if the live
            // results shrink after each delete.
            for (i in ids.size - 1 downTo 0) {
                records[i]!!.deleteFromRealm()
            }
        }
    }
}
