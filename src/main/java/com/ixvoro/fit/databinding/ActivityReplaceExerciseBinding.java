/*
 * Binds the replace-exercise screen's views. inflate creates R.layout.activity_replace_exercise,
 * and bind resolves the confirm button, a ProgressView and a RecyclerView by ID under a
 * ConstraintLayout root. The root is also exposed as content. If a child is missing, bind throws
 * and names that child.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.ui.custom.ProgressView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityReplaceExerciseBinding implements ViewBinding {
  /**
   * Shared with content: getRoot() and content return the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnConfirm;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityReplaceExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnConfirm, @NonNull ConstraintLayout content,
      @NonNull ProgressView progress, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.content = content;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplaceExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplaceExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent shapes the root's layout params without attaching it; attaching needs
    // attachToParent true and a non-null parent.
    View root = inflater.inflate(R.layout.activity_replace_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplaceExerciseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btnConfirm, progress, recyclerView; the first null breaks out with its ID left
    // in id for the error message.
    missingId: {
      id = R.id.btnConfirm;
      FloatingActionButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityReplaceExerciseBinding((ConstraintLayout) rootView, btnConfirm, content,
          progress, recyclerView);
    }
    // Reached only through a break; it maps the ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
