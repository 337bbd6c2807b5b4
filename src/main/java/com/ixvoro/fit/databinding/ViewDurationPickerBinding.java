/*
 * Binds a duration picker layout to its ConstraintLayout root, a NumberPicker and two Guidelines.
 * inflate builds R.layout.view_duration_picker and passes the root to bind. bind looks up the
 * three children by id in field order and builds the binding only when all of them exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class ViewDurationPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline dividerGuideline;

  @NonNull
  public final NumberPicker npDuration;

  @NonNull
  public final Guideline weightGuideline;

  private ViewDurationPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline dividerGuideline, @NonNull NumberPicker npDuration,
      @NonNull Guideline weightGuideline) {
    this.rootView = rootView;
    this.dividerGuideline = dividerGuideline;
    this.npDuration = npDuration;
    this.weightGuideline = weightGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDurationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDurationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Attaching is a separate
    // addView step, taken only when attachToParent is true and valid only with a non-null parent.
    View root = inflater.inflate(R.layout.view_duration_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDurationPickerBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.dividerGuideline;
      Guideline dividerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline == null) {
        break missingId;
      }

      // A view under np_duration that is not this NumberPicker class fails with ClassCastException
      // at this assignment instead of taking the missing-id path.
      id = R.id.np_duration;
      NumberPicker npDuration = ViewBindings.findChildViewById(rootView, id);
      if (npDuration == null) {
        break missingId;
      }

      id = R.id.weightGuideline;
      Guideline weightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (weightGuideline == null) {
        break missingId;
      }

      // The guideline lookups come before and after the picker, so a layout missing both
      // guidelines reports dividerGuideline.
      return new ViewDurationPickerBinding((ConstraintLayout) rootView, dividerGuideline,
          npDuration, weightGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
