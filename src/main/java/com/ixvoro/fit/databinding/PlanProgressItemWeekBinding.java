/*
 * Binds plan_progress_item_week, whose root is a PlanProgressItemWeek holding a day container and
 * a week label. inflate produces the tree, and bind resolves the two children by ID and fails with
 * the name of any missing one. The root is exposed twice, through getRoot and through the
 * constraintLayout field.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.plan.info.PlanProgressItemWeek;

public final class PlanProgressItemWeekBinding implements ViewBinding {
  @NonNull
  private final PlanProgressItemWeek rootView;

  /**
   * Despite its name, this is the PlanProgressItemWeek root itself, not a separate child, and it
   * equals getRoot().
   */
  @NonNull
  public final PlanProgressItemWeek constraintLayout;

  @NonNull
  public final LinearLayout layoutDays;

  @NonNull
  public final TextView lblWeek;

  private PlanProgressItemWeekBinding(@NonNull PlanProgressItemWeek rootView,
                                      @NonNull PlanProgressItemWeek constraintLayout,
                                      @NonNull LinearLayout layoutDays, @NonNull TextView lblWeek) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.layoutDays = layoutDays;
    this.lblWeek = lblWeek;
  }

  @Override
  @NonNull
  public PlanProgressItemWeek getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanProgressItemWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanProgressItemWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plan_progress_item_week, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanProgressItemWeekBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Runs before id has been assigned, so it cannot report through the missing-ID path; a root
      // of the wrong type throws ClassCastException at once.
      PlanProgressItemWeek constraintLayout = (PlanProgressItemWeek) rootView;

      id = R.id.layoutDays;
      // findChildViewById searches below the root, so layoutDays may sit at any depth inside it.
      LinearLayout layoutDays = ViewBindings.findChildViewById(rootView, id);
      if (layoutDays == null) {
        break missingId;
      }

      id = R.id.lblWeek;
      TextView lblWeek = ViewBindings.findChildViewById(rootView, id);
      if (lblWeek == null) {
        break missingId;
      }

      return new PlanProgressItemWeekBinding((PlanProgressItemWeek) rootView, constraintLayout,
          layoutDays, lblWeek);
    }
    // Here id is either R.id.layoutDays or R.id.lblWeek, whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
