/*
 * Binds the dashboard layout, whose root is a DashboardView, to a content LinearLayout, a
 * ConstraintLayout and the calendar and progress headers. inflate builds
 * R.layout.view_dashboard_go and passes its root to bind, which resolves four children by id. The
 * root is exposed twice, through getRoot and through the dashboardView field, and both refer to
 * the same instance. A missing child produces a NullPointerException naming its id, while a root
 * of the wrong class produces a ClassCastException before any lookup runs.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.dashboard.DashboardView;
import com.ixvoro.fit.feature.dashboard.header.PlanCalendarHeader;
import com.ixvoro.fit.feature.dashboard.header.PlanProgressHeader;

public final class ViewDashboardGoBinding implements ViewBinding {
  @NonNull
  private final DashboardView rootView;

  /**
   * bind assigns this field from the root itself, not from a child lookup, so it and getRoot()
   * return the same object.
   */
  @NonNull
  public final DashboardView dashboardView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutScrollView;

  @NonNull
  public final PlanCalendarHeader planCalendarHeader;

  @NonNull
  public final PlanProgressHeader planProgressHeader;

  private ViewDashboardGoBinding(@NonNull DashboardView rootView,
      @NonNull DashboardView dashboardView, @NonNull LinearLayout layoutContent,
      @NonNull ConstraintLayout layoutScrollView, @NonNull PlanCalendarHeader planCalendarHeader,
      @NonNull PlanProgressHeader planProgressHeader) {
    this.rootView = rootView;
    this.dashboardView = dashboardView;
    this.layoutContent = layoutContent;
    this.layoutScrollView = layoutScrollView;
    this.planCalendarHeader = planCalendarHeader;
    this.planProgressHeader = planProgressHeader;
  }

  @Override
  @NonNull
  public DashboardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashboardGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDashboardGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attachment happens through
    // addView, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_dashboard_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDashboardGoBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // This cast is not guarded by the missing-id label. A root that is not a DashboardView
      // throws ClassCastException before any child is searched.
      DashboardView dashboardView = (DashboardView) rootView;

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutScrollView;
      ConstraintLayout layoutScrollView = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollView == null) {
        break missingId;
      }

      id = R.id.planCalendarHeader;
      PlanCalendarHeader planCalendarHeader = ViewBindings.findChildViewById(rootView, id);
      if (planCalendarHeader == null) {
        break missingId;
      }

      // This is the last of four lookups. If layoutContent and a header are both missing, the
      // message names layoutContent because it is checked first.
      id = R.id.planProgressHeader;
      PlanProgressHeader planProgressHeader = ViewBindings.findChildViewById(rootView, id);
      if (planProgressHeader == null) {
        break missingId;
      }

      return new ViewDashboardGoBinding((DashboardView) rootView, dashboardView, layoutContent,
          layoutScrollView, planCalendarHeader, planProgressHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
