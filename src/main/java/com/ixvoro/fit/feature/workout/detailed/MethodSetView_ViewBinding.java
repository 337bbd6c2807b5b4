/*
 * Binds a step-by-step method view: it fills the title, view pager, tab indicator, back-button
 * group and next-button fields. It then attaches debounced listeners so two controls lead to
 * onClickNext and two to onClickBack. Each clickable view is also kept privately so unbind can
 * detach its listener after nulling the target's fields.
 */
package com.ixvoro.fit.feature.workout.detailed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.google.android.material.tabs.TabLayout;

public final class MethodSetView_ViewBinding implements Unbinder {
  private MethodSetView target;

  /**
   * Four listener-holding views are tracked even where the target has no field for them, because
   * unbind needs each one.
   */
  private View btnNextView;

  private View icBackView;

  private View btnBackView;

  private View icNextView;

  public MethodSetView_ViewBinding(MethodSetView target) {
    this(target, target);
  }

  public MethodSetView_ViewBinding(final MethodSetView target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.stepIndicator = Utils.findRequiredViewAsType(source, R.id.stepIndicator, "field 'stepIndicator'", TabLayout.class);
    target.groupBtnBack = Utils.findRequiredViewAsType(source, R.id.groupBtnBack, "field 'groupBtnBack'", Group.class);
    // btnNext is both a field and a click source, so one lookup feeds both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClickNext'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    // icBack and btnBack below both call onClickBack, so either control moves back; icNext and
    // btnNext likewise share onClickNext.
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
  }

  @Override
  public void unbind() {
    MethodSetView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.viewPager = null;
    target.stepIndicator = null;
    target.groupBtnBack = null;
    target.btnNext = null;

    // Of the four clickable views only btnNext is a target field, which is why the other three
    // appear only in this listener cleanup.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    icBackView.setOnClickListener(null);
    icBackView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    icNextView.setOnClickListener(null);
    icNextView = null;
  }
}
