/*
 * Holds typed references to the optional sign-in screen built from
 * R.layout.activity_optional_signin: two MaterialButtons, two ImageViews, a ProgressView, a
 * TextView and the root. inflate creates the tree and passes it to bind. bind looks up six
 * children by id in a fixed order and casts the root for layoutContent. The first absent child
 * aborts with an exception carrying its resource name, and only a complete set reaches the private
 * constructor.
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
import com.ixvoro.fit.ui.custom.ProgressView;
import com.google.android.material.button.MaterialButton;

public final class ActivityOptionalSigninBinding implements ViewBinding {
  /**
   * Returned by getRoot and shared with layoutContent, which bind sets to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOptionalSignin;

  @NonNull
  public final MaterialButton btnSignin;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final ImageView scrimBottom;

  @NonNull
  public final TextView txtValueProposition;

  private ActivityOptionalSigninBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOptionalSignin, @NonNull MaterialButton btnSignin,
      @NonNull ImageView imageView, @NonNull ConstraintLayout layoutContent,
      @NonNull ProgressView progress, @NonNull ImageView scrimBottom,
      @NonNull TextView txtValueProposition) {
    this.rootView = rootView;
    this.btnOptionalSignin = btnOptionalSignin;
    this.btnSignin = btnSignin;
    this.imageView = imageView;
    this.layoutContent = layoutContent;
    this.progress = progress;
    this.scrimBottom = scrimBottom;
    this.txtValueProposition = txtValueProposition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOptionalSigninBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptionalSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the return value is the layout root, which bind casts to
    // ConstraintLayout; attaching follows only when requested.
    View root = inflater.inflate(R.layout.activity_optional_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptionalSigninBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id set.
    int id;
    // Order is btnOptionalSignin, btnSignin, imageView, progress, scrimBottom,
    // txtValueProposition, so if both buttons are absent the message names btnOptionalSignin.
    missingId: {
      id = R.id.btnOptionalSignin;
      MaterialButton btnOptionalSignin = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionalSignin == null) {
        break missingId;
      }

      id = R.id.btnSignin;
      MaterialButton btnSignin = ViewBindings.findChildViewById(rootView, id);
      if (btnSignin == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Placed between lookups; a root that is not a ConstraintLayout throws ClassCastException
      // here, after the first three children were already found.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scrimBottom;
      ImageView scrimBottom = ViewBindings.findChildViewById(rootView, id);
      if (scrimBottom == null) {
        break missingId;
      }

      id = R.id.txtValueProposition;
      TextView txtValueProposition = ViewBindings.findChildViewById(rootView, id);
      if (txtValueProposition == null) {
        break missingId;
      }

      return new ActivityOptionalSigninBinding((ConstraintLayout) rootView, btnOptionalSignin,
          btnSignin, imageView, layoutContent, progress, scrimBottom, txtValueProposition);
    }
    // Converts the id kept from the failing step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
