/*
 * Binds a close button in the activity's layout to the activity's onClickClose handler and
 * releases that wiring on demand. The constructor looks up the view and attaches a debounced
 * listener. unbind later detaches the listener and drops the references, and it may be called only
 * once.
 */
package com.ixvoro.fit.feature.subscription;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

public final class SubscriptionThankActivity_ViewBinding implements Unbinder {
  private SubscriptionThankActivity target;

  private View btnCloseView;

  public SubscriptionThankActivity_ViewBinding(SubscriptionThankActivity target) {
    // Searching from the window's decor view lets the lookup reach any view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public SubscriptionThankActivity_ViewBinding(final SubscriptionThankActivity target, View source) {
    this.target = target;

    View view;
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
    SubscriptionThankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
