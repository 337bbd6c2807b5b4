/*
 * Binds the method screen, whose root ConstraintLayout holds a ViewPager and an included footer
 * layout. bind casts the root, finds viewPager, then finds the footer view and wraps it in its own
 * WizardFooterDarkBinding. The footer's subviews are therefore reached through a nested binding
 * rather than as fields here.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixvoro.fit.R;

public final class ActivityMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Holds a nested binding object rather than a view, built from the included footer layout.
   */
  @NonNull
  public final WizardFooterDarkBinding wizardFooter;

  private ActivityMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutContent, @NonNull ViewPager viewPager,
      @NonNull WizardFooterDarkBinding wizardFooter) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.viewPager = viewPager;
    this.wizardFooter = wizardFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMethodBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // layoutContent is the root itself, so it and getRoot() return one object; no id lookup is
      // needed.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wizardFooter;
      View wizardFooter = ViewBindings.findChildViewById(rootView, id);
      if (wizardFooter == null) {
        break missingId;
      }
      // Runs only after the footer view was found; lookups inside the footer are left to
      // WizardFooterDarkBinding.bind.
      WizardFooterDarkBinding binding_wizardFooter = WizardFooterDarkBinding.bind(wizardFooter);

      return new ActivityMethodBinding((ConstraintLayout) rootView, layoutContent, viewPager,
          binding_wizardFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
