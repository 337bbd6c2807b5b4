/*
 * Binds the set_view_ext_rep layout, whose SetView root holds a LinearLayout with id
 * layoutSetContent plus the TextViews lblReps and txtReps. The root is exposed twice, as getRoot
 * and as setView, and both inflate variants hand the new root to bind. bind checks
 * layoutSetContent, lblReps and txtReps in that order and throws for the first one missing.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.workout.detailed.SetView;

public final class SetViewExtRepBinding implements ViewBinding {
  @NonNull
  private final SetView rootView;

  @NonNull
  public final LinearLayout layoutSetContent;

  @NonNull
  public final TextView lblReps;

  @NonNull
  public final SetView setView;

  @NonNull
  public final TextView txtReps;

  private SetViewExtRepBinding(@NonNull SetView rootView, @NonNull LinearLayout layoutSetContent,
      @NonNull TextView lblReps, @NonNull SetView setView, @NonNull TextView txtReps) {
    this.rootView = rootView;
    this.layoutSetContent = layoutSetContent;
    this.lblReps = lblReps;
    this.setView = setView;
    this.txtReps = txtReps;
  }

  @Override
  @NonNull
  public SetView getRoot() {
    return rootView;
  }

  @NonNull
  public static SetViewExtRepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetViewExtRepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate step that needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.set_view_ext_rep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetViewExtRepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutSetContent;
      LinearLayout layoutSetContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetContent == null) {
        break missingId;
      }

      id = R.id.lblReps;
      TextView lblReps = ViewBindings.findChildViewById(rootView, id);
      if (lblReps == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a SetView fails before txtReps is
      // searched. A missing txtReps is therefore reported only for a SetView root.
      SetView setView = (SetView) rootView;

      id = R.id.txtReps;
      TextView txtReps = ViewBindings.findChildViewById(rootView, id);
      if (txtReps == null) {
        break missingId;
      }

      return new SetViewExtRepBinding((SetView) rootView, layoutSetContent, lblReps, setView,
          txtReps);
    }
    // For example, a layout lacking txtReps leaves id at R.id.txtReps, and its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
