/*
 * Binds the views of the activity_edit_plan layout, whose root is a CoordinatorLayout. inflate
 * inflates the layout and passes its root to bind. bind looks up each child by id in field-name
 * order and calls the private constructor only when all of them are found; otherwise it throws an
 * exception naming the first missing id.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixvoro.fit.R;
import com.ixvoro.fit.ui.custom.ProgressView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityEditPlanBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FloatingActionButton btnConfirm;

  /**
   * Not found by an id lookup: bind stores the root itself here, so content and getRoot return the
   * same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout content;

  /**
   * Typed as the app's ProgressView, so a view of a different class under the progress id makes
   * the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final ProgressView progress;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtSessionDuration;

  @NonNull
  public final ViewPager viewPager;

  private ActivityEditPlanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnBack,
      @NonNull FloatingActionButton btnConfirm, @NonNull CoordinatorLayout content,
      @NonNull ProgressView progress, @NonNull TabLayout tabLayout,
      @NonNull TextView txtSessionDuration, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.content = content;
    this.progress = progress;
    this.tabLayout = tabLayout;
    this.txtSessionDuration = txtSessionDuration;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call, so the returned view is the layout root.
   * The parent then only shapes its layout parameters, and addView attaches it when asked. Passing
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityEditPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPlanBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      FloatingActionButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // This cast follows three successful lookups and throws ClassCastException if the root is of
      // another type.
      CoordinatorLayout content = (CoordinatorLayout) rootView;

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txtSessionDuration;
      TextView txtSessionDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtSessionDuration == null) {
        break missingId;
      }

      // This is the last check; when it passes, all seven looked-up views are non-null.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityEditPlanBinding((CoordinatorLayout) rootView, appBarLayout, btnBack,
          btnConfirm, content, progress, tabLayout, txtSessionDuration, viewPager);
    }
    // Built from the id left by the failing lookup, for example com.ixvoro.fit:id/tabLayout when
    // the tab layout is absent. The exception leaves bind and no instance is created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
