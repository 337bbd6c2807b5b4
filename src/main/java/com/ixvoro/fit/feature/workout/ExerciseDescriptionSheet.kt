/*
 * A bottom sheet that lists a Realm collection of description strings, with one inflated row per
 * string, in a container spaced by a divider drawable. The layout and spacing are set once in
 * init. Each call to show(descriptions) rebuilds the rows and then displays the sheet, and the
 * close button dismisses it.
 */
package com.ixvoro.fit.feature.workout

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.ixvoro.fit.R
import com.ixvoro.fit.util.UIUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.realm.OrderedRealmCollection

class ExerciseDescriptionSheet(context: Context) : BottomSheetDialog(context) {

    @BindView(R.id.layoutDescription)
    lateinit var layoutDescription: LinearLayout

    init {
        setContentView(LayoutInflater.from(context).inflate(R.layout.sheet_exercise_description, null))
        ButterKnife.bind(this)
        layoutDescription.setDividerDrawable(
            UIUtil.getSpacingDrawable(context, context.resources.getDimensionPixelOffset(R.dimen.exercise_description_spacing))
        )
    }

    fun show(descriptions: OrderedRealmCollection<String>) {
        setDescription(descriptions)
        show()
    }

    private fun setDescription(descriptions: OrderedRealmCollection<String>) {
        // Clearing first stops rows from piling up when the same sheet is shown again, and an
        // empty collection leaves the list empty.
        layoutDescription.removeAllViews()
        if (descriptions.isNotEmpty()) {
            descriptions.forEach {
                LayoutInflater.from(context).inflate(R.layout.list_item_exercise_extra, layoutDescription, false).apply {
                    layoutDescription.addView(this)
                    findViewById<TextView>(R.id.txtName).text = it
                }
            }
        }
    }

    @OnClick(R.id.btnClose)
    fun onClickClose() {
        dismiss()
    }
}
