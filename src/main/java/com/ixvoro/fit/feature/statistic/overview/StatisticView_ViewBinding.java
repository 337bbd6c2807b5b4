/*
 * Connects StatisticView's title, list, general statistic view and subscription layout to its
 * fields, and sends taps on the subscribe button to onClickSubscribe. The constructor fails if any
 * of these ids is missing from the source view. unbind nulls the fields and the button listener
 * and may run only once.
 */
package com.ixvoro.fit.feature.statistic.overview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.statistic.general.GeneralStatisticView;

public class StatisticView_ViewBinding implements Unbinder {
  private StatisticView target;

  private View btnSubscribeView;

  @UiThread
  public StatisticView_ViewBinding(StatisticView target) {
    // With one argument the view searches its own hierarchy for the ids.
    this(target, target);
  }

  @UiThread
  public StatisticView_ViewBinding(final StatisticView target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.overviewList = Utils.findRequiredViewAsType(source, R.id.overviewList, "field 'overviewList'", RecyclerView.class);
    target.generalStatisticView = Utils.findRequiredViewAsType(source, R.id.generalStatistic, "field 'generalStatisticView'", GeneralStatisticView.class);
    target.layoutSubscriptionIntro = Utils.findRequiredViewAsType(source, R.id.layoutSubscriptionIntro, "field 'layoutSubscriptionIntro'", LinearLayout.class);
    // The button has no field on StatisticView; only its listener is stored here so unbind can
    // remove it.
    view = Utils.findRequiredView(source, R.id.btnSubscribe, "method 'onClickSubscribe'");
    btnSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubscribe();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticView target = this.target;
    // A second unbind throws here because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.overviewList = null;
    target.generalStatisticView = null;
    target.layoutSubscriptionIntro = null;

    // Removing the listener releases the captured StatisticView, since only the anonymous listener
    // still references it.
    btnSubscribeView.setOnClickListener(null);
    btnSubscribeView = null;
  }
}
