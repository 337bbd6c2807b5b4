/*
 * Binds the page_workout_timer layout, whose root is a TimerPageView, and exposes two
 * CircleProgress views, an image, the timer frame, the last-workout row and three text views as
 * final fields. inflate builds the tree from the layout resource and passes it to bind, and bind
 * can also be applied to a tree that already exists. Every field is resolved once at bind time and
 * stays fixed afterward, so callers read views directly without further lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.workout.simple.home.TimerPageView;
import com.ixvoro.fit.ui.custom.CircleProgress;

public final class PageWorkoutTimerBinding implements ViewBinding {
  @NonNull
  private final TimerPageView rootView;

  @NonNull
  public final CircleProgress backgroundTimer;

  @NonNull
  public final ImageView filledCircle;

  @NonNull
  public final LinearLayout layoutLastWorkout;

  @NonNull
  public final FrameLayout layoutTimer;

  /**
   * The page root itself, not a child: bind fills it by casting rootView rather than by an ID
   * search.
   */
  @NonNull
  public final TimerPageView pageBreak;

  @NonNull
  public final CircleProgress timerProgress;

  @NonNull
  public final TextView txtLastWorkout;

  @NonNull
  public final TextView txtTimer;

  @NonNull
  public final TextView txtTitle;

  private PageWorkoutTimerBinding(@NonNull TimerPageView rootView,
                                  @NonNull CircleProgress backgroundTimer,
                                  @NonNull ImageView filledCircle,
                                  @NonNull LinearLayout layoutLastWorkout,
                                  @NonNull FrameLayout layoutTimer, @NonNull TimerPageView pageBreak,
                                  @NonNull CircleProgress timerProgress,
                                  @NonNull TextView txtLastWorkout, @NonNull TextView txtTimer,
                                  @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.backgroundTimer = backgroundTimer;
    this.filledCircle = filledCircle;
    this.layoutLastWorkout = layoutLastWorkout;
    this.layoutTimer = layoutTimer;
    this.pageBreak = pageBreak;
    this.timerProgress = timerProgress;
    this.txtLastWorkout = txtLastWorkout;
    this.txtTimer = txtTimer;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public TimerPageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageWorkoutTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageWorkoutTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout's own root rather than the
    // parent. The optional addView afterwards does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.page_workout_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageWorkoutTimerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any lookup that returns null breaks out with id still holding that lookup's
    // resource ID and skips the constructor call. Only the success path returns from inside the
    // block.
    missingId: {
      id = R.id.backgroundTimer;
      // ViewBindings.findChildViewById searches below the root, so the order of lookups here only
      // decides which missing ID is reported first when several are absent.
      CircleProgress backgroundTimer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTimer == null) {
        break missingId;
      }

      id = R.id.filledCircle;
      ImageView filledCircle = ViewBindings.findChildViewById(rootView, id);
      if (filledCircle == null) {
        break missingId;
      }

      id = R.id.layoutLastWorkout;
      LinearLayout layoutLastWorkout = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastWorkout == null) {
        break missingId;
      }

      id = R.id.layoutTimer;
      FrameLayout layoutTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimer == null) {
        break missingId;
      }

      // Sits between lookups but does no search; if the root is some other class, the cast throws
      // ClassCastException rather than the NullPointerException below.
      TimerPageView pageBreak = (TimerPageView) rootView;

      id = R.id.timerProgress;
      CircleProgress timerProgress = ViewBindings.findChildViewById(rootView, id);
      if (timerProgress == null) {
        break missingId;
      }

      id = R.id.txtLastWorkout;
      TextView txtLastWorkout = ViewBindings.findChildViewById(rootView, id);
      if (txtLastWorkout == null) {
        break missingId;
      }

      id = R.id.txtTimer;
      TextView txtTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new PageWorkoutTimerBinding((TimerPageView) rootView, backgroundTimer, filledCircle,
          layoutLastWorkout, layoutTimer, pageBreak, timerProgress, txtLastWorkout, txtTimer,
          txtTitle);
    }
    // For example, if timerProgress is absent, id equals R.id.timerProgress and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
