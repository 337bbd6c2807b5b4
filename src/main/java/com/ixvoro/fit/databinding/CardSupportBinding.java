/*
 * Holds references to the card_support layout's views under a SupportCardView root. The inflate
 * methods create the tree and pass its root to bind. bind resolves the FAQ and support buttons,
 * casts the root, then finds two LinearLayouts and the subtitle and title text views. The first
 * lookup that returns null ends bind with an exception naming that ID. Otherwise a binding with
 * every field set is returned.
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
import com.ixvoro.fit.feature.dashboard.card.SupportCardView;

public final class CardSupportBinding implements ViewBinding {
  /**
   * Same object as cardSupport; getRoot exposes it typed as SupportCardView.
   */
  @NonNull
  private final SupportCardView rootView;

  @NonNull
  public final ImageView btnFaq;

  @NonNull
  public final ImageView btnSupport;

  @NonNull
  public final SupportCardView cardSupport;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private CardSupportBinding(@NonNull SupportCardView rootView, @NonNull ImageView btnFaq,
      @NonNull ImageView btnSupport, @NonNull SupportCardView cardSupport,
      @NonNull LinearLayout layoutCard, @NonNull LinearLayout layoutRating,
      @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnFaq = btnFaq;
    this.btnSupport = btnSupport;
    this.cardSupport = cardSupport;
    this.layoutCard = layoutCard;
    this.layoutRating = layoutRating;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public SupportCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes that depend on a parent's layout
    // params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the card root for bind to cast; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.card_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSupportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnFaq;
      ImageView btnFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      ImageView btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      // Cast after the two button lookups, so a missing button is reported before a root of the
      // wrong type raises ClassCastException.
      SupportCardView cardSupport = (SupportCardView) rootView;

      id = R.id.layoutCard;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutRating;
      // Here layoutRating must be a LinearLayout, whereas the social media card binding expects a
      // ConstraintLayout under the same ID; each binding follows its own layout.
      LinearLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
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

      return new CardSupportBinding((SupportCardView) rootView, btnFaq, btnSupport, cardSupport,
          layoutCard, layoutRating, txtSubtitle, txtTitle);
    }
    // For example, if only txtTitle is absent, the five earlier steps pass, id holds
    // R.id.txtTitle, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
