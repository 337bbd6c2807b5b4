/*
 * Wraps the page_fitness_profile layout, whose root must be a ProfilePageView, and looks up no
 * child views. inflate creates the layout, optionally attaches it to a parent, and hands the root
 * to bind. bind checks the root for null and casts it.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.onboarding.wizard.page.ProfilePageView;

public final class PageFitnessProfileBinding implements ViewBinding {
  @NonNull
  private final ProfilePageView rootView;

  /**
   * This is the same object as rootView, so it and getRoot always refer to one view.
   */
  @NonNull
  public final ProfilePageView pageFitnessProfile;

  private PageFitnessProfileBinding(@NonNull ProfilePageView rootView,
      @NonNull ProfilePageView pageFitnessProfile) {
    this.rootView = rootView;
    this.pageFitnessProfile = pageFitnessProfile;
  }

  @Override
  @NonNull
  public ProfilePageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageFitnessProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageFitnessProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies LayoutParams for the root; adding it is left
    // to the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.page_fitness_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageFitnessProfileBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is what reports a null root, naming the
    // parameter instead of failing later without a name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself, reached by a cast rather than a lookup. A root of any other
    // type throws ClassCastException here.
    ProfilePageView pageFitnessProfile = (ProfilePageView) rootView;

    return new PageFitnessProfileBinding((ProfilePageView) rootView, pageFitnessProfile);
  }
}
