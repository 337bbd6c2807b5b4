/*
 * Gives typed access to list_item_tool, whose root is a ConstraintLayout holding a
 * CircularImageView and a TextView. Both inflate overloads end in bind, which finds imageView and
 * then txtName and throws a NullPointerException naming the first one absent.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ListItemToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is assigned as CircularImageView, so a view of another class under this id
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final CircularImageView imageView;

  @NonNull
  public final TextView txtName;

  private ListItemToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImageView imageView, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_tool, parent, false);
    // Attaching is separate from inflating; a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemToolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      CircularImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after both children are found.
      return new ListItemToolBinding((ConstraintLayout) rootView, imageView, txtName);
    }
    // If imageView is missing, txtName is never searched and only imageView's name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
