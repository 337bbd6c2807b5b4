/*
 * Binds the content_subscription_benefits layout to typed fields. inflate builds the tree and
 * passes its root to bind, which requires twenty-one children by id and a ConstraintLayout root.
 * Lookups run in a fixed order, and the first null stops the sequence with a NullPointerException
 * naming that id. Instances come only from bind, and each field is final, so the references are
 * fixed for the binding's life.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;

public final class ContentSubscriptionBenefitsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts it to ConstraintLayout rather than
   * looking it up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icFreeBenefit0;

  @NonNull
  public final ImageView icFreeBenefit3;

  @NonNull
  public final ImageView icFreeBenefit4;

  @NonNull
  public final ImageView icPaidBenefit3;

  @NonNull
  public final TextView lblBenefit0;

  @NonNull
  public final TextView lblBenefit1;

  @NonNull
  public final TextView lblBenefit2;

  @NonNull
  public final TextView lblBenefit3;

  @NonNull
  public final TextView lblBenefit4;

  @NonNull
  public final TextView lblBenefit5;

  @NonNull
  public final TextView lblBenefit6;

  @NonNull
  public final TextView lblBenefit7;

  @NonNull
  public final TextView lblBenefit8;

  @NonNull
  public final TextView lblBenefit9;

  @NonNull
  public final TextView lblFree;

  @NonNull
  public final TextView lblPro;

  /**
   * Barriers are ConstraintLayout helpers, but bind requires them like any other view. Removing
   * either one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier leftBarrier;

  @NonNull
  public final FrameLayout leftSeparator;

  @NonNull
  public final Barrier rightBarrier;

  @NonNull
  public final FrameLayout rightSeparator;

  @NonNull
  public final TextView txtFreePlanCreation;

  /**
   * Private, so instances come only from bind after every lookup has passed. Fourteen TextView
   * parameters sit side by side, so a reordering in the call from bind would compile and silently
   * bind the wrong labels to fields.
   */
  private ContentSubscriptionBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icFreeBenefit0, @NonNull ImageView icFreeBenefit3,
      @NonNull ImageView icFreeBenefit4, @NonNull ImageView icPaidBenefit3,
      @NonNull TextView lblBenefit0, @NonNull TextView lblBenefit1, @NonNull TextView lblBenefit2,
      @NonNull TextView lblBenefit3, @NonNull TextView lblBenefit4, @NonNull TextView lblBenefit5,
      @NonNull TextView lblBenefit6, @NonNull TextView lblBenefit7, @NonNull TextView lblBenefit8,
      @NonNull TextView lblBenefit9, @NonNull TextView lblFree, @NonNull TextView lblPro,
      @NonNull Barrier leftBarrier, @NonNull FrameLayout leftSeparator,
      @NonNull Barrier rightBarrier, @NonNull FrameLayout rightSeparator,
      @NonNull TextView txtFreePlanCreation) {
    this.rootView = rootView;
    this.icFreeBenefit0 = icFreeBenefit0;
    this.icFreeBenefit3 = icFreeBenefit3;
    this.icFreeBenefit4 = icFreeBenefit4;
    this.icPaidBenefit3 = icPaidBenefit3;
    this.lblBenefit0 = lblBenefit0;
    this.lblBenefit1 = lblBenefit1;
    this.lblBenefit2 = lblBenefit2;
    this.lblBenefit3 = lblBenefit3;
    this.lblBenefit4 = lblBenefit4;
    this.lblBenefit5 = lblBenefit5;
    this.lblBenefit6 = lblBenefit6;
    this.lblBenefit7 = lblBenefit7;
    this.lblBenefit8 = lblBenefit8;
    this.lblBenefit9 = lblBenefit9;
    this.lblFree = lblFree;
    this.lblPro = lblPro;
    this.leftBarrier = leftBarrier;
    this.leftSeparator = leftSeparator;
    this.rightBarrier = rightBarrier;
    this.rightSeparator = rightSeparator;
    this.txtFreePlanCreation = txtFreePlanCreation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSubscriptionBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSubscriptionBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root can get layout params from it. Attach stays false so that
    // the inflated root, not the parent, is returned and then bound.
    View root = inflater.inflate(R.layout.content_subscription_benefits, parent, false);
    // Attaching with a null parent throws a NullPointerException from addView, so callers that
    // pass true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSubscriptionBenefitsBinding bind(@NonNull View rootView) {
    // Every lookup breaks out to the shared error path with the id of the missing view.
    int id;
    // The shared error path after this block reads id, so each lookup assigns it before searching.
    missingId: {
      // This order decides which view is reported. If icFreeBenefit0 and lblPro are both absent,
      // only icFreeBenefit0 is named, because its check breaks out first.
      id = R.id.icFreeBenefit0;
      ImageView icFreeBenefit0 = ViewBindings.findChildViewById(rootView, id);
      if (icFreeBenefit0 == null) {
        break missingId;
      }

      id = R.id.icFreeBenefit3;
      ImageView icFreeBenefit3 = ViewBindings.findChildViewById(rootView, id);
      if (icFreeBenefit3 == null) {
        break missingId;
      }

      id = R.id.icFreeBenefit4;
      ImageView icFreeBenefit4 = ViewBindings.findChildViewById(rootView, id);
      if (icFreeBenefit4 == null) {
        break missingId;
      }

      id = R.id.icPaidBenefit3;
      ImageView icPaidBenefit3 = ViewBindings.findChildViewById(rootView, id);
      if (icPaidBenefit3 == null) {
        break missingId;
      }

      // The ten lblBenefit labels are required individually. A layout missing any single one fails
      // here even if the others exist.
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

      id = R.id.lblBenefit4;
      TextView lblBenefit4 = ViewBindings.findChildViewById(rootView, id);
      if (lblBenefit4 == null) {
        break missingId;
      }

      id = R.id.lblBenefit5;
      TextView lblBenefit5 = ViewBindings.findChildViewById(rootView, id);
      if (lblBenefit5 == null) {
        break missingId;
      }

      id = R.id.lblBenefit6;
      TextView lblBenefit6 = ViewBindings.findChildViewById(rootView, id);
      if (lblBenefit6 == null) {
        break missingId;
      }

      id = R.id.lblBenefit7;
      TextView lblBenefit7 = ViewBindings.findChildViewById(rootView, id);
      if (lblBenefit7 == null) {
        break missingId;
      }

      id = R.id.lblBenefit8;
      TextView lblBenefit8 = ViewBindings.findChildViewById(rootView, id);
      if (lblBenefit8 == null) {
        break missingId;
      }

      id = R.id.lblBenefit9;
      TextView lblBenefit9 = ViewBindings.findChildViewById(rootView, id);
      if (lblBenefit9 == null) {
        break missingId;
      }

      id = R.id.lblFree;
      TextView lblFree = ViewBindings.findChildViewById(rootView, id);
      if (lblFree == null) {
        break missingId;
      }

      id = R.id.lblPro;
      TextView lblPro = ViewBindings.findChildViewById(rootView, id);
      if (lblPro == null) {
        break missingId;
      }

      // Found with the same typed lookup as the other views. The id must belong to a Barrier in
      // the layout, or the assignment to this type fails with a ClassCastException.
      id = R.id.leftBarrier;
      Barrier leftBarrier = ViewBindings.findChildViewById(rootView, id);
      if (leftBarrier == null) {
        break missingId;
      }

      id = R.id.leftSeparator;
      FrameLayout leftSeparator = ViewBindings.findChildViewById(rootView, id);
      if (leftSeparator == null) {
        break missingId;
      }

      id = R.id.rightBarrier;
      Barrier rightBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rightBarrier == null) {
        break missingId;
      }

      id = R.id.rightSeparator;
      FrameLayout rightSeparator = ViewBindings.findChildViewById(rootView, id);
      if (rightSeparator == null) {
        break missingId;
      }

      // The resource id name differs from the field name. When this view is absent, the message
      // names com.ixvoro.fit:id/txt_free_plan_creation, so search the layout for that form rather
      // than txtFreePlanCreation.
      id = R.id.txt_free_plan_creation;
      TextView txtFreePlanCreation = ViewBindings.findChildViewById(rootView, id);
      if (txtFreePlanCreation == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The root is cast to ConstraintLayout
      // here, so a root of another type fails with a ClassCastException, but only after the
      // lookups pass.
      return new ContentSubscriptionBenefitsBinding((ConstraintLayout) rootView, icFreeBenefit0,
          icFreeBenefit3, icFreeBenefit4, icPaidBenefit3, lblBenefit0, lblBenefit1, lblBenefit2,
          lblBenefit3, lblBenefit4, lblBenefit5, lblBenefit6, lblBenefit7, lblBenefit8, lblBenefit9,
          lblFree, lblPro, leftBarrier, leftSeparator, rightBarrier, rightSeparator,
          txtFreePlanCreation);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    // getResourceName turns it into the package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
