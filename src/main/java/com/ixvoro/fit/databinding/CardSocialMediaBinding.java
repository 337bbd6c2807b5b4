/*
 * Holds references to the views of the card_social_media layout, whose root is a
 * SocialMediaCardView. The inflate methods build the view tree and pass its root to bind. bind
 * looks up two buttons, two indicator images, a LinearLayout, a ConstraintLayout and two text
 * views by ID, and stores them together with the cast root. A missing view stops bind with an
 * exception that names its ID. Otherwise every field is set once and never changes.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.dashboard.card.SocialMediaCardView;

public final class CardSocialMediaBinding implements ViewBinding {
  /**
   * Same object as cardSocialMedia; getRoot returns it typed as SocialMediaCardView.
   */
  @NonNull
  private final SocialMediaCardView rootView;

  @NonNull
  public final ImageView btnFacebook;

  @NonNull
  public final ImageView btnInstagram;

  @NonNull
  public final SocialMediaCardView cardSocialMedia;

  @NonNull
  public final ImageView indicatorFacebook;

  @NonNull
  public final ImageView indicatorInstagram;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final ConstraintLayout layoutRating;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private CardSocialMediaBinding(@NonNull SocialMediaCardView rootView,
      @NonNull ImageView btnFacebook, @NonNull ImageView btnInstagram,
      @NonNull SocialMediaCardView cardSocialMedia, @NonNull ImageView indicatorFacebook,
      @NonNull ImageView indicatorInstagram, @NonNull LinearLayout layoutCard,
      @NonNull ConstraintLayout layoutRating, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnFacebook = btnFacebook;
    this.btnInstagram = btnInstagram;
    this.cardSocialMedia = cardSocialMedia;
    this.indicatorFacebook = indicatorFacebook;
    this.indicatorInstagram = indicatorInstagram;
    this.layoutCard = layoutCard;
    this.layoutRating = layoutRating;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public SocialMediaCardView getRoot() {
    return rootView;
  }

  /**
   * Builds the card with no parent, so root layout attributes that depend on a parent's layout
   * params are ignored.
   */
  @NonNull
  public static CardSocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card root, which bind casts. Attaching is done
    // afterwards with addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_social_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSocialMediaBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the view that was missing.
    int id;
    missingId: {
      id = R.id.btnFacebook;
      ImageView btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnInstagram;
      ImageView btnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnInstagram == null) {
        break missingId;
      }

      // This cast comes after the two button lookups, so a missing button is reported before a
      // root of the wrong type raises ClassCastException.
      SocialMediaCardView cardSocialMedia = (SocialMediaCardView) rootView;

      id = R.id.indicatorFacebook;
      ImageView indicatorFacebook = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFacebook == null) {
        break missingId;
      }

      id = R.id.indicatorInstagram;
      ImageView indicatorInstagram = ViewBindings.findChildViewById(rootView, id);
      if (indicatorInstagram == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      // The generic result is assigned to LinearLayout, so a layout that declares layoutCard as
      // another view class fails here with ClassCastException rather than with a missing-ID
      // message.
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutRating;
      ConstraintLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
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

      return new CardSocialMediaBinding((SocialMediaCardView) rootView, btnFacebook, btnInstagram,
          cardSocialMedia, indicatorFacebook, indicatorInstagram, layoutCard, layoutRating,
          txtSubtitle, txtTitle);
    }
    // For example, with every view present except indicatorInstagram, id holds
    // R.id.indicatorInstagram at the break, and the message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
