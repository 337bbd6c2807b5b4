/*
 * Keeps a typed reference to each view of the statistic_exercise layout, so callers can reach the
 * chart, the two chip groups and the text views without repeated id lookups. The two inflate
 * overloads inflate the layout and pass its root to bind, and bind is the only code that calls the
 * private constructor. bind looks each required id up in a fixed order and throws on the first one
 * that is absent, so a binding that is returned never has a null reference. The root must be a
 * LinearLayout, and it is exposed both through getRoot and as exerciseStatisticView.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.chip.ChipGroup;

/**
 * Implementing ViewBinding lets code that handles bindings generically get the layout root through
 * getRoot without knowing this class.
 */
public final class StatisticExerciseBinding implements ViewBinding {
  /**
   * Kept private so that getRoot is its only accessor; it is the same object as
   * exerciseStatisticView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardExerciseStatistic;

  @NonNull
  public final CardView cardSummary;

  @NonNull
  public final LineChart chart;

  /**
   * Not found by id: bind casts the root itself to LinearLayout, so this field and getRoot return
   * the same view.
   */
  @NonNull
  public final LinearLayout exerciseStatisticView;

  @NonNull
  public final LinearLayout layoutCardExerciseStatistic;

  @NonNull
  public final ConstraintLayout layoutCardSummary;

  @NonNull
  public final LinearLayout layoutLabels;

  @NonNull
  public final LinearLayout layoutValues;

  @NonNull
  public final TextView lblCurrent;

  @NonNull
  public final TextView lblStrongest;

  @NonNull
  public final TextView lblWeakest;

  @NonNull
  public final ChipGroup selectorRepMax;

  @NonNull
  public final ChipGroup selectorTime;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtCurrent;

  @NonNull
  public final TextView txtStrongest;

  @NonNull
  public final TextView txtWeakest;

  private StatisticExerciseBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardExerciseStatistic, @NonNull CardView cardSummary,
      @NonNull LineChart chart, @NonNull LinearLayout exerciseStatisticView,
      @NonNull LinearLayout layoutCardExerciseStatistic,
      @NonNull ConstraintLayout layoutCardSummary, @NonNull LinearLayout layoutLabels,
      @NonNull LinearLayout layoutValues, @NonNull TextView lblCurrent,
      @NonNull TextView lblStrongest, @NonNull TextView lblWeakest,
      @NonNull ChipGroup selectorRepMax, @NonNull ChipGroup selectorTime,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView txtCurrent,
      @NonNull TextView txtStrongest, @NonNull TextView txtWeakest) {
    // Stores the views exactly as bind resolved them and runs no checks of its own, which is why
    // the constructor stays private and bind is the single way to create an instance.
    this.rootView = rootView;
    this.cardExerciseStatistic = cardExerciseStatistic;
    this.cardSummary = cardSummary;
    this.chart = chart;
    this.exerciseStatisticView = exerciseStatisticView;
    this.layoutCardExerciseStatistic = layoutCardExerciseStatistic;
    this.layoutCardSummary = layoutCardSummary;
    this.layoutLabels = layoutLabels;
    this.layoutValues = layoutValues;
    this.lblCurrent = lblCurrent;
    this.lblStrongest = lblStrongest;
    this.lblWeakest = lblWeakest;
    this.selectorRepMax = selectorRepMax;
    this.selectorTime = selectorTime;
    this.subtitle = subtitle;
    this.title = title;
    this.txtCurrent = txtCurrent;
    this.txtStrongest = txtStrongest;
    this.txtWeakest = txtWeakest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, for a caller to place in the view hierarchy.
    return rootView;
  }

  @NonNull
  public static StatisticExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a parent that is given only supplies layout params,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.statistic_exercise, parent, false);
    // When attachToParent is true, parent must be non-null, or parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout with a missing id throws even though its root is
    // already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static StatisticExerciseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: a failed lookup breaks out to the throw that follows it, with id still
    // holding the view that was missing. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.cardExerciseStatistic;
      // The check order decides what the error reports. If both cardSummary and title were absent,
      // id would hold R.id.cardSummary when the block breaks, so only that name appears in the
      // message.
      CardView cardExerciseStatistic = ViewBindings.findChildViewById(rootView, id);
      if (cardExerciseStatistic == null) {
        break missingId;
      }

      id = R.id.cardSummary;
      CardView cardSummary = ViewBindings.findChildViewById(rootView, id);
      if (cardSummary == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // The root is taken as it is, without a search. A root of another type fails here with
      // ClassCastException instead of the missing-view error, and id is not updated for this step.
      LinearLayout exerciseStatisticView = (LinearLayout) rootView;

      id = R.id.layoutCardExerciseStatistic;
      LinearLayout layoutCardExerciseStatistic = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardExerciseStatistic == null) {
        break missingId;
      }

      id = R.id.layoutCardSummary;
      ConstraintLayout layoutCardSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardSummary == null) {
        break missingId;
      }

      id = R.id.layoutLabels;
      LinearLayout layoutLabels = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabels == null) {
        break missingId;
      }

      id = R.id.layoutValues;
      LinearLayout layoutValues = ViewBindings.findChildViewById(rootView, id);
      if (layoutValues == null) {
        break missingId;
      }

      id = R.id.lblCurrent;
      TextView lblCurrent = ViewBindings.findChildViewById(rootView, id);
      if (lblCurrent == null) {
        break missingId;
      }

      id = R.id.lblStrongest;
      TextView lblStrongest = ViewBindings.findChildViewById(rootView, id);
      if (lblStrongest == null) {
        break missingId;
      }

      id = R.id.lblWeakest;
      TextView lblWeakest = ViewBindings.findChildViewById(rootView, id);
      if (lblWeakest == null) {
        break missingId;
      }

      id = R.id.selectorRepMax;
      ChipGroup selectorRepMax = ViewBindings.findChildViewById(rootView, id);
      if (selectorRepMax == null) {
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

      id = R.id.txtCurrent;
      TextView txtCurrent = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrent == null) {
        break missingId;
      }

      id = R.id.txtStrongest;
      TextView txtStrongest = ViewBindings.findChildViewById(rootView, id);
      if (txtStrongest == null) {
        break missingId;
      }

      id = R.id.txtWeakest;
      TextView txtWeakest = ViewBindings.findChildViewById(rootView, id);
      if (txtWeakest == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field; both casts apply to the same
      // object.
      return new StatisticExerciseBinding((LinearLayout) rootView, cardExerciseStatistic,
          cardSummary, chart, exerciseStatisticView, layoutCardExerciseStatistic,
          layoutCardSummary, layoutLabels, layoutValues, lblCurrent, lblStrongest, lblWeakest,
          selectorRepMax, selectorTime, subtitle, title, txtCurrent, txtStrongest, txtWeakest);
    }
    // Turns the recorded int id back into its resource name so the message is readable;
    // getResources().getResourceName throws Resources.NotFoundException for an id it does not
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
