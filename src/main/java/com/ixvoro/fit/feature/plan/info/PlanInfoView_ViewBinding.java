/*
 * Connects a PlanInfoView to its goal, duration, frequency, split, progress, muscle and session
 * indicator views. The four session chips are wired to one shared handler, onClickSession, which
 * receives the tapped chip. Those chips are also collected into btnSessions so the view can
 * address them as a list. unbind clears every field and then detaches the four click listeners,
 * and it may be called only once.
 */
package com.ixvoro.fit.feature.plan.info;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.chip.Chip;

public final class PlanInfoView_ViewBinding implements Unbinder {
  private PlanInfoView target;

  /**
   * The four session buttons are kept separately from btnSessions so that unbind can remove their
   * listeners after the list field has been cleared.
   */
  private View btnSession0View;

  private View btnSession1View;

  private View btnSession2View;

  private View btnSession3View;

  @UiThread
  public PlanInfoView_ViewBinding(PlanInfoView target) {
    // A PlanInfoView is its own view tree, so it serves as the search root.
    this(target, target);
  }

  @UiThread
  public PlanInfoView_ViewBinding(final PlanInfoView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view has a different type, so a
    // bound view never has null fields.
    target.layoutGoal = Utils.findRequiredViewAsType(source, R.id.layoutGoal, "field 'layoutGoal'", FrameLayout.class);
    target.txtPlanGoal = Utils.findRequiredViewAsType(source, R.id.txtPlanGoal, "field 'txtPlanGoal'", TextView.class);
    target.txtPlanDuration = Utils.findRequiredViewAsType(source, R.id.txtPlanDuration, "field 'txtPlanDuration'", TextView.class);
    target.txtPlanFrequency = Utils.findRequiredViewAsType(source, R.id.txtPlanFrequency, "field 'txtPlanFrequency'", TextView.class);
    target.layoutSplit = Utils.findRequiredViewAsType(source, R.id.layoutSplit, "field 'layoutSplit'", FrameLayout.class);
    target.txtPlanSplit = Utils.findRequiredViewAsType(source, R.id.txtPlanSplit, "field 'txtPlanSplit'", TextView.class);
    target.layoutPlanProgress = Utils.findRequiredViewAsType(source, R.id.layoutPlanProgress, "field 'layoutPlanProgress'", FlexboxLayout.class);
    target.muscleView = Utils.findRequiredViewAsType(source, R.id.muscleView, "field 'muscleView'", MuscleView.class);
    target.layoutSessionIndicators = Utils.findRequiredViewAsType(source, R.id.layoutSessionIndicators, "field 'layoutSessionIndicators'", ConstraintLayout.class);
    // Chips 0 to 3 are wired identically; onClickSession can tell them apart only through the chip
    // it receives.
    view = Utils.findRequiredView(source, R.id.btnSession0, "method 'onClickSession'");
    btnSession0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam throws if the clicked view is not a Chip, which a layout change to btnSession0
        // could cause.
        target.onClickSession(Utils.castParam(p0, "doClick", 0, "onClickSession", 0, Chip.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSession1, "method 'onClickSession'");
    btnSession1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as chip 0.
        target.onClickSession(Utils.castParam(p0, "doClick", 0, "onClickSession", 0, Chip.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSession2, "method 'onClickSession'");
    btnSession2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as chip 0.
        target.onClickSession(Utils.castParam(p0, "doClick", 0, "onClickSession", 0, Chip.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSession3, "method 'onClickSession'");
    btnSession3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as chip 0.
        target.onClickSession(Utils.castParam(p0, "doClick", 0, "onClickSession", 0, Chip.class));
      }
    });
    // The list refers to the same four views that received click handlers above, in order 0 to 3,
    // so list index and button id line up.
    target.btnSessions = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.btnSession0, "field 'btnSessions'", Chip.class),
        Utils.findRequiredViewAsType(source, R.id.btnSession1, "field 'btnSessions'", Chip.class),
        Utils.findRequiredViewAsType(source, R.id.btnSession2, "field 'btnSessions'", Chip.class),
        Utils.findRequiredViewAsType(source, R.id.btnSession3, "field 'btnSessions'", Chip.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanInfoView target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutGoal = null;
    target.txtPlanGoal = null;
    target.txtPlanDuration = null;
    target.txtPlanFrequency = null;
    target.layoutSplit = null;
    target.txtPlanSplit = null;
    target.layoutPlanProgress = null;
    target.muscleView = null;
    target.layoutSessionIndicators = null;
    // Clearing the list drops the view's references to the chips; the separate fields below still
    // hold them until their listeners are removed.
    target.btnSessions = null;

    // The listeners are removed so that the chips no longer reference this view through the
    // handlers.
    btnSession0View.setOnClickListener(null);
    btnSession0View = null;
    btnSession1View.setOnClickListener(null);
    btnSession1View = null;
    btnSession2View.setOnClickListener(null);
    btnSession2View = null;
    btnSession3View.setOnClickListener(null);
    btnSession3View = null;
  }
}
