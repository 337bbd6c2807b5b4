/*
 * Binds the step_create_plan_goal layout, which is a ScrollView root with a GoalPickerWidget and
 * title and subtitle text views. Each inflate overload inflates the layout, optionally adds it to
 * a parent, and passes the root to bind. bind checks the three ids in order and either returns a
 * binding with every child non-null or throws, naming the first id it could not find.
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
import com.ixvoro.fit.feature.plan.create.picker.GoalPickerWidget;

public final class StepCreatePlanGoalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final GoalPickerWidget goalPicker;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only reachable through bind, after every lookup has succeeded.
   */
  private StepCreatePlanGoalBinding(@NonNull ScrollView rootView,
      @NonNull GoalPickerWidget goalPicker, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.goalPicker = goalPicker;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StepCreatePlanGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepCreatePlanGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a parent, when given, supply layout params; the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.step_create_plan_goal, parent, false);
    // A null parent combined with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepCreatePlanGoalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each lookup sets id before it checks, so breaking out reports the right view. If goalPicker
    // and txtSubtitle are both absent, goalPicker is reported.
    missingId: {
      id = R.id.goalPicker;
      GoalPickerWidget goalPicker = ViewBindings.findChildViewById(rootView, id);
      if (goalPicker == null) {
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
      return new StepCreatePlanGoalBinding((ScrollView) rootView, goalPicker, txtSubtitle, txtTitle);
    }
    // Turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
