/*
 * Connects the workout activity's info and back buttons to onClickInfo and onClickBack through
 * debounced listeners, and removes both on unbind. No view is stored on the activity itself; the
 * two buttons are held here only so their listeners can be cleared.
 */
package com.ixvoro.fit.feature.workout.detailed;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

public final class WorkoutActivity_ViewBinding implements Unbinder {
  private WorkoutActivity target;

  private View btnInfoView;

  private View btnBackView;

  public WorkoutActivity_ViewBinding(WorkoutActivity target) {
    // The decor view is the window's root, so both buttons are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public WorkoutActivity_ViewBinding(final WorkoutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnInfo, "method 'onClickInfo'");
    btnInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInfo();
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
  public void unbind() {
    WorkoutActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise call setOnClickListener on the
    // already nulled button references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnInfoView.setOnClickListener(null);
    btnInfoView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
