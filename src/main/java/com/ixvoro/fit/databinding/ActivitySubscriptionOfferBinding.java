/*
 * Wraps the subscription-offer layout in a typed holder whose fields point at its views. inflate
 * builds the view tree from the layout resource and hands the root to bind. bind looks up every
 * required child by id in a fixed order, binds the nested benefits section through that section's
 * own binding class, and passes all results to the private constructor. If any lookup returns
 * null, bind stops at that id and throws instead of returning a partly filled object. Every field
 * is final and set once, so a binding reflects the view tree as it was when bound.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.ui.custom.ProgressView;
import com.google.android.material.button.MaterialButton;

public final class ActivitySubscriptionOfferBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it is given to ScrollView, so that view must be
   * one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView btnMonthly;

  @NonNull
  public final MaterialButton btnPrivacy;

  @NonNull
  public final MaterialButton btnTerms;

  @NonNull
  public final CardView btnYearly;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds a binding for the included benefits section rather than a plain view, built from the
   * view found under layoutBenefits, so that section's children are reached through this object.
   */
  @NonNull
  public final ContentSubscriptionBenefitsRedesignedBinding layoutBenefits;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutMonthlyCardBackground;

  @NonNull
  public final FrameLayout layoutPriceSaving;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final FrameLayout separator0;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtMonthlyConvertedPrice;

  @NonNull
  public final TextView txtMonthlyPrice;

  @NonNull
  public final TextView txtPaymentInfo;

  @NonNull
  public final TextView txtSubscriptionTitle;

  @NonNull
  public final TextView txtYearlyPrice;

  /**
   * Private, so instances come only from bind, which has already checked every lookup for null.
   */
  private ActivitySubscriptionOfferBinding(@NonNull ScrollView rootView,
      @NonNull CardView btnMonthly, @NonNull MaterialButton btnPrivacy,
      @NonNull MaterialButton btnTerms, @NonNull CardView btnYearly, @NonNull ImageView imageView,
      @NonNull ContentSubscriptionBenefitsRedesignedBinding layoutBenefits,
      @NonNull ConstraintLayout layoutContent,
      @NonNull ConstraintLayout layoutMonthlyCardBackground,
      @NonNull FrameLayout layoutPriceSaving, @NonNull ProgressView progress,
      @NonNull FrameLayout separator0, @NonNull TextView txtDiscount,
      @NonNull TextView txtMonthlyConvertedPrice, @NonNull TextView txtMonthlyPrice,
      @NonNull TextView txtPaymentInfo, @NonNull TextView txtSubscriptionTitle,
      @NonNull TextView txtYearlyPrice) {
    this.rootView = rootView;
    this.btnMonthly = btnMonthly;
    this.btnPrivacy = btnPrivacy;
    this.btnTerms = btnTerms;
    this.btnYearly = btnYearly;
    this.imageView = imageView;
    this.layoutBenefits = layoutBenefits;
    this.layoutContent = layoutContent;
    this.layoutMonthlyCardBackground = layoutMonthlyCardBackground;
    this.layoutPriceSaving = layoutPriceSaving;
    this.progress = progress;
    this.separator0 = separator0;
    this.txtDiscount = txtDiscount;
    this.txtMonthlyConvertedPrice = txtMonthlyConvertedPrice;
    this.txtMonthlyPrice = txtMonthlyPrice;
    this.txtPaymentInfo = txtPaymentInfo;
    this.txtSubscriptionTitle = txtSubscriptionTitle;
    this.txtYearlyPrice = txtYearlyPrice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: the root gets no layout params from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivitySubscriptionOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent; a non-null parent still supplies layout params, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_subscription_offer, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes the root of an activity_subscription_offer tree (or any tree with the same ids) and
   * returns a binding whose fields are the found views; ids are checked one after another, so when
   * several are missing only the first in this order is reported.
   */
  @NonNull
  public static ActivitySubscriptionOfferBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id always holds the id of the lookup in progress, so when a break leaves this block it names
    // the view that was not found.
    missingId: {
      id = R.id.btnMonthly;
      // The result is cast to the declared type on assignment, so a view with this id but a
      // different class fails with a ClassCastException rather than a null.
      CardView btnMonthly = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthly == null) {
        break missingId;
      }

      id = R.id.btnPrivacy;
      MaterialButton btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btnTerms;
      MaterialButton btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.btnYearly;
      CardView btnYearly = ViewBindings.findChildViewById(rootView, id);
      if (btnYearly == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutBenefits;
      View layoutBenefits = ViewBindings.findChildViewById(rootView, id);
      if (layoutBenefits == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's own bind, which does its own lookups
      // within that section.
      ContentSubscriptionBenefitsRedesignedBinding binding_layoutBenefits = ContentSubscriptionBenefitsRedesignedBinding.bind(layoutBenefits);

      id = R.id.layoutContent;
      // Here layoutContent is a child found by id rather than the root, since the root is the
      // ScrollView and this field is a ConstraintLayout.
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutMonthlyCardBackground;
      ConstraintLayout layoutMonthlyCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonthlyCardBackground == null) {
        break missingId;
      }

      id = R.id.layoutPriceSaving;
      FrameLayout layoutPriceSaving = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceSaving == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.separator0;
      FrameLayout separator0 = ViewBindings.findChildViewById(rootView, id);
      if (separator0 == null) {
        break missingId;
      }

      id = R.id.txtDiscount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtMonthlyConvertedPrice;
      TextView txtMonthlyConvertedPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthlyConvertedPrice == null) {
        break missingId;
      }

      id = R.id.txtMonthlyPrice;
      TextView txtMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.txtPaymentInfo;
      TextView txtPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentInfo == null) {
        break missingId;
      }

      id = R.id.txtSubscriptionTitle;
      TextView txtSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscriptionTitle == null) {
        break missingId;
      }

      id = R.id.txtYearlyPrice;
      TextView txtYearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtYearlyPrice == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after every lookup succeeded, so a root of
      // another type fails with ClassCastException only once all ids were found.
      return new ActivitySubscriptionOfferBinding((ScrollView) rootView, btnMonthly, btnPrivacy,
          btnTerms, btnYearly, imageView, binding_layoutBenefits, layoutContent,
          layoutMonthlyCardBackground, layoutPriceSaving, progress, separator0, txtDiscount,
          txtMonthlyConvertedPrice, txtMonthlyPrice, txtPaymentInfo, txtSubscriptionTitle,
          txtYearlyPrice);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, e.g. com.ixvoro.fit:id/btnTerms, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, thrown out of bind or either
    // inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
