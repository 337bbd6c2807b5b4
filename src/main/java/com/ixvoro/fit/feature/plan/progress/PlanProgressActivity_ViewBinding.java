/*
 * Connects the six views of the plan progress screen to fields of a PlanProgressActivity and
 * detaches them again. The constructor looks each view up by id under the given root and assigns
 * it to the matching field; unbind nulls those same fields and drops the activity reference, so it
 * can run only once per binding.
 */
package com.ixvoro.fit.feature.plan.progress;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.plan.info.PlanInfoView;

public final class PlanProgressActivity_ViewBinding implements Unbinder {
  private PlanProgressActivity target;

  public PlanProgressActivity_ViewBinding(PlanProgressActivity target) {
    // With no root given, the activity's window decor view is searched, so the content view must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PlanProgressActivity_ViewBinding(PlanProgressActivity target, View source) {
    this.target = target;

    target.txtPlanCreation = Utils.findRequiredViewAsType(source, R.id.txtPlanCreation, "field 'txtPlanCreation'", TextView.class);
    target.txtCompletedSessions = Utils.findRequiredViewAsType(source, R.id.txtCompletedSessions, "field 'txtCompletedSessions'", TextView.class);
    target.txtTotalTime = Utils.findRequiredViewAsType(source, R.id.txtTotalTime, "field 'txtTotalTime'", TextView.class);
    target.txtFinishedSets = Utils.findRequiredViewAsType(source, R.id.txtFinishedSets, "field 'txtFinishedSets'", TextView.class);
    target.txtMovedWeight = Utils.findRequiredViewAsType(source, R.id.txtMovedWeight, "field 'txtMovedWeight'", TextView.class);
    target.viewPlanInfo = Utils.findRequiredViewAsType(source, R.id.viewPlanInfo, "field 'viewPlanInfo'", PlanInfoView.class);
  }

  @Override
  public void unbind() {
    PlanProgressActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPlanCreation = null;
    target.txtCompletedSessions = null;
    target.txtTotalTime = null;
    target.txtFinishedSets = null;
    target.txtMovedWeight = null;
    target.viewPlanInfo = null;
  }
}
