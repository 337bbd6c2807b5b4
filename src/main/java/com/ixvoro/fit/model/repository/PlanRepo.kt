/*
 * Stores and queries Plan objects in the shared Realm, while the draft create-plan entities live
 * in KeyValueStorage instead. Queries list plans newest first by created, so the current plan is
 * the newest one and the previous plan is the second newest. The overloads that take a Realm run
 * the same private query on the caller's instance. Deleting a plan clears its nested data from the
 * innermost level outward in one transaction.
 */
package com.ixvoro.fit.model.repository

import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.model.Plan
import com.ixvoro.fit.model.Session
import com.ixvoro.fit.networking.requests.CreatePlanEntity
import com.ixvoro.fit.networking.requests.CreateProPlanEntity
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

object PlanRepo {
    private fun getRealm() = GeneralRepo.getRealm()

    /**
     * These drafts are read from and written to KeyValueStorage, and the setters accept null.
     */
    fun getCreatePlanEntity() = KeyValueStorage.get().createPlanEntity
    fun setCreatePlanEntity(entity: CreatePlanEntity?) {
        KeyValueStorage.get().createPlanEntity = entity
    }

    fun getCreateProPlanEntity() = KeyValueStorage.get().createProPlanEntity
    fun setCreateProPlanEntity(entity: CreateProPlanEntity?) {
        KeyValueStorage.get().createProPlanEntity = entity
    }

    fun add(plan: Plan) {
        getRealm().executeTransaction {
            it.copyToRealmOrUpdate(plan)
        }
    }

    fun getAll(): RealmResults<Plan> = executeGetAll(getRealm())

    fun getAll(realm: Realm): RealmResults<Plan> = executeGetAll(realm)

    private fun executeGetAll(realm: Realm): RealmResults<Plan> = realm.where(Plan::class.java)
        .sort("created", Sort.DESCENDING)
        .findAll()

    fun getAllTrained(): RealmResults<Plan> = executeGetAllTrained(getRealm())

    fun getAllTrained(realm: Realm): RealmResults<Plan> = executeGetAllTrained(realm)

    /**
     * Keeps only plans that have workout records reached through their sessions, newest first.
     */
    private fun executeGetAllTrained(realm: Realm): RealmResults<Plan> =
        realm.where(Plan::class.java)
            .isNotEmpty("sessions.workoutRecords")
            .sort("created", Sort.DESCENDING)
            .findAll()

    /**
     * Returns the newest plan by created, or null when no plans exist.
     */
    fun getCurrent(): Plan? = getRealm().where(Plan::class.java)
        .sort("created", Sort.DESCENDING)
        .findAll().firstOrNull()

    /**
     * Takes index 1 of the newest-first list, so with fewer than two plans the result is null.
     */
    fun getPrevious(): Plan? =
            getRealm().where(Plan::class.java).sort("created", Sort.DESCENDING).findAll().getOrNull(1)

    fun getById(id: Long) = executeGetById(getRealm(), id)

    fun getById(realm: Realm, id: Long) = executeGetById(realm, id)

    private fun executeGetById(realm: Realm, id: Long) =
        realm.where(Plan::class.java).equalTo("id", id).findFirst()

    fun getBy(session: Session) = executeGetBy(getRealm(), session)

    fun getBy(realm: Realm, session: Session) = executeGetBy(realm, session)

    /**
     * Matches the plan whose sessions list contains a session with this id, or returns null.
     */
    private fun executeGetBy(realm: Realm, session: Session) =
        realm.where(Plan::class.java).equalTo("sessions.id", session.id).findFirst()

    /**
     * The copy is unmanaged, so changes to it are not written back until it is stored again, for
     * example with add.
     */
    fun copy(plan: Plan): Plan = getRealm().copyFromRealm(plan)

    /**
     * Children go first: the entries inside each record, then each session's records, workout
     * records and temp entries, then the sessions, the plan's pending requests and the plan
     * itself. The plan's lists cannot be read after the plan is deleted.
     */
    fun delete(plan: Plan) {
        getRealm().executeTransaction {
            plan.sessions.forEach {
                it.records.forEach {
                    it.entries.deleteAllFromRealm()
                }
                it.records.deleteAllFromRealm()
                it.workoutRecords.deleteAllFromRealm()
                it.tempRecordEntries.deleteAllFromRealm()
            }
            plan.sessions.deleteAllFromRealm()
            PendingRecordRepo.getBy(plan.id).deleteAllFromRealm()
            plan.deleteFromRealm()
        }
    }
}
