/*
 * Gives typed access to the views of the workout layout: a constraint layout root with an action
 * bar frame, back, done and info controls, a play icon, two exercise images, a progress row, nine
 * radio buttons, a radio button group, an exercise name label, a video player view and a view
 * pager. Callers reach it through inflate, which inflates the layout and passes the root to bind,
 * or by calling bind on an existing hierarchy. bind fetches 22 children by id in declaration order
 * and reuses the root as layoutContent. It builds the object only once every lookup succeeds, and
 * otherwise throws with the first missing id.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.ceryle.radiorealbutton.RadioRealButton;
import co.ceryle.radiorealbutton.RadioRealButtonGroup;

import com.ixvoro.fit.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

public final class ActivityWorkoutBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout, the narrower return type of getRoot; layoutContent
   * holds the same object.
   */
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
  public final ImageView icPlay;

  @NonNull
  public final ImageView imgExercise;

  @NonNull
  public final ImageView imgExerciseTwin;

  /**
   * Not a separate child: bind sets it to the root, so changing it, for example its visibility,
   * changes the whole screen.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final FrameLayout layoutDisplay;

  @NonNull
  public final LinearLayout layoutWorkoutProgress;

  /**
   * set0 through set4 are five independent fields, not an array, so code selecting one by number
   * has to map the index to the field itself.
   */
  @NonNull
  public final RadioRealButton set0;

  @NonNull
  public final RadioRealButton set1;

  @NonNull
  public final RadioRealButton set2;

  @NonNull
  public final RadioRealButton set3;

  @NonNull
  public final RadioRealButton set4;

  @NonNull
  public final RadioRealButton setAdInfo;

  @NonNull
  public final RadioRealButton setMethod;

  @NonNull
  public final RadioRealButton setVideo;

  @NonNull
  public final RadioRealButton setWarmup;

  @NonNull
  public final RadioRealButtonGroup tabLayout;

  @NonNull
  public final TextView txtExerciseName;

  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments are positional and many share a type: five are ImageView and nine are
   * RadioRealButton. A swapped pair in the call from bind would compile and silently bind the
   * wrong views.
   */
  private ActivityWorkoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull ImageView btnBack, @NonNull MaterialButton btnDone,
      @NonNull ImageView btnInfo, @NonNull ImageView icPlay, @NonNull ImageView imgExercise,
      @NonNull ImageView imgExerciseTwin, @NonNull ConstraintLayout layoutContent,
      @NonNull FrameLayout layoutDisplay, @NonNull LinearLayout layoutWorkoutProgress,
      @NonNull RadioRealButton set0, @NonNull RadioRealButton set1, @NonNull RadioRealButton set2,
      @NonNull RadioRealButton set3, @NonNull RadioRealButton set4,
      @NonNull RadioRealButton setAdInfo, @NonNull RadioRealButton setMethod,
      @NonNull RadioRealButton setVideo, @NonNull RadioRealButton setWarmup,
      @NonNull RadioRealButtonGroup tabLayout, @NonNull TextView txtExerciseName,
      @NonNull PlayerView videoView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.btnInfo = btnInfo;
    this.icPlay = icPlay;
    this.imgExercise = imgExercise;
    this.imgExerciseTwin = imgExerciseTwin;
    this.layoutContent = layoutContent;
    this.layoutDisplay = layoutDisplay;
    this.layoutWorkoutProgress = layoutWorkoutProgress;
    this.set0 = set0;
    this.set1 = set1;
    this.set2 = set2;
    this.set3 = set3;
    this.set4 = set4;
    this.setAdInfo = setAdInfo;
    this.setMethod = setMethod;
    this.setVideo = setVideo;
    this.setWarmup = setWarmup;
    this.tabLayout = tabLayout;
    this.txtExerciseName = txtExerciseName;
    this.videoView = videoView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root. Attaching through
    // inflate would return the parent, which bind could not use.
    View root = inflater.inflate(R.layout.activity_workout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.actionBar;
      // Each result is cast to the declared local type, so a view with a matching id but another
      // class throws ClassCastException instead of breaking out.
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

      id = R.id.icPlay;
      ImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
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

      // Taken from the root by cast instead of a lookup, because findChildViewById searches only
      // below the root. id is not updated, and a root that is not a ConstraintLayout throws
      // ClassCastException here, before the later lookups.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.layoutDisplay;
      FrameLayout layoutDisplay = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisplay == null) {
        break missingId;
      }

      id = R.id.layoutWorkoutProgress;
      LinearLayout layoutWorkoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutProgress == null) {
        break missingId;
      }

      id = R.id.set0;
      RadioRealButton set0 = ViewBindings.findChildViewById(rootView, id);
      if (set0 == null) {
        break missingId;
      }

      id = R.id.set1;
      RadioRealButton set1 = ViewBindings.findChildViewById(rootView, id);
      if (set1 == null) {
        break missingId;
      }

      id = R.id.set2;
      RadioRealButton set2 = ViewBindings.findChildViewById(rootView, id);
      if (set2 == null) {
        break missingId;
      }

      id = R.id.set3;
      RadioRealButton set3 = ViewBindings.findChildViewById(rootView, id);
      if (set3 == null) {
        break missingId;
      }

      id = R.id.set4;
      RadioRealButton set4 = ViewBindings.findChildViewById(rootView, id);
      if (set4 == null) {
        break missingId;
      }

      id = R.id.setAdInfo;
      RadioRealButton setAdInfo = ViewBindings.findChildViewById(rootView, id);
      if (setAdInfo == null) {
        break missingId;
      }

      id = R.id.setMethod;
      RadioRealButton setMethod = ViewBindings.findChildViewById(rootView, id);
      if (setMethod == null) {
        break missingId;
      }

      id = R.id.setVideo;
      RadioRealButton setVideo = ViewBindings.findChildViewById(rootView, id);
      if (setVideo == null) {
        break missingId;
      }

      id = R.id.setWarmup;
      RadioRealButton setWarmup = ViewBindings.findChildViewById(rootView, id);
      if (setWarmup == null) {
        break missingId;
      }

      // tabLayout is looked up on its own. Finding it does not check that the radio buttons above
      // sit inside it, since each lookup is independent.
      id = R.id.tabLayout;
      RadioRealButtonGroup tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txtExerciseName;
      TextView txtExerciseName = ViewBindings.findChildViewById(rootView, id);
      if (txtExerciseName == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root already passed the same cast above, so this one cannot fail.
      return new ActivityWorkoutBinding((ConstraintLayout) rootView, actionBar, btnBack, btnDone,
          btnInfo, icPlay, imgExercise, imgExerciseTwin, layoutContent, layoutDisplay,
          layoutWorkoutProgress, set0, set1, set2, set3, set4, setAdInfo, setMethod, setVideo,
          setWarmup, tabLayout, txtExerciseName, videoView, viewPager);
    }
    // Example: if actionBar through imgExerciseTwin exist but layoutDisplay does not, id is
    // R.id.layoutDisplay. The exception names it, and the 14 lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
