/*
 * Holds references to the card_wizard layout's views under a CardView root. bind casts the root,
 * then resolves a lock icon, an image, a lock overlay and the subtitle and title text views in
 * that order. It throws an exception naming the first ID it cannot find. The inflate methods build
 * the tree and pass its root to bind.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;

public final class CardWizardBinding implements ViewBinding {
  /**
   * cardView holds the same cast root; getRoot returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView icLocked;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as plain View, so the layout may use any view class for overlayLocked and the lookup
   * still succeeds.
   */
  @NonNull
  public final View overlayLocked;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private CardWizardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView icLocked, @NonNull ImageView imageView, @NonNull View overlayLocked,
      @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icLocked = icLocked;
    this.imageView = imageView;
    this.overlayLocked = overlayLocked;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWizardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout attributes that depend on a parent's layout
    // params are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the CardView root rather than the parent;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.card_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWizardBinding bind(@NonNull View rootView) {
    // Cast before the labeled block, so a root that is not a CardView fails with
    // ClassCastException before any lookup runs.
    CardView cardView = (CardView) rootView;
    int id;
    missingId: {
      id = R.id.icLocked;
      ImageView icLocked = ViewBindings.findChildViewById(rootView, id);
      if (icLocked == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.overlayLocked;
      View overlayLocked = ViewBindings.findChildViewById(rootView, id);
      if (overlayLocked == null) {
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

      return new CardWizardBinding((CardView) rootView, cardView, icLocked, imageView, overlayLocked,
          txtSubtitle, txtTitle);
    }
    // For example, if overlayLocked is absent, the two image lookups pass, id holds
    // R.id.overlayLocked, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
