/*
 * Binds the view_plan layout, rooted at a PlanView that contains a floating edit button, an action
 * bar frame, a group of four session buttons and a ViewPager. Callers get the hierarchy from
 * inflate or pass an existing root to bind. bind resolves all eight children by id and casts the
 * root, after which the fields stay fixed for the binding's life. The constructor is called only
 * from bind after every check, so no instance is ever built with a missing field.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.ceryle.radiorealbutton.RadioRealButton;
import co.ceryle.radiorealbutton.RadioRealButtonGroup;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.plan.overview.PlanView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ViewPlanBinding {
  @NonNull
  private final PlanView rootView;

  @NonNull
  public final FloatingActionButton btnEdit;

  @NonNull
  public final FrameLayout layoutActionBar;

  /**
   * Same PlanView instance as rootView, obtained by casting the root after the first two lookups.
   */
  @NonNull
  public final PlanView planView;

  /**
   * session0 to session3 are looked up one by one, so the layout must define all four ids; a
   * layout with fewer session buttons fails in bind.
   */
  @NonNull
  public final RadioRealButton session0;

  @NonNull
  public final RadioRealButton session1;

  @NonNull
  public final RadioRealButton session2;

  @NonNull
  public final RadioRealButton session3;

  @NonNull
  public final RadioRealButtonGroup tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ViewPlanBinding(@NonNull PlanView rootView, @NonNull FloatingActionButton btnEdit,
      @NonNull FrameLayout layoutActionBar, @NonNull PlanView planView,
      @NonNull RadioRealButton session0, @NonNull RadioRealButton session1,
      @NonNull RadioRealButton session2, @NonNull RadioRealButton session3,
      @NonNull RadioRealButtonGroup tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.layoutActionBar = layoutActionBar;
    this.planView = planView;
    this.session0 = session0;
    this.session1 = session1;
    this.session2 = session2;
    this.session3 = session3;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public PlanView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated PlanView in both modes because the inflater is never asked to attach,
    // which would make it return parent instead.
    View root = inflater.inflate(R.layout.view_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnEdit;
      FloatingActionButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.layoutActionBar;
      FrameLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      // Because of where this cast sits, a root of another type throws ClassCastException after
      // btnEdit and layoutActionBar are found but before the session buttons are checked.
      PlanView planView = (PlanView) rootView;

      id = R.id.session0;
      RadioRealButton session0 = ViewBindings.findChildViewById(rootView, id);
      if (session0 == null) {
        break missingId;
      }

      id = R.id.session1;
      RadioRealButton session1 = ViewBindings.findChildViewById(rootView, id);
      if (session1 == null) {
        break missingId;
      }

      id = R.id.session2;
      RadioRealButton session2 = ViewBindings.findChildViewById(rootView, id);
      if (session2 == null) {
        break missingId;
      }

      id = R.id.session3;
      RadioRealButton session3 = ViewBindings.findChildViewById(rootView, id);
      if (session3 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      RadioRealButtonGroup tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ViewPlanBinding((PlanView) rootView, btnEdit, layoutActionBar, planView, session0,
          session1, session2, session3, tabLayout, viewPager);
    }
    // Example: a layout that defines session0 to session2 but not session3 reaches this line with
    // id set to R.id.session3, and the message ends in id/session3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
