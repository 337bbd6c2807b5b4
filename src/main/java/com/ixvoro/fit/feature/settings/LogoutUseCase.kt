/*
 * Wipes local user state on logout. It deletes every Realm object in one transaction, then clears
 * key-value storage, flushes the video cache, resets motivation state and re-arms the Firebase
 * token retry.
 */
package com.ixvoro.fit.feature.settings

import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.VideoCache
import com.ixvoro.fit.controller.MotivationController
import com.ixvoro.fit.model.repository.GeneralRepo
import io.realm.Realm

object LogoutUseCase {
    fun logout(useRepoRealm: Boolean) {
        (if (useRepoRealm) GeneralRepo.getRealm() else Realm.getDefaultInstance()).executeTransaction { realm ->
            realm.deleteAll()
        }
        // Runs after the Realm wipe, so the retry flag set below is not erased by this clear.
        KeyValueStorage.get().clear()
        VideoCache.flush()
        MotivationController.reset()
        KeyValueStorage.get().retryFirebaseTokenRequest(true)
    }
}
