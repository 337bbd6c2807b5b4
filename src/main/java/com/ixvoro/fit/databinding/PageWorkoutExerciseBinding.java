/*
 * Binds the workout exercise page: an `ExercisePageView` root with two ImageViews, a `FrameLayout`
 * play area and an ExoPlayer `PlayerView`. `inflate` builds the layout from
 * `page_workout_exercise` and passes its root to `bind`. `bind` resolves four children by id,
 * fills `pageExercise` with the root itself, and then constructs the binding. A missing child
 * makes it throw with that child's resource name.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.workout.simple.page.ExercisePageView;
import com.google.android.exoplayer2.ui.PlayerView;

public final class PageWorkoutExerciseBinding implements ViewBinding {
  @NonNull
  private final ExercisePageView rootView;

  @NonNull
  public final ImageView imgExercise;

  /**
   * `imgExercise` and `imgExerciseTwin` are separate ImageViews with their own ids, and `bind`
   * requires both.
   */
  @NonNull
  public final ImageView imgExerciseTwin;

  @NonNull
  public final FrameLayout layoutPlay;

  /**
   * Unlike the onboarding pages, `pageExercise` here is the root view itself rather than a child
   * container, so it is the same object that `getRoot` returns.
   */
  @NonNull
  public final ExercisePageView pageExercise;

  /**
   * `videoView` is the ExoPlayer `PlayerView`. This binding only stores the reference and does no
   * player setup.
   */
  @NonNull
  public final PlayerView videoView;

  private PageWorkoutExerciseBinding(@NonNull ExercisePageView rootView,
      @NonNull ImageView imgExercise, @NonNull ImageView imgExerciseTwin,
      @NonNull FrameLayout layoutPlay, @NonNull ExercisePageView pageExercise,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.imgExercise = imgExercise;
    this.imgExerciseTwin = imgExerciseTwin;
    this.layoutPlay = layoutPlay;
    this.pageExercise = pageExercise;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ExercisePageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageWorkoutExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageWorkoutExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_workout_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageWorkoutExerciseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.layoutPlay;
      FrameLayout layoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because `findChildViewById` looks only below
      // the root. If the root is not an `ExercisePageView`, this throws ClassCastException before
      // `videoView` is looked up.
      ExercisePageView pageExercise = (ExercisePageView) rootView;

      // `videoView` is looked up last, so a layout missing both `layoutPlay` and `videoView`
      // reports `layoutPlay`.
      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new PageWorkoutExerciseBinding((ExercisePageView) rootView, imgExercise,
          imgExerciseTwin, layoutPlay, pageExercise, videoView);
    }
    // The id left over from the failed lookup becomes the resource name in the message, so the
    // exception points at the exact view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
