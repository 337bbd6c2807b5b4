/*
 * Binds one day cell of the week overview from R.layout.week_overview_item_day, whose root is the
 * WeekOverviewItemDay view. bind searches for the bottom line, circle and text view in that order
 * and stops at the first missing one, throwing with its resource name. dayItemView is the root
 * cast to its type, so it and getRoot are the same object.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.plan.overview.WeekOverviewItemDay;

public final class WeekOverviewItemDayBinding implements ViewBinding {
  @NonNull
  private final WeekOverviewItemDay rootView;

  @NonNull
  public final FrameLayout bottomLine;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final WeekOverviewItemDay dayItemView;

  @NonNull
  public final TextView textView;

  private WeekOverviewItemDayBinding(@NonNull WeekOverviewItemDay rootView,
      @NonNull FrameLayout bottomLine, @NonNull ImageView circle,
      @NonNull WeekOverviewItemDay dayItemView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.circle = circle;
    this.dayItemView = dayItemView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public WeekOverviewItemDay getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekOverviewItemDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekOverviewItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; the view is added to it afterwards only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.week_overview_item_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekOverviewItemDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup so that, after a break, it holds the id of the view that
    // was not found.
    missingId: {
      id = R.id.bottomLine;
      FrameLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.circle;
      ImageView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root of another type throws a ClassCastException only
      // after bottomLine and circle were found, and before textView is searched.
      WeekOverviewItemDay dayItemView = (WeekOverviewItemDay) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new WeekOverviewItemDayBinding((WeekOverviewItemDay) rootView, bottomLine, circle,
          dayItemView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
