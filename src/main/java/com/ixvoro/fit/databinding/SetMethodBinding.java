/*
 * Binds the set_method layout: a MethodSetView root with a title TextView, a ViewPager and a
 * footer that gets its own WizardFooterDarkBinding. bind casts the root first, then looks up
 * txtTitle, viewPager and wizardFooter. It throws NullPointerException with the name of the first
 * missing id. The footer view it finds is handed to WizardFooterDarkBinding.bind, and the
 * resulting nested binding is stored instead of the raw view.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.workout.detailed.MethodSetView;

public final class SetMethodBinding {
  @NonNull
  private final MethodSetView rootView;

  @NonNull
  public final MethodSetView methodView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * A nested binding rather than a view; the footer's own views are reached through it.
   */
  @NonNull
  public final WizardFooterDarkBinding wizardFooter;

  private SetMethodBinding(@NonNull MethodSetView rootView, @NonNull MethodSetView methodView,
      @NonNull TextView txtTitle, @NonNull ViewPager viewPager,
      @NonNull WizardFooterDarkBinding wizardFooter) {
    this.rootView = rootView;
    this.methodView = methodView;
    this.txtTitle = txtTitle;
    this.viewPager = viewPager;
    this.wizardFooter = wizardFooter;
  }

  @NonNull
  public MethodSetView getRoot() {
    return rootView;
  }

  @NonNull
  public static SetMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.set_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetMethodBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a MethodSetView fails with
      // ClassCastException even when children are also missing.
      MethodSetView methodView = (MethodSetView) rootView;

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wizardFooter;
      // Found as a plain View because only its id is checked here; typed access comes from the
      // nested binding below.
      View wizardFooter = ViewBindings.findChildViewById(rootView, id);
      if (wizardFooter == null) {
        break missingId;
      }
      // Any exception thrown while binding the footer is not caught here and propagates to the
      // caller of this bind.
      WizardFooterDarkBinding binding_wizardFooter = WizardFooterDarkBinding.bind(wizardFooter);

      return new SetMethodBinding((MethodSetView) rootView, methodView, txtTitle, viewPager,
          binding_wizardFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
