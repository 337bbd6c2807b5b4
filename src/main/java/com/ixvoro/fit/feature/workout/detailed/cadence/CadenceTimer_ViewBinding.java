/*
 * Wires a CadenceTimer to its layout: it looks up the required button and progress views inside a
 * source view, stores them in the timer's fields and sends debounced clicks on the button to
 * onCounterClick. unbind reverses this by clearing the timer's fields and detaching the click
 * listener, and the binding can be undone only once.
 */
package com.ixvoro.fit.feature.workout.detailed.cadence;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.google.android.material.button.MaterialButton;

public final class CadenceTimer_ViewBinding implements Unbinder {
  private CadenceTimer target;

  private View buttonView;

  public CadenceTimer_ViewBinding(CadenceTimer target) {
    // The timer itself is passed as the source view, so both ids are looked up in its own child
    // hierarchy.
    this(target, target);
  }

  public CadenceTimer_ViewBinding(final CadenceTimer target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.button is missing, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onCounterClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", MaterialButton.class);
    // The raw view is kept so that unbind can still remove the listener after the timer's field
    // has been nulled.
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCounterClick();
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CadenceProgress.class);
  }

  @Override
  public void unbind() {
    CadenceTimer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second unbind call fails the null check
    // above with IllegalStateException.
    this.target = null;

    target.button = null;
    target.progress = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
