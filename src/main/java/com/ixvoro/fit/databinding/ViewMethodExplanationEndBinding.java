/*
 * Binds the view_method_explanation_end layout, a ConstraintLayout root with an image view and a
 * text view. Callers inflate the layout or bind an existing view, then use the fields; getRoot and
 * constraintLayout both return the root.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;

public final class ViewMethodExplanationEndBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView txtText;

  private ViewMethodExplanationEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView icon,
      @NonNull TextView txtText) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.icon = icon;
    this.txtText = txtText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMethodExplanationEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMethodExplanationEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Asking the inflater not to attach keeps its return value the inflated root; had it attached,
    // it would return parent and the cast in bind would hit the wrong view.
    View root = inflater.inflate(R.layout.view_method_explanation_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMethodExplanationEndBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException even when icon and txtText both exist.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.txtText;
      TextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      return new ViewMethodExplanationEndBinding((ConstraintLayout) rootView, constraintLayout, icon,
          txtText);
    }
    // Only icon or txtText can be named here, since the root is never looked up by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
