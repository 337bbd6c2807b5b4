/*
 * Binds the set_record_simple layout, a LinearLayout root with a weight FrameLayout and repetition
 * and weight TextViews, to typed fields. inflate creates the tree and hands it to bind. bind looks
 * up layoutWeight, txtReps and txtWeight in that order and throws NullPointerException naming the
 * first one missing. If all are found, the root is cast and the binding built.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;

public final class SetRecordSimpleBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutWeight;

  @NonNull
  public final TextView txtReps;

  @NonNull
  public final TextView txtWeight;

  private SetRecordSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutWeight, @NonNull TextView txtReps,
      @NonNull TextView txtWeight) {
    this.rootView = rootView;
    this.layoutWeight = layoutWeight;
    this.txtReps = txtReps;
    this.txtWeight = txtWeight;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetRecordSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetRecordSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent decides the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.set_record_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetRecordSimpleBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.layoutWeight;
      FrameLayout layoutWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeight == null) {
        break missingId;
      }

      id = R.id.txtReps;
      TextView txtReps = ViewBindings.findChildViewById(rootView, id);
      if (txtReps == null) {
        break missingId;
      }

      id = R.id.txtWeight;
      TextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed, so a wrong root type surfaces
      // here as ClassCastException.
      return new SetRecordSimpleBinding((LinearLayout) rootView, layoutWeight, txtReps, txtWeight);
    }
    // Reached only through a break, because the block's last statement is a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
