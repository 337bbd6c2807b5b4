/*
 * Binds the views of the exercise-detail layout, whose root is a ConstraintLayout, to typed
 * fields. inflate builds the tree from R.layout.activity_exercise_detail and passes its root to
 * bind. bind searches for twelve child views by id in order and reuses the root as layoutContent.
 * It then either builds the instance or throws naming the first id it cannot find.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityExerciseDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final FloatingActionButton btnVideo;

  @NonNull
  public final FrameLayout darkOverlay;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView imgExercise;

  @NonNull
  public final ImageView imgExerciseTwin;

  /**
   * Not looked up: it is the root itself, assigned by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final FrameLayout layoutDisplay;

  @NonNull
  public final TextView lblClues;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtTitle;

  private ActivityExerciseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnInfo,
      @NonNull FloatingActionButton btnVideo, @NonNull FrameLayout darkOverlay,
      @NonNull Guideline guide, @NonNull ImageView imgExercise,
      @NonNull ImageView imgExerciseTwin, @NonNull ConstraintLayout layoutContent,
      @NonNull LinearLayout layoutDescription, @NonNull FrameLayout layoutDisplay,
      @NonNull TextView lblClues, @NonNull ScrollView scrollView, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnInfo = btnInfo;
    this.btnVideo = btnVideo;
    this.darkOverlay = darkOverlay;
    this.guide = guide;
    this.imgExercise = imgExercise;
    this.imgExerciseTwin = imgExerciseTwin;
    this.layoutContent = layoutContent;
    this.layoutDescription = layoutDescription;
    this.layoutDisplay = layoutDisplay;
    this.lblClues = lblClues;
    this.scrollView = scrollView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the returned root has no parent until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView does it afterwards, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_exercise_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Twelve ids are checked in declaration order; the first miss breaks out and leaves the rest
    // unsearched.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // which is why layoutContent is handled by a cast instead.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnVideo;
      // The result is assigned to FloatingActionButton without a check, so a view with this id of
      // another type fails here with ClassCastException rather than the missing-view error.
      FloatingActionButton btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.darkOverlay;
      FrameLayout darkOverlay = ViewBindings.findChildViewById(rootView, id);
      if (darkOverlay == null) {
        break missingId;
      }

      id = R.id.guide;
      // A Guideline is a layout helper that draws nothing, yet bind still requires it to be
      // present.
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.imgExercise;
      ImageView imgExercise = ViewBindings.findChildViewById(rootView, id);
      if (imgExercise == null) {
        break missingId;
      }

      id = R.id.imgExerciseTwin;
      ImageView imgExerciseTwin = ViewBindings.findChildViewById(rootView, id);
      if (imgExerciseTwin == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; when it succeeds,
      // layoutContent and rootView hold the same object.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.layoutDescription;
      LinearLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layoutDisplay;
      FrameLayout layoutDisplay = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisplay == null) {
        break missingId;
      }

      id = R.id.lblClues;
      TextView lblClues = ViewBindings.findChildViewById(rootView, id);
      if (lblClues == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast again for the typed rootView field; the earlier cast has already
      // succeeded on the same object.
      return new ActivityExerciseDetailBinding((ConstraintLayout) rootView, btnBack, btnInfo,
          btnVideo, darkOverlay, guide, imgExercise, imgExerciseTwin, layoutContent,
          layoutDescription, layoutDisplay, lblClues, scrollView, txtTitle);
    }
    // Reached only by break. If btnBack through imgExerciseTwin are found but layoutDescription is
    // missing, id is R.id.layoutDescription, and getResourceName turns it into the
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
