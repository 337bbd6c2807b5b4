/*
 * Binds the plan-info screen's views to typed fields. inflate builds R.layout.activity_plan_info
 * and passes the root to bind, which finds five required children by ID and throws a
 * NullPointerException naming the first one absent. The root must be a FrameLayout, and it doubles
 * as layoutContent.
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
import com.ixvoro.fit.feature.plan.info.PlanInfoView;
import com.google.android.material.button.MaterialButton;

public final class ActivityPlanInfoBinding implements ViewBinding {
  /**
   * Root of the tree, also exposed as layoutContent; both fields hold the same FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final MaterialButton btnOkay;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final PlanInfoView viewPlanInfo;

  private ActivityPlanInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnInfo,
      @NonNull MaterialButton btnOkay, @NonNull FrameLayout layoutContent, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull PlanInfoView viewPlanInfo) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.btnOkay = btnOkay;
    this.layoutContent = layoutContent;
    this.subtitle = subtitle;
    this.title = title;
    this.viewPlanInfo = viewPlanInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing.
   */
  @NonNull
  public static ActivityPlanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attachment happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_plan_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null breaks out with id set to the failing ID. Checks stop at the
    // first miss, in the order btnInfo, btnOkay, subtitle, title, viewPlanInfo.
    missingId: {
      id = R.id.btnInfo;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnOkay;
      MaterialButton btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so there is no null check; a root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout layoutContent = (FrameLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPlanInfo;
      // A view with this ID whose type is not PlanInfoView fails this assignment with
      // ClassCastException rather than going through the missing-view path.
      PlanInfoView viewPlanInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewPlanInfo == null) {
        break missingId;
      }

      return new ActivityPlanInfoBinding((FrameLayout) rootView, btnInfo, btnOkay, layoutContent,
          subtitle, title, viewPlanInfo);
    }
    // Runs only after a break; the resource name of the leftover id makes the NullPointerException
    // message point at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
