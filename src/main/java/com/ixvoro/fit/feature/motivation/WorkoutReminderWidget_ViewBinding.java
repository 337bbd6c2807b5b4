/*
 * Binds the weekday container inside WorkoutReminderWidget to that widget's layoutWeekdays field,
 * and clears the field again on unbind.
 */
package com.ixvoro.fit.feature.motivation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.google.android.flexbox.FlexboxLayout;

public final class WorkoutReminderWidget_ViewBinding implements Unbinder {
  private WorkoutReminderWidget target;

  @UiThread
  public WorkoutReminderWidget_ViewBinding(WorkoutReminderWidget target) {
    // The widget is itself the view hierarchy, so it serves as both the target and the root
    // searched for the id.
    this(target, target);
  }

  @UiThread
  public WorkoutReminderWidget_ViewBinding(WorkoutReminderWidget target, View source) {
    this.target = target;

    target.layoutWeekdays = Utils.findRequiredViewAsType(source, R.id.layoutWeekdays, "field 'layoutWeekdays'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutReminderWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.layoutWeekdays = null;
  }
}
