/*
 * Binds the muscle statistic layout, rooted in a NestedScrollView, to typed fields for an exercise
 * RecyclerView, a content ConstraintLayout and a graph view. inflate builds the layout and passes
 * it to bind. bind searches for those three children in field order and quits on the first null,
 * throwing a NullPointerException with that id's resource name. scrollView is not searched for but
 * is the root itself, so callers reach the same NestedScrollView through scrollView and getRoot().
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.statistic.muscle.MuscleStatisticGraphView;

public final class ActivityStatisticMuscleBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView exerciseList;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Same object as rootView; bind fills it with the cast root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MuscleStatisticGraphView singleMuscleStatistic;

  private ActivityStatisticMuscleBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView exerciseList, @NonNull ConstraintLayout layoutContent,
      @NonNull NestedScrollView scrollView,
      @NonNull MuscleStatisticGraphView singleMuscleStatistic) {
    this.rootView = rootView;
    this.exerciseList = exerciseList;
    this.layoutContent = layoutContent;
    this.scrollView = scrollView;
    this.singleMuscleStatistic = singleMuscleStatistic;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticMuscleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticMuscleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the addView below attaches the view when
    // requested and throws a NullPointerException if parent is null at that point.
    View root = inflater.inflate(R.layout.activity_statistic_muscle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticMuscleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.exerciseList;
      RecyclerView exerciseList = ViewBindings.findChildViewById(rootView, id);
      if (exerciseList == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Cast placed between the layoutContent and singleMuscleStatistic lookups, so a root of
      // another type throws ClassCastException only after the first two children were found.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.singleMuscleStatistic;
      MuscleStatisticGraphView singleMuscleStatistic = ViewBindings.findChildViewById(rootView, id);
      if (singleMuscleStatistic == null) {
        break missingId;
      }

      return new ActivityStatisticMuscleBinding((NestedScrollView) rootView, exerciseList,
          layoutContent, scrollView, singleMuscleStatistic);
    }
    // Example: with exerciseList present but layoutContent absent, the break leaves id at
    // layoutContent's id, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
