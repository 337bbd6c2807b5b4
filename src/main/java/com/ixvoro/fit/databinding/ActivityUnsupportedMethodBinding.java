/*
 * Binds the unsupported-method layout's views into final fields. inflate builds the tree from the
 * layout resource, and bind finds the close button, image and info text below the root, reusing
 * the root itself as layoutContent. It throws naming the first id that is missing.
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

public final class ActivityUnsupportedMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final ImageView imageView;

  /**
   * Same view as rootView; both are set from the one root passed to bind.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView txtInfo;

  private ActivityUnsupportedMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull ImageView imageView,
      @NonNull ConstraintLayout layoutContent, @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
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
  public static ActivityUnsupportedMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnsupportedMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand only when asked, which requires parent to
    // be non-null in that case.
    View root = inflater.inflate(R.layout.activity_unsupported_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnsupportedMethodBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root stands in for layoutContent by a direct cast, with no id check; if the root is
      // not a ConstraintLayout this throws ClassCastException before txtInfo is looked up.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      return new ActivityUnsupportedMethodBinding((ConstraintLayout) rootView, btnClose, imageView,
          layoutContent, txtInfo);
    }
    // id holds R.id.btnClose, R.id.imageView or R.id.txtInfo here, whichever lookup came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
