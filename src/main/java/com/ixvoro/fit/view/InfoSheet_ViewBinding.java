/*
 * Binds an InfoSheet's title and text views and wires the close button, through a debouncing click
 * listener, to onClickClose. unbind nulls both fields, removes the listener and throws if called
 * twice.
 */
package com.ixvoro.fit.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

public final class InfoSheet_ViewBinding implements Unbinder {
  private InfoSheet target;

  /**
   * Stored only so unbind can detach the click listener; the sheet has no field for the button.
   */
  private View btnCloseView;

  public InfoSheet_ViewBinding(InfoSheet target) {
    // Searches from the target's window decor view, so the sheet's content must be in its window
    // before this constructor runs, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public InfoSheet_ViewBinding(final InfoSheet target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtText = Utils.findRequiredViewAsType(source, R.id.txtText, "field 'txtText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onClickClose'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    InfoSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtText = null;

    // Detaching the listener stops a late click from calling onClickClose after the fields are
    // nulled.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
