/*
 * Holds typed references to the views of an advertisement card layout whose root is an AdCardView,
 * so callers reach its image, inner layout and two text views without their own lookups. Both
 * inflate overloads funnel into bind, which casts the root and then requires each child by id. The
 * holder is built only when all children are found; otherwise a NullPointerException names the
 * missing id.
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
import com.ixvoro.fit.feature.dashboard.card.AdCardView;

public final class CardAdvertisementBinding implements ViewBinding {
  @NonNull
  private final AdCardView rootView;

  @NonNull
  public final AdCardView cardAdvertisement;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private CardAdvertisementBinding(@NonNull AdCardView rootView,
      @NonNull AdCardView cardAdvertisement, @NonNull ImageView imageView,
      @NonNull ConstraintLayout layoutCard, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardAdvertisement = cardAdvertisement;
    this.imageView = imageView;
    this.layoutCard = layoutCard;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public AdCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards still attaches the view,
    // and the parent's layout params are kept; if parent is null and the flag is true, addView
    // throws.
    View root = inflater.inflate(R.layout.card_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAdvertisementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a layout whose root is not an AdCardView fails with
      // ClassCastException ahead of any missing-view error; cardAdvertisement and rootView end up
      // as the same object.
      AdCardView cardAdvertisement = (AdCardView) rootView;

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

      return new CardAdvertisementBinding((AdCardView) rootView, cardAdvertisement, imageView,
          layoutCard, txtSubtitle, txtTitle);
    }
    // Reached only through a break, so id still holds the first id that was not found, and
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
