/*
 * Renders ReplaceToolVM items as selectable cards and turns taps into selection changes. The
 * adapter keeps the same list the activity holds, so toggling isSelected in a holder changes what
 * onClickConfirm later reads. After each toggle the holder repaints its card and calls
 * activity.onSelectionChanged to update the confirm button.
 */
package com.ixvoro.fit.feature.replace.tool;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.fit.GlideApp;
import com.ixvoro.fit.R;

import java.util.List;

public class ReplaceToolListAdapter extends RecyclerView.Adapter<ReplaceToolListAdapter.MissingToolVH> {

    private ReplaceToolActivity activity;
    private List<ReplaceToolVM> viewModels;

    public ReplaceToolListAdapter(ReplaceToolActivity activity, List<ReplaceToolVM> viewModels) {
        this.activity = activity;
        this.viewModels = viewModels;
    }

    @Override
    public int getItemCount() {
        return this.viewModels.size();
    }

    @Override
    public MissingToolVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tool_selection, parent, false);
        return new MissingToolVH(v);
    }

    @Override
    public void onBindViewHolder(MissingToolVH holder, int position) {
        // Holders are reused, so setData replaces the model and redraws every colour rather than
        // keeping earlier state.
        holder.setData(this.viewModels.get(position));
    }

    protected class MissingToolVH extends RecyclerView.ViewHolder {

        @BindView(R.id.itemCard)
        CardView itemCard;

        @BindView(R.id.txtName)
        TextView txtName;

        @BindView(R.id.imageView)
        ImageView imageView;

        protected ReplaceToolVM viewModel;

        public MissingToolVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(ReplaceToolVM viewModel) {
            this.viewModel = viewModel;
            txtName.setText(viewModel.tool.getName());
            // Glide loads the tool image without the memory cache. It shows a transparent
            // placeholder meanwhile, the primaryLight colour on failure, and no animation.
            GlideApp.with(activity)
                    .load(viewModel.tool.getImageUrl())
                    .skipMemoryCache(true)
                    .error(R.color.primaryLight)
                    .placeholder(android.R.color.transparent)
                    .dontAnimate()
                    .into(imageView);
            setCardDisplay();
        }

        protected void setCardDisplay() {
            int backgroundColorId, textColorId;

            // Disabled takes precedence over selected. A disabled model gets accentLight whatever
            // isSelected says, a selected one gets colorAccent, and any other gets cardBackground.
            // Text is white in the first two cases and txtListItemTitle otherwise.
            if (viewModel.isDisabled) {
                backgroundColorId = R.color.accentLight;
            } else {
                backgroundColorId = viewModel.isSelected ?
                        R.color.colorAccent : R.color.cardBackground;
            }
            itemCard.setCardBackgroundColor(
                    ContextCompat.getColor(activity, backgroundColorId));

            textColorId = viewModel.isSelected || viewModel.isDisabled ?
                    R.color.white : R.color.txtListItemTitle;
            txtName.setTextColor(ContextCompat.getColor(activity, textColorId));
        }

        @OnClick(R.id.itemCard)
        public void onClick() {
            // Disabled cards ignore taps, so their selection flag never changes here. Otherwise
            // the flag flips, the card is repainted and the activity rechecks whether any tool is
            // selected.
            if (!viewModel.isDisabled ) {
                viewModel.isSelected = !viewModel.isSelected;
                setCardDisplay();
                activity.onSelectionChanged();
            }
        }
    }
}
