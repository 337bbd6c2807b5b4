/*
 * Binds the plan-progress screen's views to typed fields. inflate creates
 * R.layout.activity_plan_progress and hands the root to bind. bind reuses the root as
 * layoutContent and then looks up five TextViews and a PlanInfoView by ID. A missing view makes
 * bind throw a NullPointerException naming it, and the root must be a FrameLayout.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.plan.info.PlanInfoView;

public final class ActivityPlanProgressBinding implements ViewBinding {
  /**
   * The same FrameLayout is stored here and in layoutContent.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final TextView txtCompletedSessions;

  @NonNull
  public final TextView txtFinishedSets;

  @NonNull
  public final TextView txtMovedWeight;

  @NonNull
  public final TextView txtPlanCreation;

  @NonNull
  public final TextView txtTotalTime;

  @NonNull
  public final PlanInfoView viewPlanInfo;

  /**
   * Private, so only bind creates instances, and only after confirming that every looked-up view
   * exists.
   */
  private ActivityPlanProgressBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull TextView txtCompletedSessions,
      @NonNull TextView txtFinishedSets, @NonNull TextView txtMovedWeight,
      @NonNull TextView txtPlanCreation, @NonNull TextView txtTotalTime,
      @NonNull PlanInfoView viewPlanInfo) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.txtCompletedSessions = txtCompletedSessions;
    this.txtFinishedSets = txtFinishedSets;
    this.txtMovedWeight = txtMovedWeight;
    this.txtPlanCreation = txtPlanCreation;
    this.txtTotalTime = txtTotalTime;
    this.viewPlanInfo = viewPlanInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ActivityPlanProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false here; addView below attaches only when asked, so passing true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_plan_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is left either by returning a binding or by a break with id holding the ID whose
    // lookup returned null; the code after the block handles only the failure case.
    missingId: {
      // This cast comes before any lookup and has no ID to report, so a root of the wrong type
      // throws ClassCastException even when every child exists.
      FrameLayout layoutContent = (FrameLayout) rootView;

      id = R.id.txtCompletedSessions;
      TextView txtCompletedSessions = ViewBindings.findChildViewById(rootView, id);
      if (txtCompletedSessions == null) {
        break missingId;
      }

      id = R.id.txtFinishedSets;
      TextView txtFinishedSets = ViewBindings.findChildViewById(rootView, id);
      if (txtFinishedSets == null) {
        break missingId;
      }

      id = R.id.txtMovedWeight;
      TextView txtMovedWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtMovedWeight == null) {
        break missingId;
      }

      id = R.id.txtPlanCreation;
      TextView txtPlanCreation = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanCreation == null) {
        break missingId;
      }

      id = R.id.txtTotalTime;
      TextView txtTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTime == null) {
        break missingId;
      }

      id = R.id.viewPlanInfo;
      PlanInfoView viewPlanInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewPlanInfo == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded.
      return new ActivityPlanProgressBinding((FrameLayout) rootView, layoutContent,
          txtCompletedSessions, txtFinishedSets, txtMovedWeight, txtPlanCreation, txtTotalTime,
          viewPlanInfo);
    }
    // Turns the failing integer ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
