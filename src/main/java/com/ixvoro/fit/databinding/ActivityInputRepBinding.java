/*
 * Binds the views of the rep-input layout to typed fields, including a NumberPicker from an
 * imported third-party library. inflate builds the tree from R.layout.activity_input_rep and
 * passes the root to bind. bind finds six children by id in a fixed order, then either builds the
 * instance or throws naming the first absent id.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.shawnlin.numberpicker.NumberPicker;

public final class ActivityInputRepBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton btnDone;

  @NonNull
  public final ImageView imageView;

  /**
   * A child ScrollView found by id; the root is a separate FrameLayout.
   */
  @NonNull
  public final ScrollView layoutContent;

  @NonNull
  public final FrameLayout layoutExtra;

  /**
   * Typed as the imported third-party NumberPicker, so the widget in the layout must be that
   * class, not android.widget.NumberPicker.
   */
  @NonNull
  public final NumberPicker picker;

  @NonNull
  public final TextView txtRepInput;

  private ActivityInputRepBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton btnDone, @NonNull ImageView imageView,
      @NonNull ScrollView layoutContent, @NonNull FrameLayout layoutExtra,
      @NonNull NumberPicker picker, @NonNull TextView txtRepInput) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.imageView = imageView;
    this.layoutContent = layoutContent;
    this.layoutExtra = layoutExtra;
    this.picker = picker;
    this.txtRepInput = txtRepInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputRepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputRepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_input_rep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputRepBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // All six views are looked up as children and none is taken from the root, so success needs a
    // FrameLayout root with every id present.
    missingId: {
      id = R.id.btnDone;
      FloatingActionButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutExtra;
      FrameLayout layoutExtra = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtra == null) {
        break missingId;
      }

      id = R.id.picker;
      // A view with this id that is not the expected NumberPicker fails with ClassCastException at
      // this assignment, not with the missing-view message.
      NumberPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.txtRepInput;
      TextView txtRepInput = ViewBindings.findChildViewById(rootView, id);
      if (txtRepInput == null) {
        break missingId;
      }

      return new ActivityInputRepBinding((FrameLayout) rootView, btnDone, imageView, layoutContent,
          layoutExtra, picker, txtRepInput);
    }
    // If btnDone and imageView exist but layoutContent does not, id is R.id.layoutContent and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
