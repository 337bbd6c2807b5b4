/*
 * Shows the dialogs of the replace flow for ReplaceController: the plan-change advice, the reason
 * bottom sheet and the no-alternatives message. One ReplaceBottomSheet is built at construction
 * and reused for every showReplaceDialog call.
 */
package com.ixvoro.fit.feature.replace

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.ixvoro.fit.R
import com.ixvoro.fit.model.Exercise

class ReplaceDecorator(
        private var context: Context?,
        private var replaceController: ReplaceController?) {

    /**
     * Built in the constructor, so the context must be non-null when the decorator is created.
     */
    private val replaceBottomSheet = ReplaceBottomSheet(
            context!!, replaceController)

    /**
     * Clear the references, or it may cause memory leak
     */
    fun onDestroy() {
        replaceController = null
        context = null
    }

    fun showReplaceAdvice(exercise: Exercise, position: Int) {
        val dialog = MaterialDialog(context!!)
        dialog.title(R.string.td_plan_change_advice)
        dialog.message(R.string.txtd_plan_change_advice)
        dialog.positiveButton(R.string.btn_change_anyway) {
            showReplaceDialog(exercise, position)
        }
        dialog.negativeButton(R.string.btn_cancel)
        // The neutral button turns off future advice and then continues to the sheet; the negative
        // button only dismisses.
        dialog.neutralButton(R.string.btn_stop_advising) {
            replaceController!!.disableReplaceAdvice()
            showReplaceDialog(exercise, position)
        }
        dialog.show()
    }

    fun showReplaceDialog(exercise: Exercise, position: Int) {
        replaceBottomSheet.show(exercise, position)
    }

    fun showNoReplacePossibilitiesDialog() {
        val dialog = MaterialDialog(context!!)
        dialog.title(R.string.td_no_replace_possibilities)
        dialog.message(R.string.txtd_no_replace_possibilities)
        dialog.positiveButton(R.string.btn_okay)
        dialog.show()
    }
}
