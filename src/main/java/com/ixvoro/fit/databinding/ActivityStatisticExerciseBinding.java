/*
 * Binds the exercise statistic layout under a ScrollView root to typed fields for a record view
 * and a statistic view, reached through inflate or by calling bind on an existing tree. bind finds
 * the two children by id in that order, stopping at the first that is missing and raising a
 * NullPointerException with its resource name. layoutContent is the root itself, so it, the root
 * field and getRoot() are one object.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.statistic.exercise.ExerciseStatisticView;
import com.ixvoro.fit.feature.statistic.exercise.record.ExerciseRecordView;

public final class ActivityStatisticExerciseBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ExerciseRecordView exerciseRecordView;

  @NonNull
  public final ExerciseStatisticView exerciseStatisticView;

  /**
   * Not looked up by id; bind stores the cast root here.
   */
  @NonNull
  public final ScrollView layoutContent;

  private ActivityStatisticExerciseBinding(@NonNull ScrollView rootView,
      @NonNull ExerciseRecordView exerciseRecordView,
      @NonNull ExerciseStatisticView exerciseStatisticView, @NonNull ScrollView layoutContent) {
    this.rootView = rootView;
    this.exerciseRecordView = exerciseRecordView;
    this.exerciseStatisticView = exerciseStatisticView;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching, when requested, happens in the addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_statistic_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticExerciseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both views are absent, only exerciseRecordView is reported, since its lookup runs first
      // and breaks out.
      id = R.id.exerciseRecordView;
      ExerciseRecordView exerciseRecordView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseRecordView == null) {
        break missingId;
      }

      id = R.id.exerciseStatisticView;
      ExerciseStatisticView exerciseStatisticView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseStatisticView == null) {
        break missingId;
      }

      // Cast after both lookups succeed; a root that is not a ScrollView fails here with
      // ClassCastException.
      ScrollView layoutContent = (ScrollView) rootView;

      return new ActivityStatisticExerciseBinding((ScrollView) rootView, exerciseRecordView,
          exerciseStatisticView, layoutContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
