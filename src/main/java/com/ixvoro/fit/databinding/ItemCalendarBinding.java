/*
 * Binds one calendar cell, a FrameLayout root with an ImageView, a LinearLayout and two TextViews,
 * to typed fields. inflate builds the tree from R.layout.item_calendar and bind finds the four
 * children by id in a fixed order, constructing the binding only when all are present. The first
 * missing child stops bind with a NullPointerException naming its id.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView indicatorWorkout;

  @NonNull
  public final LinearLayout layoutCalendarItem;

  @NonNull
  public final TextView txtMonthDay;

  @NonNull
  public final TextView txtWeekDay;

  /**
   * Private, and bind is its only caller in this class, so every field is non-null once
   * constructed.
   */
  private ItemCalendarBinding(@NonNull FrameLayout rootView, @NonNull ImageView indicatorWorkout,
      @NonNull LinearLayout layoutCalendarItem, @NonNull TextView txtMonthDay,
      @NonNull TextView txtWeekDay) {
    this.rootView = rootView;
    this.indicatorWorkout = indicatorWorkout;
    this.layoutCalendarItem = layoutCalendarItem;
    this.txtMonthDay = txtMonthDay;
    this.txtWeekDay = txtWeekDay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root proper layout parameters without adding
    // it; adding happens only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups go indicatorWorkout, layoutCalendarItem, txtMonthDay, txtWeekDay; for example, if
      // only txtWeekDay is missing, the first three succeed and id is R.id.txtWeekDay at the
      // break.
      id = R.id.indicatorWorkout;
      ImageView indicatorWorkout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorWorkout == null) {
        break missingId;
      }

      id = R.id.layoutCalendarItem;
      LinearLayout layoutCalendarItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendarItem == null) {
        break missingId;
      }

      id = R.id.txtMonthDay;
      TextView txtMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthDay == null) {
        break missingId;
      }

      id = R.id.txtWeekDay;
      TextView txtWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (txtWeekDay == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all four lookups succeed, so a root of the wrong
      // type shows up as ClassCastException only when the children are present.
      return new ItemCalendarBinding((FrameLayout) rootView, indicatorWorkout, layoutCalendarItem,
          txtMonthDay, txtWeekDay);
    }
    // Names the last id tried in the exception message, using its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
