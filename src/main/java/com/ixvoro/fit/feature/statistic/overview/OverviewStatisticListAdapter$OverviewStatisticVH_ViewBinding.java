/*
 * Connects a statistic list row's views to its holder's fields and sends taps on the card to the
 * holder's onClick. The constructor looks up every view by id inside the row and assigns it to the
 * holder. unbind reverses this and may run only once per binding.
 */
package com.ixvoro.fit.feature.statistic.overview;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

public class OverviewStatisticListAdapter$OverviewStatisticVH_ViewBinding implements Unbinder {
  private OverviewStatisticListAdapter.OverviewStatisticVH target;

  private View layoutCardView;

  @UiThread
  public OverviewStatisticListAdapter$OverviewStatisticVH_ViewBinding(
      final OverviewStatisticListAdapter.OverviewStatisticVH target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the row, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.layoutCard, "field 'layoutCard' and method 'onClick'");
    target.layoutCard = Utils.castView(view, R.id.layoutCard, "field 'layoutCard'", ConstraintLayout.class);
    // Kept separately because unbind nulls the holder's fields and still has to reach this view to
    // detach its listener.
    layoutCardView = view;
    // The debouncing listener filters rapid repeated taps, so one burst of taps opens only one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtCurrentValue = Utils.findRequiredViewAsType(source, R.id.txtCurrentValue, "field 'txtCurrentValue'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverviewStatisticListAdapter.OverviewStatisticVH target = this.target;
    // Nulling target right away makes a second unbind call fail here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutCard = null;
    target.txtName = null;
    target.txtCurrentValue = null;
    target.progressBar = null;

    // The anonymous listener captures the holder, so clearing it drops the view's reference to the
    // holder.
    layoutCardView.setOnClickListener(null);
    layoutCardView = null;
  }
}
