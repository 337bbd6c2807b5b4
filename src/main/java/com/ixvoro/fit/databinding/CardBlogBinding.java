/*
 * Holds typed references to the blog card layout, whose root is a BlogCardView, covering its
 * image, inner layout, subtitle and title. Either inflate overload inflates the layout and passes
 * the result to bind. bind casts the root, then requires each child by id in turn; it builds the
 * holder only when every child is present, and otherwise throws a NullPointerException with the
 * missing id's resource name.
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
import com.ixvoro.fit.feature.dashboard.card.BlogCardView;

public final class CardBlogBinding implements ViewBinding {
  @NonNull
  private final BlogCardView rootView;

  /**
   * Holds the same BlogCardView as rootView under its own public name, since bind passes the cast
   * root for both.
   */
  @NonNull
  public final BlogCardView cardAdvertisement;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private CardBlogBinding(@NonNull BlogCardView rootView, @NonNull BlogCardView cardAdvertisement,
      @NonNull ImageView imageView, @NonNull ConstraintLayout layoutCard,
      @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardAdvertisement = cardAdvertisement;
    this.imageView = imageView;
    this.layoutCard = layoutCard;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public BlogCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the attach step below runs only
    // when the caller asks; a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.card_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBlogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before the lookups means a layout with a different root type throws
      // ClassCastException before any child is checked.
      BlogCardView cardAdvertisement = (BlogCardView) rootView;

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

      return new CardBlogBinding((BlogCardView) rootView, cardAdvertisement, imageView, layoutCard,
          txtSubtitle, txtTitle);
    }
    // Only a break reaches this line; id then holds the first child id that was not found, for
    // example R.id.txtSubtitle when the image and layout were found but the subtitle was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
