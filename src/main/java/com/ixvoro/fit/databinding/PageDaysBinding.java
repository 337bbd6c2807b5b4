/*
 * Binds the page_days layout, whose root must be a DaysPageView, to typed references for seven
 * WizardCardView buttons numbered 0 to 6 and a LinearLayout. inflate creates the layout,
 * optionally adds it to a parent, and passes the root to bind. bind resolves the children in
 * numeric order and either returns a binding with every field set or throws with the resource name
 * of the first child it could not find.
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
import com.ixvoro.fit.feature.onboarding.wizard.page.DaysPageView;

public final class PageDaysBinding implements ViewBinding {
  @NonNull
  private final DaysPageView rootView;

  /**
   * The seven day cards are separate fields rather than an array. Callers that treat them as a
   * sequence must list all seven, btnDay0 through btnDay6, themselves.
   */
  @NonNull
  public final WizardCardView btnDay0;

  @NonNull
  public final WizardCardView btnDay1;

  @NonNull
  public final WizardCardView btnDay2;

  @NonNull
  public final WizardCardView btnDay3;

  @NonNull
  public final WizardCardView btnDay4;

  @NonNull
  public final WizardCardView btnDay5;

  @NonNull
  public final WizardCardView btnDay6;

  @NonNull
  public final LinearLayout pageExercise;

  /**
   * Only bind calls this, once the root cast and all eight lookups have succeeded. The seven
   * WizardCardView parameters share one type, so their order must match btnDay0 to btnDay6.
   */
  private PageDaysBinding(@NonNull DaysPageView rootView, @NonNull WizardCardView btnDay0,
      @NonNull WizardCardView btnDay1, @NonNull WizardCardView btnDay2,
      @NonNull WizardCardView btnDay3, @NonNull WizardCardView btnDay4,
      @NonNull WizardCardView btnDay5, @NonNull WizardCardView btnDay6,
      @NonNull LinearLayout pageExercise) {
    this.rootView = rootView;
    this.btnDay0 = btnDay0;
    this.btnDay1 = btnDay1;
    this.btnDay2 = btnDay2;
    this.btnDay3 = btnDay3;
    this.btnDay4 = btnDay4;
    this.btnDay5 = btnDay5;
    this.btnDay6 = btnDay6;
    this.pageExercise = pageExercise;
  }

  @Override
  @NonNull
  public DaysPageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without LayoutParams taken from its layout_
    // attributes; a container that receives it must provide params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater only uses parent to build the root's
    // LayoutParams; attaching happens through addView instead.
    View root = inflater.inflate(R.layout.page_days, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDaysBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the shared error path, with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.btnDay0;
      WizardCardView btnDay0 = ViewBindings.findChildViewById(rootView, id);
      if (btnDay0 == null) {
        break missingId;
      }

      id = R.id.btnDay1;
      WizardCardView btnDay1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDay1 == null) {
        break missingId;
      }

      id = R.id.btnDay2;
      WizardCardView btnDay2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDay2 == null) {
        break missingId;
      }

      id = R.id.btnDay3;
      WizardCardView btnDay3 = ViewBindings.findChildViewById(rootView, id);
      // Example: if btnDay3 is absent, btnDay0 to btnDay2 are found, id stays R.id.btnDay3, and no
      // later lookup runs before the exception names that id.
      if (btnDay3 == null) {
        break missingId;
      }

      id = R.id.btnDay4;
      WizardCardView btnDay4 = ViewBindings.findChildViewById(rootView, id);
      if (btnDay4 == null) {
        break missingId;
      }

      id = R.id.btnDay5;
      WizardCardView btnDay5 = ViewBindings.findChildViewById(rootView, id);
      if (btnDay5 == null) {
        break missingId;
      }

      id = R.id.btnDay6;
      WizardCardView btnDay6 = ViewBindings.findChildViewById(rootView, id);
      if (btnDay6 == null) {
        break missingId;
      }

      id = R.id.pageExercise;
      LinearLayout pageExercise = ViewBindings.findChildViewById(rootView, id);
      if (pageExercise == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. It throws ClassCastException if rootView is not
      // a DaysPageView.
      return new PageDaysBinding((DaysPageView) rootView, btnDay0, btnDay1, btnDay2, btnDay3,
          btnDay4, btnDay5, btnDay6, pageExercise);
    }
    // The numeric id is turned into a resource name so the message identifies the missing view; an
    // id unknown to these resources makes getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
