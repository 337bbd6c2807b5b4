/*
 * Connects a bottom sheet's text view and okay button to its field and handler. The constructor
 * assigns txtText on the target and routes debounced clicks on the okay button to onClickOkay.
 * unbind clears the field and the listener so the views no longer keep the sheet reachable.
 */
package com.ixvoro.fit.feature.subscription;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

public final class TrialSubscriptionBottomSheet_ViewBinding implements Unbinder {
  private TrialSubscriptionBottomSheet target;

  private View btnOkayView;

  public TrialSubscriptionBottomSheet_ViewBinding(TrialSubscriptionBottomSheet target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrialSubscriptionBottomSheet_ViewBinding(final TrialSubscriptionBottomSheet target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView, so a layout change fails at bind
    // time rather than later.
    target.txtText = Utils.findRequiredViewAsType(source, R.id.txtText, "field 'txtText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnOkay, "method 'onClickOkay'");
    btnOkayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOkay();
      }
    });
  }

  @Override
  public void unbind() {
    TrialSubscriptionBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtText = null;

    btnOkayView.setOnClickListener(null);
    btnOkayView = null;
  }
}
