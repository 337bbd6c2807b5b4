/*
 * Binds CreateMasterPlanActivity to its layout in the ButterKnife style: three picker widgets are
 * looked up as optional views, and the icNext and btnNext views both route clicks to onClickNext.
 * unbind undoes every assignment and listener, then hands off to the base binding.
 */
package com.ixvoro.fit.feature.plan.create.master;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.plan.create.BaseCreatePlanActivity_ViewBinding;
import com.ixvoro.fit.feature.plan.create.picker.MethodPickerWidget;
import com.ixvoro.fit.feature.plan.create.picker.PlanDurationPickerWidget;
import com.ixvoro.fit.feature.plan.create.picker.SplitPickerWidget;

public final class CreateMasterPlanActivity_ViewBinding extends BaseCreatePlanActivity_ViewBinding {
  private CreateMasterPlanActivity target;

  private View icNextView;

  private View btnNextView;

  public CreateMasterPlanActivity_ViewBinding(CreateMasterPlanActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CreateMasterPlanActivity_ViewBinding(final CreateMasterPlanActivity target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookups leave the field null when the layout has no such id, so the activity must
    // tolerate missing pickers.
    target.splitPicker = Utils.findOptionalViewAsType(source, R.id.splitPicker, "field 'splitPicker'", SplitPickerWidget.class);
    target.planDurationPicker = Utils.findOptionalViewAsType(source, R.id.planDurationPicker, "field 'planDurationPicker'", PlanDurationPickerWidget.class);
    target.methodPicker = Utils.findOptionalViewAsType(source, R.id.methodPicker, "field 'methodPicker'", MethodPickerWidget.class);
    // A required lookup fails at bind time if the id is absent; the quoted text names the method
    // in that error.
    icNextView = Utils.findRequiredView(source, R.id.icNext, "method 'onClickNext'");
    icNextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // icNext and btnNext trigger the same handler, and the debouncing listener drops rapid
        // repeat clicks.
        target.onClickNext();
      }
    });
    btnNextView = Utils.findRequiredView(source, R.id.btnNext, "method 'onClickNext'");
    btnNextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
  }

  @Override
  public void unbind() {
    CreateMasterPlanActivity target = this.target;
    // Unbinding twice is an error: the first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splitPicker = null;
    target.planDurationPicker = null;
    target.methodPicker = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    icNextView.setOnClickListener(null);
    icNextView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    // The base binding is released last, after this subclass's fields.
    super.unbind();
  }
}
