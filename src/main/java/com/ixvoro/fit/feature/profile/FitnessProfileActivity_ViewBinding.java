/*
 * Looks up the progress indicator and the profile form view of FitnessProfileActivity by id and
 * stores them in its fields; unbind later clears both fields and the activity reference, and
 * throws if called twice.
 */
package com.ixvoro.fit.feature.profile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.ixvoro.fit.ui.custom.ProgressView;

public final class FitnessProfileActivity_ViewBinding implements Unbinder {
  private FitnessProfileActivity target;

  public FitnessProfileActivity_ViewBinding(FitnessProfileActivity target) {
    // Searches the whole window, so the layout must be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FitnessProfileActivity_ViewBinding(FitnessProfileActivity target, View source) {
    this.target = target;

    target.mainProgress = Utils.findRequiredViewAsType(source, R.id.mainProgress, "field 'mainProgress'", ProgressView.class);
    target.fitnessProfileView = Utils.findRequiredViewAsType(source, R.id.fitnessProfileView, "field 'fitnessProfileView'", FitnessProfileView.class);
  }

  @Override
  public void unbind() {
    FitnessProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainProgress = null;
    target.fitnessProfileView = null;
  }
}
