/*
 * Applies a successful login response to local state: it stores the user, subscription, optional
 * fitness profile and optional settings in the repositories and key-value storage, and records
 * whether the login used a password. Tutorial flags are only switched off here, never on.
 */
package com.ixvoro.fit.feature.auth

import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.model.repository.SubscriptionRepo
import com.ixvoro.fit.model.repository.ToolRepo
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.networking.results.LoginResult

object SigninUseCase {
    fun onLogin(loginResult: LoginResult, loginByPassword: Boolean) {
        val storage = KeyValueStorage.get()

        UserRepo.setUser(loginResult.user)
        storage.isLoggedInWithPassword(loginByPassword)

        SubscriptionRepo.subscription = loginResult.subscription
        storage.showDataProtectionAgreement(loginResult.showDataProtection)

        val showTutorial = loginResult.showOnboarding
        // When onboarding is requested the four tutorial flags keep whatever values storage
        // already holds.
        if (!showTutorial) {
            storage.showCreateTut(false)
            storage.showMethodTut(false)
            storage.showOverviewTut(false)
            storage.showNextWorkoutTut(false)
        }
        // A null fitness profile or null settings is skipped, leaving the previous profile, unit,
        // tool and weight values untouched.
        if (loginResult.fitnessProfile != null) {
            UserRepo.profile = loginResult.fitnessProfile

            storage.setMeasuringUnit(loginResult.fitnessProfile!!.metricUnit)
        }
        if (loginResult.settings != null) {
            // Ids are added one by one and nothing here clears ToolRepo first, so ids from an
            // earlier login stay.
            for (toolId in loginResult.settings!!.missingTools) {
                ToolRepo.addMissing(toolId)
            }

            storage.setBarWeights(loginResult.settings!!.barWeights)
            storage.setWeightSteps(loginResult.settings!!.weightSteps)

            storage.setDataUsageSetting(loginResult.settings!!.dataUsage)
        }
    }
}
