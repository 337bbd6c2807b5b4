/*
 * Wraps the inflated max-weight sheet layout in typed references to its root frame, close button,
 * text and weight picker. Callers either inflate through one of the inflate overloads or call bind
 * on a view tree they already have. Both paths end in bind, which looks up every child by id and
 * throws at once if any is absent.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.view.WeightPicker;

/**
 * Binding for sheet_max_weight: the close button, the text and the weight picker of the max-weight
 * sheet.
 */
public final class SheetMaxWeightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView txtText;

  @NonNull
  public final WeightPicker weightPicker;

  private SheetMaxWeightBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView txtText, @NonNull WeightPicker weightPicker) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.txtText = txtText;
    this.weightPicker = weightPicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetMaxWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetMaxWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. The root is added to the
    // parent below, and only when attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_max_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetMaxWeightBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves the id of
    // the first missing view for the error message.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.txtText;
      TextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      id = R.id.weightPicker;
      WeightPicker weightPicker = ViewBindings.findChildViewById(rootView, id);
      if (weightPicker == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, otherwise this cast throws.
      return new SheetMaxWeightBinding((FrameLayout) rootView, btnClose, txtText, weightPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
