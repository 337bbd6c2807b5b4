/*
 * Binds the step_create_plan_prio_muscle layout, which is a ScrollView root with a
 * MusclePrioPickerWidget and title and subtitle text views. The inflate overloads inflate the
 * layout, optionally add it to a parent, and pass the root to bind. bind checks the three ids in
 * order and either returns a binding with every child non-null or throws, naming the first id it
 * did not find.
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
import com.ixvoro.fit.feature.plan.create.picker.MusclePrioPickerWidget;

public final class StepCreatePlanPrioMuscleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MusclePrioPickerWidget musclePrioPicker;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private StepCreatePlanPrioMuscleBinding(@NonNull ScrollView rootView,
      @NonNull MusclePrioPickerWidget musclePrioPicker, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.musclePrioPicker = musclePrioPicker;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StepCreatePlanPrioMuscleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepCreatePlanPrioMuscleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so a parent that is given supplies layout params and the
    // addView below decides on attaching.
    View root = inflater.inflate(R.layout.step_create_plan_prio_muscle, parent, false);
    // attachToParent true with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepCreatePlanPrioMuscleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out with id naming the missing view. With every view absent,
    // musclePrioPicker is the one reported, because it is checked first.
    missingId: {
      id = R.id.musclePrioPicker;
      MusclePrioPickerWidget musclePrioPicker = ViewBindings.findChildViewById(rootView, id);
      if (musclePrioPicker == null) {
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

      // A root that is not a ScrollView makes this cast throw ClassCastException.
      return new StepCreatePlanPrioMuscleBinding((ScrollView) rootView, musclePrioPicker,
          txtSubtitle, txtTitle);
    }
    // Converts the recorded id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
