/*
 * Wraps the subscription-thank layout, whose root is a ConstraintLayout, in a holder with one
 * final field per required view. inflate creates the tree and passes its root to bind, which
 * checks each id in turn. It throws naming the first one missing, and otherwise builds the binding
 * through the private constructor.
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

public final class ActivitySubscriptionThankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final ImageView imgSubscription;

  /**
   * The same object as the root: bind casts rootView into both this field and rootView, so the two
   * refer to one view.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private ActivitySubscriptionThankBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull ImageView imgSubscription,
      @NonNull ConstraintLayout layoutContent, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgSubscription = imgSubscription;
    this.layoutContent = layoutContent;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionThankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionThankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; with attachToParent true a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_subscription_thank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionThankBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // layoutContent has no lookup, so id is not updated for it and still names the last checked
    // view; only real lookups can break out of this block.
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgSubscription;
      ImageView imgSubscription = ViewBindings.findChildViewById(rootView, id);
      if (imgSubscription == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById searches only below rootView and this field is
      // the root itself, taken by cast. A root that is not a ConstraintLayout fails here with
      // ClassCastException, before txtSubtitle and txtTitle are checked.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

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

      return new ActivitySubscriptionThankBinding((ConstraintLayout) rootView, btnClose,
          imgSubscription, layoutContent, txtSubtitle, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
