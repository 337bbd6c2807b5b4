/*
 * Fills PlanView's viewPager, tabLayout and btnEdit fields and sends btnEdit clicks to
 * onClickPlanEdit. unbind clears the fields and the listener in turn. The listener is debounced,
 * so quick repeated taps run the handler once.
 */
package com.ixvoro.fit.feature.plan.overview;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import co.ceryle.radiorealbutton.RadioRealButtonGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds the session pager, its tabs and the edit button of PlanView; binding again replaces the
 * listeners.
 */
public final class PlanView_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind, so a second unbind can be rejected.
   */
  private PlanView target;

  private View btnEditView;

  public PlanView_ViewBinding(PlanView target) {
    this(target, target);
  }

  public PlanView_ViewBinding(final PlanView target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", RadioRealButtonGroup.class);
    // btnEdit is both a field and a click target, so it is looked up once and the same view is
    // used for both.
    view = Utils.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'onClickPlanEdit'");
    // A btnEdit that is not a FloatingActionButton makes this throw an exception naming the field.
    target.btnEdit = Utils.castView(view, R.id.btnEdit, "field 'btnEdit'", FloatingActionButton.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlanEdit();
      }
    });
  }

  @Override
  public void unbind() {
    PlanView target = this.target;
    // A second unbind fails here, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.btnEdit = null;

    // The listener is removed too, so the button no longer refers to the view.
    btnEditView.setOnClickListener(null);
    btnEditView = null;
  }
}
