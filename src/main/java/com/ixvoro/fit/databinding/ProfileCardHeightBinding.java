/*
 * Binds the profile_card_height layout to typed fields; its root is a SelectionCardView holding
 * two Guidelines, two NumberPickers and a unit TextView. inflate creates the view tree and hands
 * its root to bind. bind resolves each child id in order and stops at the first missing one with a
 * NullPointerException carrying its resource name. Otherwise it passes every view to the private
 * constructor. heightPicker and imperialHeightPicker are both required, so bind fails if either is
 * absent from the layout.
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

public final class ProfileCardHeightBinding {
  @NonNull
  private final SelectionCardView rootView;

  @NonNull
  public final Guideline dividerGuideline;

  /**
   * Same object as rootView; bind assigns the one cast root to both.
   */
  @NonNull
  public final SelectionCardView fitnessProfileHeight;

  @NonNull
  public final Guideline heightGuideline;

  @NonNull
  public final NumberPicker heightPicker;

  @NonNull
  public final TextView heightUnit;

  @NonNull
  public final NumberPicker imperialHeightPicker;

  private ProfileCardHeightBinding(@NonNull SelectionCardView rootView,
      @NonNull Guideline dividerGuideline, @NonNull SelectionCardView fitnessProfileHeight,
      @NonNull Guideline heightGuideline, @NonNull NumberPicker heightPicker,
      @NonNull TextView heightUnit, @NonNull NumberPicker imperialHeightPicker) {
    this.rootView = rootView;
    this.dividerGuideline = dividerGuideline;
    this.fitnessProfileHeight = fitnessProfileHeight;
    this.heightGuideline = heightGuideline;
    this.heightPicker = heightPicker;
    this.heightUnit = heightUnit;
    this.imperialHeightPicker = imperialHeightPicker;
  }

  @NonNull
  public SelectionCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while leaving the add
    // to the check below. A true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.profile_card_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardHeightBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.dividerGuideline;
      Guideline dividerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline == null) {
        break missingId;
      }

      // This cast runs after only the dividerGuideline lookup. If the root is not a
      // SelectionCardView, it throws ClassCastException before heightGuideline and the later
      // children are checked, unless dividerGuideline is already missing.
      SelectionCardView fitnessProfileHeight = (SelectionCardView) rootView;

      id = R.id.heightGuideline;
      Guideline heightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (heightGuideline == null) {
        break missingId;
      }

      id = R.id.heightPicker;
      NumberPicker heightPicker = ViewBindings.findChildViewById(rootView, id);
      if (heightPicker == null) {
        break missingId;
      }

      id = R.id.heightUnit;
      TextView heightUnit = ViewBindings.findChildViewById(rootView, id);
      if (heightUnit == null) {
        break missingId;
      }

      // Looked up last. When several children are missing, for example heightUnit and
      // imperialHeightPicker, the message names heightUnit.
      id = R.id.imperialHeightPicker;
      NumberPicker imperialHeightPicker = ViewBindings.findChildViewById(rootView, id);
      if (imperialHeightPicker == null) {
        break missingId;
      }

      return new ProfileCardHeightBinding((SelectionCardView) rootView, dividerGuideline,
          fitnessProfileHeight, heightGuideline, heightPicker, heightUnit, imperialHeightPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
