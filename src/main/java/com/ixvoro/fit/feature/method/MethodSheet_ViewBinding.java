/*
 * Connects MethodSheet's title, pager, step indicator, back-button group and next button to its
 * fields, and its five click views to three handlers. Next and back each have two triggers,
 * btnNext with icNext and btnBack with icBack, so both members of a pair behave the same. With the
 * one-argument constructor, views come from the window decor view, and every lookup is required.
 * unbind clears the five fields and all five listeners, then refuses a second call.
 */
package com.ixvoro.fit.feature.method;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds MethodSheet's pager views; two controls each trigger next and back, and btnClose closes the
 * sheet.
 */
public final class MethodSheet_ViewBinding implements Unbinder {
  private MethodSheet target;

  private View btnNextView;

  private View icBackView;

  private View btnBackView;

  private View icNextView;

  private View btnCloseView;

  public MethodSheet_ViewBinding(MethodSheet target) {
    this(target, target.getWindow().getDecorView());
  }

  public MethodSheet_ViewBinding(final MethodSheet target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.stepIndicator = Utils.findRequiredViewAsType(source, R.id.stepIndicator, "field 'stepIndicator'", TabLayout.class);
    // groupBtnBack is a ConstraintLayout Group, so the sheet can show or hide every view it
    // references with one visibility change.
    target.groupBtnBack = Utils.findRequiredViewAsType(source, R.id.groupBtnBack, "field 'groupBtnBack'", Group.class);
    // Only btnNext is also a field, so it is found as a View for the listener and cast once for
    // the field. The other click views are kept just for unbind.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClickNext'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", TextView.class);
    btnNextView = view;
    // The debounce state is shared by all these listeners, so tapping icNext right after btnNext
    // counts as one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.icBack, "method 'onClickBack'");
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClickBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.icNext, "method 'onClickNext'");
    icNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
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
    MethodSheet target = this.target;
    // Clearing target before the fields makes a repeat call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.viewPager = null;
    target.stepIndicator = null;
    target.groupBtnBack = null;
    target.btnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    icBackView.setOnClickListener(null);
    icBackView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    icNextView.setOnClickListener(null);
    icNextView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
