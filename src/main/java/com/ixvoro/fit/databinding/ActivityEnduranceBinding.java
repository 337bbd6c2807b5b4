/*
 * Binds the views of the endurance activity layout to typed fields so callers reach them without
 * id lookups. inflate builds the tree from R.layout.activity_endurance and hands its root to bind.
 * bind finds each required child by id, binds the nested endurance input view through
 * ViewEnduranceInputBinding, and builds the instance. If a child is missing, bind throws an
 * exception that names that id.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.ui.custom.ProgressView;
import com.google.android.material.button.MaterialButton;

public final class ActivityEnduranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  /**
   * Same object as the root: bind fills it by casting rootView, not by searching for an id.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ViewEnduranceInputBinding enduranceInputView;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEnduranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull ConstraintLayout content,
      @NonNull ViewEnduranceInputBinding enduranceInputView, @NonNull ProgressView progress,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.content = content;
    this.enduranceInputView = enduranceInputView;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnduranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root comes back detached and has no parent to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnduranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView does it afterwards, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_endurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnduranceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The root doubles as content; this cast throws ClassCastException if the layout's root is
      // not a ConstraintLayout.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.enduranceInputView;
      View enduranceInputView = ViewBindings.findChildViewById(rootView, id);
      if (enduranceInputView == null) {
        break missingId;
      }
      ViewEnduranceInputBinding binding_enduranceInputView = ViewEnduranceInputBinding.bind(enduranceInputView);

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityEnduranceBinding((ConstraintLayout) rootView, btnDone, content,
          binding_enduranceInputView, progress, toolbar);
    }
    // Reached only through a break, with id holding the first required id not found; e.g. if
    // btnDone and enduranceInputView are found but progress is not, the message names progress and
    // toolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
