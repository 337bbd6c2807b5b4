/*
 * Holds typed references to the feedback card layout, whose root is a FeedbackCardView: an action
 * button, two linear layouts, five rating images and two text views. Both inflate overloads
 * inflate the layout and hand its root to bind. bind finds the button first, then casts the root,
 * then finds the remaining children in a fixed order. It builds the holder only when all are
 * present; the first one missing stops the search and is named in a NullPointerException.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.dashboard.card.FeedbackCardView;
import com.google.android.material.button.MaterialButton;

public final class CardFeedbackBinding implements ViewBinding {
  @NonNull
  private final FeedbackCardView rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final FeedbackCardView cardFeedback;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final LinearLayout layoutRating;

  /**
   * rating1 to rating5 are five separate image views with no array, and bind requires each one, so
   * a layout with fewer than five fails to bind.
   */
  @NonNull
  public final ImageView rating1;

  @NonNull
  public final ImageView rating2;

  @NonNull
  public final ImageView rating3;

  @NonNull
  public final ImageView rating4;

  @NonNull
  public final ImageView rating5;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, after all eleven child references and the root have
   * been found.
   */
  private CardFeedbackBinding(@NonNull FeedbackCardView rootView,
      @NonNull MaterialButton btnAction, @NonNull FeedbackCardView cardFeedback,
      @NonNull LinearLayout layoutCard, @NonNull LinearLayout layoutRating,
      @NonNull ImageView rating1, @NonNull ImageView rating2, @NonNull ImageView rating3,
      @NonNull ImageView rating4, @NonNull ImageView rating5, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.cardFeedback = cardFeedback;
    this.layoutCard = layoutCard;
    this.layoutRating = layoutRating;
    this.rating1 = rating1;
    this.rating2 = rating2;
    this.rating3 = rating3;
    this.rating4 = rating4;
    this.rating5 = rating5;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FeedbackCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the attach step that follows
    // depends on attachToParent, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.card_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is looked up before the root cast, so a layout missing btnAction reports that
      // id even when its root is also of the wrong type.
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // The root is cast after the button check, so when btnAction exists and the root is not a
      // FeedbackCardView, a ClassCastException is thrown before the other children are searched.
      FeedbackCardView cardFeedback = (FeedbackCardView) rootView;

      id = R.id.layoutCard;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutRating;
      LinearLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }

      // The five rating lookups run from 1 to 5, so if rating2 and rating4 are both absent, the
      // break at rating2 means the message names rating2.
      id = R.id.rating1;
      ImageView rating1 = ViewBindings.findChildViewById(rootView, id);
      if (rating1 == null) {
        break missingId;
      }

      id = R.id.rating2;
      ImageView rating2 = ViewBindings.findChildViewById(rootView, id);
      if (rating2 == null) {
        break missingId;
      }

      id = R.id.rating3;
      ImageView rating3 = ViewBindings.findChildViewById(rootView, id);
      if (rating3 == null) {
        break missingId;
      }

      id = R.id.rating4;
      ImageView rating4 = ViewBindings.findChildViewById(rootView, id);
      if (rating4 == null) {
        break missingId;
      }

      id = R.id.rating5;
      ImageView rating5 = ViewBindings.findChildViewById(rootView, id);
      if (rating5 == null) {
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

      // Reached only when all eleven lookups succeed. cardFeedback and the cast rootView are the
      // same object, so getRoot and cardFeedback return one view.
      return new CardFeedbackBinding((FeedbackCardView) rootView, btnAction, cardFeedback, layoutCard,
          layoutRating, rating1, rating2, rating3, rating4, rating5, txtSubtitle, txtTitle);
    }
    // id holds the value set by the step that broke out, so the message names exactly one view,
    // the first missing one in the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
