/*
 * Statistic screen that picks its content once inflated. Users with premium access and at least
 * one workout get placeholder rows and a presenter, which later calls onDataReady. Everyone else
 * gets a single example card, plus a subscription prompt when unpaid with workouts. onDataReady
 * turns per-muscle progress into cards on one shared scale, sorted by current gain, with an
 * endurance card last. The host must call onDestroy to release the presenter and the general
 * statistic view.
 */
package com.ixvoro.fit.feature.statistic.overview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.fit.AnalyticsLogger;
import com.ixvoro.fit.R;
import com.ixvoro.fit.controller.PermissionController;
import com.ixvoro.fit.feature.statistic.IStatisticView;
import com.ixvoro.fit.feature.statistic.general.GeneralStatisticView;
import com.ixvoro.fit.feature.statistic.muscle.MuscleStatisticPresenter;
import com.ixvoro.fit.feature.subscription.offer.SubscriptionOfferActivity;
import com.ixvoro.fit.model.EnduranceRecord;
import com.ixvoro.fit.model.Muscle;
import com.ixvoro.fit.model.repository.EnduranceRepo;
import com.ixvoro.fit.model.repository.OldRepo;
import com.ixvoro.fit.model.repository.UserRepo;
import com.ixvoro.fit.util.FormatUtil;
import com.ixvoro.fit.util.WorkoutUtil;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class StatisticView extends NestedScrollView implements IStatisticView {

    /**
     * Number of invisible rows shown while the presenter loads.
     */
    private static final int PLACEHOLDERS = 3;

    @BindView(R.id.generalStatistic) GeneralStatisticView generalStatisticView;
    @BindView(R.id.txtTitle) TextView txtTitle;
    @BindView(R.id.overviewList) RecyclerView overviewList;
    @BindView(R.id.layoutSubscriptionIntro) LinearLayout layoutSubscriptionIntro;

    private MuscleStatisticPresenter presenter;

    public StatisticView(Context context) {
        super(context);
    }

    public StatisticView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StatisticView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        boolean isPaid = UserRepo.INSTANCE.getRole().isPaid();
        int workouts = OldRepo.INSTANCE.getTotalWorkoutNumber();
        // Access and paid role are read separately: the intro below depends on the role, while
        // real statistics depend on premium access.
        boolean hasStatistic = PermissionController.INSTANCE.hasPremiumAccess() && workouts > 0;
        if (hasStatistic) {
            // The true flag makes RecyclerView remove and recycle the current rows when the
            // adapter is replaced.
            overviewList.swapAdapter(new OverviewStatisticListAdapter(getContext(), PLACEHOLDERS), true);
            generalStatisticView.setVisibility(View.VISIBLE);
            // The presenter receives the selectable muscles and reports back through onDataReady,
            // which reads this field.
            presenter = new MuscleStatisticPresenter(this,
                    Arrays.asList(WorkoutUtil.INSTANCE.parseArray(Muscle.getSelectableMuscles())));
        } else {
            showDummyData();
            if (!isPaid && workouts > 0) {
                layoutSubscriptionIntro.setVisibility(View.VISIBLE);
            }
        }
        AnalyticsLogger.INSTANCE.logStatisticOpened();
    }

    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (generalStatisticView != null) {
            generalStatisticView.onDestroy();
        }
    }

    @Override
    public void onDataReady() {
        List<Integer> muscleIds = presenter.getValidMuscles();
        List<OverviewStatisticVM> viewModels = new LinkedList<>();
        // When no muscle has valid data, the example card is shown instead of an empty list.
        if (!muscleIds.isEmpty()) {
            String[] muscleNames = getContext().getResources().getStringArray(R.array.muscle_names);
            SparseArray<List<Entry>> muscleProgresses = presenter.getData(0L);
            for (int muscleId : muscleIds) {
                OverviewStatisticVM vm = new OverviewStatisticVM();
                vm.id = muscleId;
                vm.title = muscleNames[vm.id];
                List<Entry> progress = muscleProgresses.get(muscleId);
                double maxBoost = 0.0;
                // Y values are turned into factors with 10^y. For example, y = 0.1 gives about
                // 1.259, which becomes (1.259 − 1) × 100 ≈ 26 percent below. maxBoost starts at 0
                // and every 10^y is positive, so it ends at the largest entry's factor.
                for (Entry entry : progress) {
                    maxBoost = Math.max(maxBoost, Math.pow(10, entry.getY()));
                }
                // The last entry is taken as the current value.
                double currBoost = Math.pow(10, progress.get(progress.size() - 1).getY());
                vm.maxProgress = (int) Math.round((maxBoost - 1.0) * 100.0);
                // Adds headroom of max divided by the number of entries, using integer division: a
                // best of 30 over 3 entries gives 30 + 10 = 40.
                vm.maxProgress = vm.maxProgress + vm.maxProgress / progress.size();
                vm.maxUserProgress = (int) Math.round((maxBoost - 1.0) * 100.0);
                vm.currentProgress = (int) Math.round((currBoost - 1.0) * 100.0);
                // The text is formatted before the zero adjustment, so it still reads 0 while the
                // bar uses 1.
                vm.currProgressText = getContext().getString(R.string.txt_percent_increase, vm.currentProgress);
                // A zero gain gets a one-unit bar and a scale of at least 100, so the bar still
                // shows a sliver.
                if (vm.currentProgress == 0) {
                    vm.currentProgress = 1;
                    vm.maxProgress = Math.max(100, vm.maxProgress);
                }
                viewModels.add(vm);
            }
            // Sorted by current gain, highest first.
            Collections.sort(viewModels, new ViewModelComparator());
            // The first card's scale becomes every card's scale, so bar lengths are comparable. If
            // the top card has a max of 40, a card at 20 fills half its bar.
            int maxProgress = viewModels.get(0).maxProgress;
            for (int i = 1; i < viewModels.size(); i++) {
                viewModels.get(i).maxProgress = maxProgress;
            }
            // Added after sorting and scaling, so the endurance card always comes last and keeps
            // its own unset maximum.
            EnduranceRecord enduranceRecord = EnduranceRepo.INSTANCE.getLastValid();
            if (enduranceRecord != null) {
                OverviewStatisticVM vm = new OverviewStatisticVM();
                vm.type = OverviewStatisticVM.TYPE_ENDURANCE;
                vm.title = getContext().getString(R.string.endurance);
                vm.currProgressText = FormatUtil.INSTANCE.getSpeed(getContext(), enduranceRecord);
                viewModels.add(vm);
            }
            overviewList.swapAdapter(new OverviewStatisticListAdapter(getContext(), viewModels), true);
        } else {
            showDummyData();
        }
    }

    @OnClick(R.id.btnSubscribe)
    public void onClickSubscribe() {
        Intent intent = SubscriptionOfferActivity.Companion.getIntent(getContext());
        ((Activity) getContext()).startActivityForResult(intent, SubscriptionOfferActivity.REQUEST_CODE);
        AnalyticsLogger.INSTANCE.logSubscriptionIntroOpened();
    }

    /**
     * The example card has id −1 and the default muscle type, so it renders an animated bar at 80
     * and 90 out of 100.
     */
    protected void showDummyData() {
        txtTitle.setText(R.string.txt_statistic_muscle_example_title);
        OverviewStatisticVM vm = new OverviewStatisticVM();
        vm.id = -1;
        vm.title = getContext().getString(R.string.lbl_muscle_example);
        vm.maxProgress = 100;
        vm.maxUserProgress = 90;
        vm.currentProgress = 80;
        vm.currProgressText = getContext().getString(R.string.txt_percent_increase, vm.currentProgress);
        List<OverviewStatisticVM> viewModels = new ArrayList<>();
        viewModels.add(vm);
        overviewList.swapAdapter(new OverviewStatisticListAdapter(getContext(), viewModels), true);
    }

    /**
     * Integer.compare with the arguments swapped gives descending order without subtraction
     * overflow.
     */
    class ViewModelComparator implements Comparator<OverviewStatisticVM> {

        @Override
        public int compare(OverviewStatisticVM o1, OverviewStatisticVM o2) {
            return Integer.compare(o2.currentProgress, o1.currentProgress);
        }

    }

}
