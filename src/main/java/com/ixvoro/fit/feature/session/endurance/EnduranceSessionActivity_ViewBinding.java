/*
 * Connects the endurance session screen's fields to its layout views and releases them again. The
 * constructor looks up each id under the source view, checks the view's type and stores it in the
 * matching field of the activity. unbind clears the stored activity and then sets every field to
 * null, so the activity no longer holds views after its layout is gone. Bind must happen before
 * any of these fields is used, and unbind may run only once per binding.
 */
package com.ixvoro.fit.feature.session.endurance;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.ixvoro.fit.ui.custom.ProgressView;
import com.ixvoro.fit.view.SelectionCardView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.shawnlin.numberpicker.NumberPicker;

public class EnduranceSessionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; it is set to null on unbind, which marks the binding as released.
   */
  private EnduranceSessionActivity target;

  public EnduranceSessionActivity_ViewBinding(EnduranceSessionActivity target) {
    // Without an explicit root, the activity's window decor view is used, so all ids are searched
    // in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public EnduranceSessionActivity_ViewBinding(EnduranceSessionActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing from the
    // layout or the view is not of the requested class, so layout and field types must change
    // together.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.np_distance = Utils.findRequiredViewAsType(source, R.id.np_distance, "field 'np_distance'", NumberPicker.class);
    target.np_duration = Utils.findRequiredViewAsType(source, R.id.np_duration, "field 'np_duration'", NumberPicker.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", MaterialButton.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressView.class);
    target.tv_recommended_training_pulse = Utils.findRequiredViewAsType(source, R.id.tv_recommended_training_pulse, "field 'tv_recommended_training_pulse'", TextView.class);
    target.tv_recommended_training_duration = Utils.findRequiredViewAsType(source, R.id.tv_recommended_training_duration, "field 'tv_recommended_training_duration'", TextView.class);
    target.tv_last_training_duration = Utils.findRequiredViewAsType(source, R.id.tv_last_training_duration, "field 'tv_last_training_duration'", TextView.class);
    target.tv_last_training_distance = Utils.findRequiredViewAsType(source, R.id.tv_last_training_distance, "field 'tv_last_training_distance'", TextView.class);
    target.tv_distance_unit = Utils.findRequiredViewAsType(source, R.id.tv_distance_unit, "field 'tv_distance_unit'", TextView.class);
    target.sc_distance = Utils.findRequiredViewAsType(source, R.id.sc_distance, "field 'sc_distance'", SelectionCardView.class);
    target.sc_duration = Utils.findRequiredViewAsType(source, R.id.sc_duration, "field 'sc_duration'", SelectionCardView.class);
    // sc_distance, sc_duration and sc_sport are SelectionCardView containers, separate from the
    // sport buttons bound below.
    target.sc_sport = Utils.findRequiredViewAsType(source, R.id.sc_sport, "field 'sc_sport'", SelectionCardView.class);
    target.btnRunning = Utils.findRequiredViewAsType(source, R.id.btnRunning, "field 'btnRunning'", MaterialButton.class);
    target.btnCycling = Utils.findRequiredViewAsType(source, R.id.btnCycling, "field 'btnCycling'", MaterialButton.class);
    target.btnSwimming = Utils.findRequiredViewAsType(source, R.id.btnSwimming, "field 'btnSwimming'", MaterialButton.class);
    target.btnRowing = Utils.findRequiredViewAsType(source, R.id.btnRowing, "field 'btnRowing'", MaterialButton.class);
    target.btnElliptical = Utils.findRequiredViewAsType(source, R.id.btnElliptical, "field 'btnElliptical'", MaterialButton.class);
    // btnSport is the toggle group that holds the individual sport buttons, bound as its own field
    // alongside them.
    target.btnSport = Utils.findRequiredViewAsType(source, R.id.btnSport, "field 'btnSport'", MaterialButtonToggleGroup.class);
  }

  @Override
  public void unbind() {
    EnduranceSessionActivity target = this.target;
    // A second unbind call throws instead of silently succeeding, because the target was cleared
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later unbind fails at the check above even if
    // an exception interrupts the clearing below.
    this.target = null;

    target.toolbar = null;
    target.np_distance = null;
    target.np_duration = null;
    target.btnDone = null;
    target.progress = null;
    target.tv_recommended_training_pulse = null;
    target.tv_recommended_training_duration = null;
    target.tv_last_training_duration = null;
    target.tv_last_training_distance = null;
    target.tv_distance_unit = null;
    target.sc_distance = null;
    target.sc_duration = null;
    target.sc_sport = null;
    target.btnRunning = null;
    target.btnCycling = null;
    target.btnSwimming = null;
    target.btnRowing = null;
    target.btnElliptical = null;
    target.btnSport = null;
  }
}
