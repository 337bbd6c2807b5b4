/*
 * Binds the set_view_isometric layout, whose root is an IsometricSetView containing a LinearLayout
 * with id layoutSetContent. getRoot and setView both return the root. The inflate pair either
 * attaches it to a parent or not, then calls bind, which requires that child and checks the root's
 * class.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.workout.detailed.isometric.IsometricSetView;

public final class SetViewIsometricBinding implements ViewBinding {
  @NonNull
  private final IsometricSetView rootView;

  @NonNull
  public final LinearLayout layoutSetContent;

  @NonNull
  public final IsometricSetView setView;

  private SetViewIsometricBinding(@NonNull IsometricSetView rootView,
      @NonNull LinearLayout layoutSetContent, @NonNull IsometricSetView setView) {
    this.rootView = rootView;
    this.layoutSetContent = layoutSetContent;
    this.setView = setView;
  }

  @Override
  @NonNull
  public IsometricSetView getRoot() {
    return rootView;
  }

  @NonNull
  public static SetViewIsometricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetViewIsometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is attached next when asked, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.set_view_isometric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetViewIsometricBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutSetContent;
      LinearLayout layoutSetContent = ViewBindings.findChildViewById(rootView, id);
      // When the child is absent, control jumps past the return, and the message below names
      // R.id.layoutSetContent by its resource name.
      if (layoutSetContent == null) {
        break missingId;
      }

      // A root of any other class is rejected here with a ClassCastException.
      IsometricSetView setView = (IsometricSetView) rootView;

      return new SetViewIsometricBinding((IsometricSetView) rootView, layoutSetContent, setView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
