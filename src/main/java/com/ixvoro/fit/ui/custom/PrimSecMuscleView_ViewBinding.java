/*
 * Binds a PrimSecMuscleView's front and back muscle FrameLayouts found under a source view and
 * loads its primary and secondary color ints from resources. unbind releases only the two layout
 * references.
 */
package com.ixvoro.fit.ui.custom;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

public final class PrimSecMuscleView_ViewBinding implements Unbinder {
  private PrimSecMuscleView target;

  public PrimSecMuscleView_ViewBinding(PrimSecMuscleView target) {
    this(target, target);
  }

  public PrimSecMuscleView_ViewBinding(PrimSecMuscleView target, View source) {
    this.target = target;

    target.layoutMusclesFront = Utils.findRequiredViewAsType(source, R.id.layoutMusclesFront, "field 'layoutMusclesFront'", FrameLayout.class);
    target.layoutMusclesBack = Utils.findRequiredViewAsType(source, R.id.layoutMusclesBack, "field 'layoutMusclesBack'", FrameLayout.class);
    // Colors are resolved through the source view's context. ContextCompat.getColor also works on
    // platform versions that lack Context.getColor.
    Context context = source.getContext();
    target.primColor = ContextCompat.getColor(context, R.color.colorAccent);
    target.secColor = ContextCompat.getColor(context, R.color.accentLight);
  }

  @Override
  public void unbind() {
    PrimSecMuscleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw above. The color ints hold no view
    // references, so they stay on the target.
    this.target = null;

    target.layoutMusclesFront = null;
    target.layoutMusclesBack = null;
  }
}
