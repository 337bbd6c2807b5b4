/*
 * Holds typed references to the seven FrameLayout areas and twelve Guideline views of the
 * muscle_selection_front layout, so callers need no repeated id lookups. inflate puts the layout's
 * views straight into a parent supplied by the caller and then binds that parent, so the parent
 * itself becomes the root. bind looks up every view in a fixed order. It either returns an
 * instance with every field filled, or throws naming the first id it could not find.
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

/**
 * The constructor is private, so instances come only from bind. The only inflate variant here
 * requires a parent, because the layout's views are placed into it rather than returned as a
 * standalone root.
 */
public final class MuscleSelectionFrontBinding implements ViewBinding {
  /**
   * This is the view passed to bind. When the binding is created through inflate it is the
   * caller's parent, not a view declared in the layout file.
   */
  @NonNull
  private final View rootView;

  /**
   * The public view fields below are found as descendants of rootView and are never null: bind
   * throws rather than storing a missing view.
   */
  @NonNull
  public final FrameLayout areaAbs;

  @NonNull
  public final FrameLayout areaBicepsLeft;

  @NonNull
  public final FrameLayout areaBicepsRight;

  @NonNull
  public final FrameLayout areaChest;

  @NonNull
  public final FrameLayout areaQuads;

  @NonNull
  public final FrameLayout areaShoulderLeft;

  @NonNull
  public final FrameLayout areaShoulderRight;

  /**
   * Guidelines draw nothing, yet bind still fails if any of these twelve is absent from the
   * layout.
   */
  @NonNull
  public final Guideline gElbow;

  @NonNull
  public final Guideline gKnee;

  @NonNull
  public final Guideline gNeck;

  @NonNull
  public final Guideline gbAbs;

  @NonNull
  public final Guideline gbChest;

  @NonNull
  public final Guideline gbShoulder;

  @NonNull
  public final Guideline glBody;

  @NonNull
  public final Guideline glQuads;

  @NonNull
  public final Guideline glShoulderLeft;

  @NonNull
  public final Guideline grBody;

  @NonNull
  public final Guideline grQuads;

  @NonNull
  public final Guideline grShoulderRight;

  /**
   * Only bind calls this, after every lookup has succeeded. Many parameters share a type, so the
   * argument order must match this list exactly; a swapped pair would compile without complaint.
   */
  private MuscleSelectionFrontBinding(@NonNull View rootView, @NonNull FrameLayout areaAbs,
      @NonNull FrameLayout areaBicepsLeft, @NonNull FrameLayout areaBicepsRight,
      @NonNull FrameLayout areaChest, @NonNull FrameLayout areaQuads,
      @NonNull FrameLayout areaShoulderLeft, @NonNull FrameLayout areaShoulderRight,
      @NonNull Guideline gElbow, @NonNull Guideline gKnee, @NonNull Guideline gNeck,
      @NonNull Guideline gbAbs, @NonNull Guideline gbChest, @NonNull Guideline gbShoulder,
      @NonNull Guideline glBody, @NonNull Guideline glQuads, @NonNull Guideline glShoulderLeft,
      @NonNull Guideline grBody, @NonNull Guideline grQuads, @NonNull Guideline grShoulderRight) {
    this.rootView = rootView;
    this.areaAbs = areaAbs;
    this.areaBicepsLeft = areaBicepsLeft;
    this.areaBicepsRight = areaBicepsRight;
    this.areaChest = areaChest;
    this.areaQuads = areaQuads;
    this.areaShoulderLeft = areaShoulderLeft;
    this.areaShoulderRight = areaShoulderRight;
    this.gElbow = gElbow;
    this.gKnee = gKnee;
    this.gNeck = gNeck;
    this.gbAbs = gbAbs;
    this.gbChest = gbChest;
    this.gbShoulder = gbShoulder;
    this.glBody = glBody;
    this.glQuads = glQuads;
    this.glShoulderLeft = glShoulderLeft;
    this.grBody = grBody;
    this.grQuads = grQuads;
    this.grShoulderRight = grShoulderRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When built by inflate this returns the parent given to inflate.
    return rootView;
  }

  @NonNull
  public static MuscleSelectionFrontBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time. This check turns a null parent into an
    // exception naming it before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because a non-null root is passed, this two-argument form attaches the inflated views to
    // parent, making them parent's descendants.
    inflater.inflate(R.layout.muscle_selection_front, parent);
    // Binding parent rather than a separate inflated view makes parent the binding's root; the
    // area and guideline views are then found beneath it.
    return bind(parent);
  }

  @NonNull
  public static MuscleSelectionFrontBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed, for the error message below.
    int id;
    // Any break jumps past the remaining lookups and the constructor call. Finishing the block
    // without a break is the only way to return normally.
    missingId: {
      id = R.id.areaAbs;
      // The lookup returns null when no view with this id exists under rootView. A view of a
      // different class carrying the id fails with ClassCastException when assigned to the
      // declared type.
      FrameLayout areaAbs = ViewBindings.findChildViewById(rootView, id);
      if (areaAbs == null) {
        break missingId;
      }

      id = R.id.areaBicepsLeft;
      FrameLayout areaBicepsLeft = ViewBindings.findChildViewById(rootView, id);
      if (areaBicepsLeft == null) {
        break missingId;
      }

      id = R.id.areaBicepsRight;
      FrameLayout areaBicepsRight = ViewBindings.findChildViewById(rootView, id);
      if (areaBicepsRight == null) {
        break missingId;
      }

      // Example: if the layout lacks areaChest, the four earlier lookups succeed, id is left as
      // R.id.areaChest, the break skips every later lookup, and the exception names that resource.
      id = R.id.areaChest;
      FrameLayout areaChest = ViewBindings.findChildViewById(rootView, id);
      if (areaChest == null) {
        break missingId;
      }

      id = R.id.areaQuads;
      FrameLayout areaQuads = ViewBindings.findChildViewById(rootView, id);
      if (areaQuads == null) {
        break missingId;
      }

      id = R.id.areaShoulderLeft;
      FrameLayout areaShoulderLeft = ViewBindings.findChildViewById(rootView, id);
      if (areaShoulderLeft == null) {
        break missingId;
      }

      id = R.id.areaShoulderRight;
      FrameLayout areaShoulderRight = ViewBindings.findChildViewById(rootView, id);
      if (areaShoulderRight == null) {
        break missingId;
      }

      id = R.id.gElbow;
      Guideline gElbow = ViewBindings.findChildViewById(rootView, id);
      if (gElbow == null) {
        break missingId;
      }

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

      id = R.id.gbAbs;
      Guideline gbAbs = ViewBindings.findChildViewById(rootView, id);
      if (gbAbs == null) {
        break missingId;
      }

      id = R.id.gbChest;
      Guideline gbChest = ViewBindings.findChildViewById(rootView, id);
      if (gbChest == null) {
        break missingId;
      }

      id = R.id.gbShoulder;
      Guideline gbShoulder = ViewBindings.findChildViewById(rootView, id);
      if (gbShoulder == null) {
        break missingId;
      }

      id = R.id.glBody;
      Guideline glBody = ViewBindings.findChildViewById(rootView, id);
      if (glBody == null) {
        break missingId;
      }

      id = R.id.glQuads;
      Guideline glQuads = ViewBindings.findChildViewById(rootView, id);
      if (glQuads == null) {
        break missingId;
      }

      id = R.id.glShoulderLeft;
      Guideline glShoulderLeft = ViewBindings.findChildViewById(rootView, id);
      if (glShoulderLeft == null) {
        break missingId;
      }

      id = R.id.grBody;
      Guideline grBody = ViewBindings.findChildViewById(rootView, id);
      if (grBody == null) {
        break missingId;
      }

      id = R.id.grQuads;
      Guideline grQuads = ViewBindings.findChildViewById(rootView, id);
      if (grQuads == null) {
        break missingId;
      }

      id = R.id.grShoulderRight;
      Guideline grShoulderRight = ViewBindings.findChildViewById(rootView, id);
      if (grShoulderRight == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views.
      return new MuscleSelectionFrontBinding(rootView, areaAbs, areaBicepsLeft, areaBicepsRight,
          areaChest, areaQuads, areaShoulderLeft, areaShoulderRight, gElbow, gKnee, gNeck, gbAbs,
          gbChest, gbShoulder, glBody, glQuads, glShoulderLeft, grBody, grQuads, grShoulderRight);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message. It
    // throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
