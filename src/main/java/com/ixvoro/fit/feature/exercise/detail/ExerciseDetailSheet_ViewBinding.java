/*
 * Links ExerciseDetailSheet's muscle view, tool holder and tools layout to its fields and routes
 * btnClose to onClickClose. With one argument, views are looked up from
 * target.getWindow().getDecorView(), so the sheet's content must be set by then. unbind nulls the
 * fields and removes the click listener, and may be called only once.
 */
package com.ixvoro.fit.feature.exercise.detail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.ixvoro.fit.ui.custom.PrimSecMuscleView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binds the muscle view and tool views of ExerciseDetailSheet and its close click.
 */
public final class ExerciseDetailSheet_ViewBinding implements Unbinder {
  private ExerciseDetailSheet target;

  private View btnCloseView;

  public ExerciseDetailSheet_ViewBinding(ExerciseDetailSheet target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExerciseDetailSheet_ViewBinding(final ExerciseDetailSheet target, View source) {
    this.target = target;

    View view;
    target.primSecMuscleView = Utils.findRequiredViewAsType(source, R.id.primSecMuscleView, "field 'primSecMuscleView'", PrimSecMuscleView.class);
    target.toolHolder = Utils.findRequiredViewAsType(source, R.id.toolHolder, "field 'toolHolder'", FlexboxLayout.class);
    // A missing or mistyped id makes these lookups throw with the quoted field name rather than
    // leave a null field.
    target.layoutTools = Utils.findRequiredViewAsType(source, R.id.layoutTools, "field 'layoutTools'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onClickClose'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    ExerciseDetailSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.primSecMuscleView = null;
    target.toolHolder = null;
    target.layoutTools = null;

    // Removing the listener drops the reference from the close view back to the sheet.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
