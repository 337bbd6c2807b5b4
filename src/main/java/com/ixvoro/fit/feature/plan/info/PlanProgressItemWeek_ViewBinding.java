/*
 * Connects a PlanProgressItemWeek to its week label and its day container, and reads the two
 * progress colours from resources. unbind clears only the two view fields and fails if it is
 * called twice.
 */
package com.ixvoro.fit.feature.plan.info;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

public final class PlanProgressItemWeek_ViewBinding implements Unbinder {
  private PlanProgressItemWeek target;

  @UiThread
  public PlanProgressItemWeek_ViewBinding(PlanProgressItemWeek target) {
    // The item is its own view tree, so it serves as the search root.
    this(target, target);
  }

  @UiThread
  public PlanProgressItemWeek_ViewBinding(PlanProgressItemWeek target, View source) {
    this.target = target;

    target.lblWeek = Utils.findRequiredViewAsType(source, R.id.lblWeek, "field 'lblWeek'", TextView.class);
    target.layoutDays = Utils.findRequiredViewAsType(source, R.id.layoutDays, "field 'layoutDays'", LinearLayout.class);

    Context context = source.getContext();
    // Both colours are resolved through the item's own context when it is bound.
    target.planProgressColor = ContextCompat.getColor(context, R.color.planProgress);
    target.planProgressDoneColor = ContextCompat.getColor(context, R.color.planProgressDone);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanProgressItemWeek target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblWeek = null;
    target.layoutDays = null;
  }
}
