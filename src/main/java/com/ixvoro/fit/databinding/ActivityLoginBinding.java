/*
 * Holds typed references to the views of the login screen layout, so callers avoid repeated id
 * lookups. inflate builds the view tree from R.layout.activity_login and hands it to bind. bind
 * finds each required child by id and fails fast on the first absent one, and only then calls the
 * private constructor. An instance therefore exists only when every field has been resolved, and
 * all fields are final, so the references stay fixed for the binding's lifetime.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.ui.custom.ProgressView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as ConstraintLayout;
   * it is the same object as the public content field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnForgotten;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView imgLogoBanner;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputEditText txtEmail;

  @NonNull
  public final TextInputEditText txtPassword;

  /**
   * Private so the only route to an instance is bind, which has already checked that each argument
   * was found.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnForgotten, @NonNull MaterialButton btnLogin,
      @NonNull LinearLayout constraintLayout, @NonNull ConstraintLayout content,
      @NonNull ImageView imgLogoBanner, @NonNull TextInputLayout layoutEmail,
      @NonNull TextInputLayout layoutPassword, @NonNull ProgressView progress,
      @NonNull ScrollView scrollView, @NonNull TextInputEditText txtEmail,
      @NonNull TextInputEditText txtPassword) {
    this.rootView = rootView;
    this.btnForgotten = btnForgotten;
    this.btnLogin = btnLogin;
    this.constraintLayout = constraintLayout;
    this.content = content;
    this.imgLogoBanner = imgLogoBanner;
    this.layoutEmail = layoutEmail;
    this.layoutPassword = layoutPassword;
    this.progress = progress;
    this.scrollView = scrollView;
    this.txtEmail = txtEmail;
    this.txtPassword = txtPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the tree gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the call returns the layout's own root
    // rather than the parent; attaching is done separately below, and bind always receives the
    // view it must cast.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id set.
    int id;
    // Lookups run in this fixed order, so when several views are absent the error reports the
    // first one reached, e.g. btnForgotten before btnLogin.
    missingId: {
      id = R.id.btnForgotten;
      MaterialButton btnForgotten = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotten == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      LinearLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Taken by casting the root itself rather than by id lookup; a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view error.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.imgLogoBanner;
      ImageView imgLogoBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoBanner == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      TextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      TextInputLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextInputEditText txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      TextInputEditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, btnForgotten, btnLogin,
          constraintLayout, content, imgLogoBanner, layoutEmail, layoutPassword, progress,
          scrollView, txtEmail, txtPassword);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
