/*
 * Binds a distance picker layout to its ConstraintLayout root, a NumberPicker, a unit TextView and
 * two Guidelines. inflate creates R.layout.view_distance_picker and passes the root to bind. bind
 * fetches each of the four children by id in a fixed order and stops at the first one that is
 * absent. The fields give code direct access to the picker and the unit label once binding
 * succeeds.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class ViewDistancePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are View subclasses in the hierarchy, so a layout that omits either one fails to
   * bind even though guidelines draw nothing.
   */
  @NonNull
  public final Guideline dividerGuideline;

  @NonNull
  public final NumberPicker npDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final Guideline weightGuideline;

  private ViewDistancePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline dividerGuideline, @NonNull NumberPicker npDistance,
      @NonNull TextView tvDistanceUnit, @NonNull Guideline weightGuideline) {
    this.rootView = rootView;
    this.dividerGuideline = dividerGuideline;
    this.npDistance = npDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.weightGuideline = weightGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDistancePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDistancePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root. The manual
    // addView attaches it only on request, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.view_distance_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDistancePickerBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.dividerGuideline;
      Guideline dividerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline == null) {
        break missingId;
      }

      // Ids here mix underscore and camel-case forms, for example np_distance beside
      // dividerGuideline. The field names are the camel-case form, so look up the underscore form
      // when editing the layout.
      id = R.id.np_distance;
      NumberPicker npDistance = ViewBindings.findChildViewById(rootView, id);
      if (npDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.weightGuideline;
      Guideline weightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (weightGuideline == null) {
        break missingId;
      }

      return new ViewDistancePickerBinding((ConstraintLayout) rootView, dividerGuideline,
          npDistance, tvDistanceUnit, weightGuideline);
    }
    // id still holds the value from the failed lookup, so the resolved name points at the exact
    // child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
