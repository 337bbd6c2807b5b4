/*
 * Bottom sheet dialog that shows the txtd_trial_subscription text and closes through its okay
 * button.
 */
package com.ixvoro.fit.feature.subscription

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.ixvoro.fit.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class TrialSubscriptionBottomSheet(context: Context) : BottomSheetDialog(context) {
    @BindView(R.id.txtText)
    lateinit var txtText: TextView

    init {
        val v = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.sheet_subscription_trial, null)
        // The view must be set before ButterKnife.bind looks up txtText and btnOkay in it, and
        // configView needs txtText already bound.
        setContentView(v)
        ButterKnife.bind(this)

        configView()
    }

    fun configView() {
        txtText.setText(R.string.txtd_trial_subscription)

        // Back presses and taps outside no longer dismiss the sheet, so btnOkay is the only way
        // out.
        setCancelable(false)
    }

    @OnClick(R.id.btnOkay)
    fun onClickOkay() {
        dismiss()
    }
}
