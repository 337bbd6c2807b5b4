/*
 * Bottom-sheet dialog showing a title and a text from one layout; show(title, text) fills both
 * views before displaying the sheet, and the close button dismisses it.
 */
package com.ixvoro.fit.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.ixvoro.fit.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class InfoSheet(context: Context) : BottomSheetDialog(context) {
    @BindView(R.id.txtTitle) lateinit var txtTitle: TextView
    @BindView(R.id.txtText) lateinit var txtText: TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.sheet_info, null)
        setContentView(view)
        // Binding must follow setContentView so the annotated views already exist in the dialog's
        // window.
        ButterKnife.bind(this)
    }

    fun show(title: String, text: String) {
        txtTitle.text = title
        txtText.text = text
        show()
    }

    @OnClick(R.id.btnClose)
    fun onClickClose() {
        dismiss()
    }
}
