/*
 * Wraps the banner layout, whose root is a CardView, and holds typed references to its two icons,
 * its label and its progress bar. Callers either inflate the layout through one of the inflate
 * overloads or pass an existing root to bind. Both paths end in bind, which looks up each child by
 * id and builds the holder only if every one is found. A missing child ends in a
 * NullPointerException naming that id, and a root of another type ends in a ClassCastException.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;

public final class BannerRewardedWeightSuggestionBinding implements ViewBinding {
  /**
   * Holds the same object as cardView, because bind passes the one root view for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView icArrowAds;

  @NonNull
  public final ImageView icPlayAds;

  @NonNull
  public final TextView lblAdvertisement;

  @NonNull
  public final ProgressBar loadingAdProgress;

  private BannerRewardedWeightSuggestionBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull ImageView icArrowAds, @NonNull ImageView icPlayAds,
      @NonNull TextView lblAdvertisement, @NonNull ProgressBar loadingAdProgress) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icArrowAds = icArrowAds;
    this.icPlayAds = icPlayAds;
    this.lblAdvertisement = lblAdvertisement;
    this.loadingAdProgress = loadingAdProgress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerRewardedWeightSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerRewardedWeightSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attaching is
    // left to the next step so that attachToParent decides it; a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.banner_rewarded_weight_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerRewardedWeightSuggestionBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails before any missing-view
    // check.
    CardView cardView = (CardView) rootView;

    int id;
    // Each step sets id before searching, so a break leaves id holding the first id not found;
    // when all four are present, control returns from inside the block.
    missingId: {
      id = R.id.icArrowAds;
      ImageView icArrowAds = ViewBindings.findChildViewById(rootView, id);
      if (icArrowAds == null) {
        break missingId;
      }

      id = R.id.icPlayAds;
      ImageView icPlayAds = ViewBindings.findChildViewById(rootView, id);
      if (icPlayAds == null) {
        break missingId;
      }

      id = R.id.lblAdvertisement;
      TextView lblAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (lblAdvertisement == null) {
        break missingId;
      }

      id = R.id.loadingAdProgress;
      ProgressBar loadingAdProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingAdProgress == null) {
        break missingId;
      }

      return new BannerRewardedWeightSuggestionBinding((CardView) rootView, cardView, icArrowAds,
          icPlayAds, lblAdvertisement, loadingAdProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
