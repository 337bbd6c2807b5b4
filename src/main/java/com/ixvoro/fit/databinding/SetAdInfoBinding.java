/*
 * Binds the set_ad_info layout to typed fields; it is rooted at an AdInfoPageView with a
 * MaterialButton, an ImageView and a TextView. inflate creates the tree and optionally attaches
 * it, then calls bind. bind finds btnRemoveAds, imageView and txtInfo by id in that order and
 * reports the first absent one through a NullPointerException with its resource name. Otherwise it
 * constructs the binding.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.workout.detailed.page.AdInfoPageView;
import com.google.android.material.button.MaterialButton;

public final class SetAdInfoBinding {
  @NonNull
  private final AdInfoPageView rootView;

  @NonNull
  public final MaterialButton btnRemoveAds;

  @NonNull
  public final ImageView imageView;

  /**
   * The root view itself; bind stores the same cast reference here and in rootView.
   */
  @NonNull
  public final AdInfoPageView setAdInfoView;

  @NonNull
  public final TextView txtInfo;

  private SetAdInfoBinding(@NonNull AdInfoPageView rootView, @NonNull MaterialButton btnRemoveAds,
      @NonNull ImageView imageView, @NonNull AdInfoPageView setAdInfoView,
      @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.btnRemoveAds = btnRemoveAds;
    this.imageView = imageView;
    this.setAdInfoView = setAdInfoView;
    this.txtInfo = txtInfo;
  }

  @NonNull
  public AdInfoPageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SetAdInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetAdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Adding to it waits for the
    // attachToParent check, which needs a non-null parent.
    View root = inflater.inflate(R.layout.set_ad_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetAdInfoBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.btnRemoveAds;
      MaterialButton btnRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAds == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Falls between the imageView and txtInfo lookups. If btnRemoveAds and imageView are present
      // but the root is another type, ClassCastException is thrown before txtInfo is checked.
      AdInfoPageView setAdInfoView = (AdInfoPageView) rootView;

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      return new SetAdInfoBinding((AdInfoPageView) rootView, btnRemoveAds, imageView, setAdInfoView,
          txtInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
