/*
 * Gives typed access to list_item_tool_missing, a CardView root with two ImageViews, a TextView
 * and an inner ConstraintLayout. Both inflate overloads end in bind, which resolves four children
 * by id and casts the root, throwing a NullPointerException naming the first absent child. The
 * root is exposed both by getRoot and as itemCard.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;

public final class ListItemToolMissingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as rootView: the root itself, cast rather than found by id.
   */
  @NonNull
  public final CardView itemCard;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final TextView txtName;

  private ListItemToolMissingBinding(@NonNull CardView rootView, @NonNull ImageView btnRemove,
      @NonNull ImageView imageView, @NonNull CardView itemCard,
      @NonNull ConstraintLayout layoutCard, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.imageView = imageView;
    this.itemCard = itemCard;
    this.layoutCard = layoutCard;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemToolMissingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemToolMissingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_tool_missing, parent, false);
    // Attaching is done here, apart from inflation, so parent must be non-null when this flag is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemToolMissingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnRemove;
      ImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast sits between lookups. A non-CardView root throws ClassCastException after
      // btnRemove and imageView are found, but before layoutCard and txtName are searched.
      CardView itemCard = (CardView) rootView;
      id = R.id.layoutCard;
      ConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ListItemToolMissingBinding((CardView) rootView, btnRemove, imageView, itemCard,
          layoutCard, txtName);
    }
    // Example: with layoutCard absent, the root has already been cast, id is R.id.layoutCard, and
    // txtName is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
