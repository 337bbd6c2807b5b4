/*
 * Binds the statistic screen layout whose root is a StatisticView, exposing a subscribe button,
 * the general statistic view, two containers, the overview RecyclerView and two text views.
 * inflate builds the layout and passes its root to bind. bind looks up each child by id and builds
 * the binding only when all are found; the first missing id is reported in a NullPointerException.
 * statisticView and the private rootView are the same object.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.statistic.general.GeneralStatisticView;
import com.ixvoro.fit.feature.statistic.overview.StatisticView;
import com.google.android.material.button.MaterialButton;

public final class ViewStatisticBinding implements ViewBinding {
  @NonNull
  private final StatisticView rootView;

  @NonNull
  public final MaterialButton btnSubscribe;

  @NonNull
  public final GeneralStatisticView generalStatistic;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutSubscriptionIntro;

  @NonNull
  public final RecyclerView overviewList;

  /**
   * Not a looked-up child: bind fills it by casting the root, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final StatisticView statisticView;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * The parameter order must follow bind's argument list; txtSubtitle and txtTitle share a type,
   * so swapping them would still compile.
   */
  private ViewStatisticBinding(@NonNull StatisticView rootView,
      @NonNull MaterialButton btnSubscribe, @NonNull GeneralStatisticView generalStatistic,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout layoutSubscriptionIntro,
      @NonNull RecyclerView overviewList, @NonNull StatisticView statisticView,
      @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.generalStatistic = generalStatistic;
    this.layoutContent = layoutContent;
    this.layoutSubscriptionIntro = layoutSubscriptionIntro;
    this.overviewList = overviewList;
    this.statisticView = statisticView;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public StatisticView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent, so it gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the StatisticView itself. The addView below
    // attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatisticBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnSubscribe;
      MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.generalStatistic;
      GeneralStatisticView generalStatistic = ViewBindings.findChildViewById(rootView, id);
      if (generalStatistic == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutSubscriptionIntro;
      LinearLayout layoutSubscriptionIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubscriptionIntro == null) {
        break missingId;
      }

      id = R.id.overviewList;
      RecyclerView overviewList = ViewBindings.findChildViewById(rootView, id);
      if (overviewList == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a StatisticView throws a
      // ClassCastException before txtSubtitle and txtTitle are checked, even when one of them is
      // missing.
      StatisticView statisticView = (StatisticView) rootView;

      id = R.id.txtSubtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all seven child lookups returned non-null and the root cast succeeded.
      return new ViewStatisticBinding((StatisticView) rootView, btnSubscribe, generalStatistic,
          layoutContent, layoutSubscriptionIntro, overviewList, statisticView, txtSubtitle,
          txtTitle);
    }
    // id names the lookup that failed. For example, it is R.id.layoutContent when btnSubscribe and
    // generalStatistic were found but layoutContent was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
