/*
 * Binds the completed-workout card layout. The two inflate overloads produce a tree and hand it to
 * bind, which also works on its own for an already inflated tree. bind looks up five children in a
 * fixed order, casts the root to WorkoutDoneCardView and builds an immutable binding. If a lookup
 * fails, it throws naming that child.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.dashboard.card.WorkoutDoneCardView;
import com.google.android.material.button.MaterialButton;

public final class CardWorkoutDoneBinding implements ViewBinding {
  /**
   * Holds the same reference as cardDashboard, because both are filled from the rootView passed to
   * bind.
   */
  @NonNull
  private final WorkoutDoneCardView rootView;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final WorkoutDoneCardView cardDashboard;

  /**
   * The layout's image, found under the generic id imageView; the field name follows that id.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private CardWorkoutDoneBinding(@NonNull WorkoutDoneCardView rootView,
      @NonNull MaterialButton btnStart, @NonNull WorkoutDoneCardView cardDashboard,
      @NonNull ImageView imageView, @NonNull ConstraintLayout layoutCard,
      @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.cardDashboard = cardDashboard;
    this.imageView = imageView;
    this.layoutCard = layoutCard;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public WorkoutDoneCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWorkoutDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is only acceptable with attachToParent false, because true calls addView on it.
   * With false, the parent only informs the layout params of root.
   */
  @NonNull
  public static CardWorkoutDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root pointing at the card; inflate with attach true would return
    // parent and make the cast in bind fail.
    View root = inflater.inflate(R.layout.card_workout_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWorkoutDoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnStart;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // The cast replaces an id lookup because findChildViewById never matches the root itself.
      // Any other root class fails here with ClassCastException once btnStart has been found.
      WorkoutDoneCardView cardDashboard = (WorkoutDoneCardView) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      ConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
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

      return new CardWorkoutDoneBinding((WorkoutDoneCardView) rootView, btnStart, cardDashboard,
          imageView, layoutCard, txtSubtitle, txtTitle);
    }
    // Example: if imageView is absent, id was last set to R.id.imageView. getResourceName turns it
    // into its package:id/imageView name for the message, and layoutCard and the text views are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
