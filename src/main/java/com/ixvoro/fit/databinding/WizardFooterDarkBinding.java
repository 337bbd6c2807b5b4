/*
 * Wraps the wizard_footer_dark layout, whose ConstraintLayout root holds back and next text
 * buttons with their icons and groups, a guideline, a TabLayout and a FrameLayout overlay. inflate
 * creates the view tree and passes it to bind, which finds each child by id and fills the final
 * fields through the private constructor. The root also appears as the constraintLayout field,
 * because the layout's root carries that id, so it needs no lookup. Binding stops at the first
 * child that cannot be found, and bind throws a NullPointerException carrying that child's
 * resource name.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The binding adds no behaviour; it only holds references into one inflated tree.
 */
public final class WizardFooterDarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnNext;

  /**
   * The same object as rootView, exposed under the root's own id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * A ConstraintLayout Group applies visibility changes to the views it references, so hiding this
   * group can hide several views at once.
   */
  @NonNull
  public final Group groupBtnBack;

  @NonNull
  public final Group groupBtnNext;

  @NonNull
  public final Guideline guide05;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icNext;

  @NonNull
  public final TabLayout stepIndicator;

  @NonNull
  public final FrameLayout stepIndicatorOverlay;

  /**
   * Takes the root plus the ten views bind collected, in the same order that bind looks them up.
   */
  private WizardFooterDarkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnNext, @NonNull ConstraintLayout constraintLayout,
      @NonNull Group groupBtnBack, @NonNull Group groupBtnNext, @NonNull Guideline guide05,
      @NonNull ImageView icBack, @NonNull ImageView icNext, @NonNull TabLayout stepIndicator,
      @NonNull FrameLayout stepIndicatorOverlay) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.constraintLayout = constraintLayout;
    this.groupBtnBack = groupBtnBack;
    this.groupBtnNext = groupBtnNext;
    this.guide05 = guide05;
    this.icBack = icBack;
    this.icNext = icNext;
    this.stepIndicator = stepIndicator;
    this.stepIndicatorOverlay = stepIndicatorOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WizardFooterDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WizardFooterDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value as the footer root; attaching is left to addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.wizard_footer_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WizardFooterDarkBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each id is set before its lookup, so a break leaves id naming the view that was absent.
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // No lookup is needed here because the root is this view; id keeps the value from btnNext,
      // and this step cannot fail apart from the cast.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.groupBtnBack;
      Group groupBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (groupBtnBack == null) {
        break missingId;
      }

      id = R.id.groupBtnNext;
      Group groupBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (groupBtnNext == null) {
        break missingId;
      }

      // This guideline is found under the id guide_0_5 but is stored in the field guide05.
      id = R.id.guide_0_5;
      Guideline guide05 = ViewBindings.findChildViewById(rootView, id);
      if (guide05 == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.icNext;
      ImageView icNext = ViewBindings.findChildViewById(rootView, id);
      if (icNext == null) {
        break missingId;
      }

      id = R.id.stepIndicator;
      TabLayout stepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stepIndicator == null) {
        break missingId;
      }

      id = R.id.stepIndicatorOverlay;
      FrameLayout stepIndicatorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (stepIndicatorOverlay == null) {
        break missingId;
      }

      // rootView is cast again for the root field, and the same object also fills
      // constraintLayout.
      return new WizardFooterDarkBinding((ConstraintLayout) rootView, btnBack, btnNext,
          constraintLayout, groupBtnBack, groupBtnNext, guide05, icBack, icNext, stepIndicator,
          stepIndicatorOverlay);
    }
    // For example, a footer that has every view except stepIndicatorOverlay passes nine lookups
    // and then reports the resource name of stepIndicatorOverlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
