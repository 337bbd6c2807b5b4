/*
 * Binds the step_create_plan_muscle layout: a ScrollView root holding two picker widgets, a
 * MuscleOptionPickerWidget and a MusclePickerWidget, plus title and subtitle text views. The
 * inflate overloads inflate the layout and delegate to bind. bind resolves the four ids in a fixed
 * order and throws NullPointerException naming the first one missing, so a binding that is
 * returned holds four non-null children. getRoot exposes the ScrollView.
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
import com.ixvoro.fit.feature.plan.create.picker.MuscleOptionPickerWidget;
import com.ixvoro.fit.feature.plan.create.picker.MusclePickerWidget;

public final class StepCreatePlanMuscleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MuscleOptionPickerWidget muscleOptionPicker;

  @NonNull
  public final MusclePickerWidget musclePicker;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so an instance exists only after bind has found all four child views.
   */
  private StepCreatePlanMuscleBinding(@NonNull ScrollView rootView,
      @NonNull MuscleOptionPickerWidget muscleOptionPicker,
      @NonNull MusclePickerWidget musclePicker, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.muscleOptionPicker = muscleOptionPicker;
    this.musclePicker = musclePicker;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StepCreatePlanMuscleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepCreatePlanMuscleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a parent only lends layout params here, and attaching is
    // done by the addView below.
    View root = inflater.inflate(R.layout.step_create_plan_muscle, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepCreatePlanMuscleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A lookup that returns null breaks out to the throw with id still naming that view.
    missingId: {
      id = R.id.muscleOptionPicker;
      MuscleOptionPickerWidget muscleOptionPicker = ViewBindings.findChildViewById(rootView, id);
      if (muscleOptionPicker == null) {
        break missingId;
      }

      // muscleOptionPicker is checked before musclePicker, so if both pickers are missing, the
      // error names muscleOptionPicker.
      id = R.id.musclePicker;
      MusclePickerWidget musclePicker = ViewBindings.findChildViewById(rootView, id);
      if (musclePicker == null) {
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

      // The cast throws ClassCastException if the root is not a ScrollView.
      return new StepCreatePlanMuscleBinding((ScrollView) rootView, muscleOptionPicker, musclePicker,
          txtSubtitle, txtTitle);
    }
    // Resolves the id that caused the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
