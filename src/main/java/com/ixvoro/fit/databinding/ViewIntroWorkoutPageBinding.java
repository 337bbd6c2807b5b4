/*
 * Binds the view_intro_workout_page layout, whose ConstraintLayout root holds an image view and a
 * text view. The inflate overloads build the layout and delegate to bind, which resolves both
 * children by id and fails at once if either is missing.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;

public final class ViewIntroWorkoutPageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icWarmup;

  @NonNull
  public final TextView txtSet;

  private ViewIntroWorkoutPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icWarmup, @NonNull TextView txtSet) {
    this.rootView = rootView;
    this.icWarmup = icWarmup;
    this.txtSet = txtSet;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntroWorkoutPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntroWorkoutPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is done separately below, so the
    // returned view is always the inflated root.
    View root = inflater.inflate(R.layout.view_intro_workout_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntroWorkoutPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run icWarmup, then txtSet; if both are missing the exception names icWarmup, because
    // the first null leaves the block.
    missingId: {
      id = R.id.icWarmup;
      ImageView icWarmup = ViewBindings.findChildViewById(rootView, id);
      if (icWarmup == null) {
        break missingId;
      }

      id = R.id.txtSet;
      TextView txtSet = ViewBindings.findChildViewById(rootView, id);
      if (txtSet == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after both children were found, so a wrong root
      // type shows up as ClassCastException, not as a missing-id error.
      return new ViewIntroWorkoutPageBinding((ConstraintLayout) rootView, icWarmup, txtSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
