/*
 * Binds a warmup set row on top of the base title and subtitle. It fills the break timer, the reps
 * and weight labels and the weight text, and sends debounced taps on both the reps and weight
 * cards to a single onClickInput handler. unbind clears these fields and listeners before handing
 * over to the base unbind.
 */
package com.ixvoro.fit.feature.workout.detailed;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.ixvoro.fit.ui.widget.BreakWidget;

public final class WarmupSetView_ViewBinding extends BaseSetView_ViewBinding {
  private WarmupSetView target;

  /**
   * Neither card is a target field; these references exist only so unbind can remove the
   * listeners.
   */
  private View cardRepsView;

  private View cardWeightView;

  public WarmupSetView_ViewBinding(WarmupSetView target) {
    this(target, target);
  }

  public WarmupSetView_ViewBinding(final WarmupSetView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.breakTimer = Utils.findRequiredViewAsType(source, R.id.breakTimer, "field 'breakTimer'", BreakWidget.class);
    target.lblReps = Utils.findRequiredViewAsType(source, R.id.lblReps, "field 'lblReps'", TextView.class);
    target.lblWeight = Utils.findRequiredViewAsType(source, R.id.lblWeight, "field 'lblWeight'", TextView.class);
    target.txtWeight = Utils.findRequiredViewAsType(source, R.id.txtWeight, "field 'txtWeight'", TextView.class);
    // Both cards call onClickInput with no argument, so the handler gets no hint of which card was
    // tapped.
    view = Utils.findRequiredView(source, R.id.cardReps, "method 'onClickInput'");
    cardRepsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInput();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardWeight, "method 'onClickInput'");
    cardWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInput();
      }
    });
  }

  @Override
  public void unbind() {
    WarmupSetView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.breakTimer = null;
    target.lblReps = null;
    target.lblWeight = null;
    target.txtWeight = null;

    cardRepsView.setOnClickListener(null);
    cardRepsView = null;
    cardWeightView.setOnClickListener(null);
    cardWeightView = null;

    // Releases txtTitle and txtSubtitle through the base binding after this class's own views.
    super.unbind();
  }
}
