/*
 * Binds the chip layout to two MaterialButton fields; its views are inflated into a parent the
 * caller must supply, and the binding is made against that parent. Lookups go btnFilled first,
 * then btnOutlined, and the first absent one is named in the NullPointerException.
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

public final class CustomMaterialChipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnFilled;

  @NonNull
  public final MaterialButton btnOutlined;

  private CustomMaterialChipBinding(@NonNull View rootView, @NonNull MaterialButton btnFilled,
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
  public static CustomMaterialChipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag adds the views to parent immediately, so
    // bind(parent) can find them among parent's descendants.
    inflater.inflate(R.layout.custom_material_chip, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomMaterialChipBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btnFilled;
      MaterialButton btnFilled = ViewBindings.findChildViewById(rootView, id);
      if (btnFilled == null) {
        break missingId;
      }

      // Reached only once btnFilled exists; if btnOutlined is absent, id names it when the block
      // is left.
      id = R.id.btnOutlined;
      MaterialButton btnOutlined = ViewBindings.findChildViewById(rootView, id);
      if (btnOutlined == null) {
        break missingId;
      }

      // No cast on rootView, so getRoot returns whatever view bind was given.
      return new CustomMaterialChipBinding(rootView, btnFilled, btnOutlined);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
