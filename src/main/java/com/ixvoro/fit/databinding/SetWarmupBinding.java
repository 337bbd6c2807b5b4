/*
 * Binds the set_warmup layout, whose root is a WarmupSetView holding a BreakWidget, two
 * FrameLayout cards, two labels and the title, subtitle and weight texts. getRoot and warmupView
 * return the same root. Both inflate variants end in bind, which looks up eight children in a
 * fixed order, stops at the first missing one and throws with its resource name. The root's class
 * is checked only after all lookups pass.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.workout.detailed.WarmupSetView;
import com.ixvoro.fit.ui.widget.BreakWidget;

public final class SetWarmupBinding implements ViewBinding {
  @NonNull
  private final WarmupSetView rootView;

  @NonNull
  public final BreakWidget breakTimer;

  /**
   * Here cardReps and cardWeight are FrameLayouts, whereas set_view_basic_content uses CardViews
   * under the same ids. Code shared between the two bindings must not assume CardView.
   */
  @NonNull
  public final FrameLayout cardReps;

  @NonNull
  public final FrameLayout cardWeight;

  /**
   * Only weight has a matching txt field in this binding; reps has a label and a card but no text
   * view here.
   */
  @NonNull
  public final TextView lblReps;

  @NonNull
  public final TextView lblWeight;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWeight;

  @NonNull
  public final WarmupSetView warmupView;

  private SetWarmupBinding(@NonNull WarmupSetView rootView, @NonNull BreakWidget breakTimer,
      @NonNull FrameLayout cardReps, @NonNull FrameLayout cardWeight, @NonNull TextView lblReps,
      @NonNull TextView lblWeight, @NonNull TextView txtSubtitle, @NonNull TextView txtTitle,
      @NonNull TextView txtWeight, @NonNull WarmupSetView warmupView) {
    this.rootView = rootView;
    this.breakTimer = breakTimer;
    this.cardReps = cardReps;
    this.cardWeight = cardWeight;
    this.lblReps = lblReps;
    this.lblWeight = lblWeight;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
    this.txtWeight = txtWeight;
    this.warmupView = warmupView;
  }

  @Override
  @NonNull
  public WarmupSetView getRoot() {
    return rootView;
  }

  @NonNull
  public static SetWarmupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetWarmupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching follows when requested and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.set_warmup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetWarmupBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup, so a break leaves it pointing at the first missing view.
    int id;
    missingId: {
      id = R.id.breakTimer;
      BreakWidget breakTimer = ViewBindings.findChildViewById(rootView, id);
      if (breakTimer == null) {
        break missingId;
      }

      id = R.id.cardReps;
      FrameLayout cardReps = ViewBindings.findChildViewById(rootView, id);
      if (cardReps == null) {
        break missingId;
      }

      id = R.id.cardWeight;
      FrameLayout cardWeight = ViewBindings.findChildViewById(rootView, id);
      if (cardWeight == null) {
        break missingId;
      }

      id = R.id.lblReps;
      TextView lblReps = ViewBindings.findChildViewById(rootView, id);
      if (lblReps == null) {
        break missingId;
      }

      id = R.id.lblWeight;
      TextView lblWeight = ViewBindings.findChildViewById(rootView, id);
      if (lblWeight == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtWeight;
      TextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of the wrong class is only detected once every
      // child has been found.
      WarmupSetView warmupView = (WarmupSetView) rootView;

      return new SetWarmupBinding((WarmupSetView) rootView, breakTimer, cardReps, cardWeight,
          lblReps, lblWeight, txtSubtitle, txtTitle, txtWeight, warmupView);
    }
    // For example, with cardWeight absent, breakTimer and cardReps are found, id is left at
    // R.id.cardWeight, and the remaining five lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
