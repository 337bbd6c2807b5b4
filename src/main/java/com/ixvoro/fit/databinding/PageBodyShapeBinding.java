/*
 * Binds the page_body_shape layout, whose root must be a BodyShapePageView, to typed references
 * for three WizardCardView options and a LinearLayout. inflate builds the view tree, optionally
 * attaches it, and hands the root to bind. bind finds each child in a fixed order and either
 * returns a complete binding or throws naming the first missing id.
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
import com.ixvoro.fit.feature.onboarding.wizard.page.BodyShapePageView;

public final class PageBodyShapeBinding implements ViewBinding {
  @NonNull
  private final BodyShapePageView rootView;

  @NonNull
  public final WizardCardView btnBodyShape0;

  @NonNull
  public final WizardCardView btnBodyShape1;

  @NonNull
  public final WizardCardView btnBodyShape2;

  @NonNull
  public final LinearLayout pageExercise;

  /**
   * Only bind reaches this, so the root is already cast and every child reference is non-null.
   */
  private PageBodyShapeBinding(@NonNull BodyShapePageView rootView,
      @NonNull WizardCardView btnBodyShape0, @NonNull WizardCardView btnBodyShape1,
      @NonNull WizardCardView btnBodyShape2, @NonNull LinearLayout pageExercise) {
    this.rootView = rootView;
    this.btnBodyShape0 = btnBodyShape0;
    this.btnBodyShape1 = btnBodyShape1;
    this.btnBodyShape2 = btnBodyShape2;
    this.pageExercise = pageExercise;
  }

  @Override
  @NonNull
  public BodyShapePageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBodyShapeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutInflater has nothing to derive the root's LayoutParams from;
    // the root's layout_ attributes are dropped until a container supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBodyShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching still gives the root LayoutParams generated by parent, so
    // its layout_ attributes take effect if it is added to that parent below.
    View root = inflater.inflate(R.layout.page_body_shape, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBodyShapeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the view that was not found.
    // Example: a missing btnBodyShape2 stops here with id equal to R.id.btnBodyShape2, after the
    // first two cards were found.
    missingId: {
      id = R.id.btnBodyShape0;
      WizardCardView btnBodyShape0 = ViewBindings.findChildViewById(rootView, id);
      if (btnBodyShape0 == null) {
        break missingId;
      }

      id = R.id.btnBodyShape1;
      WizardCardView btnBodyShape1 = ViewBindings.findChildViewById(rootView, id);
      if (btnBodyShape1 == null) {
        break missingId;
      }

      id = R.id.btnBodyShape2;
      WizardCardView btnBodyShape2 = ViewBindings.findChildViewById(rootView, id);
      if (btnBodyShape2 == null) {
        break missingId;
      }

      id = R.id.pageExercise;
      LinearLayout pageExercise = ViewBindings.findChildViewById(rootView, id);
      if (pageExercise == null) {
        break missingId;
      }

      // ClassCastException here means rootView is not a BodyShapePageView, even though all its
      // children were found.
      return new PageBodyShapeBinding((BodyShapePageView) rootView, btnBodyShape0, btnBodyShape1,
          btnBodyShape2, pageExercise);
    }
    // The id is turned into its resource name so the message names the view in readable form; an
    // id unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
