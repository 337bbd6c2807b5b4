/*
 * Binds the workout-session screen's views to typed fields. inflate creates
 * R.layout.activity_session and passes the root to bind. bind reuses the ConstraintLayout root as
 * content, then looks up eight children by ID, among them the app's ProgressView, BreakWidget and
 * SessionView plus an appcompat Toolbar and a layout Guideline. The first child that cannot be
 * found makes bind throw a NullPointerException naming its resource. Otherwise all ten references
 * are set once in a new instance that never changes.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.ui.custom.ProgressView;
import com.ixvoro.fit.ui.widget.BreakWidget;
import com.ixvoro.fit.view.SessionView;
import com.google.android.material.button.MaterialButton;

public final class ActivitySessionBinding implements ViewBinding {
  /**
   * Also held by content; both name the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout footer;

  /**
   * A Guideline is a zero-size helper that positions other views inside the ConstraintLayout, yet
   * bind still requires it to be present like any visible child.
   */
  @NonNull
  public final Guideline guideProgress;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final ProgressBar progressWorkout;

  @NonNull
  public final BreakWidget remainingBreak;

  @NonNull
  public final SessionView sessionView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; its only caller is bind, which passes only views whose lookups returned non-null.
   */
  private ActivitySessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStart, @NonNull ConstraintLayout content,
      @NonNull FrameLayout footer, @NonNull Guideline guideProgress,
      @NonNull ProgressView progress, @NonNull ProgressBar progressWorkout,
      @NonNull BreakWidget remainingBreak, @NonNull SessionView sessionView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.content = content;
    this.footer = footer;
    this.guideProgress = guideProgress;
    this.progress = progress;
    this.progressWorkout = progressWorkout;
    this.remainingBreak = remainingBreak;
    this.sessionView = sessionView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: nothing is attached, and the root's layout params are not resolved against a
   * container.
   */
  @NonNull
  public static ActivitySessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView call, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order from btnStart to toolbar. The first null breaks out with
    // its ID kept in id, so later views are not searched and not reported.
    missingId: {
      id = R.id.btnStart;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // The root is cast instead of looked up; a root of another type raises ClassCastException
      // rather than the missing-view error.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.footer;
      FrameLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.guideProgress;
      Guideline guideProgress = ViewBindings.findChildViewById(rootView, id);
      if (guideProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressWorkout;
      ProgressBar progressWorkout = ViewBindings.findChildViewById(rootView, id);
      if (progressWorkout == null) {
        break missingId;
      }

      id = R.id.remainingBreak;
      BreakWidget remainingBreak = ViewBindings.findChildViewById(rootView, id);
      if (remainingBreak == null) {
        break missingId;
      }

      id = R.id.sessionView;
      SessionView sessionView = ViewBindings.findChildViewById(rootView, id);
      if (sessionView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The target type is the appcompat Toolbar, so a platform android.widget.Toolbar with this
      // ID would fail the assignment with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySessionBinding((ConstraintLayout) rootView, btnStart, content, footer,
          guideProgress, progress, progressWorkout, remainingBreak, sessionView, toolbar);
    }
    // Runs only after a break; it gives the message the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
