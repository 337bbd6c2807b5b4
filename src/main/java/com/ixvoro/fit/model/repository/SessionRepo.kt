/*
 * Queries Session objects in the Realm database by id, by a contained exercise, or by whether they
 * have workout records. The realm property asks GeneralRepo for the instance on each access.
 */
package com.ixvoro.fit.model.repository

import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.Session
import io.realm.Realm
import io.realm.RealmResults

object SessionRepo {
    private val realm: Realm
        get() = GeneralRepo.getRealm()

    fun getById(id: String): Session? =
        realm.where(Session::class.java)
            .equalTo("id", id)
            .findFirst()

    fun getBy(exercise: Exercise): RealmResults<Session> = executeGetBy(realm, exercise)

    /**
     * Runs the same query as the overload above, but on a Realm instance the caller supplies.
     */
    fun getBy(realm: Realm, exercise: Exercise): RealmResults<Session> = executeGetBy(realm, exercise)

    private fun executeGetBy(realm: Realm, exercise: Exercise): RealmResults<Session> =
        realm.where(Session::class.java)
            .equalTo("exercises.id", exercise.id)
            .findAll()

    fun getAllTrainedBy(primId: Int): RealmResults<Session> =
        realm.where(Session::class.java)
            .equalTo("exercises.primMuscle", primId)
            .isNotEmpty("workoutRecords")
            .findAll()

    fun getAllTrained(): RealmResults<Session> =
        realm.where(Session::class.java)
            .isNotEmpty("workoutRecords")
            .findAll()
}
