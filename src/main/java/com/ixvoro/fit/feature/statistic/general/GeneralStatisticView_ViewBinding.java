/*
 * Looks up the four value TextViews of a GeneralStatisticView by id, assigns them to its fields,
 * and clears them again in unbind. findRequiredViewAsType requires each id to be present with a
 * TextView type. The one-argument constructor searches the view's own tree.
 */
package com.ixvoro.fit.feature.statistic.general;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

/**
 * Binds the four value texts of GeneralStatisticView from its own view tree.
 */
public final class GeneralStatisticView_ViewBinding implements Unbinder {
  private GeneralStatisticView target;

  public GeneralStatisticView_ViewBinding(GeneralStatisticView target) {
    // The view is both the object whose fields are filled and the root that is searched.
    this(target, target);
  }

  public GeneralStatisticView_ViewBinding(GeneralStatisticView target, View source) {
    this.target = target;

    target.txtCompletedSessions = Utils.findRequiredViewAsType(source, R.id.txtCompletedSessions, "field 'txtCompletedSessions'", TextView.class);
    target.txtTotalTime = Utils.findRequiredViewAsType(source, R.id.txtTotalTime, "field 'txtTotalTime'", TextView.class);
    target.txtFinishedSets = Utils.findRequiredViewAsType(source, R.id.txtFinishedSets, "field 'txtFinishedSets'", TextView.class);
    target.txtMovedWeight = Utils.findRequiredViewAsType(source, R.id.txtMovedWeight, "field 'txtMovedWeight'", TextView.class);
  }

  @Override
  public void unbind() {
    GeneralStatisticView target = this.target;
    // unbind nulls target, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the target no longer holds references to the views.
    target.txtCompletedSessions = null;
    target.txtTotalTime = null;
    target.txtFinishedSets = null;
    target.txtMovedWeight = null;
  }
}
