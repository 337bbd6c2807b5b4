/*
 * Binds the best-fit card layout, whose root is a BestFitCardView, to typed fields for its image,
 * inner layout, ad label and two text views. Inflation through either inflate overload hands the
 * new root to bind. bind casts the root, then finds the five children in a fixed order and builds
 * the holder only when all five exist. The first absent child stops the search and is named in a
 * NullPointerException.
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
import com.ixvoro.fit.feature.dashboard.card.BestFitCardView;

public final class CardBestfitBinding implements ViewBinding {
  @NonNull
  private final BestFitCardView rootView;

  @NonNull
  public final BestFitCardView cardDashboard;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final TextView lblAd;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * The constructor only stores what bind found; it is private, so every instance comes from bind
   * with all six references already checked.
   */
  private CardBestfitBinding(@NonNull BestFitCardView rootView,
      @NonNull BestFitCardView cardDashboard, @NonNull ImageView imageView,
      @NonNull ConstraintLayout layoutCard, @NonNull TextView lblAd, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardDashboard = cardDashboard;
    this.imageView = imageView;
    this.layoutCard = layoutCard;
    this.lblAd = lblAd;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public BestFitCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBestfitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBestfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here but is not attached to, so the view joins the parent
    // only through the addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.card_bestfit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBestfitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardDashboard is the root itself after the cast, so it and getRoot return the same view.
      BestFitCardView cardDashboard = (BestFitCardView) rootView;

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

      // Lookups run in the order image, layout, label, subtitle, title, so if both lblAd and
      // txtTitle are absent the error names lblAd, because the break happens at the first gap.
      id = R.id.lblAd;
      TextView lblAd = ViewBindings.findChildViewById(rootView, id);
      if (lblAd == null) {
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

      return new CardBestfitBinding((BestFitCardView) rootView, cardDashboard, imageView,
          layoutCard, lblAd, txtSubtitle, txtTitle);
    }
    // id here is the value set by the step that broke out, so the message always names one view,
    // never a list of all the missing ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
