/*
 * Keeps the fitness profile in UserRepo in step with the server and drives the view. On
 * construction it shows either an empty form, using the stored measuring unit, or the existing
 * profile, and then re-fetches that profile if it has an updated date. saveFitnessProfile stores
 * the new profile locally first, sets a retry flag in KeyValueStorage, and posts it through
 * RestAPI. Success replaces the local copy with the server's copy, clears the flag and runs the
 * activity's callback. Requests are collected in a CompositeDisposable; onDestroy disposes them
 * and drops context and view, and the handlers use view, context and callback with !!.
 */
package com.ixvoro.fit.feature.profile

import android.content.Context
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.model.FitnessProfile
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.networking.RestAPI
import com.ixvoro.fit.service.request.SettingsRequestService
import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import retrofit2.HttpException

class FitnessProfilePresenter(private var context: Context?, private var view: IFitnessProfileView?) {
    private val subscriptions: CompositeDisposable = CompositeDisposable()

    /**
     * Set by the activity through setCallback. The save handlers subscribe to it with !!, so it
     * must be set before a save finishes.
     */
    private var callback: Observable<Void>? = null

    init {
        val profile = UserRepo.profile
        val role = UserRepo.role
        if (view != null) {
            // The trainer check decides whether the extra self-assessment option is shown.
            view!!.displaySelfAssessmentOptions(role.isTrainer())
        }
        if (profile == null) {
            if (view != null) {
                view!!.setMetricUnit(KeyValueStorage.get().measuringUnit)
            }
            if (view != null) {
                view!!.initializeEmptyState()
            }
        } else {
            if (view != null) {
                view!!.setData(profile, role)
            }
            if (profile.updated != null) {
                // This sync starts inside the constructor, so its reply can arrive before
                // setCallback has been called.
                syncFitnessProfile(profile.updated!!)
            }
        }
    }

    fun onDestroy() {
        subscriptions.dispose()
        context = null
        view = null
    }

    fun setCallback(callback: Observable<Void>) {
        this.callback = callback
    }

    fun saveFitnessProfile(newProfile: FitnessProfile) {
        val profile = UserRepo.profile
        if (profile != null) {
            // Keeps realLevel and updated from the stored profile, since newProfile replaces it in
            // UserRepo.
            newProfile.realLevel = profile.realLevel
            newProfile.updated = profile.updated
        }
        // Maps selfAssessment to a frequency, for example 1 gives 2. An index outside 0..2 throws
        // IndexOutOfBoundsException.
        newProfile.sportFrequency = listOf(0, 2, 3)[newProfile.selfAssessment]

        // Update user profile before server response
        UserRepo.profile = newProfile

        // Save fitness profile request in local storage
        KeyValueStorage.get().retryFitnessProfileRequest(true)

        // Save fitness profile to server
        val request = RestAPI.saveFitnessProfile(newProfile)
        // The request runs on the io scheduler and the results come back on the main thread,
        // because the handlers touch the view.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<FitnessProfile> {
                    override fun onSubscribe(d: Disposable) {
                        subscriptions.add(d)
                        view!!.showProgress()
                    }

                    override fun onSuccess(profile: FitnessProfile) {
                        // Update user repo
                        UserRepo.profile = profile

                        // Clear fitness profile request in local storage
                        KeyValueStorage.get().retryFitnessProfileRequest(false)

                        view!!.hideProgress()

                        // The trampoline scheduler subscribes on the current (main) thread, which
                        // runs the activity's block that sets the result and finishes.
                        callback!!
                                .subscribeOn(Schedulers.trampoline())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe()
                    }

                    override fun onError(e: Throwable) {
                        view!!.hideProgress()

                        // On HTTP 412 the screen stays open, shows an error and re-fetches the
                        // profile using the current date. The retry flag stays set until that
                        // fetch succeeds.
                        if (e is HttpException && e.code() == 412) {
                            view!!.showError(context!!.getString(R.string.err_fitness_profile_sync))
                            syncFitnessProfile(Date())
                        } else {

                            // Marker for retry fitness profile request
                            SettingsRequestService.sendAction()

                            // Other errors leave the local profile and the retry flag in place,
                            // call SettingsRequestService, and still close the screen.
                            callback!!
                                    .subscribeOn(Schedulers.trampoline())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe()
                        }
                    }
                })
    }

    /**
     * Fetches the profile for the given date. On success it overwrites UserRepo and the form,
     * shows a message and clears the retry flag.
     */
    fun syncFitnessProfile(updated: Date) {
        val request = RestAPI.getFitnessProfile(updated)
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<FitnessProfile> {
                    override fun onSubscribe(d: Disposable) {
                        subscriptions.add(d)
                    }

                    override fun onSuccess(profile: FitnessProfile) {
                        // Update user repo
                        UserRepo.profile = profile
                        view!!.setData(profile, UserRepo.role)
                        view!!.showMessage(context!!.getString(R.string.info_synced))

                        // Clear fitness profile failed attempts log
                        KeyValueStorage.get().retryFitnessProfileRequest(false)
                    }

                    // On failure UserRepo, the view and the retry flag are left unchanged.
                    override fun onError(e: Throwable) {}
                })
    }
}
