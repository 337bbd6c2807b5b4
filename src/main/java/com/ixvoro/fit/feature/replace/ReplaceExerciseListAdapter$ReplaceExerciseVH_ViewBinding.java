/*
 * Connects the views of one replace-list row to the fields and click handlers of its
 * ReplaceExerciseVH holder, and undoes that in unbind. The constructor looks each view up in the
 * row, stores the typed views in the holder and gives four views debounced click listeners that
 * call the holder's onClickInfo, onClickLocked, onClickShowAll and onClick. Those four views are
 * also kept in fields so that unbind can detach the listeners. unbind may run only once.
 */
package com.ixvoro.fit.feature.replace;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixvoro.fit.R;
import com.ixvoro.fit.view.BaseExerciseVH_ViewBinding;

public final class ReplaceExerciseListAdapter$ReplaceExerciseVH_ViewBinding extends BaseExerciseVH_ViewBinding {
    private ReplaceExerciseListAdapter.ReplaceExerciseVH target;
    private View view2131362362;
    private View view2131362272;
    private View view2131362355;
    private View view2131362196;

    @UiThread
    @Override
    public void unbind() {
        ReplaceExerciseListAdapter.ReplaceExerciseVH target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.itemCard = null;
        target.btnDetail = null;
        target.cardButton = null;
        target.overlayLocked = null;
        // Detaching the listeners drops their reference to the holder, which they captured as
        // target.
        view2131362362.setOnClickListener(null);
        view2131362362 = null;
        view2131362272.setOnClickListener(null);
        view2131362272 = null;
        view2131362355.setOnClickListener(null);
        view2131362355 = null;
        view2131362196.setOnClickListener(null);
        view2131362196 = null;
        // Ends with the base binding's unbind, matching the super call that opens the constructor.
        super.unbind();
    }

    @UiThread
    public ReplaceExerciseListAdapter$ReplaceExerciseVH_ViewBinding(
            final ReplaceExerciseListAdapter.ReplaceExerciseVH target, View source) {
        // Binding starts with the base binding, for the inherited part of the holder.
        super(target, source);
        this.target = target;
        // A view that is missing or of the wrong type makes this throw, using the quoted
        // description.
        target.itemCard = Utils.findRequiredViewAsType(
            source, R.id.itemCard, "field 'itemCard'",
            CardView.class
        );
        View view;
        // One lookup serves both the field and its click listener.
        view = Utils.findRequiredView(source, R.id.btnDetail, "field 'btnDetail' and method 'onClickInfo'");
        target.btnDetail = Utils.castView(view, R.id.btnDetail, "field 'btnDetail'", ImageView.class);
        view2131362362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickInfo();
            }
        });
        target.cardButton = Utils.findRequiredViewAsType(source, R.id.cardButton, "field 'cardButton'",
            CardView.class);
        view = Utils.findRequiredView(source, R.id.overlayLocked, "field 'overlayLocked' and method 'onClickLocked'");
        target.overlayLocked = Utils.castView(view, R.id.overlayLocked, "field 'overlayLocked'", FrameLayout.class);
        view2131362272 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLocked();
            }
        });
        // The show-all button gets a handler but no holder field.
        view = Utils.findRequiredView(source, R.id.btnShowAll, "method 'onClickShowAll'");
        view2131362355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShowAll();
            }
        });
        // A tap anywhere on the row layout changes the selection through the holder's onClick.
        view = Utils.findRequiredView(source, R.id.itemLayout, "method 'onClick'");
        view2131362196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }
}
