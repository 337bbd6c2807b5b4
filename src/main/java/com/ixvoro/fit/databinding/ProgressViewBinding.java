/*
 * Wraps the progress_view layout, whose root FrameLayout is the only view bound. inflate creates
 * it and bind casts the root, with no child lookups and so no missing-view case.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvoro.fit.R;

public final class ProgressViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout progress;

  private ProgressViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater; true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressViewBinding bind(@NonNull View rootView) {
    // Besides the cast, this is the only way bind fails: a null root gets a NullPointerException
    // whose message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // progress and rootView end up as the same FrameLayout.
    FrameLayout progress = (FrameLayout) rootView;

    return new ProgressViewBinding((FrameLayout) rootView, progress);
  }
}
