/*
 * Binds the plan-progress header, a ConstraintLayout root holding a ProgressBar and two TextViews,
 * to typed fields. inflate builds the tree from R.layout.header_plan_progress and passes its root
 * to bind, which casts the root, then finds the three children in a fixed order.
 * headerPlanProgress and getRoot return the same object, and a missing child ends bind with a
 * NullPointerException naming its id.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;

public final class HeaderPlanProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerPlanProgress;

  @NonNull
  public final ProgressBar planProgress;

  @NonNull
  public final TextView txtPlanGoal;

  @NonNull
  public final TextView txtPlanProgress;

  private HeaderPlanProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerPlanProgress, @NonNull ProgressBar planProgress,
      @NonNull TextView txtPlanGoal, @NonNull TextView txtPlanProgress) {
    this.rootView = rootView;
    this.headerPlanProgress = headerPlanProgress;
    this.planProgress = planProgress;
    this.txtPlanGoal = txtPlanGoal;
    this.txtPlanProgress = txtPlanProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPlanProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPlanProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout parameters; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.header_plan_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPlanProgressBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // Cast first, so a root that is not a ConstraintLayout fails with ClassCastException before
      // any child is checked.
      ConstraintLayout headerPlanProgress = (ConstraintLayout) rootView;

      // Order decides which id is reported: with planProgress present and both TextViews missing,
      // id is R.id.txtPlanGoal at the break, so txtPlanProgress is never checked.
      id = R.id.planProgress;
      ProgressBar planProgress = ViewBindings.findChildViewById(rootView, id);
      if (planProgress == null) {
        break missingId;
      }

      id = R.id.txtPlanGoal;
      TextView txtPlanGoal = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanGoal == null) {
        break missingId;
      }

      id = R.id.txtPlanProgress;
      TextView txtPlanProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanProgress == null) {
        break missingId;
      }

      // All three children were found at this point, and the root is passed both as rootView and
      // as headerPlanProgress.
      return new HeaderPlanProgressBinding((ConstraintLayout) rootView, headerPlanProgress,
          planProgress, txtPlanGoal, txtPlanProgress);
    }
    // getResourceName gives the full package:id/entry name of the last id tried, which becomes the
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
