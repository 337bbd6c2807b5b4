/*
 * Fills the settings view from KeyValueStorage, UserRepo and PlanRepo, once on creation and again
 * on each onStart, and runs the view's actions. Server calls run on an io thread and report back
 * on the main thread. Progress shows while a call runs, and a message or follow-up appears when it
 * ends. Every subscription joins one CompositeDisposable, which onDestroy disposes before dropping
 * the view. Callbacks that still arrive after that find a null view and do nothing.
 */
package com.ixvoro.fit.feature.settings

import android.content.Intent
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.controller.PermissionController
import com.ixvoro.fit.feature.MainActivity
import com.ixvoro.fit.feature.auth.signin.optional.OptionalSigninActivity
import com.ixvoro.fit.model.Role
import com.ixvoro.fit.model.Subscription
import com.ixvoro.fit.model.repository.PendingRecordRepo
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.model.repository.SubscriptionRepo
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.networking.RestAPI
import com.ixvoro.fit.service.request.SettingsRequestService
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import java.io.IOException
import java.net.HttpURLConnection

/**
 * Settings that are stored locally are synced later through their retry flags; account actions
 * are sent to the server directly.
 */
class SettingsPresenter(private var view: SettingsView?) {
    /**
     * Holds every running call so that onDestroy can cancel them all at once.
     */
    private val subscriptions = CompositeDisposable()

    init {
        // Filled at construction so the view has data before onStart.
        setData()
    }

    fun onStart() {
        setData()
    }

    fun onDestroy() {
        subscriptions.dispose()
        view = null
    }

    private fun setData() {
        val storage = KeyValueStorage.get()
        // maxBreak is -1 when there is no current plan.
        view?.setData(
            storage.isLoggedInWithPassword(),
            storage.imagePreloadSetting,
            storage.dataUsageSetting,
            UserRepo.role,
            PlanRepo.getCurrent()?.method?.maxBreak ?: -1
        )
    }

    /**
     * With no current plan this reports true.
     */
    val isPlanCompleted: Boolean
        get() = PlanRepo.getCurrent()?.isCompleted ?: true

    val username: String?
        get() = UserRepo.user?.username

    fun setUsername(username: String) {
        // Without a stored user nothing is changed or sent.
        val user = UserRepo.user ?: return
        user.username = username
        UserRepo.setUser(user)
        KeyValueStorage.get().retryUsernameChangeRequest(true)
        SettingsRequestService.sendAction()
    }

    fun hasActiveSubscription(): Boolean = PermissionController.hasActiveSubscription()

    fun saveBreakTime(breakTime: Int) {
        // Only stored; unlike the username, no retry flag is raised here.
        KeyValueStorage.get().breakSetting = breakTime
    }

    fun setImagePreLoading(setting: Int) {
        KeyValueStorage.get().imagePreloadSetting = setting
    }

    fun onDataUsageChanged() {
        // The data usage value is not written here; only the retry flag is set and the service
        // woken.
        val storage = KeyValueStorage.get()
        storage.retryRestrictDataUsageRequest(true)
        SettingsRequestService.sendAction()
    }

    fun changePassword(password: String) {
        send(RestAPI.changePassword(password)) { showMessage(R.string.info_changes_saved) }
    }

    fun requestDataExport() {
        send(RestAPI.requestDataExport()) { showMessage(R.string.info_data_export_requested) }
    }

    fun resetExercisePreferences() {
        send(RestAPI.resetExercisePreferences()) { showMessage(R.string.info_changes_saved) }
    }

    fun deleteAccount() {
        // On success the logout is forced, which skips both dialogs.
        send(RestAPI.deleteAccount()) { logout(true) }
    }

    fun redeemCoupon(coupon: String) {
        RestAPI.redeemCoupon(coupon)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Subscription> {
                override fun onSubscribe(d: Disposable) {
                    // Added so that onDestroy can cancel the call.
                    subscriptions.add(d)
                    view?.showProgress()
                }

                override fun onSuccess(subscription: Subscription) {
                    SubscriptionRepo.subscription = subscription
                    // The role object is changed in place through apply and then saved.
                    UserRepo.setRole(UserRepo.role.apply { name = Role.PAID_USER })
                    view?.hideProgress()
                    view?.onCouponRedeemed()
                }

                override fun onError(e: Throwable) {
                    view?.hideProgress()
                    // 404, 403 and 409 each get their own coupon message, an IOException gets the
                    // network message, and anything else gets the generic error.
                    showMessage(when {
                        e is HttpException && e.code() == HttpURLConnection.HTTP_NOT_FOUND -> R.string.err_code_invalid
                        e is HttpException && e.code() == HttpURLConnection.HTTP_FORBIDDEN -> R.string.err_coupon_expired
                        e is HttpException && e.code() == HttpURLConnection.HTTP_CONFLICT -> R.string.err_coupon_used
                        e is IOException -> R.string.err_network
                        else -> R.string.err_unexpected_error
                    })
                }
            })
    }

    /**
     * Records not yet sent and the data of a temporary account would be lost, so the user is asked
     * first unless forced.
     */
    fun logout(force: Boolean) {
        // Nothing happens once the view is gone.
        val view = view ?: return
        when {
            // Pending records are checked first, so a temp user with unsent records sees that
            // dialog, not the logout one.
            !force && PendingRecordRepo.getAll().isNotEmpty() -> view.showPendingRecordSaveDialog()
            !force && UserRepo.user?.isTempUser == true -> view.showTempUserLogoutDialog()
            else -> {
                LogoutUseCase.logout(true)
                // The cast throws unless the view's context is a MainActivity.
                val activity = view.context as MainActivity
                activity.startActivityForResult(Intent(activity, OptionalSigninActivity::class.java), OptionalSigninActivity.REQUEST_CODE)
            }
        }
    }

    /**
     * Shared runner for the Completable calls. Progress is shown on subscribe and hidden on either
     * outcome, and onComplete runs only on success.
     */
    private fun send(request: Completable, onComplete: () -> Unit) {
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                    subscriptions.add(d)
                    view?.showProgress()
                }

                override fun onComplete() {
                    view?.hideProgress()
                    onComplete()
                }

                override fun onError(e: Throwable) {
                    view?.hideProgress()
                    // Only an IOException counts as a network error; HTTP errors get the generic
                    // message.
                    showMessage(if (e is IOException) R.string.err_network else R.string.err_unexpected_error)
                }
            })
    }

    private fun showMessage(stringId: Int) {
        // No message is shown after onDestroy, since view is null by then.
        view?.let { it.showMessage(it.context.getString(stringId)) }
    }
}
