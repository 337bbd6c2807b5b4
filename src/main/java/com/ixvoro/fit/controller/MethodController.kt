/*
 * Shows the method explanation sheet for the current plan on the main thread, optionally after 500
 * ms. onSessionOpened shows it once, for normal users only, and clears the stored flags.
 * showMethod can also be called directly. onDestroy drops the context and disposes the pending
 * subscription, after which showMethod does nothing.
 */
package com.ixvoro.fit.controller

import android.content.Context
import com.ixvoro.fit.AnalyticsLogger
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.feature.method.MethodSheet
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.model.repository.UserRepo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class MethodController(context: Context) {
    private var subscription: Disposable? = null
    private var context: Context? = context

    fun onDestroy() {
        context = null
        subscription?.dispose()
    }

    fun onSessionOpened() {
        if (KeyValueStorage.get().showMethodInfo() && UserRepo.role.isNormalUser()) {
            showMethod(true, true)
            KeyValueStorage.get().showMethodInfo(false)

            // showMethod has already read the tutorial flag, so clearing it here still lets this
            // first sheet open in tutorial form.
            if (KeyValueStorage.get().showMethodTut()) {
                AnalyticsLogger.logFirstMethodExplanationRead()
                KeyValueStorage.get().showMethodTut(false)
            }
        }
    }

    fun showMethod(showIntro: Boolean = false, withDelay: Boolean = false) {
        if (context == null) return
        val plan = PlanRepo.getCurrent() ?: return
        val plans = PlanRepo.getAll()

        val shouldShowTutorial = KeyValueStorage.get().showMethodTut()
        val v = (if (withDelay) Observable.timer(500, TimeUnit.MILLISECONDS) else Observable.timer(
            0,
            TimeUnit.MILLISECONDS
        ))
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
        // The sheet opens in tutorial form while the tutorial flag is set or only one plan exists;
        // otherwise first is true only when no other plan shares the current method's name.
        if (shouldShowTutorial || plans.size == 1) {
            subscription =
                v.subscribe {
                    val sheet = MethodSheet(
                        context!!
                    )
                    sheet.show(plan.method, true)
                }
        } else {
            var first = true
            for (p in plans) {
                if (p.method.name == plan.method.name && p.id != plan.id) {
                    first = false
                    break
                }
            }

            subscription =
                v.subscribe {
                    val sheet = MethodSheet(
                        context!!
                    )
                    sheet.show(plan.method, false, showIntro, first)
                }
        }
    }
}
