/*
 * Binds a layout whose root is a SetView and whose one required child is layoutSetContent, so
 * callers get both without casting. setView and getRoot return the same object. inflate either
 * attaches the new root to a parent or leaves it detached, and both routes pass through bind,
 * which fails with the id's resource name if the child is absent.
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
import com.ixvoro.fit.feature.workout.detailed.SetView;

public final class SetViewBinding implements ViewBinding {
  @NonNull
  private final SetView rootView;

  @NonNull
  public final LinearLayout layoutSetContent;

  @NonNull
  public final SetView setView;

  private SetViewBinding(@NonNull SetView rootView, @NonNull LinearLayout layoutSetContent,
      @NonNull SetView setView) {
    this.rootView = rootView;
    this.layoutSetContent = layoutSetContent;
    this.setView = setView;
  }

  @Override
  @NonNull
  public SetView getRoot() {
    return rootView;
  }

  @NonNull
  public static SetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while false defers attaching to the next step, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.set_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutSetContent;
      LinearLayout layoutSetContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetContent == null) {
        break missingId;
      }

      // A root of another class fails here with a ClassCastException, after the child lookup has
      // already passed.
      SetView setView = (SetView) rootView;

      return new SetViewBinding((SetView) rootView, layoutSetContent, setView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
