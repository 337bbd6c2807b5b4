/*
 * Binds the subscription benefit list: four icon and label pairs numbered 0 to 3, plus a left
 * Barrier, under a ConstraintLayout root. Both inflate overloads build the tree and call bind,
 * which can also be used alone on a tree inflated elsewhere. bind looks up all nine children in a
 * fixed order: icons first, then labels, then the barrier. It casts the root to ConstraintLayout
 * only when building the result, and it either returns a fully set binding or throws naming the
 * first missing id.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;

public final class ContentSubscriptionBenefitsRedesignedBinding implements ViewBinding {
  /**
   * getRoot returns this as ConstraintLayout, so callers can use constraint APIs without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Icon fields icBenefit0 to icBenefit3 pair by suffix with lblBenefit0 to lblBenefit3; nothing
   * in this class enforces the pairing beyond the shared index in the names.
   */
  @NonNull
  public final ImageView icBenefit0;

  @NonNull
  public final ImageView icBenefit1;

  @NonNull
  public final ImageView icBenefit2;

  @NonNull
  public final ImageView icBenefit3;

  @NonNull
  public final TextView lblBenefit0;

  @NonNull
  public final TextView lblBenefit1;

  @NonNull
  public final TextView lblBenefit2;

  @NonNull
  public final TextView lblBenefit3;

  /**
   * A Barrier is a ConstraintLayout helper that sits among the children, so it is found by id like
   * any other view and is required just as strictly.
   */
  @NonNull
  public final Barrier leftBarrier;

  private ContentSubscriptionBenefitsRedesignedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icBenefit0, @NonNull ImageView icBenefit1, @NonNull ImageView icBenefit2,
      @NonNull ImageView icBenefit3, @NonNull TextView lblBenefit0, @NonNull TextView lblBenefit1,
      @NonNull TextView lblBenefit2, @NonNull TextView lblBenefit3, @NonNull Barrier leftBarrier) {
    this.rootView = rootView;
    this.icBenefit0 = icBenefit0;
    this.icBenefit1 = icBenefit1;
    this.icBenefit2 = icBenefit2;
    this.icBenefit3 = icBenefit3;
    this.lblBenefit0 = lblBenefit0;
    this.lblBenefit1 = lblBenefit1;
    this.lblBenefit2 = lblBenefit2;
    this.lblBenefit3 = lblBenefit3;
    this.leftBarrier = leftBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSubscriptionBenefitsRedesignedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent is needed when attachToParent is true, since addView is called on it. With false it
   * only provides layout params for the root.
   */
  @NonNull
  public static ContentSubscriptionBenefitsRedesignedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root equal to the layout's own ConstraintLayout; attach
    // true would return parent and break the cast in bind.
    View root = inflater.inflate(R.layout.content_subscription_benefits_redesigned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSubscriptionBenefitsRedesignedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order decides which id is reported. If both icBenefit2 and lblBenefit0 are missing,
    // the message names icBenefit2, because every icon is checked before any label.
    missingId: {
      id = R.id.icBenefit0;
      ImageView icBenefit0 = ViewBindings.findChildViewById(rootView, id);
      if (icBenefit0 == null) {
        break missingId;
      }

      id = R.id.icBenefit1;
      ImageView icBenefit1 = ViewBindings.findChildViewById(rootView, id);
      if (icBenefit1 == null) {
        break missingId;
      }

      id = R.id.icBenefit2;
      ImageView icBenefit2 = ViewBindings.findChildViewById(rootView, id);
      if (icBenefit2 == null) {
        break missingId;
      }

      id = R.id.icBenefit3;
      ImageView icBenefit3 = ViewBindings.findChildViewById(rootView, id);
      if (icBenefit3 == null) {
        break missingId;
      }

      id = R.id.lblBenefit0;
      TextView lblBenefit0 = ViewBindings.findChildViewById(rootView, id);
      if (lblBenefit0 == null) {
        break missingId;
      }

      id = R.id.lblBenefit1;
      TextView lblBenefit1 = ViewBindings.findChildViewById(rootView, id);
      if (lblBenefit1 == null) {
        break missingId;
      }

      id = R.id.lblBenefit2;
      TextView lblBenefit2 = ViewBindings.findChildViewById(rootView, id);
      if (lblBenefit2 == null) {
        break missingId;
      }

      id = R.id.lblBenefit3;
      TextView lblBenefit3 = ViewBindings.findChildViewById(rootView, id);
      if (lblBenefit3 == null) {
        break missingId;
      }

      // Checked last, so a missing barrier is only reported once all eight icons and labels have
      // been found.
      id = R.id.leftBarrier;
      Barrier leftBarrier = ViewBindings.findChildViewById(rootView, id);
      if (leftBarrier == null) {
        break missingId;
      }

      // The root cast happens only here, after all nine lookups pass. A root that is not a
      // ConstraintLayout but has all the children throws ClassCastException at this point instead
      // of the missing-view error.
      return new ContentSubscriptionBenefitsRedesignedBinding((ConstraintLayout) rootView, icBenefit0,
          icBenefit1, icBenefit2, icBenefit3, lblBenefit0, lblBenefit1, lblBenefit2, lblBenefit3,
          leftBarrier);
    }
    // getResourceName gives the package:id/name form of the last id tried. For example, a missing
    // lblBenefit3 ends the message with id/lblBenefit3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
