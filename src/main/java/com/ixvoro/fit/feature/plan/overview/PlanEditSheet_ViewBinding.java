/*
 * Connects PlanEditSheet's close, create-program and edit-plan buttons to onClickClose,
 * onClickCreate and onClickEdit. The buttons are looked up in the sheet's window. unbind removes
 * the three listeners and drops the view references. The sheet itself gets no fields from this
 * binding.
 */
package com.ixvoro.fit.feature.plan.overview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

/**
 * Binds the close, create and edit clicks of PlanEditSheet.
 */
public final class PlanEditSheet_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind, so a second unbind can be rejected.
   */
  private PlanEditSheet target;

  private View btnCloseView;

  private View btnCreateProgramView;

  private View btnEditPlanView;

  public PlanEditSheet_ViewBinding(PlanEditSheet target) {
    // The views are found through the window's decor view, so the sheet must already have its
    // content set and a window.
    this(target, target.getWindow().getDecorView());
  }

  public PlanEditSheet_ViewBinding(final PlanEditSheet target, View source) {
    this.target = target;

    View view;
    // A missing button makes this throw an exception naming the method, so all three ids must be
    // in the layout.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickClose'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_program, "method 'onClickCreate'");
    btnCreateProgramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCreate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_plan, "method 'onClickEdit'");
    btnEditPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
  }

  @Override
  public void unbind() {
    PlanEditSheet target = this.target;
    // A second unbind fails here, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners lets the buttons no longer hold the sheet through their listeners.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnCreateProgramView.setOnClickListener(null);
    btnCreateProgramView = null;
    btnEditPlanView.setOnClickListener(null);
    btnEditPlanView = null;
  }
}
