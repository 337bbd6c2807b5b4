/*
 * Binds the video screen's layout, a FrameLayout root over an ExoPlayer PlayerView and a separate
 * no-internet panel with its own icon and text. inflate creates the tree, and bind looks up each
 * child below the root in a fixed order, reusing the root as layoutContent, then builds the
 * binding through the private constructor. The first id not found is named in a thrown
 * NullPointerException, so a caller never receives a binding with a null field.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Guideline is a ConstraintLayout positioning helper; it is still a required lookup, so a layout
   * without it fails to bind.
   */
  @NonNull
  public final Guideline guide03;

  @NonNull
  public final Guideline guide07;

  @NonNull
  public final ImageView icNoInternet;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutNoInternet;

  @NonNull
  public final TextView txtNoInternet;

  @NonNull
  public final PlayerView videoView;

  private ActivityVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull Guideline guide03, @NonNull Guideline guide07, @NonNull ImageView icNoInternet,
      @NonNull FrameLayout layoutContent, @NonNull ConstraintLayout layoutNoInternet,
      @NonNull TextView txtNoInternet, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.guide03 = guide03;
    this.guide07 = guide07;
    this.icNoInternet = icNoInternet;
    this.layoutContent = layoutContent;
    this.layoutNoInternet = layoutNoInternet;
    this.txtNoInternet = txtNoInternet;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; the root is added to it only when
    // attachToParent is true, which then needs parent non-null.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The resource ids carry underscores while the fields drop them, so guide_0_3 binds into
      // guide03 and guide_0_7 into guide07.
      id = R.id.guide_0_3;
      Guideline guide03 = ViewBindings.findChildViewById(rootView, id);
      if (guide03 == null) {
        break missingId;
      }

      id = R.id.guide_0_7;
      Guideline guide07 = ViewBindings.findChildViewById(rootView, id);
      if (guide07 == null) {
        break missingId;
      }

      id = R.id.icNoInternet;
      ImageView icNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (icNoInternet == null) {
        break missingId;
      }

      // The root is used as layoutContent by cast, not looked up; a root that is not a FrameLayout
      // throws ClassCastException here, before the no-internet and video views are checked.
      FrameLayout layoutContent = (FrameLayout) rootView;

      id = R.id.layoutNoInternet;
      ConstraintLayout layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }

      id = R.id.txtNoInternet;
      TextView txtNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (txtNoInternet == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The declared PlayerView type means a view with this id of another class fails with
      // ClassCastException instead of reaching the null check.
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityVideoBinding((FrameLayout) rootView, btnBack, guide03, guide07, icNoInternet,
          layoutContent, layoutNoInternet, txtNoInternet, videoView);
    }
    // id names the lookup that returned null; a ClassCastException from a cast above never reaches
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
