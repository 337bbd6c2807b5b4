/*
 * Binds a BreakWidget's break text and progress guideline, and routes clicks on the
 * breakTimerContent view to the widget's onClickBreak. unbind nulls the fields and detaches that
 * click listener, so the binding can be released only once.
 */
package com.ixvoro.fit.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

public final class BreakWidget_ViewBinding implements Unbinder {
  private BreakWidget target;

  /**
   * Kept only so unbind can remove the listener, because the target has no field for this view.
   */
  private View breakTimerContentView;

  public BreakWidget_ViewBinding(BreakWidget target) {
    this(target, target);
  }

  public BreakWidget_ViewBinding(final BreakWidget target, View source) {
    this.target = target;

    target.txtBreak = Utils.findRequiredViewAsType(source, R.id.txtBreak, "field 'txtBreak'", TextView.class);
    target.guideProgress = Utils.findRequiredViewAsType(source, R.id.guideProgress, "field 'guideProgress'", Guideline.class);
    View view;
    view = Utils.findRequiredView(source, R.id.breakTimerContent, "method 'onClickBreak'");
    breakTimerContentView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap calls onClickBreak once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBreak();
      }
    });
  }

  @Override
  public void unbind() {
    BreakWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBreak = null;
    target.guideProgress = null;

    // Removing the listener drops its reference to the widget, so the view no longer keeps the
    // widget reachable.
    breakTimerContentView.setOnClickListener(null);
    breakTimerContentView = null;
  }
}
