/*
 * Endurance statistics card that plots distance on the left Y axis and duration on the right one
 * for one sport over a chosen time span. After inflation it finds sports with records, shows
 * either a title or sport chips, and resetChartData builds the time chips for that sport and draws
 * the chart. Choosing a sport resets to the first span; choosing a span goes through
 * refreshChartData. validSports, sportIndex and the inherited timeSpanIndex/validTimeSpans
 * together pick the query.
 */
package com.ixvoro.fit.feature.statistic.endurance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.fit.KeyValueStorage;
import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.statistic.BaseStatisticGraphView;
import com.ixvoro.fit.model.EnduranceRecord;
import com.ixvoro.fit.util.UIUtil;
import com.ixvoro.fit.util.WorkoutUtil;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;

public class EnduranceStatisticView extends BaseStatisticGraphView {

    @BindView(R.id.layoutCard)
    ConstraintLayout layoutCard;

    @BindView(R.id.selectorSport)
    ChipGroup selectorSport;

    @BindView(R.id.leftAxisUnit)
    TextView leftAxisUnit;

    @BindView(R.id.icSwimmingUnit)
    ImageView icSwimmingUnit;

    /**
     * Sport codes that have records; sportIndex and sport chip positions index this list, and the
     * codes index the endurance_sport names.
     */
    protected List<Integer> validSports;
    private List<Chip> sportChips = new LinkedList<>();
    private int sportIndex = 0;

    private EnduranceStatisticPresenter presenter;

    public EnduranceStatisticView(Context context) {
        super(context);
    }

    public EnduranceStatisticView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnduranceStatisticView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_statistic_endurance, this, true);
    }

    /**
     * The superclass already binds views and calls this class's configView; the presenter must
     * exist before setData queries it.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);
        configView();

        presenter = new EnduranceStatisticPresenter();

        setData();
    }

    /**
     * The left axis (distance) gets one decimal place and 0.5 steps, and the right axis (duration)
     * is re-enabled with steps of 5. Axis text colours match the data set colours used in
     * setChartData. The unit label shows km when getMeasuringUnit is true, otherwise mi.
     */
    @Override
    protected void configView() {
        super.configView();

        YAxis axisLeft = chart.getAxisLeft();
        YAxis axisRight = chart.getAxisRight();
        axisLeft.setValueFormatter(new SingleDecimalAxisValueFormatter());
        axisLeft.setGranularity(0.5f);
        axisRight.setGranularity(5f);
        axisRight.setEnabled(true);

        axisLeft.setTextColor(getResources().getColor(R.color.colorAccent));
        axisRight.setTextColor(getResources().getColor(R.color.secondaryText));
        axisLeft.setDrawGridLines(false);
        axisRight.setDrawGridLines(false);

        leftAxisUnit.setText(KeyValueStorage.get().getMeasuringUnit() ? R.string.km : R.string.mi);
    }

    /**
     * With exactly one sport it becomes the title and no chips are made. With several, checking
     * the first chip fires setSport(0), which already draws the chart before the resetChartData
     * below runs. With no sports nothing is drawn, and the card is made visible only by
     * setChartData.
     */
    public void setData() {
        validSports = presenter.getValidSports();

        String[] sportNames = getContext().getResources().getStringArray(R.array.endurance_sport);

        if (validSports.size() == 1) {
            title.setText(sportNames[validSports.get(0)]);
            title.setVisibility(VISIBLE);
        } else {
            for (int i = 0; i < validSports.size(); i++) {
                createSportChip(i, sportNames[validSports.get(i)]);
            }

            if (!sportChips.isEmpty()) {
                sportChips.get(0).setChecked(true);
            }
        }

        if (!validSports.isEmpty()) {
            resetChartData();
        }
    }

    /**
     * id is the position in validSports; only check events switch the sport.
     */
    private void createSportChip(int id, String text) {

        Chip item = UIUtil.INSTANCE.getChip(
                getContext(), text,UIUtil.getColorStateList(getContext(),
                        R.color.colorAccent, R.color.cardBackground),
                UIUtil.getColorStateList(getContext(), R.color.white,
                        R.color.txtChipStatisticDisabled),
                false);
        item.setOnCheckedChangeListener((compoundButton, checked) -> {

            if (checked) {
                setSport(id);
            }
        });
        selectorSport.addView(item);
        sportChips.add(item);
    }

    /**
     * Span i is offered only if the sport has records in the band between now - TIME_SPANS[i] and
     * now - TIME_SPANS[i-1], so a longer span needs data older than the next shorter one. Example:
     * i=1 checks from now-90 days to now-30 days. The last, unbounded span checks from 0, which
     * hasData treats as the year 2000, to now-12 months.
     */
    public void setTimeSelector() {
        String[] names = getContext().getResources().getStringArray(R.array.statistic_time_selection);
        long now = (new GregorianCalendar()).getTimeInMillis();
        List<Long> validSpans = new LinkedList<>();
        List<String> validNames = new LinkedList<>();

        for (int i = 0; i < TIME_SPANS.length; i++) {
            long from = (i < TIME_SPANS.length - 1)? now - TIME_SPANS[i]: 0;
            long to = i > 0 ? now - TIME_SPANS[i - 1] : now;

            if (presenter.hasData(from, to, validSports.get(sportIndex))) {
                validSpans.add(TIME_SPANS[i]);
                validNames.add(names[i]);
            }
        }

        setTimeSelector(validSpans, validNames);
    }

    /**
     * results must not be empty, since the first record sets from. Distances are converted to the
     * user's unit; durations are plotted raw, with the right axis padded by 1 above and below. For
     * a month span, if the first record is 10 days old, the X axis runs from now-11 days to now+20
     * days. The animation lasts 200 ms per point, capped at 2000 ms; 4 points give 800 ms.
     */
    public void setChartData(RealmResults<EnduranceRecord> results, long timeSpan) {
        List<Entry> entries = new LinkedList<>();
        List<Entry> secondEntries = new LinkedList<>();
        long to = (new GregorianCalendar()).getTimeInMillis();
        long from = results.get(0).getTimestamp().getTime();
        float lowerBoundSecond = results.min("duration").floatValue();
        float upperBoundSecond = results.max("duration").floatValue();
        int unit = KeyValueStorage.get().getUnit();
        int minItems = 0;

        for (EnduranceRecord record : results) {
            long timestamp = record.getTimestamp().getTime();

            entries.add(new Entry(timestamp,
                    WorkoutUtil.INSTANCE.convertDistance(record.getDistance(),
                            record.getDistanceUnit(), unit)));
            secondEntries.add(new Entry(timestamp, (float) record.getDuration()));
        }

        chart.getAxisRight().setAxisMinimum(lowerBoundSecond - 1);
        chart.getAxisRight().setAxisMaximum(upperBoundSecond + 1);

        if (timeSpan >= 0) {
            from = Math.max(from, to - timeSpan);
        }
        List<ILineDataSet> dataSets = new ArrayList<>();

        LineDataSet dataSet = getLineDataSet(entries, getResources().getColor(R.color.colorAccent));
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSets.add(dataSet);
        minItems = Math.max(minItems, entries.size());

        dataSet = getLineDataSet(secondEntries, getResources().getColor(R.color.secondaryText));
        dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        dataSets.add(dataSet);
        minItems = Math.max(minItems, secondEntries.size());

        if (dataSets.size() > 0) {
            LineData data = new LineData(dataSets);
            data.setHighlightEnabled(false);
            data.setValueTextSize(0);
            chart.setData(data);
        }

        XAxis xAxis = chart.getXAxis();

        if (timeSpan >= 0) {
            xAxis.setAxisMinimum(from - (to - from) * 0.1f);
            xAxis.setAxisMaximum(from + timeSpan);
        } else {
            xAxis.setAxisMinimum(from);
            xAxis.setAxisMaximum(Math.max(to, from + MONTH));
        }

        layoutCard.setVisibility(VISIBLE);

        minItems = Math.min(minItems * 200, 2000);

        chart.animateX(minItems, Easing.EaseInOutCubic);
    }

    /**
     * The span index goes back to 0 because the new sport's list of valid spans may be shorter.
     */
    public void setSport(int index) {
        sportIndex = index;
        timeSpanIndex = 0;

        resetChartData();
    }

    /**
     * A negative span means all time, so the start is set to epoch 0.
     */
    @Override
    protected void refreshChartData() {
        Date now = (new GregorianCalendar()).getTime();
        Date from = new Date(now.getTime() - validTimeSpans[timeSpanIndex]);

        if (validTimeSpans[timeSpanIndex] < 0) {
            from.setTime(0);
        }

        setChartData(presenter.getStatisticData(validSports.get(sportIndex), from, now),
                validTimeSpans[timeSpanIndex]);
    }

    /**
     * setTimeSelector must run first because it rebuilds validTimeSpans, which the lines below
     * read; its chip check may already have redrawn once.
     */
    protected void resetChartData() {
        setTimeSelector();
        setUnit();

        Date now = (new GregorianCalendar()).getTime();
        Date from = new Date(now.getTime() - validTimeSpans[timeSpanIndex]);

        if (validTimeSpans[timeSpanIndex] < 0) {
            from.setTime(0);
        }

        setChartData(presenter.getStatisticData(validSports.get(sportIndex), from, now),
                validTimeSpans[timeSpanIndex]);
    }

    protected void setUnit() {
        // sport 2 shows the swimming unit icon instead of the distance unit text
        if (validSports.get(sportIndex) == 2) {
            icSwimmingUnit.setVisibility(VISIBLE);
            // Transparent text keeps the label's space in the layout while the icon is shown.
            leftAxisUnit.setTextColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        } else {
            icSwimmingUnit.setVisibility(GONE);
            leftAxisUnit.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        }
    }
}
