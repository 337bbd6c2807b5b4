/*
 * Gives typed access to a layout whose only bound view is its own FrameLayout root, so getRoot and
 * setVideoView return the same object. Both inflate paths end in bind, which checks for null and
 * casts but looks up no children.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvoro.fit.R;

public final class SetVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout setVideoView;

  private SetVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout setVideoView) {
    this.rootView = rootView;
    this.setVideoView = setVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.set_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetVideoBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast and build a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout setVideoView = (FrameLayout) rootView;

    return new SetVideoBinding((FrameLayout) rootView, setVideoView);
  }
}
