/*
 * Binds the plan-creation screen's shared views to fields on BaseCreatePlanActivity and routes its
 * two back controls to onClickBack. Nine views are required, while the six picker widgets are
 * looked up as optional, so a layout may hold only some of them. The class is left open so a
 * subclass binding can run this constructor first and then add its own views and listeners. unbind
 * clears the fields and listeners and may run only once.
 */
package com.ixvoro.fit.feature.plan.create;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.plan.create.picker.FrequencyPickerWidget;
import com.ixvoro.fit.feature.plan.create.picker.GoalPickerWidget;
import com.ixvoro.fit.feature.plan.create.picker.MuscleOptionPickerWidget;
import com.ixvoro.fit.feature.plan.create.picker.MusclePickerWidget;
import com.ixvoro.fit.feature.plan.create.picker.MusclePrioPickerWidget;
import com.ixvoro.fit.feature.plan.create.picker.WorkoutDurationPickerWidget;
import com.google.android.material.tabs.TabLayout;

public class BaseCreatePlanActivity_ViewBinding implements Unbinder {
  /**
   * Private to this class; a subclass keeps its own target reference and clears it separately.
   */
  private BaseCreatePlanActivity target;

  /**
   * Kept only so unbind can detach the listener set on each back control.
   */
  private View icBackView;

  private View btnBackView;

  @UiThread
  public BaseCreatePlanActivity_ViewBinding(BaseCreatePlanActivity target) {
    // The decor view root lets lookups reach every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseCreatePlanActivity_ViewBinding(final BaseCreatePlanActivity target, View source) {
    this.target = target;

    View view;
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.stepIndicator = Utils.findRequiredViewAsType(source, R.id.stepIndicator, "field 'stepIndicator'", TabLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", TextView.class);
    target.groupBtnBack = Utils.findRequiredViewAsType(source, R.id.groupBtnBack, "field 'groupBtnBack'", Group.class);
    // The field is named progressView but is found under the id progress.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", FrameLayout.class);
    target.animProgress = Utils.findRequiredViewAsType(source, R.id.animProgress, "field 'animProgress'", LottieAnimationView.class);
    target.animDone = Utils.findRequiredViewAsType(source, R.id.animDone, "field 'animDone'", LottieAnimationView.class);
    // Optional lookups store null when the id is absent, so the activity must null-check each
    // picker widget before using it.
    target.goalPicker = Utils.findOptionalViewAsType(source, R.id.goalPicker, "field 'goalPicker'", GoalPickerWidget.class);
    target.frequencyPicker = Utils.findOptionalViewAsType(source, R.id.frequencyPicker, "field 'frequencyPicker'", FrequencyPickerWidget.class);
    target.workoutDurationPicker = Utils.findOptionalViewAsType(source, R.id.workoutDurationPicker, "field 'workoutDurationPicker'", WorkoutDurationPickerWidget.class);
    target.muscleOptionPicker = Utils.findOptionalViewAsType(source, R.id.muscleOptionPicker, "field 'muscleOptionPicker'", MuscleOptionPickerWidget.class);
    target.musclePicker = Utils.findOptionalViewAsType(source, R.id.musclePicker, "field 'musclePicker'", MusclePickerWidget.class);
    target.musclePrioPicker = Utils.findOptionalViewAsType(source, R.id.musclePrioPicker, "field 'musclePrioPicker'", MusclePrioPickerWidget.class);
    // icBack and btnBack both call onClickBack, so either control performs the same back action.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCreatePlanActivity target = this.target;
    // Fails on a repeat call, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContent = null;
    target.toolbar = null;
    target.viewPager = null;
    target.stepIndicator = null;
    target.btnNext = null;
    target.groupBtnBack = null;
    target.progressView = null;
    target.animProgress = null;
    target.animDone = null;
    target.goalPicker = null;
    target.frequencyPicker = null;
    target.workoutDurationPicker = null;
    target.muscleOptionPicker = null;
    target.musclePicker = null;
    target.musclePrioPicker = null;

    // Detaching the listeners drops their hold on the activity after the views are released.
    icBackView.setOnClickListener(null);
    icBackView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
