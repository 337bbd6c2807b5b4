/*
 * Wraps the card inflated from R.layout.view_statistic_graph_muscle and holds typed references to
 * its chart, inner linear layout, time chip group, subtitle and title. The constructor is private,
 * so instances come only from bind. Callers reach bind either directly on a view they already hold
 * or through inflate, which inflates the layout first. bind either fills every field or throws, so
 * a returned binding never holds a null view.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.chip.ChipGroup;

public final class ViewStatisticGraphMuscleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final ChipGroup selectorTime;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ViewStatisticGraphMuscleBinding(@NonNull CardView rootView, @NonNull LineChart chart,
      @NonNull LinearLayout layoutCard, @NonNull ChipGroup selectorTime,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.chart = chart;
    this.layoutCard = layoutCard;
    this.selectorTime = selectorTime;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatisticGraphMuscleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatisticGraphMuscleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching was requested, so parent only
    // supplies layout parameters and the add happens below; with attachToParent true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_statistic_graph_muscle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatisticGraphMuscleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its id before searching, so a break leaves id naming the first child not
    // found, and the remaining lookups are skipped.
    missingId: {
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.selectorTime;
      ChipGroup selectorTime = ViewBindings.findChildViewById(rootView, id);
      if (selectorTime == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView, otherwise a ClassCastException is
      // thrown here instead of the missing-view error.
      return new ViewStatisticGraphMuscleBinding((CardView) rootView, chart, layoutCard,
          selectorTime, subtitle, title);
    }
    // Converts the numeric id to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
