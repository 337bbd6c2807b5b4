/*
 * Binds the views of the exercise-completed layout, whose root is a ScrollView, to typed fields.
 * inflate builds the tree from R.layout.activity_exercise_completed and passes its root to bind.
 * bind looks up eight child views by id in a fixed order and takes the ninth field from the root
 * itself. It then builds the instance, or throws naming the first id it fails to find.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;

public final class ActivityExerciseCompletedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Group groupRecords;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icRep;

  @NonNull
  public final ImageView icWeight;

  /**
   * Same object as rootView; bind fills it with a cast, since findChildViewById searches only the
   * root's children and never the root.
   */
  @NonNull
  public final ScrollView layoutContent;

  @NonNull
  public final LinearLayout layoutNoRecords;

  @NonNull
  public final LinearLayout layoutRecords;

  @NonNull
  public final TextView lblRep;

  @NonNull
  public final TextView lblWeight;

  private ActivityExerciseCompletedBinding(@NonNull ScrollView rootView,
      @NonNull Group groupRecords, @NonNull Guideline guideline, @NonNull ImageView icRep,
      @NonNull ImageView icWeight, @NonNull ScrollView layoutContent,
      @NonNull LinearLayout layoutNoRecords, @NonNull LinearLayout layoutRecords,
      @NonNull TextView lblRep, @NonNull TextView lblWeight) {
    this.rootView = rootView;
    this.groupRecords = groupRecords;
    this.guideline = guideline;
    this.icRep = icRep;
    this.icWeight = icWeight;
    this.layoutContent = layoutContent;
    this.layoutNoRecords = layoutNoRecords;
    this.layoutRecords = layoutRecords;
    this.lblRep = lblRep;
    this.lblWeight = lblWeight;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the result comes back detached and the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards, so a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_exercise_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseCompletedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in declaration order and stop at the first miss, so once one view is absent the
    // later ones are not searched.
    missingId: {
      id = R.id.groupRecords;
      // Group and Guideline are ConstraintLayout helper views, yet they still need ids in the tree
      // and are checked like the rest.
      Group groupRecords = ViewBindings.findChildViewById(rootView, id);
      if (groupRecords == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icRep;
      ImageView icRep = ViewBindings.findChildViewById(rootView, id);
      if (icRep == null) {
        break missingId;
      }

      id = R.id.icWeight;
      ImageView icWeight = ViewBindings.findChildViewById(rootView, id);
      if (icWeight == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view exception, if the inflated root
      // is not a ScrollView.
      ScrollView layoutContent = (ScrollView) rootView;

      id = R.id.layoutNoRecords;
      LinearLayout layoutNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoRecords == null) {
        break missingId;
      }

      id = R.id.layoutRecords;
      LinearLayout layoutRecords = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecords == null) {
        break missingId;
      }

      id = R.id.lblRep;
      TextView lblRep = ViewBindings.findChildViewById(rootView, id);
      if (lblRep == null) {
        break missingId;
      }

      id = R.id.lblWeight;
      TextView lblWeight = ViewBindings.findChildViewById(rootView, id);
      if (lblWeight == null) {
        break missingId;
      }

      return new ActivityExerciseCompletedBinding((ScrollView) rootView, groupRecords, guideline,
          icRep, icWeight, layoutContent, layoutNoRecords, layoutRecords, lblRep, lblWeight);
    }
    // If icRep and icWeight are found but layoutNoRecords is not, id still holds
    // R.id.layoutNoRecords and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
