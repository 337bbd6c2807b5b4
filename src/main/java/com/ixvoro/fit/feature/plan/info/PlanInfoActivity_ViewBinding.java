/*
 * Connects PlanInfoActivity to the plan info view and the info button, and routes taps on the info
 * and okay buttons to onClickInfo and onClickOkay. The clicked views are kept so that unbind can
 * remove their listeners after clearing the activity's fields.
 */
package com.ixvoro.fit.feature.plan.info;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

public final class PlanInfoActivity_ViewBinding implements Unbinder {
  private PlanInfoActivity target;

  private View btnInfoView;

  private View btnOkayView;

  @UiThread
  public PlanInfoActivity_ViewBinding(PlanInfoActivity target) {
    // The window's decor view serves as the search root, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanInfoActivity_ViewBinding(final PlanInfoActivity target, View source) {
    this.target = target;

    View view;
    target.viewPlanInfo = Utils.findRequiredViewAsType(source, R.id.viewPlanInfo, "field 'viewPlanInfo'", PlanInfoView.class);
    // The view for btnInfo both fills a field and receives a click handler, and it is also stored
    // in btnInfoView for unbind.
    view = Utils.findRequiredView(source, R.id.btnInfo, "field 'btnInfo' and method 'onClickInfo'");
    target.btnInfo = Utils.castView(view, R.id.btnInfo, "field 'btnInfo'", ImageView.class);
    btnInfoView = view;
    // The debouncing listener suppresses a click that follows another one in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInfo();
      }
    });
    // btnOkay has no field on the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.btnOkay, "method 'onClickOkay'");
    btnOkayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOkay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPlanInfo = null;
    target.btnInfo = null;

    // Removing the listeners stops these views from holding references to the activity through the
    // anonymous handlers.
    btnInfoView.setOnClickListener(null);
    btnInfoView = null;
    btnOkayView.setOnClickListener(null);
    btnOkayView = null;
  }
}
