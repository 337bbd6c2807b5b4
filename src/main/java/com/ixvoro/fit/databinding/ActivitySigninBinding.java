/*
 * Maps the sign-in layout onto typed view fields, creating the layout with inflate or wrapping an
 * existing tree with bind. Each inflate overload ends in bind, which checks the required children
 * in field order, one lookup per id, and stops at the first that is absent. layoutContent is not
 * looked up but taken from the root itself, so it is the same view as getRoot(). The constructor
 * runs only once every lookup has succeeded, so a binding never holds a null field; otherwise a
 * NullPointerException carries the resource name of the missing id.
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

public final class ActivitySigninBinding implements ViewBinding {
  /**
   * Holds the inflated or passed-in tree that getRoot returns, for use as the activity content or
   * as a child of a parent.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnFacebookLogin;

  @NonNull
  public final MaterialButton btnGoogleLogin;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnSignup;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgLogoBanner;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for an id.
   */
  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final TextView txtRegularSignin;

  @NonNull
  public final TextView txtSocialMediaHint;

  @NonNull
  public final TextView txtValueProposition;

  private ActivitySigninBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnFacebookLogin, @NonNull MaterialButton btnGoogleLogin,
      @NonNull MaterialButton btnLogin, @NonNull MaterialButton btnSignup,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imgLogoBanner,
      @NonNull FrameLayout layoutContent, @NonNull ProgressView progress,
      @NonNull TextView txtRegularSignin, @NonNull TextView txtSocialMediaHint,
      @NonNull TextView txtValueProposition) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFacebookLogin = btnFacebookLogin;
    this.btnGoogleLogin = btnGoogleLogin;
    this.btnLogin = btnLogin;
    this.btnSignup = btnSignup;
    this.constraintLayout = constraintLayout;
    this.imgLogoBanner = imgLogoBanner;
    this.layoutContent = layoutContent;
    this.progress = progress;
    this.txtRegularSignin = txtRegularSignin;
    this.txtSocialMediaHint = txtSocialMediaHint;
    this.txtValueProposition = txtValueProposition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent is applied by the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySigninBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and the first null one decides the id in the exception, so if
      // btnLogin and txtValueProposition are both missing, the message names btnLogin.
      id = R.id.btnBack;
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

      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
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

      // Cast without a lookup, placed between the imgLogoBanner and progress checks; a root that
      // is not a FrameLayout throws ClassCastException here, after the first seven ids have
      // already been found.
      FrameLayout layoutContent = (FrameLayout) rootView;

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txtRegularSignin;
      TextView txtRegularSignin = ViewBindings.findChildViewById(rootView, id);
      if (txtRegularSignin == null) {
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

      return new ActivitySigninBinding((FrameLayout) rootView, btnBack, btnFacebookLogin,
          btnGoogleLogin, btnLogin, btnSignup, constraintLayout, imgLogoBanner, layoutContent,
          progress, txtRegularSignin, txtSocialMediaHint, txtValueProposition);
    }
    // Runs only after a break, with id set to the failing lookup; getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
