/*
 * Injects the activity's tool image view into its toolImage field when constructed, and sets that
 * field back to null on unbind, which throws if the binding was already cleared.
 */
package com.ixvoro.fit.feature.tool;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

public final class ToolDetailActivity_ViewBinding implements Unbinder {
  private ToolDetailActivity target;

  public ToolDetailActivity_ViewBinding(ToolDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToolDetailActivity_ViewBinding(ToolDetailActivity target, View source) {
    this.target = target;

    target.toolImage = Utils.findRequiredViewAsType(source, R.id.toolImage, "field 'toolImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ToolDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call hit the check above.
    this.target = null;

    target.toolImage = null;
  }
}
