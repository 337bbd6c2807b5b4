/*
 * Binds the problem-area page: a `ProblemPageView` root with a `ConstraintLayout` container, six
 * muscle cards, two guidelines, a body image, a points image and a title. `bind` resolves all
 * twelve children by id before constructing anything, so the binding either holds every view or is
 * not created at all. `inflate` only builds the layout and forwards its root to `bind`.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.onboarding.wizard.WizardCardView;
import com.ixvoro.fit.feature.onboarding.wizard.page.ProblemPageView;

public final class PageProblemAreaBinding implements ViewBinding {
  @NonNull
  private final ProblemPageView rootView;

  /**
   * The six cards share one type. Which card is which comes only from the ids `btnMuscle0` to
   * `btnMuscle5`.
   */
  @NonNull
  public final WizardCardView btnMuscle0;

  @NonNull
  public final WizardCardView btnMuscle1;

  @NonNull
  public final WizardCardView btnMuscle2;

  @NonNull
  public final WizardCardView btnMuscle3;

  @NonNull
  public final WizardCardView btnMuscle4;

  @NonNull
  public final WizardCardView btnMuscle5;

  /**
   * These fields map to the ids `guide_0_3` and `guide_0_6`. The field names drop the underscores,
   * so search the layout by the id form, not the field name.
   */
  @NonNull
  public final Guideline guide03;

  @NonNull
  public final Guideline guide06;

  @NonNull
  public final ImageView imgBody;

  @NonNull
  public final ImageView imgPoints;

  /**
   * Here `pageExercise` is a `ConstraintLayout`, while the other page bindings type the same id as
   * `LinearLayout` or the page root. Code shared across pages therefore cannot treat this field as
   * one type.
   */
  @NonNull
  public final ConstraintLayout pageExercise;

  @NonNull
  public final TextView txtTitle;

  private PageProblemAreaBinding(@NonNull ProblemPageView rootView,
      @NonNull WizardCardView btnMuscle0, @NonNull WizardCardView btnMuscle1,
      @NonNull WizardCardView btnMuscle2, @NonNull WizardCardView btnMuscle3,
      @NonNull WizardCardView btnMuscle4, @NonNull WizardCardView btnMuscle5,
      @NonNull Guideline guide03, @NonNull Guideline guide06, @NonNull ImageView imgBody,
      @NonNull ImageView imgPoints, @NonNull ConstraintLayout pageExercise,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnMuscle0 = btnMuscle0;
    this.btnMuscle1 = btnMuscle1;
    this.btnMuscle2 = btnMuscle2;
    this.btnMuscle3 = btnMuscle3;
    this.btnMuscle4 = btnMuscle4;
    this.btnMuscle5 = btnMuscle5;
    this.guide03 = guide03;
    this.guide06 = guide06;
    this.imgBody = imgBody;
    this.imgPoints = imgPoints;
    this.pageExercise = pageExercise;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ProblemPageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageProblemAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageProblemAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent is still consulted for layout params. The returned
    // view is the page root rather than the parent.
    View root = inflater.inflate(R.layout.page_problem_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageProblemAreaBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in field order, and the first miss breaks out with `id` set to that
    // view, so later views are never searched. For instance, a missing `imgPoints` after nine
    // successful lookups reports `imgPoints`, even if `txtTitle` is also absent.
    missingId: {
      id = R.id.btnMuscle0;
      WizardCardView btnMuscle0 = ViewBindings.findChildViewById(rootView, id);
      if (btnMuscle0 == null) {
        break missingId;
      }

      id = R.id.btnMuscle1;
      WizardCardView btnMuscle1 = ViewBindings.findChildViewById(rootView, id);
      if (btnMuscle1 == null) {
        break missingId;
      }

      id = R.id.btnMuscle2;
      WizardCardView btnMuscle2 = ViewBindings.findChildViewById(rootView, id);
      if (btnMuscle2 == null) {
        break missingId;
      }

      id = R.id.btnMuscle3;
      WizardCardView btnMuscle3 = ViewBindings.findChildViewById(rootView, id);
      if (btnMuscle3 == null) {
        break missingId;
      }

      id = R.id.btnMuscle4;
      WizardCardView btnMuscle4 = ViewBindings.findChildViewById(rootView, id);
      if (btnMuscle4 == null) {
        break missingId;
      }

      id = R.id.btnMuscle5;
      WizardCardView btnMuscle5 = ViewBindings.findChildViewById(rootView, id);
      if (btnMuscle5 == null) {
        break missingId;
      }

      id = R.id.guide_0_3;
      Guideline guide03 = ViewBindings.findChildViewById(rootView, id);
      if (guide03 == null) {
        break missingId;
      }

      id = R.id.guide_0_6;
      Guideline guide06 = ViewBindings.findChildViewById(rootView, id);
      if (guide06 == null) {
        break missingId;
      }

      id = R.id.imgBody;
      ImageView imgBody = ViewBindings.findChildViewById(rootView, id);
      if (imgBody == null) {
        break missingId;
      }

      id = R.id.imgPoints;
      ImageView imgPoints = ViewBindings.findChildViewById(rootView, id);
      if (imgPoints == null) {
        break missingId;
      }

      id = R.id.pageExercise;
      ConstraintLayout pageExercise = ViewBindings.findChildViewById(rootView, id);
      if (pageExercise == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type surfaces as ClassCastException only once
      // every child has been found.
      return new PageProblemAreaBinding((ProblemPageView) rootView, btnMuscle0, btnMuscle1,
          btnMuscle2, btnMuscle3, btnMuscle4, btnMuscle5, guide03, guide06, imgBody, imgPoints,
          pageExercise, txtTitle);
    }
    // The failing id is turned into its resource name, so a missing guideline is reported as
    // `guide_0_3` rather than by the field name `guide03`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
