/*
 * Offers six plan-length cards labeled in weeks, offset by two so that positions 0 to 5 read 2 to
 * 7 weeks.
 */
package com.ixvoro.fit.feature.plan.create.picker

import android.content.Context
import android.util.AttributeSet
import com.ixvoro.fit.R

class PlanDurationPickerWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCardPickerWidget(context, attrs, defStyleAttr) {
    private val itemCount = 6

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun getItemText(position: Int): String {
        return context.getString(R.string._weeks, position + 2)
    }
}
