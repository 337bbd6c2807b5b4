/*
 * Fills the image, name and value fields of a WeightStepListItem by searching below the item
 * itself, and throws at once if an id is missing or has another type. unbind clears the three
 * fields and the target, and a second unbind throws.
 */
package com.ixvoro.fit.feature.settings.steps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

/**
 * Binds the image, name and value of WeightStepListItem from its own view tree.
 */
public final class WeightStepListItem_ViewBinding implements Unbinder {
  private WeightStepListItem target;

  /**
   * The item is its own root, so it also serves as the source of the lookups.
   */
  public WeightStepListItem_ViewBinding(WeightStepListItem target) {
    this(target, target);
  }

  public WeightStepListItem_ViewBinding(WeightStepListItem target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtValue = Utils.findRequiredViewAsType(source, R.id.txtValue, "field 'txtValue'", TextView.class);
  }

  @Override
  public void unbind() {
    WeightStepListItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.txtName = null;
    target.txtValue = null;
  }
}
