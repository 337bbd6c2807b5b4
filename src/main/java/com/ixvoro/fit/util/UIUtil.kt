/*
 * Android view helpers: dp/px conversion from display metrics, a checkable Material Chip with
 * ConstraintLayout params, two-state color lists keyed on the checked state, and a transparent
 * square drawable for fixed spacing. getChip uses dpToPx for its margins and takes ColorStateLists
 * that getColorStateList can build.
 */
package com.ixvoro.fit.util

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.TypedValue

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.chip.Chip

object UIUtil {

    /**
     * Uses TypedValue.applyDimension; toInt truncates, so 2.75 px becomes 2.
     */
    @JvmStatic
    fun dpToPx(dp: Float, resources: Resources): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
    }

    /**
     * Inverse of dpToPx without rounding; at density 2.0, 30 px gives 15.0 dp.
     */
    fun pxToDp(px: Int, resources: Resources): Float {
        return px / resources.displayMetrics.density
    }

    fun getChip(context: Context, text: String?, backgroundColor: ColorStateList?, textColor: ColorStateList?, checked: Boolean): Chip {
        val chip = Chip(context)
        chip.chipBackgroundColor = backgroundColor
        chip.isCheckable = true
        chip.isChecked = checked
        // No check icon, so the checked state shows only through the color lists.
        chip.isCheckedIconVisible = false
        chip.text = text
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        chip.setTextColor(textColor)
        // 4 dp margin on every side, 8 px at density 2.
        val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        val dpToPx4 = dpToPx(4f, context.resources)
        layoutParams.setMargins(dpToPx4, dpToPx4, dpToPx4, dpToPx4)
        chip.layoutParams = layoutParams
        return chip
    }

    @JvmStatic
    fun getColorStateList(context: Context?, colorChecked: Int, colorUnchecked: Int): ColorStateList {
        // Checked spec first: ColorStateList takes the first matching spec, and the negated
        // attribute matches unchecked.
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
        // Arguments are color resource ids; a null context throws here.
        val colors = intArrayOf(ContextCompat.getColor(context!!, colorChecked),
                ContextCompat.getColor(context, colorUnchecked))
        return ColorStateList(states, colors)
    }

    @JvmStatic
    fun getColorStateList(color: Int): ColorStateList {
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
        val colors = intArrayOf(color, color)
        return ColorStateList(states, colors)
    }

    @JvmStatic
    fun getSpacingDrawable(context: Context?, spacingWidth: Int): ShapeDrawable {
        val drawable = ShapeDrawable(RectShape())
        drawable.paint.color = ContextCompat.getColor(context!!, android.R.color.transparent)
        drawable.intrinsicWidth = spacingWidth
        drawable.intrinsicHeight = spacingWidth
        return drawable
    }
}
