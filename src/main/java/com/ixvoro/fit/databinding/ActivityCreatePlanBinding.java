/*
 * Binds the views of the activity_create_plan layout: inflate inflates the layout and hands its
 * root to bind, which resolves each required child and builds the instance only if all are
 * present. The footer child is wrapped in a nested WizardFooterDarkBinding, so callers reach it
 * through that object rather than as a plain view.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvoro.fit.R;

public final class ActivityCreatePlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animDone;

  @NonNull
  public final LottieAnimationView animProgress;

  /**
   * Same object as the root returned by getRoot; bind takes it by casting the root, not from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Holds a binding object rather than a view; bind builds it from the view found under the
   * wizardFooter id.
   */
  @NonNull
  public final WizardFooterDarkBinding wizardFooter;

  private ActivityCreatePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animDone, @NonNull LottieAnimationView animProgress,
      @NonNull ConstraintLayout layoutContent, @NonNull FrameLayout progress,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewPager,
      @NonNull WizardFooterDarkBinding wizardFooter) {
    this.rootView = rootView;
    this.animDone = animDone;
    this.animProgress = animProgress;
    this.layoutContent = layoutContent;
    this.progress = progress;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.wizardFooter = wizardFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, addView throws NullPointerException. A non-null
   * parent otherwise only supplies layout parameters, because attachToRoot is passed as false and
   * the inflater returns the layout root that bind needs.
   */
  @NonNull
  public static ActivityCreatePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePlanBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.animDone;
      LottieAnimationView animDone = ViewBindings.findChildViewById(rootView, id);
      if (animDone == null) {
        break missingId;
      }

      id = R.id.animProgress;
      LottieAnimationView animProgress = ViewBindings.findChildViewById(rootView, id);
      if (animProgress == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after animDone and
      // animProgress have already been found.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wizardFooter;
      // Kept as a plain View here; the typed wrapper comes from the bind call below.
      View wizardFooter = ViewBindings.findChildViewById(rootView, id);
      if (wizardFooter == null) {
        break missingId;
      }
      // Runs only after the footer view is known to be non-null; any exception from this nested
      // bind is not caught and leaves this method unchanged.
      WizardFooterDarkBinding binding_wizardFooter = WizardFooterDarkBinding.bind(wizardFooter);

      return new ActivityCreatePlanBinding((ConstraintLayout) rootView, animDone, animProgress,
          layoutContent, progress, toolbar, viewPager, binding_wizardFooter);
    }
    // Reached only through a break; the name comes from the last id attempted, for example
    // com.ixvoro.fit:id/toolbar when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
