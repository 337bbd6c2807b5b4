/*
 * Binds the step_create_plan_workout_duration layout, which is a ScrollView root with title and
 * subtitle text views and a WorkoutDurationPickerWidget. The inflate overloads inflate the layout
 * and hand the root to bind. bind checks the three ids in order and throws NullPointerException
 * naming the first one missing, so a binding that is returned has all three children non-null and
 * a ScrollView as its root.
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
import com.ixvoro.fit.feature.plan.create.picker.WorkoutDurationPickerWidget;

public final class StepCreatePlanWorkoutDurationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final WorkoutDurationPickerWidget workoutDurationPicker;

  /**
   * Private, so instances come only from bind, after all three lookups have succeeded.
   */
  private StepCreatePlanWorkoutDurationBinding(@NonNull ScrollView rootView,
      @NonNull TextView txtSubtitle, @NonNull TextView txtTitle,
      @NonNull WorkoutDurationPickerWidget workoutDurationPicker) {
    this.rootView = rootView;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
    this.workoutDurationPicker = workoutDurationPicker;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StepCreatePlanWorkoutDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepCreatePlanWorkoutDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot lets a parent supply layout params, while attaching is done
    // by the explicit addView below.
    View root = inflater.inflate(R.layout.step_create_plan_workout_duration, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepCreatePlanWorkoutDurationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The text views are checked before the picker, so a layout that lacks only
    // workoutDurationPicker passes the first two checks and then breaks with id set to
    // R.id.workoutDurationPicker.
    missingId: {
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

      id = R.id.workoutDurationPicker;
      WorkoutDurationPickerWidget workoutDurationPicker = ViewBindings.findChildViewById(rootView, id);
      if (workoutDurationPicker == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView.
      return new StepCreatePlanWorkoutDurationBinding((ScrollView) rootView, txtSubtitle, txtTitle,
          workoutDurationPicker);
    }
    // Turns the recorded int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
