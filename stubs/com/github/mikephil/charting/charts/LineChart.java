// Replacement for MPAndroidChart's LineChart: a view that draws its lines, axes, grid and labels.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws its lines, axes, grid and value labels itself; unlike MPAndroidChart it draws no legend or
 * description and handles no touch, and setScaleEnabled only stores the flag, so nothing zooms.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final float density;
    private boolean scaleEnabled = true;
    private LineData data;
    /** Share of the x range drawn so far, from 0 to 1, moved by animateX. */
    private float phaseX = 1f;
    private ValueAnimator animator;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(10f * getResources().getDisplayMetrics().scaledDensity);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(durationMillis, 0));
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        phaseX = 0f;
        animator.start();
    }

    /** Data minimum and maximum of x (0, 1) and of y on the given side (2, 3); NaN when empty. */
    private float[] dataBounds(YAxis.AxisDependency side) {
        float[] b = {Float.NaN, Float.NaN, Float.NaN, Float.NaN};
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                b[0] = Float.isNaN(b[0]) ? e.getX() : Math.min(b[0], e.getX());
                b[1] = Float.isNaN(b[1]) ? e.getX() : Math.max(b[1], e.getX());
                if (side == null || set.getAxisDependency() == side) {
                    b[2] = Float.isNaN(b[2]) ? e.getY() : Math.min(b[2], e.getY());
                    b[3] = Float.isNaN(b[3]) ? e.getY() : Math.max(b[3], e.getY());
                }
            }
        }
        return b;
    }

    private static float[] range(AxisBase axis, float min, float max, float[] fallback) {
        if (Float.isNaN(min)) {
            return fallback != null ? axis.getRange(fallback[0], fallback[1]) : axis.getRange(0f, 1f);
        }
        return axis.getRange(min, max);
    }

    private float labelWidth(YAxis axis, float[] range) {
        float width = 0f;
        if (!axis.isEnabled()) return 0f;
        for (float v : axis.getLabelValues(range[0], range[1])) {
            width = Math.max(width, textPaint.measureText(axis.getFormattedLabel(v)));
        }
        return width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data the view stays blank, where MPAndroidChart draws its no-data text instead.
        if (data == null || data.getDataSets() == null) {
            return;
        }
        float[] all = dataBounds(null);
        if (Float.isNaN(all[0])) {
            return;
        }
        float[] left = dataBounds(YAxis.AxisDependency.LEFT);
        float[] right = dataBounds(YAxis.AxisDependency.RIGHT);
        float[] xRange = xAxis.getRange(all[0], all[1]);
        float[] leftRange = range(axisLeft, left[2], left[3], null);
        float[] rightRange = range(axisRight, right[2], right[3], Float.isNaN(left[2]) ? null : leftRange);
        if (Float.isNaN(left[2])) {
            leftRange = range(axisLeft, right[2], right[3], null);
        }

        float gap = 4f * density;
        float textHeight = textPaint.getFontSpacing();
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float xLabels = xAxis.isEnabled() ? textHeight + gap : 0f;
        content.set(getPaddingLeft() + gap + labelWidth(axisLeft, leftRange) + gap,
                getPaddingTop() + gap + (xBottom ? 0f : xLabels),
                getWidth() - getPaddingRight() - gap - labelWidth(axisRight, rightRange) - gap,
                getHeight() - getPaddingBottom() - gap - (xBottom ? xLabels : 0f));
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        drawXAxis(canvas, xRange, xBottom);
        drawYAxis(canvas, axisLeft, leftRange, true);
        drawYAxis(canvas, axisRight, rightRange, false);

        canvas.save();
        canvas.clipRect(content.left - 1, content.top - 1, content.right + 1, content.bottom + 1);
        float xLimit = xRange[0] + (xRange[1] - xRange[0]) * phaseX;
        for (ILineDataSet set : data.getDataSets()) {
            float[] yRange = set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? rightRange : leftRange;
            drawLine(canvas, set, xRange, yRange, xLimit);
        }
        canvas.restore();
    }

    private float toPx(float x, float[] xRange) {
        return content.left + (x - xRange[0]) / (xRange[1] - xRange[0]) * content.width();
    }

    private float toPy(float y, float[] yRange) {
        return content.bottom - (y - yRange[0]) / (yRange[1] - yRange[0]) * content.height();
    }

    private void drawXAxis(Canvas canvas, float[] xRange, boolean bottom) {
        if (!xAxis.isEnabled()) {
            return;
        }
        float lineY = bottom ? content.bottom : content.top;
        paint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (float v : xAxis.getLabelValues(xRange[0], xRange[1])) {
            float px = toPx(v, xRange);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setStrokeWidth(density);
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(px, content.top, px, content.bottom, paint);
            }
            float textY = bottom ? content.bottom + 4f * density - textPaint.ascent() : content.top - 4f * density;
            canvas.drawText(xAxis.getFormattedLabel(v), px, textY, textPaint);
        }
        paint.setStrokeWidth(xAxis.getAxisLineWidth() * density);
        paint.setColor(xAxis.getAxisLineColor());
        canvas.drawLine(content.left, lineY, content.right, lineY, paint);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] yRange, boolean leftSide) {
        if (!axis.isEnabled()) {
            return;
        }
        float lineX = leftSide ? content.left : content.right;
        paint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = leftSide ? content.left - 4f * density : content.right + 4f * density;
        for (float v : axis.getLabelValues(yRange[0], yRange[1])) {
            float py = toPy(v, yRange);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setStrokeWidth(density);
                paint.setColor(axis.getGridColor());
                canvas.drawLine(content.left, py, content.right, py, paint);
            }
            canvas.drawText(axis.getFormattedLabel(v), textX, py - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        }
        paint.setStrokeWidth(axis.getAxisLineWidth() * density);
        paint.setColor(axis.getAxisLineColor());
        canvas.drawLine(lineX, content.top, lineX, content.bottom, paint);
    }

    private void drawLine(Canvas canvas, ILineDataSet set, float[] xRange, float[] yRange, float xLimit) {
        Path path = new Path();
        int drawn = 0;
        for (Entry e : set.getEntries()) {
            if (e.getX() > xLimit) break;
            float px = toPx(e.getX(), xRange);
            float py = toPy(e.getY(), yRange);
            if (drawn++ == 0) path.moveTo(px, py);
            else path.lineTo(px, py);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth() * density);
        paint.setColor(set.getColor());
        paint.setPathEffect(set.getDashPathEffect());
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);

        float radius = set.getCircleRadius() * density;
        textPaint.setTextSize(data.getValueTextSize() * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(set.getColor());
        float labelSize = textPaint.getTextSize();
        for (Entry e : set.getEntries()) {
            if (e.getX() > xLimit) break;
            float px = toPx(e.getX(), xRange);
            float py = toPy(e.getY(), yRange);
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, radius, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(px, py, radius / 2f, paint);
                }
            }
            // Value labels appear whenever the value text size is above zero and use the axis
            // formatter, whereas MPAndroidChart follows the data set's draw-values flag and its
            // own value formatter.
            if (labelSize > 0f) {
                AxisBase axis = set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
                canvas.drawText(axis.getFormattedLabel(e.getY()), px, py - radius - 2f * density, textPaint);
            }
        }
        textPaint.setTextSize(10f * getResources().getDisplayMetrics().scaledDensity);
    }
}
