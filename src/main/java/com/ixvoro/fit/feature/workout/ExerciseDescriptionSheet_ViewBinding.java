/*
 * Binds an exercise description sheet: layoutDescription receives the LinearLayout from the
 * layout, and the close button calls onClickClose through a debounced listener. unbind nulls the
 * field, strips the listener and refuses a second call.
 */
package com.ixvoro.fit.feature.workout;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

public final class ExerciseDescriptionSheet_ViewBinding implements Unbinder {
  private ExerciseDescriptionSheet target;

  private View btnCloseView;

  public ExerciseDescriptionSheet_ViewBinding(ExerciseDescriptionSheet target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExerciseDescriptionSheet_ViewBinding(final ExerciseDescriptionSheet target, View source) {
    this.target = target;

    View view;
    target.layoutDescription = Utils.findRequiredViewAsType(source, R.id.layoutDescription, "field 'layoutDescription'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onClickClose'");
    // The button is kept in btnCloseView rather than on the target only so unbind can remove its
    // listener later.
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
    ExerciseDescriptionSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutDescription = null;

    // Removing the listener drops the anonymous class's hold on the sheet, so the view no longer
    // keeps it reachable.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
