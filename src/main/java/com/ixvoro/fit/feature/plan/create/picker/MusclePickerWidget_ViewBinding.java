/*
 * Extends the base muscle picker binding with the muscleIndicator field and a debounced click on
 * btnSuggestion that calls onClickSuggestion. The base binding runs first and the extra bindings
 * follow. unbind undoes them in reverse order.
 */
package com.ixvoro.fit.feature.plan.create.picker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

/**
 * Extends the base binding with the muscle indicator and the suggestion click.
 */
public final class MusclePickerWidget_ViewBinding extends BaseMusclePickerWidget_ViewBinding {
  /**
   * Kept apart from the base class's reference, so the second-unbind check applies here as well.
   */
  private MusclePickerWidget target;

  private View btnSuggestionView;

  public MusclePickerWidget_ViewBinding(MusclePickerWidget target) {
    this(target, target);
  }

  public MusclePickerWidget_ViewBinding(final MusclePickerWidget target, View source) {
    // The base fields are bound before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    target.muscleIndicator = Utils.findRequiredViewAsType(source, R.id.muscleIndicator, "field 'muscleIndicator'", MuscleIndicatorWidget.class);
    view = Utils.findRequiredView(source, R.id.btnSuggestion, "method 'onClickSuggestion'");
    btnSuggestionView = view;
    // The debouncing listener drops quick repeated clicks, so one tap runs onClickSuggestion once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSuggestion();
      }
    });
  }

  @Override
  public void unbind() {
    MusclePickerWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.muscleIndicator = null;

    btnSuggestionView.setOnClickListener(null);
    btnSuggestionView = null;

    // The base fields are cleared last, after this class's own.
    super.unbind();
  }
}
