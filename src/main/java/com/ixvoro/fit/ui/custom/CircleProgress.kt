/*
 * Custom view that draws a light full ring with a rounded arc over it. Setting max or progress
 * triggers a redraw. onDraw fits the ring into the smaller side of the view and sweeps 360 ×
 * progress / max degrees clockwise from the top.
 */
package com.ixvoro.fit.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.ixvoro.fit.R
import com.ixvoro.fit.util.UIUtil

import kotlin.math.min

/**
 * Ring that fills clockwise from the top by progress / max; the rest of the ring stays light.
 */
class CircleProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * 6 dp in pixels, used as the stroke width of both paints.
     */
    private val strokeWidth: Float = UIUtil.dpToPx(6f, resources).toFloat()
    private val basePaint = Paint()
    private val fillPaint = Paint()
    private val bounds = RectF()

    var max = 100
        set(value) {
            field = value
            invalidate()
        }

    var progress = 0
        set(value) {
            field = value
            invalidate()
        }

    init {
        basePaint.let {
            it.color = ContextCompat.getColor(context, R.color.primaryLight)
            it.style = Paint.Style.STROKE
            it.isAntiAlias = true
            it.strokeWidth = strokeWidth
        }
        fillPaint.let {
            it.color = ContextCompat.getColor(context, R.color.btnFilled)
            it.style = Paint.Style.STROKE
            it.isAntiAlias = true
            it.strokeWidth = strokeWidth
            // Only the filled arc gets round ends; the base ring is a closed oval.
            it.strokeCap = Paint.Cap.ROUND
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Inset by half the stroke so the stroke stays inside the view. e.g. 100 × 80 px with an
        // 18 px stroke gives a radius of 40 − 9 = 31.
        val radius = min(width, height) / 2f - strokeWidth / 2
        bounds.set(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius)
        canvas.drawOval(bounds, basePaint)
        // No arc is drawn when max is 0 or less, which avoids a division by zero, or when there is
        // no progress.
        if (max > 0 && progress > 0) {
            // Progress above max is capped at a full ring, e.g. 25 of 100 sweeps 90°.
            canvas.drawArc(bounds, -90f, 360f * min(progress, max) / max, false, fillPaint)
        }
    }
}
