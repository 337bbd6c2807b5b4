/*
 * Binds the split step's layout, with a ScrollView root, a split picker and two text views, to
 * final fields. The one-argument inflate delegates to the three-argument form, which inflates
 * R.layout.step_create_pro_plan_split and passes the root to bind. bind resolves the children by
 * id. It either returns a fully populated binding or throws a NullPointerException that names the
 * first missing id.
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
import com.ixvoro.fit.feature.plan.create.picker.SplitPickerWidget;

public final class StepCreateProPlanSplitBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SplitPickerWidget splitPicker;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private StepCreateProPlanSplitBinding(@NonNull ScrollView rootView,
      @NonNull SplitPickerWidget splitPicker, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.splitPicker = splitPicker;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StepCreateProPlanSplitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets default layout parameters and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepCreateProPlanSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.step_create_pro_plan_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepCreateProPlanSplitBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Order matters only for the error report: if both splitPicker and txtTitle are absent, the
      // message names splitPicker.
      id = R.id.splitPicker;
      SplitPickerWidget splitPicker = ViewBindings.findChildViewById(rootView, id);
      if (splitPicker == null) {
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

      // All three lookups have succeeded at this point. The remaining risk is the ScrollView cast,
      // which throws ClassCastException for a root of any other class.
      return new StepCreateProPlanSplitBinding((ScrollView) rootView, splitPicker, txtSubtitle,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
