/*
 * Routes taps on the support card's FAQ and support buttons to onClickFaq and onClickSupport, and
 * binds no view into the card's fields.
 */
package com.ixvoro.fit.feature.dashboard.card;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

public final class SupportCardView_ViewBinding implements Unbinder {
  private SupportCardView target;

  private View btnFaqView;

  private View btnSupportView;

  public SupportCardView_ViewBinding(SupportCardView target) {
    this(target, target);
  }

  public SupportCardView_ViewBinding(final SupportCardView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnFaq, "method 'onClickFaq'");
    btnFaqView = view;
    // Each tap is debounced, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFaq();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSupport, "method 'onClickSupport'");
    btnSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSupport();
      }
    });
  }

  @Override
  public void unbind() {
    // Only this binding's own target reference is cleared here, since the card has no bound fields
    // to null; a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnFaqView.setOnClickListener(null);
    btnFaqView = null;
    btnSupportView.setOnClickListener(null);
    btnSupportView = null;
  }
}
