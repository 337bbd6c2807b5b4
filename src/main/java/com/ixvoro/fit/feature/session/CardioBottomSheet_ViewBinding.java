/*
 * Looks up btnClose and btnDone under the given root and routes their clicks to the sheet. It
 * keeps both views so that unbind can detach their listeners later.
 */
package com.ixvoro.fit.feature.session;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

/**
 * Binds the close and done clicks of CardioBottomSheet.
 */
public final class CardioBottomSheet_ViewBinding implements Unbinder {
  private CardioBottomSheet target;

  private View btnCloseView;

  private View btnDoneView;

  public CardioBottomSheet_ViewBinding(CardioBottomSheet target) {
    // Without a root, the sheet's window decor view is searched, so the sheet must already have
    // its content set.
    this(target, target.getWindow().getDecorView());
  }

  public CardioBottomSheet_ViewBinding(final CardioBottomSheet target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onClickClose'");
    btnCloseView = view;
    // The debouncing listener drops clicks that arrive before its re-enable, posted to the main
    // thread, has run, which keeps a double tap from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'onClickDone'");
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDone();
      }
    });
  }

  @Override
  public void unbind() {
    CardioBottomSheet target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
