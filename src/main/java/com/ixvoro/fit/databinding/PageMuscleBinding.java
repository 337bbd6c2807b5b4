/*
 * Binds the muscle page layout, whose root is a `MusclePageView` holding two picker widgets, a
 * container and a title. `inflate` creates the layout and delegates to `bind`. `bind` resolves the
 * four children by id in a fixed order and only then calls the private constructor, so a returned
 * binding has every field set. Callers can either inflate a fresh page or bind a view that was
 * inflated elsewhere.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.onboarding.wizard.page.MusclePageView;
import com.ixvoro.fit.feature.plan.create.picker.MuscleOptionPickerWidget;
import com.ixvoro.fit.feature.plan.create.picker.MusclePickerWidget;

public final class PageMuscleBinding implements ViewBinding {
  @NonNull
  private final MusclePageView rootView;

  /**
   * `muscleOptionPicker` and `musclePicker` are separate widgets of distinct types, and `bind`
   * fails if either id is absent from the layout.
   */
  @NonNull
  public final MuscleOptionPickerWidget muscleOptionPicker;

  @NonNull
  public final MusclePickerWidget musclePicker;

  @NonNull
  public final LinearLayout pageExercise;

  @NonNull
  public final TextView txtTitle;

  private PageMuscleBinding(@NonNull MusclePageView rootView,
      @NonNull MuscleOptionPickerWidget muscleOptionPicker,
      @NonNull MusclePickerWidget musclePicker, @NonNull LinearLayout pageExercise,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.muscleOptionPicker = muscleOptionPicker;
    this.musclePicker = musclePicker;
    this.pageExercise = pageExercise;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public MusclePageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageMuscleBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root gets no layout params from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMuscleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_muscle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageMuscleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order `muscleOptionPicker`, `musclePicker`, `pageExercise`, `txtTitle`.
    // The first lookup that returns null ends the block with `id` still set to that view.
    missingId: {
      id = R.id.muscleOptionPicker;
      MuscleOptionPickerWidget muscleOptionPicker = ViewBindings.findChildViewById(rootView, id);
      if (muscleOptionPicker == null) {
        break missingId;
      }

      id = R.id.musclePicker;
      MusclePickerWidget musclePicker = ViewBindings.findChildViewById(rootView, id);
      if (musclePicker == null) {
        break missingId;
      }

      id = R.id.pageExercise;
      LinearLayout pageExercise = ViewBindings.findChildViewById(rootView, id);
      if (pageExercise == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a `MusclePageView`. Any other root type raises
      // ClassCastException here, after all four lookups have already succeeded.
      return new PageMuscleBinding((MusclePageView) rootView, muscleOptionPicker, musclePicker,
          pageExercise, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
