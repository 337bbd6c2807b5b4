/*
 * Chooses palette slot indexes for sessions and resolves a slot to a color from the light or dark
 * workout color array resource.
 */
package com.ixvoro.fit.util

import android.content.Context
import android.content.res.TypedArray
import androidx.core.content.ContextCompat
import com.ixvoro.fit.R

object ColorUtil {
    fun getSessionColorIndexes(sessions: Int, count: Int) = when {
        // Four sessions reuse slot 1 for the fourth; otherwise the first count slots are taken in
        // order, and there a count above four makes subList throw.
        sessions == 4 && count >= 4 -> listOf(0, 1, 2, 1)
        else -> listOf(0, 1, 2, 3).subList(0, count)
    }

    fun getSessionColor(context: Context, index: Int, light: Boolean = true): Int {
        val typedArray: TypedArray = when (light) {
            true -> context.resources.obtainTypedArray(R.array.workout_color_light)
            false -> context.resources.obtainTypedArray(R.array.workout_color_dark)
        }
        val resourceId = typedArray.getResourceId(index, -1)
        typedArray.recycle()
        return ContextCompat.getColor(context, resourceId)
    }
}
