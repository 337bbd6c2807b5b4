/*
 * Draws a line chart of one muscle group's relative strength development, with a dashed prediction
 * line and a log-scaled y axis labelled in percent. setMuscle must be called first, because it
 * creates the presenter that loads data in the background and calls onDataReady back on the main
 * thread. onDataReady fills the time selector with only the spans that contain data, then calls
 * refreshChartData. refreshChartData asks the presenter for the entries from the chosen span's
 * start, plus the prediction, and hands both to setChartData for drawing. onDestroy passes through
 * to the presenter so it can dispose its pending job.
 */
package com.ixvoro.fit.feature.statistic.muscle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.statistic.BaseStatisticGraphView;
import com.ixvoro.fit.feature.statistic.IStatisticView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;

public class MuscleStatisticGraphView extends BaseStatisticGraphView implements IStatisticView {
    @BindView(R.id.layoutCard)
    LinearLayout layoutCard;

    protected MuscleStatisticPresenter presenter;
    protected List<Entry> chartData;
    protected List<Entry> predictionData;
    protected int muscle;

    public MuscleStatisticGraphView(Context context) {
        super(context);
    }

    public MuscleStatisticGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MuscleStatisticGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_statistic_graph_muscle, this, true);
    }

    /**
     * The view keeps this id and later looks up the presenter's entries by it. A negative id gives
     * the presenter an empty list, so it builds demo data stored under key -1.
     */
    public void setMuscle(int muscle) {
        this.muscle = muscle;
        List<Integer> muscleIds = (muscle >= 0) ? Collections.singletonList(muscle) : new LinkedList<>();
        presenter = new MuscleStatisticPresenter(this, muscleIds);
    }

    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void configView() {
        super.configView();

        AxisBase axisLeft = chart.getAxisLeft();
        axisLeft.setValueFormatter(new LogAxisValueFormatter());
        // Axis labels stay at least 0.01 log units apart, which is about 2% near the bottom of the
        // chart (10^0.01 ≈ 1.023).
        axisLeft.setGranularity(0.01f);
        // Zero is the lowest possible y value, because calcChartData shifts each curve so its
        // minimum becomes log10(1) = 0, shown as 0%.
        axisLeft.setAxisMinimum(0f);
    }

    /**
     * Turns a log10 chart value back into percent change against the start. For example, y = 0.1
     * gives 10^0.1 ≈ 1.259, so the label is 25, since intValue truncates.
     */
    public class LogAxisValueFormatter extends ValueFormatter {
        @Override
        public String getFormattedValue(float value) {
            int tmpPercentage = Double.valueOf(100.d * Math.pow(10, value) - 100d).intValue();
            return String.format(getContext().getString(R.string._percent), tmpPercentage);
        }
    }

    @Override
    public void onDataReady() {
        setTimeSelector();
        refreshChartData();
    }

    /**
     * Keeps only the time spans for which the presenter has at least one raw point, so the
     * selector never offers an empty chart.
     */
    public void setTimeSelector() {
        List<Long> validTimeSpans = new LinkedList<>();
        List<String> validDesc = new LinkedList<>();
        String[] desc = getContext().getResources().getStringArray(R.array.statistic_time_selection);
        long now = new GregorianCalendar().getTimeInMillis();
        for (int i = 0; i < TIME_SPANS.length; i++) {
            // Span i covers the interval from now - TIME_SPANS[i] up to the end of the previous
            // span. The first span ends at now, and the last one reaches back to time 0.
            long startTime = (i < TIME_SPANS.length - 1) ? now - TIME_SPANS[i] : 0;
            long endTime = (i > 0) ? now - TIME_SPANS[i - 1] : now;
            if (presenter.hasData(startTime, endTime)) {
                validTimeSpans.add(TIME_SPANS[i]);
                validDesc.add(desc[i]);
            }
        }

        // The demo view preselects the last valid span; other views keep the current
        // timeSpanIndex.
        if (muscle == -1) {
            timeSpanIndex = validTimeSpans.size() - 1;
        }
        setTimeSelector(validTimeSpans, validDesc);
    }

    public void setChartData() {
        long timespan = validTimeSpans[timeSpanIndex];    // in milliseconds
        float now = new GregorianCalendar().getTimeInMillis();
        float startTime = new GregorianCalendar().getTimeInMillis();
        // Needs at least one entry. Entries are sorted by time, so index 0 is the oldest, and
        // starting from now picks it whenever it lies in the past.
        startTime = Math.min(startTime, chartData.get(0).getX());
        if (timespan >= 0) {
            // filterChartData keeps one entry before the span, so the start is clamped to the
            // span's edge.
            startTime = Math.max(startTime, now - timespan);
        }

        List<ILineDataSet> dataSets = new ArrayList<>();

        // actual chart data
        dataSets.add(getLineDataSet(chartData, ContextCompat.getColor(getContext(), R.color.colorAccent)));

        // prediction data
        List<Entry> predictionData = this.predictionData;
        LineDataSet predictionDataSet = getLineDataSet(predictionData, ContextCompat.getColor(getContext(), R.color.colorAccent));
        predictionDataSet.setDrawCircleHole(false);
        predictionDataSet.setDrawCircles(false);
        predictionDataSet.enableDashedLine(20, 10, 0);
        dataSets.add(predictionDataSet);

        LineData data = new LineData(dataSets);
        data.setHighlightEnabled(false);
        data.setValueTextSize(0f);
        chart.setData(data);

        AxisBase xAxis = chart.getXAxis();
        if (timespan >= 0) {
            // Adds 10% of the shown range as margin on the left. For example, a start 30 days ago
            // gives an axis minimum 33 days ago and a maximum of start + span.
            xAxis.setAxisMinimum(startTime - (now - startTime) * 0.1f);
            xAxis.setAxisMaximum(startTime + timespan);
        } else {
            xAxis.setAxisMinimum(startTime);
            // A negative timespan means all history: the axis runs from the first entry up to now,
            // but covers at least 30 days.
            xAxis.setAxisMaximum(Math.max(now, startTime + 1000L*60*60*24*30));     // show graph space for one month
        }

        layoutCard.setVisibility(View.VISIBLE);

        // more entry = more animation time - but maximum is 2s
        int animationTime = Math.min(chartData.size() * 200, 2000);
        chart.animateX(animationTime, Easing.EaseInOutCubic);
    }

    @Override
    protected void refreshChartData() {
        long now = new GregorianCalendar().getTimeInMillis();
        long startTime = now - validTimeSpans[timeSpanIndex];
        // A negative span selects the whole history, so the filter starts at time 0.
        if (validTimeSpans[timeSpanIndex] < 0) {
            startTime = 0;
        }
        // The result keeps one entry at or before startTime, so the line enters the visible window
        // from its left edge.
        chartData = presenter.getData(startTime).get(muscle);
        predictionData = presenter.getPredictionData(muscle);
        setChartData();
    }
}
