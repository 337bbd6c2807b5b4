package com.ixvoro.fit.ui.extension

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton

/**
 * Hidden views are GONE, so they take no space.
 */
var View.visible: Boolean
    @JvmName("isVisibleView") get() = visibility == View.VISIBLE
    @JvmName("setVisibleView") set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

fun View.setVisible(value: Boolean) {
    visible = value
}

fun View.getVisible() = visible

/**
 * Filled with the colour value, with white text.
 */
fun MaterialButton.asFilled(context: Context, @ColorInt color: Int) {
    backgroundTintList = ColorStateList.valueOf(color)
    strokeWidth = 0
    setTextColor(ContextCompat.getColor(context, android.R.color.white))
}

/**
 * Transparent with a 1 dp outline and text in the colour resource.
 */
fun MaterialButton.asOutlined(context: Context, @ColorRes color: Int) {
    val value = ContextCompat.getColor(context, color)
    backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
    strokeColor = ColorStateList.valueOf(value)
    strokeWidth = context.resources.displayMetrics.density.toInt().coerceAtLeast(1)
    setTextColor(value)
}
