/*
 * Binds the progress indicator, exercise list and confirm button of ReplaceExerciseActivity, and
 * routes confirm-button clicks to its onClickConfirm method. The button view is kept in its own
 * field so that unbind can remove the click listener after the activity's fields are cleared.
 */
package com.ixvoro.fit.feature.replace;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.ixvoro.fit.ui.custom.ProgressView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ReplaceExerciseActivity_ViewBinding implements Unbinder {
  private ReplaceExerciseActivity target;

  private View btnConfirmView;

  public ReplaceExerciseActivity_ViewBinding(ReplaceExerciseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplaceExerciseActivity_ViewBinding(final ReplaceExerciseActivity target, View source) {
    this.target = target;

    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", ProgressView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The button is found as a plain View first, because the same reference is needed both for the
    // typed field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClickConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", FloatingActionButton.class);
    btnConfirmView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap reaches onClickConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    ReplaceExerciseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.recyclerView = null;
    target.btnConfirm = null;

    // Detaching the listener stops later taps from calling into a released activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
