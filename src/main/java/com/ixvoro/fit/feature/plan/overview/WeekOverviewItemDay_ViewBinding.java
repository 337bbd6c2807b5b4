/*
 * Fills WeekOverviewItemDay's textView, circle and bottomLine fields and sends taps on the day
 * selector to onClick. The selector is only clicked, not stored on the day item. unbind clears the
 * fields, removes the listener and rejects a second call.
 */
package com.ixvoro.fit.feature.plan.overview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

/**
 * Binds the day text, circle and bottom line of WeekOverviewItemDay and its selector click.
 */
public final class WeekOverviewItemDay_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind, so a second unbind can be rejected.
   */
  private WeekOverviewItemDay target;

  /**
   * Kept here so unbind can remove its listener.
   */
  private View dayItemSelectorView;

  public WeekOverviewItemDay_ViewBinding(WeekOverviewItemDay target) {
    this(target, target);
  }

  public WeekOverviewItemDay_ViewBinding(final WeekOverviewItemDay target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws an exception naming the field, so the layout must
    // hold all four ids.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottomLine, "field 'bottomLine'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.day_item_selector, "method 'onClick'");
    dayItemSelectorView = view;
    // Debounced, so quick repeated taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WeekOverviewItemDay target = this.target;
    // A second unbind fails here, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.circle = null;
    target.bottomLine = null;

    // The selector no longer holds the day item through its listener.
    dayItemSelectorView.setOnClickListener(null);
    dayItemSelectorView = null;
  }
}
