/*
 * Gives typed access to the views of list_item_statistic_selection, a layout with a CardView root.
 * The inflate overloads end in bind, which finds five children by id in order and throws a
 * NullPointerException naming the first missing one. The root is reachable only through getRoot.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;

public final class ListItemStatisticSelectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtCurrentValue;

  @NonNull
  public final TextView txtName;

  private ListItemStatisticSelectionBinding(@NonNull CardView rootView, @NonNull ImageView imgArrow,
      @NonNull ConstraintLayout layoutCard, @NonNull ProgressBar progressBar,
      @NonNull TextView txtCurrentValue, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.layoutCard = layoutCard;
    this.progressBar = progressBar;
    this.txtCurrentValue = txtCurrentValue;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStatisticSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStatisticSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done apart from inflation; parent must be non-null whenever attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.list_item_statistic_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStatisticSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so if several views are absent the earliest one here is the one
    // reported.
    missingId: {
      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      ConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtCurrentValue;
      TextView txtCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentValue == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass, so a non-CardView root with every child
      // present throws ClassCastException instead of the missing-view error.
      return new ListItemStatisticSelectionBinding((CardView) rootView, imgArrow, layoutCard,
          progressBar, txtCurrentValue, txtName);
    }
    // Example: with progressBar absent, imgArrow and layoutCard are found, id is R.id.progressBar,
    // and getResourceName turns it into a package:id/progressBar string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
