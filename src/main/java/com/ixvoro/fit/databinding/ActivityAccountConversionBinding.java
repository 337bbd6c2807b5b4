/*
 * Binds the views of the activity_account_conversion layout into typed, final fields so callers
 * can reach them without repeated lookups. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated root to bind. Both paths end in bind, which
 * resolves each required child by ID and either builds the binding or throws, naming the first
 * view it could not find. The root FrameLayout is exposed twice, through getRoot and as
 * layoutContent, because both refer to the same object.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityAccountConversionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnFacebookLogin;

  @NonNull
  public final MaterialButton btnGoogleLogin;

  @NonNull
  public final MaterialButton btnSignup;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgLogoBanner;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final TextView txtSocialMediaHint;

  @NonNull
  public final TextView txtValueProposition;

  /**
   * The constructor is private, so instances come only from bind, and bind calls it only after
   * every lookup has returned a non-null view.
   */
  private ActivityAccountConversionBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnFacebookLogin, @NonNull MaterialButton btnGoogleLogin,
      @NonNull MaterialButton btnSignup, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imgLogoBanner, @NonNull FrameLayout layoutContent,
      @NonNull ProgressView progress, @NonNull TextView txtSocialMediaHint,
      @NonNull TextView txtValueProposition) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFacebookLogin = btnFacebookLogin;
    this.btnGoogleLogin = btnGoogleLogin;
    this.btnSignup = btnSignup;
    this.constraintLayout = constraintLayout;
    this.imgLogoBanner = imgLogoBanner;
    this.layoutContent = layoutContent;
    this.progress = progress;
    this.txtSocialMediaHint = txtSocialMediaHint;
    this.txtValueProposition = txtValueProposition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountConversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent.
    // Passing the parent still lets LayoutParams be built from the root's XML attributes.
    View root = inflater.inflate(R.layout.activity_account_conversion, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountConversionBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break it names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below and skips the
    // constructor. Reaching the return means all nine lookups succeeded.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the root's descendants but never matches the root itself.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFacebookLogin;
      MaterialButton btnFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookLogin == null) {
        break missingId;
      }

      id = R.id.btnGoogleLogin;
      MaterialButton btnGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleLogin == null) {
        break missingId;
      }

      id = R.id.btnSignup;
      MaterialButton btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imgLogoBanner;
      ImageView imgLogoBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoBanner == null) {
        break missingId;
      }

      // The root cannot be found by child lookup, so it is cast instead. A root that is not a
      // FrameLayout fails here with ClassCastException rather than with the missing-view error.
      FrameLayout layoutContent = (FrameLayout) rootView;

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txtSocialMediaHint;
      TextView txtSocialMediaHint = ViewBindings.findChildViewById(rootView, id);
      if (txtSocialMediaHint == null) {
        break missingId;
      }

      id = R.id.txtValueProposition;
      TextView txtValueProposition = ViewBindings.findChildViewById(rootView, id);
      if (txtValueProposition == null) {
        break missingId;
      }

      return new ActivityAccountConversionBinding((FrameLayout) rootView, btnBack,
          btnFacebookLogin, btnGoogleLogin, btnSignup, constraintLayout, imgLogoBanner,
          layoutContent, progress, txtSocialMediaHint, txtValueProposition);
    }
    // Example: if btnGoogleLogin is absent, id still holds R.id.btnGoogleLogin, and
    // getResourceName gives that name in package:id/btnGoogleLogin form.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. Views after it are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
