/*
 * Fills ReplaceToolActivity's layoutContent, toolList, btnConfirm and progressView fields from the
 * given root and wires confirm-button clicks to onClickConfirm; ButterKnife.bind in the activity
 * creates this binding. unbind clears the four fields, removes the click listener and makes any
 * second call throw.
 */
package com.ixvoro.fit.feature.replace.tool;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.ixvoro.fit.ui.custom.ProgressView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ReplaceToolActivity_ViewBinding implements Unbinder {
  private ReplaceToolActivity target;

  private View btnConfirmView;

  public ReplaceToolActivity_ViewBinding(ReplaceToolActivity target) {
    // With only the activity given, lookups run against its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReplaceToolActivity_ViewBinding(final ReplaceToolActivity target, View source) {
    this.target = target;

    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", ConstraintLayout.class);
    target.toolList = Utils.findRequiredViewAsType(source, R.id.toolList, "field 'toolList'", RecyclerView.class);
    View view;
    // Every lookup here is required: a layout that lacks one of these ids, or holds the wrong view
    // type under it, makes construction throw.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClickConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", FloatingActionButton.class);
    btnConfirmView = view;
    // The listener holds target, so it must be removed on unbind or the activity stays reachable
    // from the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", ProgressView.class);
  }

  @Override
  public void unbind() {
    ReplaceToolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContent = null;
    target.toolList = null;
    target.btnConfirm = null;
    target.progressView = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
