/*
 * Binds the page_duration layout, whose root must be a DurationPageView, to typed references for
 * five WizardCardView choices numbered 0 to 4 and a LinearLayout. The inflate overloads create the
 * layout, optionally attach it, and pass the root to bind. bind resolves each child in order and
 * either returns a full binding or throws with the resource name of the first missing child.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.onboarding.wizard.WizardCardView;
import com.ixvoro.fit.feature.onboarding.wizard.page.DurationPageView;

public final class PageDurationBinding implements ViewBinding {
  @NonNull
  private final DurationPageView rootView;

  @NonNull
  public final WizardCardView btnDuration0;

  @NonNull
  public final WizardCardView btnDuration1;

  @NonNull
  public final WizardCardView btnDuration2;

  @NonNull
  public final WizardCardView btnDuration3;

  @NonNull
  public final WizardCardView btnDuration4;

  @NonNull
  public final LinearLayout pageExercise;

  /**
   * Reached only from bind with every argument non-null. The five WizardCardView parameters share
   * a type, so their order must follow btnDuration0 to btnDuration4.
   */
  private PageDurationBinding(@NonNull DurationPageView rootView,
      @NonNull WizardCardView btnDuration0, @NonNull WizardCardView btnDuration1,
      @NonNull WizardCardView btnDuration2, @NonNull WizardCardView btnDuration3,
      @NonNull WizardCardView btnDuration4, @NonNull LinearLayout pageExercise) {
    this.rootView = rootView;
    this.btnDuration0 = btnDuration0;
    this.btnDuration1 = btnDuration1;
    this.btnDuration2 = btnDuration2;
    this.btnDuration3 = btnDuration3;
    this.btnDuration4 = btnDuration4;
    this.pageExercise = pageExercise;
  }

  @Override
  @NonNull
  public DurationPageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams; a
    // container that later receives the root must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from parent without
    // adding it; adding is decided by attachToParent below.
    View root = inflater.inflate(R.layout.page_duration, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDurationBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out here, so later ids are never looked up and id keeps the
    // failing one.
    missingId: {
      id = R.id.btnDuration0;
      WizardCardView btnDuration0 = ViewBindings.findChildViewById(rootView, id);
      if (btnDuration0 == null) {
        break missingId;
      }

      id = R.id.btnDuration1;
      WizardCardView btnDuration1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDuration1 == null) {
        break missingId;
      }

      id = R.id.btnDuration2;
      WizardCardView btnDuration2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDuration2 == null) {
        break missingId;
      }

      id = R.id.btnDuration3;
      WizardCardView btnDuration3 = ViewBindings.findChildViewById(rootView, id);
      if (btnDuration3 == null) {
        break missingId;
      }

      // Example: a layout without btnDuration4 gets through the first four cards, breaks with id
      // equal to R.id.btnDuration4, and the exception names it.
      id = R.id.btnDuration4;
      WizardCardView btnDuration4 = ViewBindings.findChildViewById(rootView, id);
      if (btnDuration4 == null) {
        break missingId;
      }

      id = R.id.pageExercise;
      LinearLayout pageExercise = ViewBindings.findChildViewById(rootView, id);
      if (pageExercise == null) {
        break missingId;
      }

      // ClassCastException here means rootView is not a DurationPageView, even though all six
      // children were found.
      return new PageDurationBinding((DurationPageView) rootView, btnDuration0, btnDuration1,
          btnDuration2, btnDuration3, btnDuration4, pageExercise);
    }
    // The id is turned into a resource name for the message; an id missing from these resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
