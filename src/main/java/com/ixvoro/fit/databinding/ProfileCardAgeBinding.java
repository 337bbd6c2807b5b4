/*
 * Binds profile_card_age, a SelectionCardView card holding an age NumberPicker and two guidelines.
 * inflate creates the card, and bind resolves the three children by ID and throws a
 * NullPointerException with the resource name of the first one missing. The card itself is
 * reachable both as getRoot() and as fitnessProfileAge.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.view.SelectionCardView;
import com.shawnlin.numberpicker.NumberPicker;

public final class ProfileCardAgeBinding implements ViewBinding {
  @NonNull
  private final SelectionCardView rootView;

  @NonNull
  public final Guideline ageGuideline;

  @NonNull
  public final NumberPicker agePicker;

  @NonNull
  public final Guideline dividerGuideline;

  /**
   * Root alias; bind fills it by casting rather than searching, so it always equals getRoot().
   */
  @NonNull
  public final SelectionCardView fitnessProfileAge;

  private ProfileCardAgeBinding(@NonNull SelectionCardView rootView,
                                @NonNull Guideline ageGuideline, @NonNull NumberPicker agePicker,
                                @NonNull Guideline dividerGuideline,
                                @NonNull SelectionCardView fitnessProfileAge) {
    this.rootView = rootView;
    this.ageGuideline = ageGuideline;
    this.agePicker = agePicker;
    this.dividerGuideline = dividerGuideline;
    this.fitnessProfileAge = fitnessProfileAge;
  }

  @Override
  @NonNull
  public SelectionCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, and it only succeeds when parent is non-null and
    // attachToParent is true.
    View root = inflater.inflate(R.layout.profile_card_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardAgeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run ageGuideline, agePicker, dividerGuideline, and the first null among them
    // decides which ID the error names.
    missingId: {
      id = R.id.ageGuideline;
      Guideline ageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (ageGuideline == null) {
        break missingId;
      }

      id = R.id.agePicker;
      NumberPicker agePicker = ViewBindings.findChildViewById(rootView, id);
      if (agePicker == null) {
        break missingId;
      }

      id = R.id.dividerGuideline;
      Guideline dividerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline == null) {
        break missingId;
      }

      // Done after all lookups, so a missing child is reported before a wrong root type would
      // cause a ClassCastException.
      SelectionCardView fitnessProfileAge = (SelectionCardView) rootView;

      return new ProfileCardAgeBinding((SelectionCardView) rootView, ageGuideline, agePicker,
          dividerGuideline, fitnessProfileAge);
    }
    // For example, a layout without agePicker leaves id equal to R.id.agePicker here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
