/*
 * Gives typed access to the profile_card_weight layout: a SelectionCardView root with two
 * Guidelines, a NumberPicker and a unit TextView. Both inflate forms create the views and pass the
 * root to bind. bind checks four child ids in order and throws NullPointerException with the
 * resource name of the first absent one. Otherwise it stores the views in a binding whose fields
 * are then all non-null.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.view.SelectionCardView;
import com.shawnlin.numberpicker.NumberPicker;

public final class ProfileCardWeightBinding {
  @NonNull
  private final SelectionCardView rootView;

  @NonNull
  public final Guideline dividerGuideline;

  /**
   * Aliases rootView; both fields are filled from the same cast in bind.
   */
  @NonNull
  public final SelectionCardView fitnessProfileWeight;

  @NonNull
  public final Guideline weightGuideline;

  @NonNull
  public final NumberPicker weightPicker;

  @NonNull
  public final TextView weightUnit;

  private ProfileCardWeightBinding(@NonNull SelectionCardView rootView,
      @NonNull Guideline dividerGuideline, @NonNull SelectionCardView fitnessProfileWeight,
      @NonNull Guideline weightGuideline, @NonNull NumberPicker weightPicker,
      @NonNull TextView weightUnit) {
    this.rootView = rootView;
    this.dividerGuideline = dividerGuideline;
    this.fitnessProfileWeight = fitnessProfileWeight;
    this.weightGuideline = weightGuideline;
    this.weightPicker = weightPicker;
    this.weightUnit = weightUnit;
  }

  @NonNull
  public SelectionCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach returns a detached root that has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added with addView afterwards.
    // Passing true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.profile_card_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardWeightBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.dividerGuideline;
      Guideline dividerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline == null) {
        break missingId;
      }

      // Once dividerGuideline is found, a root that is not a SelectionCardView makes this cast
      // throw ClassCastException. That happens before weightGuideline, weightPicker and weightUnit
      // are checked.
      SelectionCardView fitnessProfileWeight = (SelectionCardView) rootView;

      id = R.id.weightGuideline;
      Guideline weightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (weightGuideline == null) {
        break missingId;
      }

      id = R.id.weightPicker;
      NumberPicker weightPicker = ViewBindings.findChildViewById(rootView, id);
      if (weightPicker == null) {
        break missingId;
      }

      // Checked last. If weightPicker and weightUnit are both missing, the exception names
      // weightPicker.
      id = R.id.weightUnit;
      TextView weightUnit = ViewBindings.findChildViewById(rootView, id);
      if (weightUnit == null) {
        break missingId;
      }

      return new ProfileCardWeightBinding((SelectionCardView) rootView, dividerGuideline,
          fitnessProfileWeight, weightGuideline, weightPicker, weightUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
