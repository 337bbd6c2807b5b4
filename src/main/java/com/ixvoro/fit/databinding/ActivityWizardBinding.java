/*
 * Gives typed access to the views of the wizard layout: a constraint layout root with two
 * animation views, a next button, a footer, a progress frame, a progress bar, a toolbar, a step
 * label and a view pager. Both inflate methods end in bind, which collects each child by id in a
 * fixed order and throws on the first one that is missing. layoutContent is the root itself, not a
 * separate child.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvoro.fit.R;
import com.ixvoro.fit.ui.custom.CustomMaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityWizardBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed as layoutContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animDone;

  @NonNull
  public final LottieAnimationView animProgress;

  @NonNull
  public final CustomMaterialButton btnNext;

  @NonNull
  public final FrameLayout footer;

  /**
   * Never looked up by id; bind sets it to the root view.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final MaterialProgressBar progressWizard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtWizardStep;

  @NonNull
  public final ViewPager viewPager;

  private ActivityWizardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animDone, @NonNull LottieAnimationView animProgress,
      @NonNull CustomMaterialButton btnNext, @NonNull FrameLayout footer,
      @NonNull ConstraintLayout layoutContent, @NonNull FrameLayout progress,
      @NonNull MaterialProgressBar progressWizard, @NonNull Toolbar toolbar,
      @NonNull TextView txtWizardStep, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.animDone = animDone;
    this.animProgress = animProgress;
    this.btnNext = btnNext;
    this.footer = footer;
    this.layoutContent = layoutContent;
    this.progress = progress;
    this.progressWizard = progressWizard;
    this.toolbar = toolbar;
    this.txtWizardStep = txtWizardStep;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the step below so that bind receives the inflated root, not the parent
    // that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_wizard, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWizardBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this labeled block with id still set to that view's resource
    // id.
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

      id = R.id.btnNext;
      CustomMaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.footer;
      FrameLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // findChildViewById skips the root, so the root is cast and used directly. No id is set
      // because there is no lookup to come up missing, but the cast throws ClassCastException
      // right here when the root is not a ConstraintLayout.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressWizard;
      MaterialProgressBar progressWizard = ViewBindings.findChildViewById(rootView, id);
      if (progressWizard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtWizardStep;
      TextView txtWizardStep = ViewBindings.findChildViewById(rootView, id);
      if (txtWizardStep == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This cast repeats the one above and cannot fail by now; the constructor stores the same
      // object as both root and layoutContent.
      return new ActivityWizardBinding((ConstraintLayout) rootView, animDone, animProgress, btnNext,
          footer, layoutContent, progress, progressWizard, toolbar, txtWizardStep, viewPager);
    }
    // Example: with animDone and animProgress present but btnNext absent, id is R.id.btnNext here,
    // and the six lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
