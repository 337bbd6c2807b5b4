/*
 * Binds a RepInputActivity to its content: four required views are looked up and assigned to the
 * activity's fields, and debounced clicks on btnDone call onClickDone. The done button is not
 * stored on the activity; only its listener is attached, and the binding keeps the view itself.
 * unbind nulls the activity fields and detaches that listener, and it may run only once per
 * binding.
 */
package com.ixvoro.fit.feature.workout.detailed.input;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.shawnlin.numberpicker.NumberPicker;

public class RepInputActivity_ViewBinding implements Unbinder {
  private RepInputActivity target;

  private View btnDoneView;

  public RepInputActivity_ViewBinding(RepInputActivity target) {
    // The window's decor view is used as the root, so the lookups cover the whole activity layout,
    // including views outside the content frame.
    this(target, target.getWindow().getDecorView());
  }

  public RepInputActivity_ViewBinding(final RepInputActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType both finds and casts the view, and it fails with a descriptive
    // error if the id is absent or the view has a different type.
    target.txtRepInput = Utils.findRequiredViewAsType(source, R.id.txtRepInput, "field 'txtRepInput'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", NumberPicker.class);
    target.layoutExtra = Utils.findRequiredViewAsType(source, R.id.layoutExtra, "field 'layoutExtra'", FrameLayout.class);
    // Only the click handler is wired for btnDone, so the activity has no field for this button.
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
    RepInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw instead of touching a half-cleared
    // activity.
    this.target = null;

    target.txtRepInput = null;
    target.imageView = null;
    target.picker = null;
    target.layoutExtra = null;

    // The listener is removed from the retained view, so the button no longer holds a callback
    // into the activity.
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
