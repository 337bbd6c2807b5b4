/*
 * Fills MethodExplanationIntro's title, subtitle and two icon fields. The one-argument constructor
 * passes the target as its own source, so the views are searched in the intro's own view tree,
 * which must already be inflated. There are no click listeners, so unbind only nulls the four
 * fields and throws if run twice.
 */
package com.ixvoro.fit.feature.method;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

/**
 * Binds the texts and icons of MethodExplanationIntro from its own view tree.
 */
public final class MethodExplanationIntro_ViewBinding implements Unbinder {
  private MethodExplanationIntro target;

  public MethodExplanationIntro_ViewBinding(MethodExplanationIntro target) {
    this(target, target);
  }

  public MethodExplanationIntro_ViewBinding(MethodExplanationIntro target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view is not of the
    // given type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.icMethod = Utils.findRequiredViewAsType(source, R.id.icMethod, "field 'icMethod'", ImageView.class);
    target.iconOverlay = Utils.findRequiredViewAsType(source, R.id.iconOverlay, "field 'iconOverlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    MethodExplanationIntro target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.icMethod = null;
    target.iconOverlay = null;
  }
}
