/*
 * Attaches debounced click listeners to two required buttons in an AdInfoActivity's window:
 * btnRemoveAds calls onClickRemoveAds and btnNextSet calls onClickNextSet. No views are written
 * into the activity's fields; the binding keeps both views itself so that unbind can remove the
 * listeners, and unbind may run only once.
 */
package com.ixvoro.fit.feature.workout.detailed.page;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

public final class AdInfoActivity_ViewBinding implements Unbinder {
  private AdInfoActivity target;

  private View btnRemoveAdsView;

  private View btnNextSetView;

  public AdInfoActivity_ViewBinding(AdInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdInfoActivity_ViewBinding(final AdInfoActivity target, View source) {
    this.target = target;

    View view;
    // The same local variable is reused for each button, so each view is saved to its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.btnRemoveAds, "method 'onClickRemoveAds'");
    btnRemoveAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRemoveAds();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNextSet, "method 'onClickNextSet'");
    btnNextSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNextSet();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Unlike the other bindings, no activity fields are cleared here, because the constructor
    // assigned none.
    target = null;

    btnRemoveAdsView.setOnClickListener(null);
    btnRemoveAdsView = null;
    btnNextSetView.setOnClickListener(null);
    btnNextSetView = null;
  }
}
