/*
 * Holds the views of the widget_muscle_picker layout so callers can reach the suggestion button,
 * the guideline, the front and back muscle containers and the MuscleIndicatorWidget through typed
 * final fields instead of repeated lookups. Both inflate methods end in bind, and bind is also the
 * way in when the layout was inflated elsewhere. bind resolves every required child by id before
 * it calls the private constructor, so a returned binding never holds a null view. A layout that
 * lacks one of these ids, or whose root is not a ConstraintLayout, fails inside bind instead of
 * failing later at first use.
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
import com.ixvoro.fit.feature.plan.create.picker.MuscleIndicatorWidget;
import com.google.android.material.button.MaterialButton;

public final class WidgetMusclePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSuggestion;

  @NonNull
  public final Guideline guide05;

  @NonNull
  public final ConstraintLayout layoutMusclesBack;

  @NonNull
  public final ConstraintLayout layoutMusclesFront;

  @NonNull
  public final MuscleIndicatorWidget muscleIndicator;

  /**
   * Only bind calls this, and only after every lookup has returned a view, which is why the fields
   * can be declared non-null.
   */
  private WidgetMusclePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSuggestion, @NonNull Guideline guide05,
      @NonNull ConstraintLayout layoutMusclesBack, @NonNull ConstraintLayout layoutMusclesFront,
      @NonNull MuscleIndicatorWidget muscleIndicator) {
    this.rootView = rootView;
    this.btnSuggestion = btnSuggestion;
    this.guide05 = guide05;
    this.layoutMusclesBack = layoutMusclesBack;
    this.layoutMusclesFront = layoutMusclesFront;
    this.muscleIndicator = muscleIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMusclePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMusclePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root instead of the
    // parent; the parent only supplies layout params here, and the view is added by hand below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_muscle_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMusclePickerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnSuggestion;
      MaterialButton btnSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (btnSuggestion == null) {
        break missingId;
      }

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

      id = R.id.muscleIndicator;
      MuscleIndicatorWidget muscleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (muscleIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view whose class is not
      // ConstraintLayout.
      return new WidgetMusclePickerBinding((ConstraintLayout) rootView, btnSuggestion, guide05,
          layoutMusclesBack, layoutMusclesFront, muscleIndicator);
    }
    // id still names the lookup that failed. For example, if btnSuggestion is found but guide_0_5
    // is not, the message carries the resource name of guide_0_5, and the later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
