/*
 * Binds a WeightInputActivity to its layout: twelve required views are assigned to the activity's
 * fields, and debounced clicks on btnDone are routed to onClickDone. The views include the title
 * texts, a total-weight card, four number pickers (two value pickers, a step picker and a mode
 * picker), the unit and comma labels, and a constraint Group. unbind clears every one of those
 * fields and detaches the done listener, and calling it twice throws.
 */
package com.ixvoro.fit.feature.workout.detailed.input;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class WeightInputActivity_ViewBinding implements Unbinder {
  private WeightInputActivity target;

  private View btnDoneView;

  public WeightInputActivity_ViewBinding(WeightInputActivity target) {
    // The root is the activity window's decor view, so every id is searched across the full window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public WeightInputActivity_ViewBinding(final WeightInputActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // cardTotalWeight and txtTotalWeight are bound as separate fields, so the activity can change
    // the card and the text inside it independently.
    target.cardTotalWeight = Utils.findRequiredViewAsType(source, R.id.cardTotalWeight, "field 'cardTotalWeight'", CardView.class);
    target.txtTotalWeight = Utils.findRequiredViewAsType(source, R.id.txtTotalWeight, "field 'txtTotalWeight'", TextView.class);
    target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", NumberPicker.class);
    // picker and picker2 are distinct NumberPicker instances, and the comma label bound below sits
    // alongside them in the same layout.
    target.picker2 = Utils.findRequiredViewAsType(source, R.id.picker2, "field 'picker2'", NumberPicker.class);
    target.lblUnit = Utils.findRequiredViewAsType(source, R.id.lblUnit, "field 'lblUnit'", TextView.class);
    target.lblComma = Utils.findRequiredViewAsType(source, R.id.lblComma, "field 'lblComma'", TextView.class);
    target.pickerStep = Utils.findRequiredViewAsType(source, R.id.pickerStep, "field 'pickerStep'", NumberPicker.class);
    target.pickerMode = Utils.findRequiredViewAsType(source, R.id.pickerMode, "field 'pickerMode'", NumberPicker.class);
    // Group is a constraint-layout helper rather than a container, so groupInput gives the
    // activity one handle that applies visibility to all the views the Group references.
    target.groupInput = Utils.findRequiredViewAsType(source, R.id.groupInput, "field 'groupInput'", Group.class);
    // btnDone is bound for its click only, so the activity keeps no field for it.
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
    WeightInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here means a second unbind hits the IllegalStateException above before any
    // field is touched.
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.imageView = null;
    target.cardTotalWeight = null;
    target.txtTotalWeight = null;
    target.picker = null;
    target.picker2 = null;
    target.lblUnit = null;
    target.lblComma = null;
    target.pickerStep = null;
    target.pickerMode = null;
    // The field clears match the assignments in the constructor one for one, so a field added to
    // one list must be added to the other.
    target.groupInput = null;

    btnDoneView.setOnClickListener(null);
    // The listener is detached through the retained view, because the activity has no field of its
    // own for this button.
    btnDoneView = null;
  }
}
