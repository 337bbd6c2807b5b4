/*
 * Binds the title and subtitle text views shared by set views, and serves as the superclass for
 * bindings that add their own views on top.
 */
package com.ixvoro.fit.feature.workout.detailed;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

public class BaseSetView_ViewBinding implements Unbinder {
  private BaseSetView target;

  public BaseSetView_ViewBinding(BaseSetView target) {
    // A custom view is its own root, so it searches itself for child views instead of a window.
    this(target, target);
  }

  public BaseSetView_ViewBinding(BaseSetView target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSubtitle = Utils.findRequiredViewAsType(source, R.id.txtSubtitle, "field 'txtSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseSetView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtSubtitle = null;
  }
}
