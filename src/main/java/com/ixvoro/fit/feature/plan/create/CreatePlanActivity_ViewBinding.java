/*
 * Extends the base plan-creation binding for CreatePlanActivity by routing the icNext and btnNext
 * controls to onClickNext. Construction binds the base views first, then adds these listeners.
 * unbind removes this class's listeners before delegating to the base cleanup.
 */
package com.ixvoro.fit.feature.plan.create;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

public final class CreatePlanActivity_ViewBinding extends BaseCreatePlanActivity_ViewBinding {
  private CreatePlanActivity target;

  private View icNextView;

  private View btnNextView;

  @UiThread
  public CreatePlanActivity_ViewBinding(CreatePlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatePlanActivity_ViewBinding(final CreatePlanActivity target, View source) {
    // The base constructor runs first, so btnNext is already stored as a field before this class
    // attaches its click listener to it.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.icNext, "method 'onClickNext'");
    icNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    // Both next controls call onClickNext, so they behave the same.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onClickNext'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
  }

  @Override
  public void unbind() {
    // This class keeps its own target reference, so it needs its own check against a second
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    icNextView.setOnClickListener(null);
    icNextView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    // The base unbind runs last and clears the shared fields and back-button listeners.
    super.unbind();
  }
}
