/*
 * Assigns MethodExplanationView's Lottie animation, GIF image, title and text fields. The views
 * are found under the view itself, because the one-argument constructor uses the target as source.
 * All four are required, so a layout lacking one throws at construction. There are no listeners,
 * so unbind just nulls the fields, and a second call throws IllegalStateException.
 */
package com.ixvoro.fit.feature.method;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binds the animation, image and texts of MethodExplanationView from its own view tree.
 */
public final class MethodExplanationView_ViewBinding implements Unbinder {
  private MethodExplanationView target;

  public MethodExplanationView_ViewBinding(MethodExplanationView target) {
    this(target, target);
  }

  public MethodExplanationView_ViewBinding(MethodExplanationView target, View source) {
    this.target = target;

    target.animationMethod = Utils.findRequiredViewAsType(source, R.id.animationMethod, "field 'animationMethod'", LottieAnimationView.class);
    // gifMethod is typed as a plain ImageView, and findRequiredViewAsType only checks that the
    // found view is one.
    target.gifMethod = Utils.findRequiredViewAsType(source, R.id.gifMethod, "field 'gifMethod'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtText = Utils.findRequiredViewAsType(source, R.id.txtText, "field 'txtText'", TextView.class);
  }

  @Override
  public void unbind() {
    MethodExplanationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationMethod = null;
    target.gifMethod = null;
    target.txtTitle = null;
    target.txtText = null;
  }
}
