/*
 * Binds prim_sec_muscle_view, a layout whose views are inflated straight into a parent the caller
 * supplies instead of forming their own root. For that reason the only inflate overload needs a
 * parent, and the binding's root is that parent. bind then finds a guideline and the back and
 * front muscle containers inside it.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;

public final class PrimSecMuscleViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever parent the caller passed, not a view declared in
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guide05;

  @NonNull
  public final FrameLayout layoutMusclesBack;

  @NonNull
  public final FrameLayout layoutMusclesFront;

  private PrimSecMuscleViewBinding(@NonNull View rootView, @NonNull Guideline guide05,
                                   @NonNull FrameLayout layoutMusclesBack,
                                   @NonNull FrameLayout layoutMusclesFront) {
    this.rootView = rootView;
    this.guide05 = guide05;
    this.layoutMusclesBack = layoutMusclesBack;
    this.layoutMusclesFront = layoutMusclesFront;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimSecMuscleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit guard, since inflating into null would leave nothing to bind; it throws with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so they become its children
    // and no separate root is returned.
    inflater.inflate(R.layout.prim_sec_muscle_view, parent);
    // Binds the parent, because it now holds the inflated views.
    return bind(parent);
  }

  @NonNull
  public static PrimSecMuscleViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.guide_0_5;
      Guideline guide05 = ViewBindings.findChildViewById(rootView, id);
      if (guide05 == null) {
        break missingId;
      }

      id = R.id.layoutMusclesBack;
      FrameLayout layoutMusclesBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutMusclesBack == null) {
        break missingId;
      }

      id = R.id.layoutMusclesFront;
      FrameLayout layoutMusclesFront = ViewBindings.findChildViewById(rootView, id);
      if (layoutMusclesFront == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View that contains the three IDs can be bound.
      return new PrimSecMuscleViewBinding(rootView, guide05, layoutMusclesBack, layoutMusclesFront);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
