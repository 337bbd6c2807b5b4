/*
 * Binds an IsometricTimer's single required button and sends debounced clicks on it to
 * onCounterClick, looking the button up in the timer's own view hierarchy. unbind nulls the
 * timer's button field and detaches the listener, and it throws if it is called after the binding
 * has already been cleared.
 */
package com.ixvoro.fit.feature.workout.detailed.isometric;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.google.android.material.button.MaterialButton;

public final class IsometricTimer_ViewBinding implements Unbinder {
  private IsometricTimer target;

  private View buttonView;

  public IsometricTimer_ViewBinding(IsometricTimer target) {
    this(target, target);
  }

  public IsometricTimer_ViewBinding(final IsometricTimer target, View source) {
    this.target = target;

    View view;
    // One lookup serves two purposes here: the found view is cast into the button field and also
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onCounterClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", MaterialButton.class);
    // The view is retained here so that unbind can detach the listener after target.button has
    // been set to null.
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCounterClick();
      }
    });
  }

  @Override
  public void unbind() {
    IsometricTimer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first turns any repeated unbind call into an IllegalStateException.
    this.target = null;

    target.button = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
