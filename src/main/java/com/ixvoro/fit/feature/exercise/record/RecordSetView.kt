/*
 * Fills one set row from the values RecordActivity passes. The row shows a date only for the first
 * set of an entry, reps formatted in the plan's reps unit, and a weight only when a weight unit is
 * given. The binding is made in onFinishInflate, so setData may only be called on a view inflated
 * from XML, after inflation finishes.
 */
package com.ixvoro.fit.feature.exercise.record

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.ixvoro.fit.databinding.SetRecordBinding
import com.ixvoro.fit.extension.toGregorianCalendar
import com.ixvoro.fit.ui.extension.setVisible
import com.ixvoro.fit.util.FormatUtil
import com.ixvoro.fit.util.RepsUnit
import com.ixvoro.fit.util.WeightUnit
import java.util.Date

/**
 * One recorded set; the first set of a workout also shows the workout's date. Without a weight
 * unit, as for bodyweight exercises, only the reps are shown.
 */
class RecordSetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: SetRecordBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SetRecordBinding.bind(this)
    }

    fun setData(date: Date?, reps: Int, repsUnit: RepsUnit, weight: Float, weightUnit: WeightUnit?) {
        binding.layoutDate.setVisible(date != null)
        date?.let { binding.txtDate.text = FormatUtil.getDate(context, it.toGregorianCalendar()) }
        binding.txtRepetitions.text = FormatUtil.getReps(context, reps, repsUnit)
        binding.frameWeight.setVisible(weightUnit != null)
        weightUnit?.let { binding.txtWeight.text = FormatUtil.getWeight(context, weight, it.unit) }
        // Both drop-set icons are always hidden here.
        binding.imgDropset1.setVisible(false)
        binding.imgDropset2.setVisible(false)
    }
}
