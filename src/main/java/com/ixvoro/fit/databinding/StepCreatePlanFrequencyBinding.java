/*
 * Binds the step_create_plan_frequency layout, which is a ScrollView root holding a
 * FrequencyPickerWidget and title and subtitle text views. The inflate overloads inflate the
 * layout and then call bind, which checks the three ids in order and throws NullPointerException
 * naming the first one missing. A binding that is returned therefore has all three children
 * non-null, and getRoot gives the ScrollView.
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
import com.ixvoro.fit.feature.plan.create.picker.FrequencyPickerWidget;

public final class StepCreatePlanFrequencyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrequencyPickerWidget frequencyPicker;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so only bind can create an instance, and only after every lookup has passed.
   */
  private StepCreatePlanFrequencyBinding(@NonNull ScrollView rootView,
      @NonNull FrequencyPickerWidget frequencyPicker, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.frequencyPicker = frequencyPicker;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StepCreatePlanFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepCreatePlanFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot lets a parent supply layout params, while attaching stays
    // under the explicit addView below.
    View root = inflater.inflate(R.layout.step_create_plan_frequency, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepCreatePlanFrequencyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view. With both
    // frequencyPicker and txtTitle absent, the message names frequencyPicker, because it is
    // checked first.
    missingId: {
      id = R.id.frequencyPicker;
      FrequencyPickerWidget frequencyPicker = ViewBindings.findChildViewById(rootView, id);
      if (frequencyPicker == null) {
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
      return new StepCreatePlanFrequencyBinding((ScrollView) rootView, frequencyPicker, txtSubtitle,
          txtTitle);
    }
    // Resolves the recorded id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
