/*
 * Binds the weight-selection layout to typed fields: the inflate overloads build the view tree
 * from R.layout.content_weight_selection and hand its root to bind, which looks up each required
 * child by id and passes them all to the private constructor. Callers either inflate a fresh tree
 * or call bind on a root they already have. The lookups run in a fixed order, and the first child
 * that cannot be found stops bind with a NullPointerException naming that id, so a returned
 * binding never holds a null view.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Holds one final reference per required child plus the root; none change after construction, so a
 * binding stays tied to the tree it was built from.
 */
public final class ContentWeightSelectionBinding implements ViewBinding {
  /**
   * The same view given to bind, returned as a ConstraintLayout by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dividerBottom;

  @NonNull
  public final FrameLayout dividerTop;

  @NonNull
  public final Group groupInput;

  @NonNull
  public final Guideline guide01;

  @NonNull
  public final Guideline guide05;

  @NonNull
  public final Guideline guide08;

  @NonNull
  public final Guideline guide09;

  @NonNull
  public final TextView lblComma;

  @NonNull
  public final TextView lblUnit;

  /**
   * The four NumberPicker fields use the picker class from the imported third-party library, not
   * the platform one, so a view of another class under one of these ids fails with a
   * ClassCastException in bind.
   */
  @NonNull
  public final NumberPicker picker;

  @NonNull
  public final NumberPicker picker2;

  @NonNull
  public final NumberPicker pickerMode;

  @NonNull
  public final NumberPicker pickerStep;

  /**
   * Private, and bind is its only caller here, reached only after every lookup has succeeded.
   */
  private ContentWeightSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dividerBottom, @NonNull FrameLayout dividerTop,
      @NonNull Group groupInput, @NonNull Guideline guide01, @NonNull Guideline guide05,
      @NonNull Guideline guide08, @NonNull Guideline guide09, @NonNull TextView lblComma,
      @NonNull TextView lblUnit, @NonNull NumberPicker picker, @NonNull NumberPicker picker2,
      @NonNull NumberPicker pickerMode, @NonNull NumberPicker pickerStep) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.groupInput = groupInput;
    this.guide01 = guide01;
    this.guide05 = guide05;
    this.guide08 = guide08;
    this.guide09 = guide09;
    this.lblComma = lblComma;
    this.lblUnit = lblUnit;
    this.picker = picker;
    this.picker2 = picker2;
    this.pickerMode = pickerMode;
    this.pickerStep = pickerStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent until it is added
   * somewhere.
   */
  @NonNull
  public static ContentWeightSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWeightSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater build layout parameters for the root;
    // attaching happens separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.content_weight_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWeightSelectionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups search the children of rootView, not rootView itself; id is set before each one,
      // so for example a found dividerBottom followed by a missing dividerTop leaves id at
      // R.id.dividerTop for the error.
      id = R.id.dividerBottom;
      FrameLayout dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      FrameLayout dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.groupInput;
      Group groupInput = ViewBindings.findChildViewById(rootView, id);
      if (groupInput == null) {
        break missingId;
      }

      id = R.id.guide_0_1;
      Guideline guide01 = ViewBindings.findChildViewById(rootView, id);
      if (guide01 == null) {
        break missingId;
      }

      id = R.id.guide_0_5;
      Guideline guide05 = ViewBindings.findChildViewById(rootView, id);
      if (guide05 == null) {
        break missingId;
      }

      id = R.id.guide_0_8;
      Guideline guide08 = ViewBindings.findChildViewById(rootView, id);
      if (guide08 == null) {
        break missingId;
      }

      id = R.id.guide_0_9;
      Guideline guide09 = ViewBindings.findChildViewById(rootView, id);
      if (guide09 == null) {
        break missingId;
      }

      id = R.id.lblComma;
      TextView lblComma = ViewBindings.findChildViewById(rootView, id);
      if (lblComma == null) {
        break missingId;
      }

      id = R.id.lblUnit;
      TextView lblUnit = ViewBindings.findChildViewById(rootView, id);
      if (lblUnit == null) {
        break missingId;
      }

      id = R.id.picker;
      NumberPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.picker2;
      NumberPicker picker2 = ViewBindings.findChildViewById(rootView, id);
      if (picker2 == null) {
        break missingId;
      }

      id = R.id.pickerMode;
      NumberPicker pickerMode = ViewBindings.findChildViewById(rootView, id);
      if (pickerMode == null) {
        break missingId;
      }

      id = R.id.pickerStep;
      NumberPicker pickerStep = ViewBindings.findChildViewById(rootView, id);
      if (pickerStep == null) {
        break missingId;
      }

      // Reached only when all thirteen children were found; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ContentWeightSelectionBinding((ConstraintLayout) rootView, dividerBottom,
          dividerTop, groupInput, guide01, guide05, guide08, guide09, lblComma, lblUnit, picker,
          picker2, pickerMode, pickerStep);
    }
    // Turns the failing id into its full resource name, of the form package:id/entry, so the
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
