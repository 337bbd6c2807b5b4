/*
 * Binds the select-exercise screen's views. inflate creates R.layout.activity_select_exercise, and
 * bind finds the confirm button and RecyclerView by ID while reusing the ConstraintLayout root as
 * content. If either child is missing, bind throws a NullPointerException carrying that child's
 * resource name.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivitySelectExerciseBinding implements ViewBinding {
  /**
   * The same object as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnConfirm;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private ActivitySelectExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnConfirm, @NonNull ConstraintLayout content,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.content = content;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached at inflation; attachment happens below only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectExerciseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id naming that view; btnConfirm is checked before
    // recyclerView.
    missingId: {
      id = R.id.btnConfirm;
      FloatingActionButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so it gets no null check; a root that is not
      // a ConstraintLayout throws ClassCastException here.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivitySelectExerciseBinding((ConstraintLayout) rootView, btnConfirm, content,
          recyclerView);
    }
    // Reached only through a break; it supplies the missing view's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
