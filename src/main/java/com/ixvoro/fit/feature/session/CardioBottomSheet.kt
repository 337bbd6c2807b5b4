/*
 * Shows the cardio sheet as a bottom-sheet dialog; close only dismisses it, while done subscribes
 * to the supplied Observable and then dismisses.
 */
package com.ixvoro.fit.feature.session

import android.content.Context
import android.view.LayoutInflater

import butterknife.ButterKnife
import butterknife.OnClick

import com.ixvoro.fit.R
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CardioBottomSheet(context: Context, val listener: Observable<Void>) : BottomSheetDialog(context) {

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.sheet_cardio, null)
        setContentView(view)
        // Must follow setContentView so the @OnClick handlers find views in the inflated layout.
        ButterKnife.bind(this)
    }

    @OnClick(R.id.btnClose) fun onClickClose() {
        dismiss()
    }

    @OnClick(R.id.btnDone) fun onClickDone() {
        // Trampoline makes the subscription on the calling thread, before dismiss runs.
        listener.subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        dismiss()
    }
}
