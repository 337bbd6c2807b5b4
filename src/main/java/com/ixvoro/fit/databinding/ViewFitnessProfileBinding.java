/*
 * Holds typed references to the views of the view_fitness_profile layout: a FitnessProfileView
 * root containing three experience buttons, a toggle group, a selection card and a save button.
 * Both inflate overloads build the view tree and end in bind, and callers with an existing view
 * call bind directly. bind resolves every required child by id once, so later code reads the
 * public final fields instead of searching the hierarchy again. A layout missing any of the ids
 * fails inside bind with a NullPointerException naming that id.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.profile.FitnessProfileView;
import com.ixvoro.fit.ui.custom.CustomMaterialButton;
import com.ixvoro.fit.view.SelectionCardView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ViewFitnessProfileBinding {
  @NonNull
  private final FitnessProfileView rootView;

  @NonNull
  public final MaterialButton btnAdvanced;

  @NonNull
  public final MaterialButton btnBeginner;

  @NonNull
  public final MaterialButtonToggleGroup btnExperience;

  @NonNull
  public final MaterialButton btnExpert;

  @NonNull
  public final CustomMaterialButton btnSave;

  @NonNull
  public final SelectionCardView fitnessProfileExperience;

  /**
   * Same object as rootView; bind takes it from a cast of the root, not from an id lookup.
   */
  @NonNull
  public final FitnessProfileView fitnessProfileView;

  private ViewFitnessProfileBinding(@NonNull FitnessProfileView rootView,
      @NonNull MaterialButton btnAdvanced, @NonNull MaterialButton btnBeginner,
      @NonNull MaterialButtonToggleGroup btnExperience, @NonNull MaterialButton btnExpert,
      @NonNull CustomMaterialButton btnSave,
      @NonNull SelectionCardView fitnessProfileExperience,
      @NonNull FitnessProfileView fitnessProfileView) {
    this.rootView = rootView;
    this.btnAdvanced = btnAdvanced;
    this.btnBeginner = btnBeginner;
    this.btnExperience = btnExperience;
    this.btnExpert = btnExpert;
    this.btnSave = btnSave;
    this.fitnessProfileExperience = fitnessProfileExperience;
    this.fitnessProfileView = fitnessProfileView;
  }

  @NonNull
  public FitnessProfileView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFitnessProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout parameters from, so the root's
    // own width and height attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFitnessProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, so the returned root is the inflated
    // view itself rather than the parent; parent is still used to build layout parameters.
    View root = inflater.inflate(R.layout.view_fitness_profile, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFitnessProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so when a lookup returns null and break leaves the block,
    // the code after it reports the first missing view in lookup order.
    missingId: {
      id = R.id.btnAdvanced;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment; a view with this id but another class throws ClassCastException here rather
      // than returning null.
      MaterialButton btnAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvanced == null) {
        break missingId;
      }

      id = R.id.btnBeginner;
      MaterialButton btnBeginner = ViewBindings.findChildViewById(rootView, id);
      if (btnBeginner == null) {
        break missingId;
      }

      id = R.id.btnExperience;
      MaterialButtonToggleGroup btnExperience = ViewBindings.findChildViewById(rootView, id);
      if (btnExperience == null) {
        break missingId;
      }

      id = R.id.btnExpert;
      MaterialButton btnExpert = ViewBindings.findChildViewById(rootView, id);
      if (btnExpert == null) {
        break missingId;
      }

      id = R.id.btnSave;
      CustomMaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.fitnessProfileExperience;
      SelectionCardView fitnessProfileExperience = ViewBindings.findChildViewById(rootView, id);
      if (fitnessProfileExperience == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FitnessProfileView throws
      // ClassCastException after all six children were found.
      FitnessProfileView fitnessProfileView = (FitnessProfileView) rootView;

      return new ViewFitnessProfileBinding((FitnessProfileView) rootView, btnAdvanced, btnBeginner,
          btnExperience, btnExpert, btnSave, fitnessProfileExperience, fitnessProfileView);
    }
    // Turns the numeric id into its full resource name, for example com.ixvoro.fit:id/btnSave if
    // the save button were the first one missing, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
