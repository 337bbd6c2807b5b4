/*
 * Binds the widget_workout_reminder layout: a LinearLayout root with a FlexboxLayout and a
 * TextView, exposed as final fields. inflate builds the tree and hands the root to bind. bind
 * locates both children by id and constructs the binding only when both exist. If one is absent,
 * bind throws a NullPointerException that names it.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.google.android.flexbox.FlexboxLayout;

public final class WidgetWorkoutReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout layoutWeekdays;

  @NonNull
  public final TextView lblWorkoutReminder;

  /**
   * Only bind calls this, once both children have been found.
   */
  private WidgetWorkoutReminderBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout layoutWeekdays, @NonNull TextView lblWorkoutReminder) {
    this.rootView = rootView;
    this.layoutWeekdays = layoutWeekdays;
    this.lblWorkoutReminder = lblWorkoutReminder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWorkoutReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWorkoutReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own LinearLayout root; the optional addView below
    // attaches it and throws if parent is null.
    View root = inflater.inflate(R.layout.widget_workout_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWorkoutReminderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // layoutWeekdays is looked up first, so it is the one reported when both views are missing.
    missingId: {
      id = R.id.layoutWeekdays;
      FlexboxLayout layoutWeekdays = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeekdays == null) {
        break missingId;
      }

      id = R.id.lblWorkoutReminder;
      TextView lblWorkoutReminder = ViewBindings.findChildViewById(rootView, id);
      if (lblWorkoutReminder == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new WidgetWorkoutReminderBinding((LinearLayout) rootView, layoutWeekdays,
          lblWorkoutReminder);
    }
    // id holds the lookup that returned null when control reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
