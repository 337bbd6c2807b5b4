/*
 * Binds the method picker row from R.layout.widget_method_picker, a LinearLayout holding an
 * explain icon, a random button and a NumberPicker. bind looks these up in that order. It either
 * returns a binding with all three set or throws a NullPointerException that names the first one
 * missing.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.google.android.material.button.MaterialButton;
import com.shawnlin.numberpicker.NumberPicker;

public final class WidgetMethodPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnExplain;

  @NonNull
  public final MaterialButton btnRandom;

  @NonNull
  public final NumberPicker picker;

  private WidgetMethodPickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnExplain,
      @NonNull MaterialButton btnRandom, @NonNull NumberPicker picker) {
    this.rootView = rootView;
    this.btnExplain = btnExplain;
    this.btnRandom = btnRandom;
    this.picker = picker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMethodPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMethodPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps parent as a source of layout parameters
    // only; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_method_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMethodPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Keeping id in step with each search lets the code after this labelled block name the missing
    // view; for example, a layout without picker passes the first two lookups and reports picker.
    missingId: {
      id = R.id.btnExplain;
      ImageView btnExplain = ViewBindings.findChildViewById(rootView, id);
      if (btnExplain == null) {
        break missingId;
      }

      id = R.id.btnRandom;
      MaterialButton btnRandom = ViewBindings.findChildViewById(rootView, id);
      if (btnRandom == null) {
        break missingId;
      }

      id = R.id.picker;
      NumberPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups, so a root that is not a LinearLayout
      // fails last, with ClassCastException.
      return new WidgetMethodPickerBinding((LinearLayout) rootView, btnExplain, btnRandom, picker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
