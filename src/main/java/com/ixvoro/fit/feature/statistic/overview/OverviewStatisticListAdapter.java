/*
 * Fills a RecyclerView with statistic cards in one of two modes. In default mode each row gets one
 * OverviewStatisticVM. In placeholder mode a fixed number of rows is created with their card
 * invisible and unclickable, which reserves space before data exists. Each holder keeps the view
 * model it was last given, and a tap uses that model's type to open the muscle or endurance
 * screen.
 */
package com.ixvoro.fit.feature.statistic.overview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.statistic.endurance.EnduranceStatisticActivity;
import com.ixvoro.fit.feature.statistic.muscle.MuscleStatisticActivity;

import java.util.List;

public class OverviewStatisticListAdapter extends RecyclerView.Adapter<OverviewStatisticListAdapter.OverviewStatisticVH> {

    /**
     * In placeholder mode viewModels stays null, which works only because onBindViewHolder reads
     * the list in default mode alone.
     */
    public static final int MODE_PLACEHOLDER = 0;
    public static final int MODE_DEFAULT = 1;

    private List<OverviewStatisticVM> viewModels;
    private Context context;
    /**
     * Captured at construction. Adding to the passed list later does not change the row count;
     * callers swap in a new adapter instead.
     */
    private int itemCount;
    private int mode = MODE_DEFAULT;

    public OverviewStatisticListAdapter(Context context, List<OverviewStatisticVM> viewModels) {
        this.context = context;
        this.viewModels = viewModels;
        this.itemCount = viewModels.size();
    }

    /**
     * Placeholder constructor: for example, a count of 3 yields three hidden cards.
     */
    public OverviewStatisticListAdapter(Context context, int itemCount) {
        this.context = context;
        this.mode = MODE_PLACEHOLDER;
        this.itemCount = itemCount;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @NonNull
    @Override
    public OverviewStatisticVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the returned row itself.
        View view = inflater.inflate(R.layout.list_item_statistic_selection, parent, false);
        OverviewStatisticVH vh = new OverviewStatisticVH(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull OverviewStatisticVH holder, int position) {
        if (mode == MODE_DEFAULT) {
            holder.setData(viewModels.get(position));
        } else {
            holder.hideContent();
        }
    }

    protected class OverviewStatisticVH extends RecyclerView.ViewHolder {

        @BindView(R.id.layoutCard) ConstraintLayout layoutCard;
        @BindView(R.id.txtName) TextView txtName;
        @BindView(R.id.txtCurrentValue) TextView txtCurrentValue;
        @BindView(R.id.progressBar) ProgressBar progressBar;

        protected OverviewStatisticVM viewModel;

        public OverviewStatisticVH(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Visibility and clickability are restored on every bind, since hideContent may have
         * switched them off on this holder.
         */
        public void setData(OverviewStatisticVM viewModel) {
            this.viewModel = viewModel;
            layoutCard.setVisibility(View.VISIBLE);
            layoutCard.setClickable(true);
            txtName.setText(viewModel.title);
            txtCurrentValue.setText(viewModel.currProgressText);
            // Only the two known types change the bar. Any other type value leaves the bar as the
            // previous bind left it.
            switch (viewModel.type) {
                case OverviewStatisticVM.TYPE_MUSCLE: {
                    progressBar.setVisibility(ProgressBar.VISIBLE);
                    // The max is set before animating so both progress values are scaled against
                    // the shared maximum the list computed.
                    progressBar.setMax(viewModel.maxProgress);
                    // With a single target value the animator starts from the bar's current
                    // secondary progress. The lighter secondary bar shows the best result, and the
                    // primary bar drawn over it shows the current one, both over one second.
                    ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "secondaryProgress",
                            viewModel.maxUserProgress);
                    animator.setDuration(1000);
                    animator.start();
                    animator = ObjectAnimator.ofInt(progressBar, "progress", viewModel.currentProgress);
                    animator.setDuration(1000);
                    animator.start();
                    break;
                }
                case OverviewStatisticVM.TYPE_ENDURANCE: {
                    progressBar.setVisibility(ProgressBar.GONE);
                    break;
                }
            }
        }

        /**
         * Reads viewModel stored by setData. Placeholder cards are made unclickable by
         * hideContent, so they never reach this with no model.
         */
        @OnClick(R.id.layoutCard)
        public void onClick() {
            switch (viewModel.type) {
                case OverviewStatisticVM.TYPE_MUSCLE: {
                    // Muscle cards pass their muscle id; endurance cards carry no id and open the
                    // endurance screen without extras.
                    Intent intent = MuscleStatisticActivity.getIntent(context, viewModel.id);
                    context.startActivity(intent);
                    break;
                }
                case OverviewStatisticVM.TYPE_ENDURANCE: {
                    Intent intent = new Intent(context, EnduranceStatisticActivity.class);
                    context.startActivity(intent);
                    break;
                }
            }
        }

        public void hideContent() {
            // INVISIBLE, unlike GONE, keeps the card's size, so placeholder rows take up the same
            // height as real ones.
            layoutCard.setVisibility(View.INVISIBLE);
            layoutCard.setClickable(false);
        }

    }

}
