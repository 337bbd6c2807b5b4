/*
 * Gives typed access to list_item_weight_step, a CardView root with two ImageViews and two
 * TextViews. Both inflate overloads end in bind, which finds the four children by id in a fixed
 * order and throws a NullPointerException naming the first missing one. The root is kept only as
 * rootView.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;

public final class ListItemWeightStepBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtValue;

  private ListItemWeightStepBinding(@NonNull CardView rootView, @NonNull ImageView icArrow,
      @NonNull ImageView imageView, @NonNull TextView txtName, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.icArrow = icArrow;
    this.imageView = imageView;
    this.txtName = txtName;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWeightStepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no parent layout params, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWeightStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; addView below does the attach, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_weight_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWeightStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are absent: icArrow,
      // imageView, txtName, txtValue.
      id = R.id.icArrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // The CardView cast runs after all four lookups, so a root of another type with every child
      // present throws ClassCastException, not the missing-view error.
      return new ListItemWeightStepBinding((CardView) rootView, icArrow, imageView, txtName,
          txtValue);
    }
    // Example: with only txtValue absent, three lookups succeed and the message names
    // R.id.txtValue by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
