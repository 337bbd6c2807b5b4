package com.ixvoro.fit.model.repository

import io.realm.Realm

/**
 * Provides method that common for all entities.
 */
object GeneralRepo {
    /**
     * One shared instance is opened when this object is first used. Realm instances may only be
     * used on the thread that opened them.
     */
    private val realm = Realm.getDefaultInstance()

    fun getRealm() = realm

    fun execute(transaction: Realm.Transaction) = realm.executeTransaction(transaction)
}
