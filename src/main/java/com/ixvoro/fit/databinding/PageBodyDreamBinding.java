/*
 * Binds the page_body_dream layout, whose root must be a DreamBodyPageView, to typed references
 * for its three WizardCardView choices and a LinearLayout. Both inflate overloads create the
 * layout, optionally add it to a parent, and pass the new root to bind. bind looks up each child
 * in order and throws with the resource name of the first one missing.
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
import com.ixvoro.fit.feature.onboarding.wizard.page.DreamBodyPageView;

public final class PageBodyDreamBinding implements ViewBinding {
  @NonNull
  private final DreamBodyPageView rootView;

  @NonNull
  public final WizardCardView btnDreamBody0;

  @NonNull
  public final WizardCardView btnDreamBody1;

  @NonNull
  public final WizardCardView btnDreamBody2;

  @NonNull
  public final LinearLayout pageExercise;

  /**
   * Called only from bind once the root cast and all four lookups have succeeded, so no argument
   * is null.
   */
  private PageBodyDreamBinding(@NonNull DreamBodyPageView rootView,
      @NonNull WizardCardView btnDreamBody0, @NonNull WizardCardView btnDreamBody1,
      @NonNull WizardCardView btnDreamBody2, @NonNull LinearLayout pageExercise) {
    this.rootView = rootView;
    this.btnDreamBody0 = btnDreamBody0;
    this.btnDreamBody1 = btnDreamBody1;
    this.btnDreamBody2 = btnDreamBody2;
    this.pageExercise = pageExercise;
  }

  @Override
  @NonNull
  public DreamBodyPageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBodyDreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the layout's root element produce no
    // LayoutParams, so whoever later adds the root to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBodyDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams for the root
    // from parent, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.page_body_dream, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBodyDreamBinding bind(@NonNull View rootView) {
    int id;
    // On any break, id still holds the id of the lookup that returned null, and the code after the
    // block reports it.
    missingId: {
      id = R.id.btnDreamBody0;
      WizardCardView btnDreamBody0 = ViewBindings.findChildViewById(rootView, id);
      if (btnDreamBody0 == null) {
        break missingId;
      }

      id = R.id.btnDreamBody1;
      WizardCardView btnDreamBody1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDreamBody1 == null) {
        break missingId;
      }

      id = R.id.btnDreamBody2;
      WizardCardView btnDreamBody2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDreamBody2 == null) {
        break missingId;
      }

      id = R.id.pageExercise;
      LinearLayout pageExercise = ViewBindings.findChildViewById(rootView, id);
      if (pageExercise == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. It throws ClassCastException if rootView
      // is not a DreamBodyPageView, for example when bind is given the root of another layout.
      return new PageBodyDreamBinding((DreamBodyPageView) rootView, btnDreamBody0, btnDreamBody1,
          btnDreamBody2, pageExercise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
