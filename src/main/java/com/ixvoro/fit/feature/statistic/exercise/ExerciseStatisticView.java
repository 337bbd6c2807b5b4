/*
 * Shows how the estimated 1, 5 or 10 rep maximum of one exercise develops over a chosen time span.
 * When the presenter reports data, onDataReady hides both cards if there are no sets and otherwise
 * builds the rep-max chips and the time-span selector. Choosing another chip calls
 * refreshChartData, which turns the sets inside the chosen span into chart entries through
 * presenter.calcRM and fills in the current, strongest and weakest values.
 */
package com.ixvoro.fit.feature.statistic.exercise;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;

import com.ixvoro.fit.R;
import com.ixvoro.fit.databinding.StatisticExerciseBinding;
import com.ixvoro.fit.feature.statistic.BaseStatisticGraphView;
import com.ixvoro.fit.feature.statistic.IStatisticView;
import com.ixvoro.fit.model.Set;
import com.ixvoro.fit.util.FormatUtil;
import com.ixvoro.fit.util.UIUtil;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.google.android.material.chip.Chip;

import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;

/**
 * Graph of the estimated x-rep maximum of one exercise over time, with the current, strongest and
 * weakest value of the shown span.
 */
public class ExerciseStatisticView extends BaseStatisticGraphView implements IStatisticView {
    /**
     * Rep counts offered by the chips. repMaxIndex selects one, so its initial 0 shows the 1-rep
     * maximum.
     */
    protected static final int[] REP_MAX = new int[] {1, 5, 10};

    protected StatisticExerciseBinding binding;
    protected ExerciseStatisticPresenter presenter;
    protected int repMaxIndex = 0;

    public ExerciseStatisticView(Context context) {
        super(context);
    }

    public ExerciseStatisticView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExerciseStatisticView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.statistic_exercise, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout was inflated with this view as parent, so its root is the first child;
        // binding waits until inflation has finished.
        binding = StatisticExerciseBinding.bind(getChildAt(0));
    }

    /**
     * An exercise id of -1 shows example data.
     */
    public void init(int exerciseId, long planId) {
        presenter = new ExerciseStatisticPresenter(this, exerciseId, planId);
    }

    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onDataReady() {
        // presenter is set only by init(int, long), which has to run before data is reported.
        boolean hasData = !presenter.getStatisticData().isEmpty();
        binding.cardExerciseStatistic.setVisibility(hasData ? VISIBLE : GONE);
        binding.cardSummary.setVisibility(hasData ? VISIBLE : GONE);
        // With no sets the selectors are not built, and the chart is left as it was.
        if (!hasData) return;

        setRepMaxSelector();
        setTimeSelector();
    }

    protected void setRepMaxSelector() {
        // Chips are rebuilt from scratch, so a repeated onDataReady does not add a second row.
        binding.selectorRepMax.removeAllViews();
        for (int i = 0; i < REP_MAX.length; i++) {
            final int index = i;
            Chip chip = UIUtil.INSTANCE.getChip(
                    getContext(), String.format(getContext().getString(R.string._rm), REP_MAX[i]),
                    UIUtil.getColorStateList(getContext(), R.color.colorAccent, R.color.cardBackground),
                    UIUtil.getColorStateList(getContext(), R.color.white, R.color.txtChipStatisticDisabled),
                    i == repMaxIndex);
            chip.setOnCheckedChangeListener((compoundButton, checked) -> {
                // Checking the chip that is already selected does nothing, so the chart is redrawn
                // only when the rep count actually changes.
                if (checked && repMaxIndex != index) {
                    repMaxIndex = index;
                    refreshChartData();
                }
            });
            binding.selectorRepMax.addView(chip);
        }
    }

    protected void setTimeSelector() {
        List<Long> validTimeSpans = new LinkedList<>();
        List<String> validDesc = new LinkedList<>();
        String[] desc = getContext().getResources().getStringArray(R.array.statistic_time_selection);
        long now = new GregorianCalendar().getTimeInMillis();
        // Span i is offered only if sets exist between now minus TIME_SPANS[i] and now minus
        // TIME_SPANS[i-1]; the first band ends now and the last starts at 0. With spans of 7 and
        // 30 days followed by a last entry, i=1 checks 30 to 7 days ago and i=2 everything older
        // than 30 days.
        for (int i = 0; i < TIME_SPANS.length; i++) {
            long startTime = (i < TIME_SPANS.length - 1) ? now - TIME_SPANS[i] : 0;
            long endTime = (i > 0) ? now - TIME_SPANS[i - 1] : now;
            if (presenter.hasData(startTime, endTime)) {
                validTimeSpans.add(TIME_SPANS[i]);
                validDesc.add(desc[i]);
            }
        }

        // Example data is shown in full
        if (presenter.isExample()) {
            // Example data selects the last offered span.
            timeSpanIndex = validTimeSpans.size() - 1;
        }
        setTimeSelector(validTimeSpans, validDesc);
    }

    @Override
    protected void refreshChartData() {
        long timespan = validTimeSpans[timeSpanIndex];
        // A negative span means no lower bound, so every set is charted.
        long startTime = timespan < 0 ? 0 : new GregorianCalendar().getTimeInMillis() - timespan;

        List<Entry> values = new LinkedList<>();
        for (Set set : presenter.getStatisticData()) {
            if (set.timestamp.getTime() >= startTime) {
                values.add(new Entry(set.timestamp.getTime(), presenter.calcRM(set, REP_MAX[repMaxIndex])));
            }
        }
        // An empty window leaves the previous chart and summary untouched.
        if (values.isEmpty()) return;

        LineData data = new LineData(getLineDataSet(values, ContextCompat.getColor(getContext(), R.color.colorAccent)));
        data.setHighlightEnabled(false);
        data.setValueTextSize(0f);
        chart.setData(data);
        chart.invalidate();

        // Both extremes start at the first entry, so a single entry makes current, strongest and
        // weakest equal.
        float strongest = values.get(0).getY();
        float weakest = values.get(0).getY();
        for (Entry entry : values) {
            strongest = Math.max(strongest, entry.getY());
            weakest = Math.min(weakest, entry.getY());
        }
        // Current is the last entry in the order getStatisticData returns the sets.
        binding.txtCurrent.setText(getWeight(values.get(values.size() - 1).getY()));
        binding.txtStrongest.setText(getWeight(strongest));
        binding.txtWeakest.setText(getWeight(weakest));
    }

    private String getWeight(float weight) {
        // Formatted in the presenter's unit.
        return FormatUtil.INSTANCE.getWeight(getContext(), weight, presenter.getUnit(), 1);
    }
}
