/*
 * Connects a MuscleView to its child views. It looks up the two body images and the eleven muscle
 * overlays by id, and reads the default and disabled muscle colours from resources. unbind clears
 * only the view references and can run once.
 */
package com.ixvoro.fit.feature.plan.info;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

public final class MuscleView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings have already been cleared.
   */
  private MuscleView target;

  @UiThread
  public MuscleView_ViewBinding(MuscleView target) {
    // A MuscleView is its own view tree, so it serves as the search root.
    this(target, target);
  }

  @UiThread
  public MuscleView_ViewBinding(MuscleView target, View source) {
    this.target = target;

    // The required lookups throw if the id is missing or the view is not an ImageView, instead of
    // returning null.
    target.imgBodyFront = Utils.findRequiredViewAsType(source, R.id.imgBodyFront, "field 'imgBodyFront'", ImageView.class);
    target.imgBodyBack = Utils.findRequiredViewAsType(source, R.id.imgBodyBack, "field 'imgBodyBack'", ImageView.class);
    // Because every lookup is required, the list always holds all eleven views in this order:
    // chest, abs, lower back, hamstrings, quads, glutes, calves, biceps, triceps, shoulders, upper
    // back. Any code that indexes muscleImages depends on that order.
    target.muscleImages = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.imgChest, "field 'muscleImages'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.imgAbs, "field 'muscleImages'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.imgLowerBack, "field 'muscleImages'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.imgHamstrings, "field 'muscleImages'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.imgQuads, "field 'muscleImages'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.imgGlutes, "field 'muscleImages'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.imgCalves, "field 'muscleImages'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.imgBiceps, "field 'muscleImages'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.imgTriceps, "field 'muscleImages'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.imgShoulders, "field 'muscleImages'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.imgUpperBack, "field 'muscleImages'", ImageView.class));

    Context context = source.getContext();
    // The colours are resolved through the view's own context.
    target.defaultMuscleColor = ContextCompat.getColor(context, R.color.background);
    target.disabledMuscleColor = ContextCompat.getColor(context, R.color.disabled_chip);
  }

  @Override
  @CallSuper
  public void unbind() {
    MuscleView target = this.target;
    // A second call to unbind fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBodyFront = null;
    target.imgBodyBack = null;
    // The colour fields are plain ints and are left unchanged.
    target.muscleImages = null;
  }
}
