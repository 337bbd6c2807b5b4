/*
 * Gives typed access to list_item_tool_selection, a CardView root holding an ImageView and a
 * TextView. Both inflate overloads end in bind, which finds imageView, casts the root, then finds
 * txtName, throwing a NullPointerException naming the first child absent.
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

public final class ListItemToolSelectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * The root CardView itself, identical to what getRoot returns.
   */
  @NonNull
  public final CardView itemCard;

  @NonNull
  public final TextView txtName;

  private ListItemToolSelectionBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull CardView itemCard, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.itemCard = itemCard;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemToolSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemToolSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params for it without attaching; a true flag with a
    // null parent fails at addView below.
    View root = inflater.inflate(R.layout.list_item_tool_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemToolSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast is placed between the two lookups, so a root of another type throws
      // ClassCastException only if imageView was found.
      CardView itemCard = (CardView) rootView;
      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ListItemToolSelectionBinding((CardView) rootView, imageView, itemCard, txtName);
    }
    // id holds whichever of the two ids failed, so the message names imageView or txtName, never
    // both.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
