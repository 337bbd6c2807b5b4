/*
 * Kotlin extensions on View and Chip. They provide a visible property mapped to VISIBLE and GONE,
 * with JvmName accessors for Java callers, and two chip styles.
 */
package com.ixvoro.fit.ui.extension

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip

/**
 * Hidden views are GONE, so they take no space.
 */
var View.visible: Boolean
    /**
     * INVISIBLE also reads as false; only VISIBLE counts.
     */
    @JvmName("isVisibleView") get() = visibility == View.VISIBLE
    @JvmName("setVisibleView") set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/**
 * Method-form wrapper around the visible property.
 */
fun View.setVisible(value: Boolean) {
    visible = value
}

fun View.getVisible() = visible

/**
 * Filled with the colour value, with white text.
 */
fun Chip.asFilled(context: Context, @ColorInt color: Int) {
    chipBackgroundColor = ColorStateList.valueOf(color)
    // No outline on a filled chip.
    chipStrokeWidth = 0f
    setTextColor(ContextCompat.getColor(context, android.R.color.white))
}

/**
 * Transparent with a 1 dp outline and text in the colour resource.
 */
fun Chip.asOutlined(context: Context, @ColorRes color: Int) {
    val value = ContextCompat.getColor(context, color)
    chipBackgroundColor = ColorStateList.valueOf(Color.TRANSPARENT)
    chipStrokeColor = ColorStateList.valueOf(value)
    // One dp in pixels, but never below 1 px, e.g. density 0.75 gives 1 and density 2 gives 2.
    chipStrokeWidth = context.resources.displayMetrics.density.coerceAtLeast(1f)
    setTextColor(value)
}
