/*
 * Holds typed references to the views of the workout card layout, so callers can reach them
 * without doing their own id lookups. Either inflate overload builds the view tree and passes it
 * to bind. bind looks up each required child by id, casts the root to WorkoutCardView and stores
 * everything in final fields. bind can also be called on its own for a tree inflated elsewhere.
 * Construction either sets every field or throws, so a binding never holds a partly filled set of
 * views.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.dashboard.card.WorkoutCardView;
import com.ixvoro.fit.feature.plan.info.MuscleView;
import com.google.android.material.button.MaterialButton;

public final class CardWorkoutBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is the same object as cardDashboard, since both come from the one
   * rootView given to bind.
   */
  @NonNull
  private final WorkoutCardView rootView;

  @NonNull
  public final MaterialButton btnStart;

  /**
   * Alias for the root card, set by casting rootView rather than by an id lookup.
   */
  @NonNull
  public final WorkoutCardView cardDashboard;

  @NonNull
  public final ImageView imgEndurance;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final FrameLayout layoutImage;

  @NonNull
  public final MuscleView muscleView;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private CardWorkoutBinding(@NonNull WorkoutCardView rootView, @NonNull MaterialButton btnStart,
      @NonNull WorkoutCardView cardDashboard, @NonNull ImageView imgEndurance,
      @NonNull ConstraintLayout layoutCard, @NonNull FrameLayout layoutImage,
      @NonNull MuscleView muscleView, @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.cardDashboard = cardDashboard;
    this.imgEndurance = imgEndurance;
    this.layoutCard = layoutCard;
    this.layoutImage = layoutImage;
    this.muscleView = muscleView;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public WorkoutCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView fails. A non-null parent with
   * false only supplies layout params for the new root.
   */
  @NonNull
  public static CardWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand below keeps root pointing at the
    // card itself. Inflate with attach true would return parent instead.
    View root = inflater.inflate(R.layout.card_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWorkoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnStart;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is taken by cast. Once
      // btnStart has been found, a root of any other type throws ClassCastException here instead
      // of the missing-view error.
      WorkoutCardView cardDashboard = (WorkoutCardView) rootView;

      id = R.id.imgEndurance;
      ImageView imgEndurance = ViewBindings.findChildViewById(rootView, id);
      if (imgEndurance == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      ConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      FrameLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.muscleView;
      MuscleView muscleView = ViewBindings.findChildViewById(rootView, id);
      if (muscleView == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new CardWorkoutBinding((WorkoutCardView) rootView, btnStart, cardDashboard,
          imgEndurance, layoutCard, layoutImage, muscleView, txtSubtitle, txtTitle);
    }
    // For example, if btnStart and imgEndurance are found but layoutCard is absent, id still holds
    // R.id.layoutCard and the message ends with its name in package:id/layoutCard form; the views
    // after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
