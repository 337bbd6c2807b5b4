// Replacement for MPAndroidChart's AxisBase: range, labels, lines and grid of one chart axis.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter valueFormatter;
    protected float axisLineWidth = 1f;
    protected int gridColor = Color.LTGRAY;
    protected int axisLineColor = Color.GRAY;
    protected boolean drawGridLines = true;
    protected int labelCount = 6;
    protected boolean granularityEnabled = false;
    protected float granularity = 1f;
    protected Float axisMinimum;
    protected Float axisMaximum;

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /**
     * The library converts this width from dp to pixels; this stub stores it unchanged.
     */
    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    /**
     * The library clamps the count to 2 through 25; this stub stores any count, and getLabelValues
     * treats values below 2 as 2.
     */
    public void setLabelCount(int count) {
        labelCount = count;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    /**
     * The label of a value: the formatter's text, or the plain number when none is set.
     */
    public String getFormattedLabel(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value) : String.valueOf(value);
    }

    /**
     * The shown range: the set minimum and maximum, else the data's, widened when both are equal.
     * Returns {min, max}.
     */
    public float[] getRange(float dataMin, float dataMax) {
        float min = axisMinimum != null ? axisMinimum : dataMin;
        float max = axisMaximum != null ? axisMaximum : dataMax;
        if (max <= min) {
            float pad = Math.max(Math.abs(min) * 0.1f, 1f);
            if (axisMinimum == null) min -= pad;
            if (axisMaximum == null || max <= min) max = min + 2 * pad;
        }
        return new float[]{min, max};
    }

    /**
     * Values at which labels stand: labelCount steps over the range, rounded up to the granularity
     * when it is enabled.
     */
    public float[] getLabelValues(float min, float max) {
        int count = Math.max(labelCount, 2);
        float step = (max - min) / (count - 1);
        if (granularityEnabled && granularity > 0) {
            step = (float) Math.ceil(step / granularity) * granularity;
            min = (float) Math.ceil(min / granularity) * granularity;
        }
        int n = 0;
        float[] values = new float[count];
        for (float v = min; v <= max + step * 1e-3f && n < count; v += step) {
            values[n++] = v;
        }
        float[] result = new float[n];
        System.arraycopy(values, 0, result, 0, n);
        return result;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public int getGridColor() {
        return gridColor;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }
}
