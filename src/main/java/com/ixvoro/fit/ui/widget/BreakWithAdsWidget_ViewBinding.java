/*
 * Binds a BreakWithAdsWidget's break label and text, three progress guidelines and the ad
 * container layout under a source view. Clicks on breakTimerContent are forwarded through a
 * debouncing listener to onClickBreak. unbind reverses every step: it nulls the six fields, clears
 * the listener and throws if called a second time.
 */
package com.ixvoro.fit.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

public final class BreakWithAdsWidget_ViewBinding implements Unbinder {
  private BreakWithAdsWidget target;

  /**
   * Holds the clickable view so unbind can detach its listener, since the target stores no
   * reference to it.
   */
  private View breakTimerContentView;

  public BreakWithAdsWidget_ViewBinding(BreakWithAdsWidget target) {
    this(target, target);
  }

  /**
   * target is final so the anonymous listener can call back into it.
   */
  public BreakWithAdsWidget_ViewBinding(final BreakWithAdsWidget target, View source) {
    this.target = target;

    target.lblBreak = Utils.findRequiredViewAsType(source, R.id.lblBreak, "field 'lblBreak'", TextView.class);
    target.txtBreak = Utils.findRequiredViewAsType(source, R.id.txtBreak, "field 'txtBreak'", TextView.class);
    target.guideProgressLeft = Utils.findRequiredViewAsType(source, R.id.guideProgressLeft, "field 'guideProgressLeft'", Guideline.class);
    target.guideProgressRight = Utils.findRequiredViewAsType(source, R.id.guideProgressRight, "field 'guideProgressRight'", Guideline.class);
    target.guideProgressAd = Utils.findRequiredViewAsType(source, R.id.guideProgressAd, "field 'guideProgressAd'", Guideline.class);
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layoutAd, "field 'layoutAd'", ConstraintLayout.class);
    View view;
    // The description names the method it serves, so the lookup error points at onClickBreak when
    // the view is absent.
    view = Utils.findRequiredView(source, R.id.breakTimerContent, "method 'onClickBreak'");
    breakTimerContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBreak();
      }
    });
  }

  @Override
  public void unbind() {
    BreakWithAdsWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblBreak = null;
    target.txtBreak = null;
    target.guideProgressLeft = null;
    target.guideProgressRight = null;
    target.guideProgressAd = null;
    target.layoutAd = null;

    // Without this, the listener would keep calling onClickBreak on a widget whose fields are
    // already null.
    breakTimerContentView.setOnClickListener(null);
    breakTimerContentView = null;
  }
}
