/*
 * Binds the fitness-profile layout, whose FrameLayout root also serves as layoutContent, together
 * with one ProgressView child. inflate builds the tree from R.layout.activity_fitness_profile, and
 * bind looks up that single child by id, throwing with its name if it is absent.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.ui.custom.ProgressView;

public final class ActivityFitnessProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, filled by a cast rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final ProgressView mainProgress;

  private ActivityFitnessProfileBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull ProgressView mainProgress) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.mainProgress = mainProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFitnessProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFitnessProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fitness_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFitnessProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Runs before any id is set; a root that is not a FrameLayout fails here with
      // ClassCastException.
      FrameLayout layoutContent = (FrameLayout) rootView;

      id = R.id.mainProgress;
      ProgressView mainProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainProgress == null) {
        break missingId;
      }

      return new ActivityFitnessProfileBinding((FrameLayout) rootView, layoutContent, mainProgress);
    }
    // Only mainProgress can be missing, so this message always names R.id.mainProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
