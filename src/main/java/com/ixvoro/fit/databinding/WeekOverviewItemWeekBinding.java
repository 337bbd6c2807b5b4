/*
 * Binds one week row of the week overview from R.layout.week_overview_item_week, rooted at the
 * WeekOverviewItemWeek view. bind casts the root, then looks up the days container and the week
 * label. It throws with the resource name of the first one missing. constraintLayout and getRoot
 * refer to the same root object.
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
import com.ixvoro.fit.feature.plan.overview.WeekOverviewItemWeek;

public final class WeekOverviewItemWeekBinding implements ViewBinding {
  @NonNull
  private final WeekOverviewItemWeek rootView;

  @NonNull
  public final WeekOverviewItemWeek constraintLayout;

  @NonNull
  public final LinearLayout layoutDays;

  @NonNull
  public final TextView lblWeek;

  private WeekOverviewItemWeekBinding(@NonNull WeekOverviewItemWeek rootView,
      @NonNull WeekOverviewItemWeek constraintLayout, @NonNull LinearLayout layoutDays,
      @NonNull TextView lblWeek) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.layoutDays = layoutDays;
    this.lblWeek = lblWeek;
  }

  @Override
  @NonNull
  public WeekOverviewItemWeek getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekOverviewItemWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekOverviewItemWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.week_overview_item_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekOverviewItemWeekBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    WeekOverviewItemWeek constraintLayout = (WeekOverviewItemWeek) rootView;

    // The root was cast before this block, so a root of the wrong type fails with
    // ClassCastException before either child is searched.
    int id;
    missingId: {
      // Lookups run in field order and the first missing child breaks out with id still set to it;
      // for example, a layout lacking lblWeek passes layoutDays and reports lblWeek.
      id = R.id.layoutDays;
      LinearLayout layoutDays = ViewBindings.findChildViewById(rootView, id);
      if (layoutDays == null) {
        break missingId;
      }

      id = R.id.lblWeek;
      TextView lblWeek = ViewBindings.findChildViewById(rootView, id);
      if (lblWeek == null) {
        break missingId;
      }

      return new WeekOverviewItemWeekBinding((WeekOverviewItemWeek) rootView, constraintLayout,
          layoutDays, lblWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
