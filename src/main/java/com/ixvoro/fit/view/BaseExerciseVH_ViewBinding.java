/*
 * Binds the image and two text fields of a BaseExerciseVH to the matching views under a given item
 * view, and nulls them on unbind.
 */
package com.ixvoro.fit.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

/**
 * Not final and has no single-argument constructor, so a subclass binding can extend it, and the
 * caller must pass the holder's item view as source.
 */
public class BaseExerciseVH_ViewBinding implements Unbinder {
  private BaseExerciseVH target;

  public BaseExerciseVH_ViewBinding(BaseExerciseVH target, View source) {
    this.target = target;

    target.imgExercise = Utils.findRequiredViewAsType(source, R.id.imgExercise, "field 'imgExercise'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtEmbodiment = Utils.findRequiredViewAsType(source, R.id.txtEmbodiment, "field 'txtEmbodiment'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseExerciseVH target = this.target;
    // Clearing target before nulling fields makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgExercise = null;
    target.txtName = null;
    target.txtEmbodiment = null;
  }
}
