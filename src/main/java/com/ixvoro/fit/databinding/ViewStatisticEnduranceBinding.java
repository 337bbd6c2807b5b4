/*
 * Binds a card layout rooted in a CardView that holds a LineChart with left and right axis unit
 * labels, two ChipGroups, a title and an image view. The inflate overloads create the layout and
 * pass its root to bind. bind resolves the eight children by id in a fixed order and builds the
 * binding only when all are present. Otherwise it throws a NullPointerException with the first
 * missing id.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.chip.ChipGroup;

public final class ViewStatisticEnduranceBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; no public field exposes the card itself.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final ImageView icSwimmingUnit;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final TextView leftAxisUnit;

  @NonNull
  public final TextView rightAxisUnit;

  @NonNull
  public final ChipGroup selectorSport;

  @NonNull
  public final ChipGroup selectorTime;

  @NonNull
  public final TextView title;

  /**
   * The parameter order matches bind's argument list; leftAxisUnit and rightAxisUnit are adjacent
   * TextViews, and swapping them would compile silently.
   */
  private ViewStatisticEnduranceBinding(@NonNull CardView rootView, @NonNull LineChart chart,
      @NonNull ImageView icSwimmingUnit, @NonNull ConstraintLayout layoutCard,
      @NonNull TextView leftAxisUnit, @NonNull TextView rightAxisUnit,
      @NonNull ChipGroup selectorSport, @NonNull ChipGroup selectorTime, @NonNull TextView title) {
    this.rootView = rootView;
    this.chart = chart;
    this.icSwimmingUnit = icSwimmingUnit;
    this.layoutCard = layoutCard;
    this.leftAxisUnit = leftAxisUnit;
    this.rightAxisUnit = rightAxisUnit;
    this.selectorSport = selectorSport;
    this.selectorTime = selectorTime;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatisticEnduranceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is created without parent layout parameters and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatisticEnduranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the CardView as the returned view. addView below attaches it and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_statistic_endurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the card is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewStatisticEnduranceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.icSwimmingUnit;
      ImageView icSwimmingUnit = ViewBindings.findChildViewById(rootView, id);
      if (icSwimmingUnit == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      ConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.leftAxisUnit;
      TextView leftAxisUnit = ViewBindings.findChildViewById(rootView, id);
      if (leftAxisUnit == null) {
        break missingId;
      }

      id = R.id.rightAxisUnit;
      TextView rightAxisUnit = ViewBindings.findChildViewById(rootView, id);
      if (rightAxisUnit == null) {
        break missingId;
      }

      id = R.id.selectorSport;
      ChipGroup selectorSport = ViewBindings.findChildViewById(rootView, id);
      if (selectorSport == null) {
        break missingId;
      }

      id = R.id.selectorTime;
      ChipGroup selectorTime = ViewBindings.findChildViewById(rootView, id);
      if (selectorTime == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast fails with a
      // ClassCastException if the layout root is not a CardView.
      return new ViewStatisticEnduranceBinding((CardView) rootView, chart, icSwimmingUnit,
          layoutCard, leftAxisUnit, rightAxisUnit, selectorSport, selectorTime, title);
    }
    // id holds the id whose lookup failed. If leftAxisUnit is missing, chart, icSwimmingUnit and
    // layoutCard were found first, and the message carries the resource name for
    // R.id.leftAxisUnit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
