/*
 * Connects BaseStatisticGraphView's fields to views found by id in a source view. title and
 * subtitle are optional and may stay null if absent, while selectorTime and chart are required and
 * fail the lookup if missing. unbind clears the fields again.
 */
package com.ixvoro.fit.feature.statistic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.chip.ChipGroup;

public class BaseStatisticGraphView_ViewBinding implements Unbinder {
    private BaseStatisticGraphView target;

    /**
     * Uses the view itself as the place to search for its children.
     */
    public BaseStatisticGraphView_ViewBinding(BaseStatisticGraphView target) {
        this(target, target);
    }

    public BaseStatisticGraphView_ViewBinding(BaseStatisticGraphView target, View source) {
        this.target = target;

        target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subtitle = Utils.findOptionalViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
        target.selectorTime = Utils.findRequiredViewAsType(source, R.id.selectorTime, "field 'selectorTime'", ChipGroup.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    }

    @Override
    public void unbind() {
        BaseStatisticGraphView target = this.target;
        // A second unbind throws, because the target reference has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.subtitle = null;
        target.selectorTime = null;
        target.chart = null;
    }
}
