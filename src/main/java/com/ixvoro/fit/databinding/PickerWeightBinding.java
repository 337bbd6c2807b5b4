/*
 * Binds picker_weight, a ConstraintLayout with two NumberPickers, a comma label, a unit label, top
 * and bottom divider frames and three guidelines. inflate loads the layout and passes its root to
 * bind, which checks every child ID in a fixed order and stops at the first one missing. Unlike
 * the page bindings, the root here is a plain ConstraintLayout and no field aliases it, so all
 * nine fields come from ID lookups.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class PickerWeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dividerBottom;

  @NonNull
  public final FrameLayout dividerTop;

  /**
   * The resource IDs are guide_0_1, guide_0_5 and guide_0_9, while the field names drop the
   * underscores, so search for the resource ID when editing the layout.
   */
  @NonNull
  public final Guideline guide01;

  @NonNull
  public final Guideline guide05;

  @NonNull
  public final Guideline guide09;

  @NonNull
  public final TextView lblComma;

  @NonNull
  public final TextView lblUnit;

  /**
   * picker and picker2 are two separate NumberPicker children looked up under distinct IDs;
   * nothing in this class links their values.
   */
  @NonNull
  public final NumberPicker picker;

  @NonNull
  public final NumberPicker picker2;

  private PickerWeightBinding(@NonNull ConstraintLayout rootView,
                              @NonNull FrameLayout dividerBottom, @NonNull FrameLayout dividerTop,
                              @NonNull Guideline guide01, @NonNull Guideline guide05,
                              @NonNull Guideline guide09, @NonNull TextView lblComma,
                              @NonNull TextView lblUnit, @NonNull NumberPicker picker,
                              @NonNull NumberPicker picker2) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.guide01 = guide01;
    this.guide05 = guide05;
    this.guide09 = guide09;
    this.lblComma = lblComma;
    this.lblUnit = lblUnit;
    this.picker = picker;
    this.picker2 = picker2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is, so the view returned is always
    // the layout root, not parent. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.picker_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerWeightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned just before every search. This keeps it definitely assigned at each break and
    // lets the code after the block name the failed ID.
    missingId: {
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

      // Guidelines are View subclasses, so findChildViewById finds them like any other child, and
      // binding still fails if one is absent.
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

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new PickerWeightBinding((ConstraintLayout) rootView, dividerBottom, dividerTop,
          guide01, guide05, guide09, lblComma, lblUnit, picker, picker2);
    }
    // Produces, for example, the full resource name of R.id.picker2 when that picker cannot be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
