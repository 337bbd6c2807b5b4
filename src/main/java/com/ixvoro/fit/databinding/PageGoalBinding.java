/*
 * Binds the views of the goal page layout to typed fields. `inflate` builds the layout and hands
 * its root to `bind`, which looks up each required child by id. Only after every lookup succeeds
 * does `bind` call the private constructor, so each public field of a returned instance is
 * non-null. The root must be a `GoalPageView`, because `bind` casts it to that type before storing
 * it.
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
import com.ixvoro.fit.feature.onboarding.wizard.page.GoalPageView;

public final class PageGoalBinding implements ViewBinding {
  /**
   * This is the inflated layout root. It is kept private and reached only through `getRoot`, which
   * returns it already typed as `GoalPageView`.
   */
  @NonNull
  private final GoalPageView rootView;

  /**
   * The five goal cards share one type. Which card is which comes only from the ids `btnGoal0` to
   * `btnGoal4`, because each one is found by id rather than by its position among the children.
   */
  @NonNull
  public final WizardCardView btnGoal0;

  @NonNull
  public final WizardCardView btnGoal1;

  @NonNull
  public final WizardCardView btnGoal2;

  @NonNull
  public final WizardCardView btnGoal3;

  @NonNull
  public final WizardCardView btnGoal4;

  @NonNull
  public final LinearLayout pageExercise;

  private PageGoalBinding(@NonNull GoalPageView rootView, @NonNull WizardCardView btnGoal0,
      @NonNull WizardCardView btnGoal1, @NonNull WizardCardView btnGoal2,
      @NonNull WizardCardView btnGoal3, @NonNull WizardCardView btnGoal4,
      @NonNull LinearLayout pageExercise) {
    this.rootView = rootView;
    this.btnGoal0 = btnGoal0;
    this.btnGoal1 = btnGoal1;
    this.btnGoal2 = btnGoal2;
    this.btnGoal3 = btnGoal3;
    this.btnGoal4 = btnGoal4;
    this.pageExercise = pageExercise;
  }

  @Override
  @NonNull
  public GoalPageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, because with attachToRoot true the inflater would return the parent
    // instead of the page root that `bind` needs.
    View root = inflater.inflate(R.layout.page_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageGoalBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets `id` before its lookup, so a break leaves `id` naming the view that was
    // missing. For example, if `btnGoal0` to `btnGoal2` are found but `btnGoal3` is not, `id`
    // still holds `R.id.btnGoal3` and the message names that view.
    missingId: {
      id = R.id.btnGoal0;
      WizardCardView btnGoal0 = ViewBindings.findChildViewById(rootView, id);
      if (btnGoal0 == null) {
        break missingId;
      }

      id = R.id.btnGoal1;
      WizardCardView btnGoal1 = ViewBindings.findChildViewById(rootView, id);
      if (btnGoal1 == null) {
        break missingId;
      }

      id = R.id.btnGoal2;
      WizardCardView btnGoal2 = ViewBindings.findChildViewById(rootView, id);
      if (btnGoal2 == null) {
        break missingId;
      }

      id = R.id.btnGoal3;
      WizardCardView btnGoal3 = ViewBindings.findChildViewById(rootView, id);
      if (btnGoal3 == null) {
        break missingId;
      }

      id = R.id.btnGoal4;
      WizardCardView btnGoal4 = ViewBindings.findChildViewById(rootView, id);
      if (btnGoal4 == null) {
        break missingId;
      }

      id = R.id.pageExercise;
      LinearLayout pageExercise = ViewBindings.findChildViewById(rootView, id);
      if (pageExercise == null) {
        break missingId;
      }

      return new PageGoalBinding((GoalPageView) rootView, btnGoal0, btnGoal1, btnGoal2, btnGoal3,
          btnGoal4, pageExercise);
    }
    // `getResourceName` turns the numeric id into its full resource name for the message. A
    // missing view is reported by throwing, never by returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
