/*
 * Binds the plan-calendar header, whose root is a FrameLayout holding a SingleRowCalendar found by
 * id. inflate builds the tree and passes its root to bind. headerPlanCalendar and getRoot both
 * return that same root.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.cyrira.singlerowcalendar.calendar.SingleRowCalendar;

public final class HeaderPlanCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout headerPlanCalendar;

  @NonNull
  public final SingleRowCalendar planCalendar;

  private HeaderPlanCalendarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout headerPlanCalendar, @NonNull SingleRowCalendar planCalendar) {
    this.rootView = rootView;
    this.headerPlanCalendar = headerPlanCalendar;
    this.planCalendar = planCalendar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPlanCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPlanCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout parameters; when attachToParent is true the root is added after
    // inflation, which needs a non-null parent.
    View root = inflater.inflate(R.layout.header_plan_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPlanCalendarBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before a missing calendar could be reported; id is assigned before the
      // only break, so it is always set when the error path reads it.
      FrameLayout headerPlanCalendar = (FrameLayout) rootView;

      id = R.id.planCalendar;
      SingleRowCalendar planCalendar = ViewBindings.findChildViewById(rootView, id);
      if (planCalendar == null) {
        break missingId;
      }

      // rootView goes in twice, once as the root and once as headerPlanCalendar.
      return new HeaderPlanCalendarBinding((FrameLayout) rootView, headerPlanCalendar, planCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
