// Replacement for MPAndroidChart's ILineDataSet: what the chart reads to draw one line.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.PathEffect;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getEntries();

    YAxis.AxisDependency getAxisDependency();

    int getColor();

    float getLineWidth();

    PathEffect getDashPathEffect();

    boolean isDrawCirclesEnabled();

    boolean isDrawCircleHoleEnabled();

    int getCircleColor();

    int getCircleHoleColor();

    float getCircleRadius();
}
