/*
 * Wraps an inflated selection-card header layout and holds typed references to its root
 * ConstraintLayout, two image views and two text views. Both inflate overloads end in bind, which
 * can also be called on a view inflated elsewhere. bind looks up each child by id and builds an
 * instance only after all four are found. Otherwise it throws a NullPointerException naming the
 * first missing id, so no half-filled instance is returned.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;

public final class ViewSelectionCardHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView selectionCardHeaderArrow;

  @NonNull
  public final AppCompatImageView selectionCardHeaderImage;

  @NonNull
  public final TextView selectionCardHeaderLabel;

  @NonNull
  public final TextView selectionCardHeaderValue;

  /**
   * Private, so bind is the only way to build an instance, and every field comes from a view
   * already checked for null.
   */
  private ViewSelectionCardHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView selectionCardHeaderArrow,
      @NonNull AppCompatImageView selectionCardHeaderImage,
      @NonNull TextView selectionCardHeaderLabel, @NonNull TextView selectionCardHeaderValue) {
    this.rootView = rootView;
    this.selectionCardHeaderArrow = selectionCardHeaderArrow;
    this.selectionCardHeaderImage = selectionCardHeaderImage;
    this.selectionCardHeaderLabel = selectionCardHeaderLabel;
    this.selectionCardHeaderValue = selectionCardHeaderValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectionCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no parent layout parameters
    // and is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectionCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root itself. The addView below attaches it, and that needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_selection_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectionCardHeaderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.selection_card_header_arrow;
      AppCompatImageView selectionCardHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (selectionCardHeaderArrow == null) {
        break missingId;
      }

      id = R.id.selection_card_header_image;
      AppCompatImageView selectionCardHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (selectionCardHeaderImage == null) {
        break missingId;
      }

      id = R.id.selection_card_header_label;
      TextView selectionCardHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectionCardHeaderLabel == null) {
        break missingId;
      }

      id = R.id.selection_card_header_value;
      TextView selectionCardHeaderValue = ViewBindings.findChildViewById(rootView, id);
      if (selectionCardHeaderValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException after all four children were found.
      return new ViewSelectionCardHeaderBinding((ConstraintLayout) rootView,
          selectionCardHeaderArrow, selectionCardHeaderImage, selectionCardHeaderLabel,
          selectionCardHeaderValue);
    }
    // Reached only through break, when id still holds the id whose lookup returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
