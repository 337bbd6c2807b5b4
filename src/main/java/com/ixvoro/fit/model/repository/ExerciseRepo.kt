/*
 * Reads and writes Exercise objects in the single Realm held by GeneralRepo and returns live query
 * results. The getById overloads that take a Realm run the same query on the caller's instance
 * instead of the shared one.
 */
package com.ixvoro.fit.model.repository

import com.ixvoro.fit.model.Exercise
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

/**
 * @see [Exercise]
 */
object ExerciseRepo {
    private fun getRealm() = GeneralRepo.getRealm()

    fun getById(id: Int) = executeGetById(getRealm(), id)

    fun getById(realm: Realm, id: Int) = executeGetById(realm, id)

    /**
     * Both getById overloads end here, and findFirst gives null when no exercise has that id.
     */
    private fun executeGetById(realm: Realm, id: Int) =
        realm.where(Exercise::class.java).equalTo("id", id).findFirst()

    fun getAll(): RealmResults<Exercise> =
        getRealm().where(Exercise::class.java)
            .findAll()
            .sort("id", Sort.ASCENDING)

    fun getByIds(ids: Array<out Int?>): RealmResults<Exercise> =
        getRealm().where(Exercise::class.java)
            .`in`("id", ids)
            .sort("name", Sort.ASCENDING)
            .findAll()

    fun getByMuscle(muscle: Int): RealmResults<Exercise> =
        getRealm().where(Exercise::class.java)
            .equalTo(Exercise::primMuscle.name, muscle)
            .findAll()

    /**
     * The whole list is written in one transaction, so an exception part way through stores none
     * of it. copyToRealmOrUpdate replaces an exercise whose primary key already exists instead of
     * adding a second one.
     */
    fun add(exercises: List<Exercise>) {
        getRealm().executeTransaction { realm ->
            exercises.forEach {
                realm.copyToRealmOrUpdate(it)
            }
        }
    }
}
