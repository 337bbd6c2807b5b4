/*
 * Base Android view for statistic line charts: it styles a shared LineChart, builds a row of
 * time-span chips and hands chip selection to a subclass through refreshChartData. Each
 * constructor calls the subclass's init, which inflates the layout; onFinishInflate then binds
 * views, applies configView and updates the permission role. A subclass calls setTimeSelector with
 * its usable spans, and the checked chip drives setTimeSpanIndex, which stores the index and asks
 * the subclass to redraw. timeChips, validTimeSpans and timeSpanIndex are shared state: chip i
 * matches span i, and timeSpanIndex must stay below their size.
 */
package com.ixvoro.fit.feature.statistic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.fit.R;
import com.ixvoro.fit.controller.PermissionController;
import com.ixvoro.fit.util.FormatUtil;
import com.ixvoro.fit.util.UIUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

abstract public class BaseStatisticGraphView extends FrameLayout {
    /**
     * Axis label formatter that prints the value with zero decimal places through FormatUtil.
     */
    public class IntegerAxisValueFormatter extends ValueFormatter {
        @Override
        public String getFormattedValue(float value) {
            return FormatUtil.INSTANCE.getDecimalNumber(value, 0);
        }
    }

    /**
     * Axis label formatter with one decimal place; used for fractional values such as distances.
     */
    public class SingleDecimalAxisValueFormatter extends ValueFormatter {
        @Override
        public String getFormattedValue(float value) {
            return FormatUtil.INSTANCE.getDecimalNumber(value, 1);
        }
    }

    /**
     * Treats the axis float as epoch milliseconds and prints day, a dot and the abbreviated
     * standalone month in the configuration locale. A new SimpleDateFormat is built on every call.
     * At present-day epoch sizes a float resolves only about two minutes, which a day label does
     * not show.
     */
    public class DayAxisValueFormatter extends ValueFormatter {
        @Override
        public String getFormattedValue(float value) {
            Date date = new Date((long) value);

            SimpleDateFormat sdf = new SimpleDateFormat("dd. LLL", getResources().getConfiguration().locale);
            return sdf.format(date);
        }
    }

    /**
     * 30 days in milliseconds: 30*24*60*60 = 2,592,000 still fits an int, and the final 1000L
     * makes the product a long, 2,592,000,000. FIVE_MIN_TOLERANCE is 300,000 ms.
     */
    public static final long MONTH = 30 * 24 * 60 * 60 * 1000L;
    public static final long FIVE_MIN_TOLERANCE = 5 * 60 * 1000L;

    /**
     * Candidate spans of 1, 3, 6 and 12 months; the trailing -1 means no lower bound, which
     * subclasses turn into a start at epoch 0.
     */
    protected static final long[] TIME_SPANS = new long[] {
            MONTH, 3 * MONTH, 6 * MONTH, 12 * MONTH, -1
    };

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.subtitle)
    public TextView subtitle;

    @BindView(R.id.chart)
    public LineChart chart;

    @BindView(R.id.selectorTime)
    public ChipGroup selectorTime;

    /**
     * Rebuilt by setTimeSelector; position i holds the chip for validTimeSpans[i].
     */
    protected List<Chip> timeChips = new LinkedList<>();

    /**
     * Indexes validTimeSpans, the filtered list, not TIME_SPANS.
     */
    protected int timeSpanIndex = 0;
    protected Long[] validTimeSpans;

    /**
     * init runs inside this superclass constructor, before any subclass field initialisers, so an
     * implementation should only inflate views and not touch its own fields.
     */
    public BaseStatisticGraphView(Context context) {
        super(context);
        init(context);
    }

    public BaseStatisticGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseStatisticGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected abstract void init(Context context);
    protected abstract void refreshChartData();

    /**
     * bind must come before configView, because configView dereferences chart.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);
        configView();
        PermissionController.INSTANCE.updateRole();
    }

    /**
     * Styles both Y axes alike and then hides the right one, so a subclass can re-enable it
     * already styled. Granularity 1 keeps Y labels at least one unit apart. Scaling is turned off,
     * so the chart cannot be zoomed.
     */
    protected void configView() {
        int colorGrid = getResources().getColor(R.color.statisticGrid);
        int txtColor = getResources().getColor(R.color.txtStatisticAxis);
        XAxis xAxis = chart.getXAxis();
        xAxis.setValueFormatter(new DayAxisValueFormatter());
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineWidth(2f);
        xAxis.setTextColor(txtColor);
        xAxis.setGridColor(colorGrid);
        xAxis.setAxisLineColor(colorGrid);
        xAxis.setDrawGridLines(true);
        xAxis.setLabelCount(4);

        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setValueFormatter(new IntegerAxisValueFormatter());
        axisLeft.setAxisLineWidth(2f);
        axisLeft.setTextColor(txtColor);
        axisLeft.setGridColor(colorGrid);
        axisLeft.setAxisLineColor(colorGrid);
        axisLeft.setGranularityEnabled(true);
        axisLeft.setGranularity(1f);
        axisLeft.setLabelCount(4);

        YAxis axisRight = chart.getAxisRight();
        axisRight.setValueFormatter(new IntegerAxisValueFormatter());
        axisRight.setAxisLineWidth(2f);
        axisRight.setTextColor(txtColor);
        axisRight.setGridColor(colorGrid);
        axisRight.setAxisLineColor(colorGrid);
        axisRight.setGranularityEnabled(true);
        axisRight.setGranularity(1f);
        axisRight.setLabelCount(4);
        chart.getAxisRight().setEnabled(false);

        chart.getLegend().setEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.setScaleEnabled(false);
        chart.invalidate();
    }

    /**
     * id is the chip's position, so checking chip i selects span i; uncheck events are ignored.
     */
    private void createTimeChip(int id, String text) {

        Chip item = UIUtil.INSTANCE.getChip(
                getContext(), text,UIUtil.getColorStateList(getContext(),
                        R.color.colorAccent, R.color.cardBackground),
                UIUtil.getColorStateList(getContext(), R.color.white,
                        R.color.txtChipStatisticDisabled),
                false);
        item.setOnCheckedChangeListener((compoundButton, checked) -> {

            if (checked) {
                setTimeSpanIndex(id);
            }
        });
        selectorTime.addView(item);
        timeChips.add(item);
    }

    /**
     * The label is empty because the legend is disabled. The hole colour matches the line colour,
     * so points draw as solid dots.
     */
    protected LineDataSet getLineDataSet(List<Entry> values, int color) {
        LineDataSet dataSet = new LineDataSet(values, "");

        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setCircleHoleColor(color);
        dataSet.setCircleRadius(3);
        dataSet.setLineWidth(2);

        return dataSet;
    }

    /**
     * Rebuilds the chips from the given spans and checks the chip at the current timeSpanIndex. If
     * that changes the chip's state, its listener calls setTimeSpanIndex and thus
     * refreshChartData. Precondition: names is at least as long as validSpans and timeSpanIndex <
     * validSpans.size(); an empty list throws at get.
     */
    protected void setTimeSelector(List<Long> validSpans, List<String> names) {

        validTimeSpans = new Long[validSpans.size()];
        validSpans.toArray(validTimeSpans);

        selectorTime.removeAllViews();
        timeChips = new LinkedList<>();

        for (int i = 0; i < validSpans.size(); i++) {
            createTimeChip(i, names.get(i));
        }

        timeChips.get(timeSpanIndex).setChecked(true);

        // With only one span the chips are removed after the check, so no selector is shown; the
        // group is left empty, not hidden.
        if (validSpans.size() == 1) {
            selectorTime.removeAllViews();
            timeChips = new LinkedList<>();
        } else {
            selectorTime.setVisibility(VISIBLE);
        }
    }

    /**
     * The selected chip is made unclickable so tapping it again cannot uncheck it and leave no
     * span selected. index must be a valid position in timeChips.
     */
    public void setTimeSpanIndex(int index) {
        timeSpanIndex = index;
        for (Chip item : timeChips) {
            item.setClickable(true);
        }
        timeChips.get(index).setClickable(false);

        refreshChartData();
    }
}
