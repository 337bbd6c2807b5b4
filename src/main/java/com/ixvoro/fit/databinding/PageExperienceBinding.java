/*
 * Binds the page_experience layout, whose root must be a SingleSelectionPageView, to typed
 * references for three WizardCardView choices and a LinearLayout. Both inflate overloads create
 * the layout, optionally attach it to a parent, and pass the root to bind. bind resolves the
 * children in order and throws with the resource name of the first missing one.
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
import com.ixvoro.fit.feature.onboarding.wizard.page.SingleSelectionPageView;

public final class PageExperienceBinding implements ViewBinding {
  /**
   * Declared with the root's own class, so getRoot returns a SingleSelectionPageView without a
   * cast by the caller.
   */
  @NonNull
  private final SingleSelectionPageView rootView;

  @NonNull
  public final WizardCardView btnExperience0;

  @NonNull
  public final WizardCardView btnExperience1;

  @NonNull
  public final WizardCardView btnExperience2;

  @NonNull
  public final LinearLayout pageExercise;

  /**
   * Only bind calls this, after the root cast and all four lookups have succeeded.
   */
  private PageExperienceBinding(@NonNull SingleSelectionPageView rootView,
      @NonNull WizardCardView btnExperience0, @NonNull WizardCardView btnExperience1,
      @NonNull WizardCardView btnExperience2, @NonNull LinearLayout pageExercise) {
    this.rootView = rootView;
    this.btnExperience0 = btnExperience0;
    this.btnExperience1 = btnExperience1;
    this.btnExperience2 = btnExperience2;
    this.pageExercise = pageExercise;
  }

  @Override
  @NonNull
  public SingleSelectionPageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes produce no LayoutParams; whoever adds the root
    // to a container must set them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build LayoutParams for the root; attachToRoot is
    // false, so nothing is added yet.
    View root = inflater.inflate(R.layout.page_experience, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageExperienceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out with id still set to its own id. Example: a missing
    // btnExperience1 leaves id as R.id.btnExperience1, and btnExperience2 is never looked up.
    missingId: {
      id = R.id.btnExperience0;
      WizardCardView btnExperience0 = ViewBindings.findChildViewById(rootView, id);
      if (btnExperience0 == null) {
        break missingId;
      }

      id = R.id.btnExperience1;
      WizardCardView btnExperience1 = ViewBindings.findChildViewById(rootView, id);
      if (btnExperience1 == null) {
        break missingId;
      }

      id = R.id.btnExperience2;
      WizardCardView btnExperience2 = ViewBindings.findChildViewById(rootView, id);
      if (btnExperience2 == null) {
        break missingId;
      }

      id = R.id.pageExercise;
      LinearLayout pageExercise = ViewBindings.findChildViewById(rootView, id);
      if (pageExercise == null) {
        break missingId;
      }

      // The cast follows all lookups and throws ClassCastException if rootView is not a
      // SingleSelectionPageView.
      return new PageExperienceBinding((SingleSelectionPageView) rootView, btnExperience0,
          btnExperience1, btnExperience2, pageExercise);
    }
    // Turns the failing id into its resource name for the message; an unknown id makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
