/*
 * Binds WeightStepsActivity to its window: the step layout plus two five-element lists, where card
 * i of weightStepItems pairs with picker i of weightStepPickers. Every element is required, so a
 * missing or mistyped id throws during binding, and listFilteringNull never drops one; both lists
 * always hold five entries. unbind clears the three fields, and calling it twice throws.
 */
package com.ixvoro.fit.feature.settings.steps;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.ixvoro.fit.view.SelectionCardView;
import com.ixvoro.fit.view.WeightPicker;

/**
 * Binds the step list of WeightStepsActivity: the five step cards and their pickers, in index
 * order.
 */
public final class WeightStepsActivity_ViewBinding implements Unbinder {
  private WeightStepsActivity target;

  public WeightStepsActivity_ViewBinding(WeightStepsActivity target) {
    // The decor view covers the whole window, so the activity's content must already be set before
    // this constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WeightStepsActivity_ViewBinding(WeightStepsActivity target, View source) {
    this.target = target;

    target.layoutSteps = Utils.findRequiredViewAsType(source, R.id.layoutSteps, "field 'layoutSteps'", LinearLayout.class);
    // Cards are looked up in id order 0 to 4, which fixes their index in the list.
    target.weightStepItems = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.weightSteps0, "field 'weightStepItems'", SelectionCardView.class),
        Utils.findRequiredViewAsType(source, R.id.weightSteps1, "field 'weightStepItems'", SelectionCardView.class),
        Utils.findRequiredViewAsType(source, R.id.weightSteps2, "field 'weightStepItems'", SelectionCardView.class),
        Utils.findRequiredViewAsType(source, R.id.weightSteps3, "field 'weightStepItems'", SelectionCardView.class),
        Utils.findRequiredViewAsType(source, R.id.weightSteps4, "field 'weightStepItems'", SelectionCardView.class));
    // Pickers follow the same 0 to 4 order, keeping each one at the index of its card.
    target.weightStepPickers = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.weightStepsPicker0, "field 'weightStepPickers'", WeightPicker.class),
        Utils.findRequiredViewAsType(source, R.id.weightStepsPicker1, "field 'weightStepPickers'", WeightPicker.class),
        Utils.findRequiredViewAsType(source, R.id.weightStepsPicker2, "field 'weightStepPickers'", WeightPicker.class),
        Utils.findRequiredViewAsType(source, R.id.weightStepsPicker3, "field 'weightStepPickers'", WeightPicker.class),
        Utils.findRequiredViewAsType(source, R.id.weightStepsPicker4, "field 'weightStepPickers'", WeightPicker.class));
  }

  @Override
  public void unbind() {
    WeightStepsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only the references on the activity are cleared; the views themselves stay in the layout.
    this.target = null;

    target.layoutSteps = null;
    target.weightStepItems = null;
    target.weightStepPickers = null;
  }
}
