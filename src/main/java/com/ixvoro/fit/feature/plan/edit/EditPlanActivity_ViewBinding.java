/*
 * Binds the confirm and back buttons of an edit-plan activity's view tree to the activity's
 * handlers through ButterKnife's debouncing click listeners. unbind reverses this by clearing the
 * target and detaching both listeners, and it may run only once.
 */
package com.ixvoro.fit.feature.plan.edit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

public final class EditPlanActivity_ViewBinding implements Unbinder {
  private EditPlanActivity target;

  private View view679;

  private View view735;

  /**
   * Searches the window's decor view, so the buttons can sit anywhere in the activity's window.
   */
  public EditPlanActivity_ViewBinding(EditPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditPlanActivity_ViewBinding(final EditPlanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onClickConfirm'");
    view679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackPressed'");
    view735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws instead of touching the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view679.setOnClickListener(null);
    view679 = null;
    view735.setOnClickListener(null);
    view735 = null;
  }
}
