/*
 * Backs the bar weights screen. On creation it looks up the six bar tools in ToolRepo and hands
 * them, with the stored bar weights and measuring unit, to the activity, fetching the tools from
 * the API when any of them is absent. setBarWeights stores new weights and flags the bar weights
 * request before triggering the settings service. onDestroy disposes the pending fetch and drops
 * the activity, after which the safe calls make every activity update a no-op.
 */
package com.ixvoro.fit.feature.settings.bar

import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.model.exercise.Tool
import com.ixvoro.fit.model.repository.ToolRepo
import com.ixvoro.fit.networking.RestAPI
import com.ixvoro.fit.service.request.SettingsRequestService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BarWeightsPresenter(private var activity: BarWeightsActivity?) {
    private val subscriptions = CompositeDisposable()

    /**
     * Same order as the cards of the activity: barbell, curl, EZ, hex, Swiss, hammer.
     */
    private val barToolIds = listOf(Tool.barbellId, Tool.curlBarbellId, Tool.ezBarId,
            Tool.hexBarId, Tool.swissBarId, Tool.hammerCurlId)

    init {
        val storage = KeyValueStorage.get()
        val tools = barToolIds.map { ToolRepo.getById(it) }.toTypedArray()
        // tools may still contain nulls here, and the activity receives them as they are.
        activity?.setData(tools, storage.barWeights, storage.measuringUnit)

        // Tools not stored yet are fetched, so their images can be shown
        if (tools.any { it == null }) {
            subscriptions.add(RestAPI.getTools(barToolIds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ loaded ->
                        ToolRepo.addAll(loaded)
                        // The repo is read again instead of using loaded, so the array keeps the
                        // card order of barToolIds; images update only when all six are present
                        // afterwards.
                        val synced = barToolIds.map { ToolRepo.getById(it) }
                        if (synced.all { it != null }) {
                            activity?.updateToolImages(synced.map { it!! }.toTypedArray())
                        }
                    }, { }))
        }
    }

    fun setBarWeights(barWeights: FloatArray) {
        val storage = KeyValueStorage.get()
        storage.barWeights = barWeights
        storage.retrySetBarWeightsRequest(true)
        SettingsRequestService.sendAction()
    }

    fun onDestroy() {
        subscriptions.dispose()
        activity = null
    }
}
