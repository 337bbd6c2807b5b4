/*
 * Holds typed references to the views of the profile_card_gender layout: a CardView root with a
 * header TextView and two MaterialButtons inside a MaterialButtonToggleGroup. Both inflate
 * overloads end in bind, which looks up each child by resource id in a fixed order. bind stops at
 * the first child that is absent and throws NullPointerException naming it. Otherwise it builds
 * the binding through the private constructor, so every instance has all fields set.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ProfileCardGenderBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnFemale;

  @NonNull
  public final MaterialButtonToggleGroup btnGender;

  @NonNull
  public final MaterialButton btnMale;

  /**
   * Same object as rootView, because bind passes the one cast root for both parameters.
   */
  @NonNull
  public final CardView fitnessProfileGender;

  @NonNull
  public final TextView genderCardHeaderLabel;

  private ProfileCardGenderBinding(@NonNull CardView rootView, @NonNull MaterialButton btnFemale,
      @NonNull MaterialButtonToggleGroup btnGender, @NonNull MaterialButton btnMale,
      @NonNull CardView fitnessProfileGender, @NonNull TextView genderCardHeaderLabel) {
    this.rootView = rootView;
    this.btnFemale = btnFemale;
    this.btnGender = btnGender;
    this.btnMale = btnMale;
    this.fitnessProfileGender = fitnessProfileGender;
    this.genderCardHeaderLabel = genderCardHeaderLabel;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root, and
    // attaching is left to the explicit addView below. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.profile_card_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardGenderBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.btnFemale;
      MaterialButton btnFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnFemale == null) {
        break missingId;
      }

      id = R.id.btnGender;
      MaterialButtonToggleGroup btnGender = ViewBindings.findChildViewById(rootView, id);
      if (btnGender == null) {
        break missingId;
      }

      id = R.id.btnMale;
      MaterialButton btnMale = ViewBindings.findChildViewById(rootView, id);
      if (btnMale == null) {
        break missingId;
      }

      // The cast comes after the btnFemale, btnGender and btnMale lookups. If the root is another
      // type and btnFemale is missing, the missing-view exception fires rather than a
      // ClassCastException.
      CardView fitnessProfileGender = (CardView) rootView;

      id = R.id.gender_card_header_label;
      TextView genderCardHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (genderCardHeaderLabel == null) {
        break missingId;
      }

      return new ProfileCardGenderBinding((CardView) rootView, btnFemale, btnGender, btnMale,
          fitnessProfileGender, genderCardHeaderLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
