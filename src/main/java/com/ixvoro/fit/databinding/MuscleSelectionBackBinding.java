/*
 * Binds muscle_selection_back into a caller-supplied parent instead of a root of its own: inflate
 * adds the layout's views straight into parent and then binds parent itself. The binding exposes
 * seven FrameLayout areas and thirteen ConstraintLayout Guidelines, all required. bind looks them
 * up in a fixed order and throws a NullPointerException naming the first absent id. getRoot
 * therefore returns the parent given to inflate, not a view created from this layout.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;

public final class MuscleSelectionBackBinding implements ViewBinding {
  /**
   * Held as a plain View with no cast, so bind accepts any view type; after inflate it is the
   * parent passed in.
   */
  @NonNull
  private final View rootView;

  /**
   * The seven area fields are FrameLayouts; every g-prefixed field is a ConstraintLayout
   * Guideline, a positioning helper that is not drawn.
   */
  @NonNull
  public final FrameLayout areaCalves;

  @NonNull
  public final FrameLayout areaGlutes;

  @NonNull
  public final FrameLayout areaHamstrings;

  @NonNull
  public final FrameLayout areaLowerBack;

  @NonNull
  public final FrameLayout areaTricepsLeft;

  @NonNull
  public final FrameLayout areaTricepsRight;

  @NonNull
  public final FrameLayout areaUpperBack;

  @NonNull
  public final Guideline gKnee;

  @NonNull
  public final Guideline gNeck;

  @NonNull
  public final Guideline gbCalves;

  @NonNull
  public final Guideline gbGlutes;

  @NonNull
  public final Guideline gbLowerBack;

  @NonNull
  public final Guideline glBody;

  @NonNull
  public final Guideline glLegs;

  @NonNull
  public final Guideline glTricepsLeft;

  @NonNull
  public final Guideline grBody;

  @NonNull
  public final Guideline grLegs;

  @NonNull
  public final Guideline grTricepsRight;

  @NonNull
  public final Guideline gtLowerBack;

  @NonNull
  public final Guideline gtTriceps;

  /**
   * Parameters follow bind's lookup order: the areas, then the guidelines. Each group is sorted by
   * field name with capitals before lower case, so gKnee and gNeck precede gbCalves.
   */
  private MuscleSelectionBackBinding(@NonNull View rootView, @NonNull FrameLayout areaCalves,
      @NonNull FrameLayout areaGlutes, @NonNull FrameLayout areaHamstrings,
      @NonNull FrameLayout areaLowerBack, @NonNull FrameLayout areaTricepsLeft,
      @NonNull FrameLayout areaTricepsRight, @NonNull FrameLayout areaUpperBack,
      @NonNull Guideline gKnee, @NonNull Guideline gNeck, @NonNull Guideline gbCalves,
      @NonNull Guideline gbGlutes, @NonNull Guideline gbLowerBack, @NonNull Guideline glBody,
      @NonNull Guideline glLegs, @NonNull Guideline glTricepsLeft, @NonNull Guideline grBody,
      @NonNull Guideline grLegs, @NonNull Guideline grTricepsRight, @NonNull Guideline gtLowerBack,
      @NonNull Guideline gtTriceps) {
    this.rootView = rootView;
    this.areaCalves = areaCalves;
    this.areaGlutes = areaGlutes;
    this.areaHamstrings = areaHamstrings;
    this.areaLowerBack = areaLowerBack;
    this.areaTricepsLeft = areaTricepsLeft;
    this.areaTricepsRight = areaTricepsRight;
    this.areaUpperBack = areaUpperBack;
    this.gKnee = gKnee;
    this.gNeck = gNeck;
    this.gbCalves = gbCalves;
    this.gbGlutes = gbGlutes;
    this.gbLowerBack = gbLowerBack;
    this.glBody = glBody;
    this.glLegs = glLegs;
    this.glTricepsLeft = glTricepsLeft;
    this.grBody = grBody;
    this.grLegs = grLegs;
    this.grTricepsRight = grTricepsRight;
    this.gtLowerBack = gtLowerBack;
    this.gtTriceps = gtTriceps;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent exists: the layout's views are always added into parent, and
   * parent becomes the binding's root.
   */
  @NonNull
  public static MuscleSelectionBackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so this explicit test fails fast with the message
    // parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null root attaches the new views to parent, so no addView
    // step follows.
    inflater.inflate(R.layout.muscle_selection_back, parent);
    // When attaching, inflate returns parent itself, so binding parent equals binding the result;
    // lookups then search everything under parent.
    return bind(parent);
  }

  @NonNull
  public static MuscleSelectionBackBinding bind(@NonNull View rootView) {
    int id;
    // Twenty lookups run in the constructor's order; the first null ends the block with id left at
    // that view's id.
    missingId: {
      id = R.id.areaCalves;
      FrameLayout areaCalves = ViewBindings.findChildViewById(rootView, id);
      if (areaCalves == null) {
        break missingId;
      }

      id = R.id.areaGlutes;
      FrameLayout areaGlutes = ViewBindings.findChildViewById(rootView, id);
      if (areaGlutes == null) {
        break missingId;
      }

      id = R.id.areaHamstrings;
      FrameLayout areaHamstrings = ViewBindings.findChildViewById(rootView, id);
      if (areaHamstrings == null) {
        break missingId;
      }

      id = R.id.areaLowerBack;
      FrameLayout areaLowerBack = ViewBindings.findChildViewById(rootView, id);
      if (areaLowerBack == null) {
        break missingId;
      }

      id = R.id.areaTricepsLeft;
      FrameLayout areaTricepsLeft = ViewBindings.findChildViewById(rootView, id);
      if (areaTricepsLeft == null) {
        break missingId;
      }

      id = R.id.areaTricepsRight;
      FrameLayout areaTricepsRight = ViewBindings.findChildViewById(rootView, id);
      if (areaTricepsRight == null) {
        break missingId;
      }

      id = R.id.areaUpperBack;
      FrameLayout areaUpperBack = ViewBindings.findChildViewById(rootView, id);
      if (areaUpperBack == null) {
        break missingId;
      }

      // The thirteen Guideline lookups start here and share the same failure path as the seven
      // areas, so a missing guideline is reported just like a missing area.
      id = R.id.gKnee;
      Guideline gKnee = ViewBindings.findChildViewById(rootView, id);
      if (gKnee == null) {
        break missingId;
      }

      id = R.id.gNeck;
      Guideline gNeck = ViewBindings.findChildViewById(rootView, id);
      if (gNeck == null) {
        break missingId;
      }

      id = R.id.gbCalves;
      Guideline gbCalves = ViewBindings.findChildViewById(rootView, id);
      if (gbCalves == null) {
        break missingId;
      }

      id = R.id.gbGlutes;
      Guideline gbGlutes = ViewBindings.findChildViewById(rootView, id);
      if (gbGlutes == null) {
        break missingId;
      }

      id = R.id.gbLowerBack;
      Guideline gbLowerBack = ViewBindings.findChildViewById(rootView, id);
      if (gbLowerBack == null) {
        break missingId;
      }

      id = R.id.glBody;
      Guideline glBody = ViewBindings.findChildViewById(rootView, id);
      if (glBody == null) {
        break missingId;
      }

      id = R.id.glLegs;
      Guideline glLegs = ViewBindings.findChildViewById(rootView, id);
      if (glLegs == null) {
        break missingId;
      }

      id = R.id.glTricepsLeft;
      Guideline glTricepsLeft = ViewBindings.findChildViewById(rootView, id);
      if (glTricepsLeft == null) {
        break missingId;
      }

      id = R.id.grBody;
      Guideline grBody = ViewBindings.findChildViewById(rootView, id);
      if (grBody == null) {
        break missingId;
      }

      id = R.id.grLegs;
      Guideline grLegs = ViewBindings.findChildViewById(rootView, id);
      if (grLegs == null) {
        break missingId;
      }

      id = R.id.grTricepsRight;
      Guideline grTricepsRight = ViewBindings.findChildViewById(rootView, id);
      if (grTricepsRight == null) {
        break missingId;
      }

      id = R.id.gtLowerBack;
      Guideline gtLowerBack = ViewBindings.findChildViewById(rootView, id);
      if (gtLowerBack == null) {
        break missingId;
      }

      id = R.id.gtTriceps;
      Guideline gtTriceps = ViewBindings.findChildViewById(rootView, id);
      if (gtTriceps == null) {
        break missingId;
      }

      // rootView passes through uncast, so any View containing all twenty children binds, and
      // getRoot returns exactly what was given to bind.
      return new MuscleSelectionBackBinding(rootView, areaCalves, areaGlutes, areaHamstrings,
          areaLowerBack, areaTricepsLeft, areaTricepsRight, areaUpperBack, gKnee, gNeck, gbCalves,
          gbGlutes, gbLowerBack, glBody, glLegs, glTricepsLeft, grBody, grLegs, grTricepsRight,
          gtLowerBack, gtTriceps);
    }
    // Example: if areaHamstrings is missing, areaCalves and areaGlutes are found, id is
    // R.id.areaHamstrings, and the seventeen later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
