/*
 * Binds the activity_active_subscription layout, whose root is a ScrollView, into typed fields for
 * three cards and four text views. The inflate overloads inflate the layout and delegate to bind.
 * bind casts the root, resolves each child by ID in a fixed order, and either returns an immutable
 * binding or throws, naming the first missing view. activeSubscriptionView and getRoot both return
 * that root ScrollView.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;

public final class ActivityActiveSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView activeSubscriptionView;

  @NonNull
  public final CardView cardAccount;

  @NonNull
  public final CardView cardChangeSubscription;

  @NonNull
  public final CardView cardSupport;

  @NonNull
  public final TextView txtAccount;

  @NonNull
  public final TextView txtEnd;

  @NonNull
  public final TextView txtSource;

  @NonNull
  public final TextView txtType;

  /**
   * Reached only from bind after all seven child lookups have succeeded.
   */
  private ActivityActiveSubscriptionBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView activeSubscriptionView, @NonNull CardView cardAccount,
      @NonNull CardView cardChangeSubscription, @NonNull CardView cardSupport,
      @NonNull TextView txtAccount, @NonNull TextView txtEnd, @NonNull TextView txtSource,
      @NonNull TextView txtType) {
    this.rootView = rootView;
    this.activeSubscriptionView = activeSubscriptionView;
    this.cardAccount = cardAccount;
    this.cardChangeSubscription = cardChangeSubscription;
    this.cardSupport = cardSupport;
    this.txtAccount = txtAccount;
    this.txtEnd = txtEnd;
    this.txtSource = txtSource;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate LayoutParams. Attaching is done by hand below so that
    // the method can still bind the layout root.
    View root = inflater.inflate(R.layout.activity_active_subscription, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveSubscriptionBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // and never reaches the missing-view message.
    ScrollView activeSubscriptionView = (ScrollView) rootView;

    // Keeps the current lookup's ID for the error path after the block.
    int id;
    missingId: {
      id = R.id.cardAccount;
      CardView cardAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardAccount == null) {
        break missingId;
      }

      id = R.id.cardChangeSubscription;
      CardView cardChangeSubscription = ViewBindings.findChildViewById(rootView, id);
      if (cardChangeSubscription == null) {
        break missingId;
      }

      id = R.id.cardSupport;
      CardView cardSupport = ViewBindings.findChildViewById(rootView, id);
      if (cardSupport == null) {
        break missingId;
      }

      id = R.id.txtAccount;
      TextView txtAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtAccount == null) {
        break missingId;
      }

      id = R.id.txtEnd;
      TextView txtEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtEnd == null) {
        break missingId;
      }

      id = R.id.txtSource;
      TextView txtSource = ViewBindings.findChildViewById(rootView, id);
      if (txtSource == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // rootView is cast a second time here from the same argument, so it is identical to
      // activeSubscriptionView.
      return new ActivityActiveSubscriptionBinding((ScrollView) rootView, activeSubscriptionView,
          cardAccount, cardChangeSubscription, cardSupport, txtAccount, txtEnd, txtSource, txtType);
    }
    // Reached only through a break. For example, if cardSupport is missing while both earlier
    // cards exist, id is R.id.cardSupport, and txtAccount through txtType are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
