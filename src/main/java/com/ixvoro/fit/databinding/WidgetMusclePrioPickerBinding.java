/*
 * Binds the widget_muscle_prio_picker layout: a ConstraintLayout root with one guideline and
 * separate front and back muscle containers, each exposed as a final field. The inflate overloads
 * inflate the layout and then hand the root to bind. bind checks the three ids in a fixed order
 * and builds the binding only when all of them are present. Otherwise it throws a
 * NullPointerException naming the first id that is absent.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;

public final class WidgetMusclePrioPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guide05;

  @NonNull
  public final ConstraintLayout layoutMusclesBack;

  @NonNull
  public final ConstraintLayout layoutMusclesFront;

  /**
   * Private, so a binding exists only after bind has found all three children.
   */
  private WidgetMusclePrioPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guide05, @NonNull ConstraintLayout layoutMusclesBack,
      @NonNull ConstraintLayout layoutMusclesFront) {
    this.rootView = rootView;
    this.guide05 = guide05;
    this.layoutMusclesBack = layoutMusclesBack;
    this.layoutMusclesFront = layoutMusclesFront;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMusclePrioPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMusclePrioPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root itself depends on passing false here; attachToParent is honoured
    // by the addView call below, which fails on a null parent.
    View root = inflater.inflate(R.layout.widget_muscle_prio_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMusclePrioPickerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The lookups run in declaration order, so when several ids are missing, only the earliest,
    // guide_0_5, is reported.
    missingId: {
      id = R.id.guide_0_5;
      Guideline guide05 = ViewBindings.findChildViewById(rootView, id);
      if (guide05 == null) {
        break missingId;
      }

      id = R.id.layoutMusclesBack;
      ConstraintLayout layoutMusclesBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutMusclesBack == null) {
        break missingId;
      }

      id = R.id.layoutMusclesFront;
      ConstraintLayout layoutMusclesFront = ViewBindings.findChildViewById(rootView, id);
      if (layoutMusclesFront == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException after all the
      // lookups have passed.
      return new WidgetMusclePrioPickerBinding((ConstraintLayout) rootView, guide05,
          layoutMusclesBack, layoutMusclesFront);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
