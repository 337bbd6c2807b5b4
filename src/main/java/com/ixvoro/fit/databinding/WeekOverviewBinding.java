/*
 * Binds the horizontally scrolling week overview from R.layout.week_overview, exposing its content
 * row and the scroll view itself. inflate builds the layout and passes it to bind, which checks
 * the one required child by id. getRoot and scrollWeekOverview return the same object.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;

public final class WeekOverviewBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final HorizontalScrollView scrollWeekOverview;

  private WeekOverviewBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout layoutContent, @NonNull HorizontalScrollView scrollWeekOverview) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.scrollWeekOverview = scrollWeekOverview;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent set layout parameters, and the explicit addView
    // below does the attaching when requested.
    View root = inflater.inflate(R.layout.week_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The scroll view is the root itself rather than a child, so it is cast instead of looked up
      // and can never be reported missing.
      HorizontalScrollView scrollWeekOverview = (HorizontalScrollView) rootView;

      return new WeekOverviewBinding((HorizontalScrollView) rootView, layoutContent,
          scrollWeekOverview);
    }
    // Only layoutContent can reach this point, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
