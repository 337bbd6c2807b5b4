/*
 * Binds the weight-input layout's views to typed fields, among them a card holding a total-weight
 * text. inflate builds the tree from R.layout.activity_input_weight and passes the root to bind.
 * bind looks up eight children by id in declaration order and casts the root to FrameLayout for
 * the private field. It throws naming the first id it fails to find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityInputWeightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a FrameLayout; the view with this id must be one, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout barrier;

  @NonNull
  public final FloatingActionButton btnDone;

  @NonNull
  public final CardView cardTotalWeight;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ScrollView layoutContent;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtTotalWeight;

  private ActivityInputWeightBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout barrier,
      @NonNull FloatingActionButton btnDone, @NonNull CardView cardTotalWeight,
      @NonNull ImageView imageView, @NonNull ScrollView layoutContent, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull TextView txtTotalWeight) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnDone = btnDone;
    this.cardTotalWeight = cardTotalWeight;
    this.imageView = imageView;
    this.layoutContent = layoutContent;
    this.subtitle = subtitle;
    this.title = title;
    this.txtTotalWeight = txtTotalWeight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root comes back with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, never by the inflater; a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.activity_input_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputWeightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups stop at the first miss, so with barrier absent none of the other seven ids is
    // searched.
    missingId: {
      id = R.id.barrier;
      FrameLayout barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnDone;
      FloatingActionButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cardTotalWeight;
      // CardView comes from the androidx cardview library; the id must sit on that class or a
      // subclass.
      CardView cardTotalWeight = ViewBindings.findChildViewById(rootView, id);
      if (cardTotalWeight == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      // Found among the root's children, because the FrameLayout root itself is not searched.
      ScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtTotalWeight;
      TextView txtTotalWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalWeight == null) {
        break missingId;
      }

      // The cast only succeeds for a FrameLayout root; otherwise ClassCastException escapes
      // instead of the missing-view error.
      return new ActivityInputWeightBinding((FrameLayout) rootView, barrier, btnDone,
          cardTotalWeight, imageView, layoutContent, subtitle, title, txtTotalWeight);
    }
    // Example: if every view through title is found but txtTotalWeight is missing, id is
    // R.id.txtTotalWeight, the last one checked, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
