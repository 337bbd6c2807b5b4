/*
 * Binds the duration step's layout, whose root is a ScrollView, to typed references for the
 * duration picker and its two text views. Both inflate overloads build the tree from
 * R.layout.step_create_pro_plan_duration_plan and pass the root to bind. The constructor is
 * private, so bind is the one place an instance is built. bind resolves each child once by id,
 * which gives callers plain final fields in place of repeated findViewById calls.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.plan.create.picker.PlanDurationPickerWidget;

public final class StepCreateProPlanDurationPlanBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PlanDurationPickerWidget planDurationPicker;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private StepCreateProPlanDurationPlanBinding(@NonNull ScrollView rootView,
      @NonNull PlanDurationPickerWidget planDurationPicker, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.planDurationPicker = planDurationPicker;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StepCreateProPlanDurationPlanBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepCreateProPlanDurationPlanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so that the root gets layout parameters that suit it. Attaching is
    // done by hand afterwards, so the call returns the layout root and not the parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.step_create_pro_plan_duration_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepCreateProPlanDurationPlanBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are missing only the first one, the
      // picker, is named in the exception.
      id = R.id.planDurationPicker;
      PlanDurationPickerWidget planDurationPicker = ViewBindings.findChildViewById(rootView, id);
      if (planDurationPicker == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ScrollView; that case
      // does not go through the missing-id path.
      return new StepCreateProPlanDurationPlanBinding((ScrollView) rootView, planDurationPicker,
          txtSubtitle, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
