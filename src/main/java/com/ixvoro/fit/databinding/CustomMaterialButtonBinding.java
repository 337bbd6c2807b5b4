/*
 * Binds the two-button layout, whose views are inflated straight into a parent the caller supplies
 * rather than under a root of their own. inflate adds the layout's views to that parent and then
 * binds against it, so getRoot returns the parent and both buttons are found among its
 * descendants.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.google.android.material.button.MaterialButton;

public final class CustomMaterialButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnFilled;

  @NonNull
  public final MaterialButton btnOutlined;

  private CustomMaterialButtonBinding(@NonNull View rootView, @NonNull MaterialButton btnFilled,
      @NonNull MaterialButton btnOutlined) {
    this.rootView = rootView;
    this.btnFilled = btnFilled;
    this.btnOutlined = btnOutlined;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMaterialButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, so a null parent fails with a message naming the argument instead
    // of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent at once, which is why this
    // overload offers no attachToParent choice.
    inflater.inflate(R.layout.custom_material_button, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomMaterialButtonBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btnFilled;
      MaterialButton btnFilled = ViewBindings.findChildViewById(rootView, id);
      if (btnFilled == null) {
        break missingId;
      }

      id = R.id.btnOutlined;
      MaterialButton btnOutlined = ViewBindings.findChildViewById(rootView, id);
      if (btnOutlined == null) {
        break missingId;
      }

      // rootView is kept without a cast, so bind accepts any view type as long as both buttons are
      // found below it.
      return new CustomMaterialButtonBinding(rootView, btnFilled, btnOutlined);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
