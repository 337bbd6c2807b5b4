/*
 * Holds references to the card_subscription_trial layout's views under a TrialGiftCardView root.
 * bind casts the root first, then resolves an image, a ConstraintLayout and the subtitle and title
 * text views in that order, stopping at the first missing one with an exception that names its ID.
 * The inflate methods only create the view tree and hand its root to bind.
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
import com.ixvoro.fit.feature.dashboard.card.TrialGiftCardView;

public final class CardSubscriptionTrialBinding implements ViewBinding {
  /**
   * cardDashboard holds the same cast root; getRoot returns it typed as TrialGiftCardView.
   */
  @NonNull
  private final TrialGiftCardView rootView;

  @NonNull
  public final TrialGiftCardView cardDashboard;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private CardSubscriptionTrialBinding(@NonNull TrialGiftCardView rootView,
      @NonNull TrialGiftCardView cardDashboard, @NonNull ImageView imageView,
      @NonNull ConstraintLayout layoutCard, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardDashboard = cardDashboard;
    this.imageView = imageView;
    this.layoutCard = layoutCard;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public TrialGiftCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSubscriptionTrialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes that need a parent's layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSubscriptionTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root, not the parent, lets bind cast it; attachToParent true requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.card_subscription_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSubscriptionTrialBinding bind(@NonNull View rootView) {
    // The cast sits outside the labeled block, so it runs before any lookup, and a root of another
    // type fails at once with ClassCastException.
    TrialGiftCardView cardDashboard = (TrialGiftCardView) rootView;
    int id;
    missingId: {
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

      return new CardSubscriptionTrialBinding((TrialGiftCardView) rootView, cardDashboard,
          imageView, layoutCard, txtSubtitle, txtTitle);
    }
    // For example, a layout without txtSubtitle passes the imageView and layoutCard lookups,
    // breaks with id set to R.id.txtSubtitle, and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
