/*
 * Binds plan_progress_item_day, whose whole layout is a single ImageView with no children to look
 * up, so the binding only holds and returns that root.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvoro.fit.R;

public final class PlanProgressItemDayBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private PlanProgressItemDayBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanProgressItemDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanProgressItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plan_progress_item_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanProgressItemDayBinding bind(@NonNull View rootView) {
    // Explicit check, since no ID lookup would otherwise fail on null; a null root throws here
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails this cast with ClassCastException.
    return new PlanProgressItemDayBinding((ImageView) rootView);
  }
}
