/*
 * Wraps a SessionView that is itself the whole view_plan_overview_session layout, so bind has no
 * children to look up.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvoro.fit.R;
import com.ixvoro.fit.view.SessionView;

public final class ViewPlanOverviewSessionBinding {
  @NonNull
  private final SessionView rootView;

  /**
   * Same object as rootView; both come from one cast in bind.
   */
  @NonNull
  public final SessionView sessionView;

  private ViewPlanOverviewSessionBinding(@NonNull SessionView rootView,
      @NonNull SessionView sessionView) {
    this.rootView = rootView;
    this.sessionView = sessionView;
  }

  @NonNull
  public SessionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanOverviewSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanOverviewSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the SessionView root in both modes, since attaching is done by addView rather than
    // by the inflater.
    View root = inflater.inflate(R.layout.view_plan_overview_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanOverviewSessionBinding bind(@NonNull View rootView) {
    // No lookup runs here, so this check is the only way bind fails on a null root; a non-null
    // root of another class throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SessionView sessionView = (SessionView) rootView;

    return new ViewPlanOverviewSessionBinding((SessionView) rootView, sessionView);
  }
}
