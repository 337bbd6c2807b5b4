/*
 * Binds a CustomMaterialButton's btnFilled and btnOutlined fields to the MaterialButton views with
 * those ids under a source view, and nulls them again in unbind. Each lookup fails at once if the
 * id is missing or is not a MaterialButton.
 */
package com.ixvoro.fit.ui.custom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.google.android.material.button.MaterialButton;

public final class CustomMaterialButton_ViewBinding implements Unbinder {
  private CustomMaterialButton target;

  public CustomMaterialButton_ViewBinding(CustomMaterialButton target) {
    // Uses the custom view itself as the search root, so both buttons must be inside its own
    // hierarchy.
    this(target, target);
  }

  public CustomMaterialButton_ViewBinding(CustomMaterialButton target, View source) {
    this.target = target;

    target.btnFilled = Utils.findRequiredViewAsType(source, R.id.btnFilled, "field 'btnFilled'", MaterialButton.class);
    target.btnOutlined = Utils.findRequiredViewAsType(source, R.id.btnOutlined, "field 'btnOutlined'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    CustomMaterialButton target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFilled = null;
    target.btnOutlined = null;
  }
}
