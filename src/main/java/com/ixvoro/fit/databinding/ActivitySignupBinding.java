/*
 * Maps the sign-up layout onto typed view fields under a ConstraintLayout root, either through
 * inflate or by calling bind on an existing tree. bind looks up each required child by id in field
 * order and leaves the labeled block at the first that is absent, reporting that id in a
 * NullPointerException. content is the root itself, so it and getRoot() are the same view. The
 * name, email and both password entries each have a TextInputLayout field and a TextInputEditText
 * field, and all of them must be found for the binding to be built.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivitySignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSignup;

  @NonNull
  public final CheckBox chkNewsletter;

  /**
   * Same view as rootView: bind casts the root instead of finding it by id.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputLayout layoutName;

  @NonNull
  public final TextInputLayout layoutPassword;

  /**
   * Looked up by its own id, right after layoutPassword; if either one is absent, bind fails.
   */
  @NonNull
  public final TextInputLayout layoutPassword2;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputEditText txtEmail;

  @NonNull
  public final TextInputEditText txtName;

  @NonNull
  public final TextInputEditText txtPassword;

  @NonNull
  public final TextInputEditText txtPassword2;

  private ActivitySignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSignup, @NonNull CheckBox chkNewsletter,
      @NonNull ConstraintLayout content, @NonNull TextInputLayout layoutEmail,
      @NonNull TextInputLayout layoutName, @NonNull TextInputLayout layoutPassword,
      @NonNull TextInputLayout layoutPassword2, @NonNull ProgressView progress,
      @NonNull ScrollView scrollView, @NonNull TextInputEditText txtEmail,
      @NonNull TextInputEditText txtName, @NonNull TextInputEditText txtPassword,
      @NonNull TextInputEditText txtPassword2) {
    this.rootView = rootView;
    this.btnSignup = btnSignup;
    this.chkNewsletter = chkNewsletter;
    this.content = content;
    this.layoutEmail = layoutEmail;
    this.layoutName = layoutName;
    this.layoutPassword = layoutPassword;
    this.layoutPassword2 = layoutPassword2;
    this.progress = progress;
    this.scrollView = scrollView;
    this.txtEmail = txtEmail;
    this.txtName = txtName;
    this.txtPassword = txtPassword;
    this.txtPassword2 = txtPassword2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params; attaching happens in the addView
    // call below, which throws a NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step overwrites id before searching, so at any break id names exactly the view that
      // was not found.
      id = R.id.btnSignup;
      MaterialButton btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.chkNewsletter;
      CheckBox chkNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (chkNewsletter == null) {
        break missingId;
      }

      // The root is cast here, after btnSignup and chkNewsletter are found; a root of another type
      // throws ClassCastException at this point, not the NullPointerException used for missing
      // ids.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.layoutEmail;
      TextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutName;
      TextInputLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      TextInputLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layoutPassword2;
      TextInputLayout layoutPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword2 == null) {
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

      id = R.id.txtName;
      TextInputEditText txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      TextInputEditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txtPassword2;
      TextInputEditText txtPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views; rootView is cast a second
      // time for the root field and is the same object as content.
      return new ActivitySignupBinding((ConstraintLayout) rootView, btnSignup, chkNewsletter,
          content, layoutEmail, layoutName, layoutPassword, layoutPassword2, progress, scrollView,
          txtEmail, txtName, txtPassword, txtPassword2);
    }
    // Example: if only txtPassword2 is absent, eleven lookups succeed, the last one breaks out,
    // and the message ends with the resource name for txtPassword2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
