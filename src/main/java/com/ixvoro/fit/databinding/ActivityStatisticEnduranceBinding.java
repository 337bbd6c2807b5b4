/*
 * Binds the endurance statistic layout, a ScrollView root with one required
 * EnduranceStatisticView, to typed fields. bind checks that single lookup inline and throws a
 * NullPointerException naming the id when it returns null. Otherwise it wraps the root, which must
 * be a ScrollView.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.statistic.endurance.EnduranceStatisticView;

public final class ActivityStatisticEnduranceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EnduranceStatisticView enduranceStatistic;

  private ActivityStatisticEnduranceBinding(@NonNull ScrollView rootView,
      @NonNull EnduranceStatisticView enduranceStatistic) {
    this.rootView = rootView;
    this.enduranceStatistic = enduranceStatistic;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticEnduranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticEnduranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_statistic_endurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticEnduranceBinding bind(@NonNull View rootView) {
    int id = R.id.enduranceStatistic;
    EnduranceStatisticView enduranceStatistic = ViewBindings.findChildViewById(rootView, id);
    if (enduranceStatistic == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    }

    // The ScrollView cast comes after the lookup, so a missing view is reported first; a root of
    // another type then throws ClassCastException.
    return new ActivityStatisticEnduranceBinding((ScrollView) rootView, enduranceStatistic);
  }
}
