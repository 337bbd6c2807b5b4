/*
 * Binds the break-card layout. It finds four children by id and treats the root itself as a
 * WorkoutBreakCardView. Both inflate overloads end in bind, and bind either returns a binding with
 * every field set or throws on the first required view it cannot find.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.dashboard.card.WorkoutBreakCardView;
import com.google.android.material.button.MaterialButton;

public final class CardWorkoutBreakBinding implements ViewBinding {
  /**
   * Same object as cardDashboard; getRoot exposes it with the WorkoutBreakCardView type rather
   * than plain View.
   */
  @NonNull
  private final WorkoutBreakCardView rootView;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final WorkoutBreakCardView cardDashboard;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private CardWorkoutBreakBinding(@NonNull WorkoutBreakCardView rootView,
      @NonNull MaterialButton btnStart, @NonNull WorkoutBreakCardView cardDashboard,
      @NonNull ConstraintLayout layoutCard, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.cardDashboard = cardDashboard;
    this.layoutCard = layoutCard;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public WorkoutBreakCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWorkoutBreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent for addView. A parent passed with false only
   * shapes the root's layout params.
   */
  @NonNull
  public static CardWorkoutBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root stays the card, not the parent; the optional addView below then
    // adds it by hand.
    View root = inflater.inflate(R.layout.card_workout_break, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWorkoutBreakBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnStart;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // The root is never among the views findChildViewById visits, so it is cast directly. A root
      // of another type throws ClassCastException here, but only after btnStart was found.
      WorkoutBreakCardView cardDashboard = (WorkoutBreakCardView) rootView;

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

      return new CardWorkoutBreakBinding((WorkoutBreakCardView) rootView, btnStart, cardDashboard,
          layoutCard, txtSubtitle, txtTitle);
    }
    // With btnStart present and txtSubtitle missing, id holds R.id.txtSubtitle, so the exception
    // names that resource and txtTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
