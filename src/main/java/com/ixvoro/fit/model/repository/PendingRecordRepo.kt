/*
 * Keeps PendingRecordSaveRequest objects in the shared Realm, lists them in order of creation, and
 * removes them in bulk. A caller that still needs the data after deleting must call copy before
 * delete, because delete removes the managed objects the results point to.
 */
package com.ixvoro.fit.model.repository

import com.ixvoro.fit.model.PendingRecordSaveRequest
import io.realm.RealmResults

/**
 * @see [PendingRecordSaveRequest]
 */
object PendingRecordRepo {
    private fun getRealm() = GeneralRepo.getRealm()

    fun add(pendingRecordSaveRequest: PendingRecordSaveRequest) {
        getRealm().executeTransaction {
            it.copyToRealmOrUpdate(pendingRecordSaveRequest)
        }
    }

    /**
     * sort with only a field name defaults to ascending, so the earliest created request comes
     * first.
     */
    fun getAll(): RealmResults<PendingRecordSaveRequest> =
        getRealm()
            .where(PendingRecordSaveRequest::class.java)
            .sort(PendingRecordSaveRequest::created.name)
            .findAll()


    /**
     * PlanRepo.delete also calls this, inside its own transaction, to drop a plan's requests.
     */
    fun getBy(planId: Long): RealmResults<PendingRecordSaveRequest> =
        getRealm()
            .where(PendingRecordSaveRequest::class.java)
            .equalTo(PendingRecordSaveRequest::planId.name, planId)
            .sort(PendingRecordSaveRequest::created.name)
            .findAll()

    /**
     * copyFromRealm returns unmanaged objects that stay readable after the stored ones are
     * deleted.
     */
    fun copy(pendingRecordSaveRequests: RealmResults<PendingRecordSaveRequest>): List<PendingRecordSaveRequest> =
        getRealm().copyFromRealm(pendingRecordSaveRequests)

    fun delete(pendingRecordSaveRequests: RealmResults<PendingRecordSaveRequest>) {
        getRealm().executeTransaction { pendingRecordSaveRequests.deleteAllFromRealm() }
    }
}
