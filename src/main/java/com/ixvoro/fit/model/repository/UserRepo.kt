/*
 * Exposes the stored User, its Role and the FitnessProfile held in KeyValueStorage. Writing a
 * profile can first call ChangeUnitUseCase to switch the measuring unit, and then stores the
 * profile.
 */
package com.ixvoro.fit.model.repository

import android.content.SharedPreferences
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.ValueStorage
import com.ixvoro.fit.model.FitnessProfile
import com.ixvoro.fit.model.Role
import com.ixvoro.fit.model.User
import com.ixvoro.fit.usecase.ChangeUnitUseCase
import io.reactivex.Observable

object UserRepo {
    val user: User?
        get() = KeyValueStorage.get().user

    fun setUser(user: User?) {
        KeyValueStorage.get().user = user
    }

    val role: Role
        get() = user?.role ?: Role().apply {
            name = "free_user"
            domain = "default"
        }

    fun setRole(new: Role) {
        // Changes the role on the stored user and writes the user back through setUser. With no
        // user, null is written.
        setUser(user?.apply { role = new })
    }

    var profile: FitnessProfile?
        get() = KeyValueStorage.get().fitnessProfile
        set(value) {
            // This is read before the write below, so it holds the old profile for the unit
            // comparison.
            val current = profile

            if (current == null || value == null) {
                ChangeUnitUseCase.setMeasuringUnit(value!!.metricUnit, current == null)
            } else if (current.metricUnit != value.metricUnit) {
                ChangeUnitUseCase.setMeasuringUnit(value.metricUnit, current == null)
            }

            KeyValueStorage.get().fitnessProfile = value
        }

    fun addListener(listener: Observable<Void>): SharedPreferences.OnSharedPreferenceChangeListener =
        KeyValueStorage.get().addUserListener(listener)

    fun removeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        ValueStorage.removeListener(listener)
}
