/*
 * Binds the workout break page, whose `BreakPageView` root carries two `CircleProgress` views, a
 * last-workout section and several text labels. `inflate` creates the layout and forwards its root
 * to `bind`. `bind` finds seven children by id and fills `pageBreak` from the root itself, so the
 * root is stored both as `rootView` and as the public `pageBreak` field. `bind` either returns a
 * full binding or throws naming the first missing id.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.workout.simple.page.BreakPageView;
import com.ixvoro.fit.ui.custom.CircleProgress;

public final class PageWorkoutBreakBinding implements ViewBinding {
  @NonNull
  private final BreakPageView rootView;

  /**
   * `backgroundProgress` and `breakProgress` are two distinct `CircleProgress` instances with
   * separate ids, both required by `bind`.
   */
  @NonNull
  public final CircleProgress backgroundProgress;

  @NonNull
  public final CircleProgress breakProgress;

  @NonNull
  public final LinearLayout layoutLastWorkout;

  @NonNull
  public final TextView lblBreak;

  /**
   * `pageBreak` refers to the same object as `rootView`, so changes made through either reference
   * affect the one root view.
   */
  @NonNull
  public final BreakPageView pageBreak;

  @NonNull
  public final TextView txtBreakTime;

  @NonNull
  public final TextView txtLastWorkout;

  @NonNull
  public final TextView txtTitle;

  private PageWorkoutBreakBinding(@NonNull BreakPageView rootView,
      @NonNull CircleProgress backgroundProgress, @NonNull CircleProgress breakProgress,
      @NonNull LinearLayout layoutLastWorkout, @NonNull TextView lblBreak,
      @NonNull BreakPageView pageBreak, @NonNull TextView txtBreakTime,
      @NonNull TextView txtLastWorkout, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.backgroundProgress = backgroundProgress;
    this.breakProgress = breakProgress;
    this.layoutLastWorkout = layoutLastWorkout;
    this.lblBreak = lblBreak;
    this.pageBreak = pageBreak;
    this.txtBreakTime = txtBreakTime;
    this.txtLastWorkout = txtLastWorkout;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public BreakPageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageWorkoutBreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageWorkoutBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_workout_break, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageWorkoutBreakBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the root-derived `pageBreak` is slotted in between
    // `lblBreak` and `txtBreakTime`.
    missingId: {
      id = R.id.backgroundProgress;
      CircleProgress backgroundProgress = ViewBindings.findChildViewById(rootView, id);
      if (backgroundProgress == null) {
        break missingId;
      }

      id = R.id.breakProgress;
      CircleProgress breakProgress = ViewBindings.findChildViewById(rootView, id);
      if (breakProgress == null) {
        break missingId;
      }

      id = R.id.layoutLastWorkout;
      LinearLayout layoutLastWorkout = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastWorkout == null) {
        break missingId;
      }

      id = R.id.lblBreak;
      TextView lblBreak = ViewBindings.findChildViewById(rootView, id);
      if (lblBreak == null) {
        break missingId;
      }

      // `pageBreak` is filled by casting the root instead of searching, because
      // `ViewBindings.findChildViewById` only looks below the root. `id` is not updated for this
      // step, since a cast cannot yield null.
      BreakPageView pageBreak = (BreakPageView) rootView;

      // Lookups resume after the cast. A miss here reports `txtBreakTime`, not `lblBreak`, because
      // `id` is reassigned just before the search.
      id = R.id.txtBreakTime;
      TextView txtBreakTime = ViewBindings.findChildViewById(rootView, id);
      if (txtBreakTime == null) {
        break missingId;
      }

      id = R.id.txtLastWorkout;
      TextView txtLastWorkout = ViewBindings.findChildViewById(rootView, id);
      if (txtLastWorkout == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // `rootView` is cast a second time for the constructor; both casts yield the same object,
      // which is passed as both `rootView` and `pageBreak`.
      return new PageWorkoutBreakBinding((BreakPageView) rootView, backgroundProgress,
          breakProgress, layoutLastWorkout, lblBreak, pageBreak, txtBreakTime, txtLastWorkout,
          txtTitle);
    }
    // The resource name is resolved through the root's resources, giving a readable name for the
    // missing view in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
