/*
 * Shows a bottom sheet that offers to create a program or edit the plan. The caller passes one
 * observable per choice. Tapping a choice subscribes to that observable on the main thread and
 * then closes the sheet.
 */
package com.ixvoro.fit.feature.plan.overview

import android.content.Context
import android.view.LayoutInflater
import butterknife.ButterKnife
import butterknife.OnClick
import com.ixvoro.fit.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PlanEditSheet(context: Context) : BottomSheetDialog(context) {
    private var onCreateListener: Observable<Void?>? = null
    private var onEditListener: Observable<Void?>? = null

    init {
        setContentView(LayoutInflater.from(context).inflate(R.layout.sheet_plan_edit, null))
        ButterKnife.bind(this)
    }

    /**
     * Use this overload rather than the plain show(), because both click handlers dereference the
     * stored listeners with !! and would throw if they were unset.
     */
    fun show(onCreateListener: Observable<Void?>,
             onEditListener: Observable<Void?>) {
        this.onCreateListener = onCreateListener
        this.onEditListener = onEditListener
        show()
    }

    @OnClick(R.id.btn_close)
    fun onClickClose() {
        dismiss()
    }

    @OnClick(R.id.btn_create_program)
    fun onClickCreate() {
        onCreateListener!!.subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        // Dismissal comes after subscribe, so the listener's work has started before the sheet
        // closes.
        dismiss()
    }

    @OnClick(R.id.btn_edit_plan)
    fun onClickEdit() {
        onEditListener!!.subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        dismiss()
    }
}
