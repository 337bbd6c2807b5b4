/*
 * Gives typed access to the views of the simpler workout layout: a constraint layout root with an
 * action bar frame, back, done and info controls, a footer, a progress bar, an intro view, a step
 * label and a ViewPager2. inflate inflates the layout and hands its root to bind, which fetches
 * nine children by id in a fixed order and throws on the first missing one. layoutContent is the
 * root itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.workout.simple.WorkoutPageIntroView;
import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityWorkoutSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final FrameLayout footer;

  /**
   * Same object as the root returned by getRoot; bind never looks it up by id.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final MaterialProgressBar progressWorkout;

  @NonNull
  public final WorkoutPageIntroView setIntroView;

  @NonNull
  public final TextView txtWorkoutStep;

  /**
   * Typed as ViewPager2, so a layout holding a view of another class under this id fails the cast
   * in bind.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityWorkoutSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull ImageView btnBack, @NonNull MaterialButton btnDone,
      @NonNull ImageView btnInfo, @NonNull FrameLayout footer,
      @NonNull ConstraintLayout layoutContent, @NonNull MaterialProgressBar progressWorkout,
      @NonNull WorkoutPageIntroView setIntroView, @NonNull TextView txtWorkoutStep,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.btnInfo = btnInfo;
    this.footer = footer;
    this.layoutContent = layoutContent;
    this.progressWorkout = progressWorkout;
    this.setIntroView = setIntroView;
    this.txtWorkoutStep = txtWorkoutStep;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind needs; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_workout_simple, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutSimpleBinding bind(@NonNull View rootView) {
    // After a break, id still holds the resource id whose lookup returned null.
    int id;
    missingId: {
      id = R.id.actionBar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.footer;
      FrameLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the root is cast directly. No id is
      // recorded, and a root of another type throws ClassCastException here, before the remaining
      // lookups.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.progressWorkout;
      MaterialProgressBar progressWorkout = ViewBindings.findChildViewById(rootView, id);
      if (progressWorkout == null) {
        break missingId;
      }

      id = R.id.setIntroView;
      WorkoutPageIntroView setIntroView = ViewBindings.findChildViewById(rootView, id);
      if (setIntroView == null) {
        break missingId;
      }

      id = R.id.txtWorkoutStep;
      TextView txtWorkoutStep = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkoutStep == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root has already passed the same cast above, so this cast cannot fail.
      return new ActivityWorkoutSimpleBinding((ConstraintLayout) rootView, actionBar, btnBack,
          btnDone, btnInfo, footer, layoutContent, progressWorkout, setIntroView, txtWorkoutStep,
          viewPager);
    }
    // Example: if btnDone is missing, id is R.id.btnDone and the message names it; the six lookups
    // after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
