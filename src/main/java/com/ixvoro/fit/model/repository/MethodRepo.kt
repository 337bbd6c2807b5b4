/*
 * Queries Method objects from the Realm held by GeneralRepo and stores batches of them, returning
 * live results sorted by id or name.
 */
package com.ixvoro.fit.model.repository

import com.ixvoro.fit.model.Method
import io.realm.RealmResults
import io.realm.Sort

/**
 * @see [Method]
 */
object MethodRepo {
    private fun getRealm() = GeneralRepo.getRealm()

    fun getAll(): RealmResults<Method> =
            getRealm().where(Method::class.java)
                    .findAll()
                    .sort("id", Sort.ASCENDING)

    /**
     * Keeps methods with exactly this goal and a difficulty at or below the given one, so a
     * difficulty of 2 matches levels up to 2, ordered by name.
     */
    fun getAllBy(goal: Int, difficulty: Int): RealmResults<Method> =
            getRealm()
                    .where(Method::class.java)
                    .equalTo("goal", goal)
                    .lessThanOrEqualTo("difficulty", difficulty)
                    .findAll()
                    .sort("name", Sort.ASCENDING)

    fun getById(id: Int): Method? =
            getRealm().where(Method::class.java).equalTo("id", id).findFirst()

    /**
     * An existing primary key is overwritten rather than duplicated, and the whole list is stored
     * in one transaction.
     */
    fun addAll(methods: List<Method>) {
        getRealm().executeTransaction { realm ->
            methods.forEach {
                realm.copyToRealmOrUpdate(it)
            }
        }
    }
}
