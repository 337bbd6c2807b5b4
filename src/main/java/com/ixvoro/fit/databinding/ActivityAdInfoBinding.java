/*
 * Binds the activity_ad_info layout, rooted at a ConstraintLayout, into fields for two buttons, an
 * image and an info text. Both inflate paths end in bind. bind checks each child by ID in the
 * order the fields are declared and throws, naming the first ID it cannot find. layoutContent and
 * getRoot expose the same root view.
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
import com.google.android.material.button.MaterialButton;

public final class ActivityAdInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNextSet;

  @NonNull
  public final MaterialButton btnRemoveAds;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the root view itself, assigned by cast in bind, not a nested child.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView txtInfo;

  /**
   * Private, so a binding exists only when bind has found every required view.
   */
  private ActivityAdInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNextSet, @NonNull MaterialButton btnRemoveAds,
      @NonNull ImageView imageView, @NonNull ConstraintLayout layoutContent,
      @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.btnNextSet = btnNextSet;
    this.btnRemoveAds = btnRemoveAds;
    this.imageView = imageView;
    this.layoutContent = layoutContent;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root, which bind needs. A
    // non-null parent still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_ad_info, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdInfoBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved so that the error path can report it.
    int id;
    missingId: {
      id = R.id.btnNextSet;
      MaterialButton btnNextSet = ViewBindings.findChildViewById(rootView, id);
      if (btnNextSet == null) {
        break missingId;
      }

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

      // No lookup happens here, and id keeps the previous value. The cast assumes the root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      return new ActivityAdInfoBinding((ConstraintLayout) rootView, btnNextSet, btnRemoveAds,
          imageView, layoutContent, txtInfo);
    }
    // Example: if only txtInfo is missing, the first three lookups succeed, id is R.id.txtInfo,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
