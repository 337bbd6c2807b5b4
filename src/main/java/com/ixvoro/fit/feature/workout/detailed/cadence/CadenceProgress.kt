/*
 * Draws one rep's cadence as two stroked polylines. The first is a fixed base shape that descends,
 * holds and returns. The second is a progress line that follows the same shape up to the current
 * second. Callers set the direction and phase lengths through init, feed elapsed seconds through
 * setProgress, and call resetPath when the cached base shape must be rebuilt. Both paths divide
 * the usable width into cadenceTime * 2 + isoTime integer steps, so these values must give a
 * positive step count, and cadenceTime must be positive because the progress path divides by it.
 */
package com.ixvoro.fit.feature.workout.detailed.cadence

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.ixvoro.fit.R
import com.ixvoro.fit.util.UIUtil

import kotlin.math.min

class CadenceProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val padding = UIUtil.dpToPx(4f, resources)
    private val strokeWidth: Float = UIUtil.dpToPx(4f, resources).toFloat()

    /**
     * Cached base shape. It is built on the first draw while it is null and kept until resetPath
     * clears it, so a change of size or timing alone does not reshape it.
     */
    private var basePath: Path? = null

    private var basePaint = Paint()
    private var fillPaint = Paint()
    private var isPush = false
    private var progress = 0f
    var isoTime = 0
        private set
    var cadenceTime = 0
        private set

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
        }
    }

    private fun getBasePath(): Path {
        if (basePath == null) {
            // The division truncates, and the last segment ends at width - padding, so it takes up
            // the remainder. Example: width 211, padding 4, cadence 2 and iso 1 give 203 / 5 = 40
            // px per second.
            val xStep: Int = (width - padding * 2) / (cadenceTime * 2 + isoTime)
            val path = Path()
            basePath = path
            // The push shape starts at the top, drops to the bottom over cadenceTime steps, stays
            // there for isoTime steps, then climbs back to the top. The other branch is the same
            // shape mirrored vertically.
            if (isPush) {
                path.moveTo(padding.toFloat(), padding.toFloat())
                path.lineTo((padding + cadenceTime * xStep).toFloat(), (height - padding).toFloat())
                path.lineTo((padding + (cadenceTime + isoTime) * xStep).toFloat(), (height - padding).toFloat())
                path.lineTo((width - padding).toFloat(), padding.toFloat())
            } else {
                path.moveTo(padding.toFloat(), (height - padding).toFloat())
                path.lineTo((padding + cadenceTime * xStep).toFloat(), padding.toFloat())
                path.lineTo((padding + (cadenceTime + isoTime) * xStep).toFloat(), padding.toFloat())
                path.lineTo((width - padding).toFloat(), (height - padding).toFloat())
            }
        }

        return basePath!!
    }

    private fun getProgressPath(): Path {
        val xStep: Int = (width - padding * 2) / (cadenceTime * 2 + isoTime)
        // Vertical pixels per second, so that a slope crosses the full usable height in
        // cadenceTime seconds.
        val yStep: Int = (height - padding * 2) / cadenceTime
        val path = Path()
        if (isPush) {
            path.moveTo(padding.toFloat(), padding.toFloat())
            // The line has three cases by elapsed time. Within the first phase it ends partway
            // down the slope. During the hold it adds a horizontal run after the full slope. After
            // that it climbs yStep per second past cadenceTime + isoTime. Example with cadence 2,
            // iso 1 and xStep 40: progress 2.5 ends at x = 104 on the bottom edge.
            if (progress <= cadenceTime) path.lineTo(padding + xStep * progress, padding + yStep * progress)
            else {
                path.lineTo((padding + cadenceTime * xStep).toFloat(), (height - padding).toFloat())
                if (progress <= cadenceTime + isoTime) {
                    path.lineTo(padding + xStep * progress, (height - padding).toFloat())
                } else {
                    path.lineTo((padding + (cadenceTime + isoTime) * xStep).toFloat(), (height - padding).toFloat())
                    path.lineTo(padding + xStep * progress, height - padding - yStep * (progress - cadenceTime - isoTime))
                }
            }
        } else {
            path.moveTo(padding.toFloat(), (height - padding).toFloat())
            if (progress <= cadenceTime) path.lineTo(padding + xStep * progress, height - padding - yStep * progress)
            else {
                path.lineTo((padding + cadenceTime * xStep).toFloat(), padding.toFloat())
                if (progress <= cadenceTime + isoTime) {
                    path.lineTo(padding + xStep * progress, padding.toFloat())
                } else {
                    path.lineTo((padding + (cadenceTime + isoTime) * xStep).toFloat(), padding.toFloat())
                    path.lineTo(padding + xStep * progress, padding + yStep * (progress - cadenceTime - isoTime))
                }
            }
        }
        return path
    }

    /**
     * Only the direction and timings are stored here. The path cache is left untouched.
     */
    fun init(isPush: Boolean, cadenceTime: Int, isoTime: Int) {
        this.isPush = isPush
        this.cadenceTime = cadenceTime
        this.isoTime = isoTime
        invalidate()
    }

    fun setProgress(progress: Float) {
        // Progress is in seconds, the same unit as cadenceTime and isoTime. invalidate leads to
        // onDraw, which rebuilds the progress path from it.
        this.progress = progress
        invalidate()
    }

    fun resetPath() {
        // The base path is rebuilt on the next draw
        basePath = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            measure(widthMeasureSpec),
            measure(heightMeasureSpec)
        )
    }

    /**
     * With no constraint the view asks for 100dp. With an upper bound it takes the smaller of
     * 100dp and the bound. An exact size is used as given. The same rule applies to both axes.
     */
    private fun measure(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        return when (specMode) {
            MeasureSpec.AT_MOST -> min(UIUtil.dpToPx(100.0f, resources), specSize)
            MeasureSpec.EXACTLY -> specSize
            else -> {
                UIUtil.dpToPx(100.0f, resources)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The base is drawn first so that the progress stroke paints over it.
        canvas.drawPath(getBasePath(), basePaint)
        canvas.drawPath(getProgressPath(), fillPaint)
    }
}
