/*
 * Keeps references to the ten child views of the statistic_general layout: two LinearLayout
 * containers and eight TextViews whose names pair a lbl view with a txt view for each of four
 * quantities. The inflate overloads inflate the layout and hand the root to bind. bind resolves
 * every id in a fixed order and either builds the binding or throws, naming the first absent view.
 * The root must be a CardView, and getRoot returns that card.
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

public final class StatisticGeneralBinding implements ViewBinding {
  /**
   * Has no id lookup, unlike the public fields: bind casts the view it was given to CardView and
   * stores it here.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout layoutLabels;

  @NonNull
  public final LinearLayout layoutValues;

  @NonNull
  public final TextView lblCompletedSessions;

  @NonNull
  public final TextView lblFinishedSets;

  @NonNull
  public final TextView lblMovedWeight;

  @NonNull
  public final TextView lblTotalTime;

  @NonNull
  public final TextView txtCompletedSessions;

  @NonNull
  public final TextView txtFinishedSets;

  @NonNull
  public final TextView txtMovedWeight;

  @NonNull
  public final TextView txtTotalTime;

  /**
   * Only bind calls this, after it has confirmed that each argument is non-null.
   */
  private StatisticGeneralBinding(@NonNull CardView rootView,
      @NonNull LinearLayout layoutLabels, @NonNull LinearLayout layoutValues,
      @NonNull TextView lblCompletedSessions, @NonNull TextView lblFinishedSets,
      @NonNull TextView lblMovedWeight, @NonNull TextView lblTotalTime,
      @NonNull TextView txtCompletedSessions, @NonNull TextView txtFinishedSets,
      @NonNull TextView txtMovedWeight, @NonNull TextView txtTotalTime) {
    this.rootView = rootView;
    this.layoutLabels = layoutLabels;
    this.layoutValues = layoutValues;
    this.lblCompletedSessions = lblCompletedSessions;
    this.lblFinishedSets = lblFinishedSets;
    this.lblMovedWeight = lblMovedWeight;
    this.lblTotalTime = lblTotalTime;
    this.txtCompletedSessions = txtCompletedSessions;
    this.txtFinishedSets = txtFinishedSets;
    this.txtMovedWeight = txtMovedWeight;
    this.txtTotalTime = txtTotalTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView root, the view a caller places in its hierarchy.
    return rootView;
  }

  @NonNull
  public static StatisticGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so a parent that is given only supplies layout params and
    // the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.statistic_general, parent, false);
    // A true attachToParent with a null parent fails at parent.addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticGeneralBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any lookup that returns null breaks out of this block to the throw below, with id naming
    // that view. Falling through to the return means all ten were found.
    missingId: {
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

      id = R.id.lblCompletedSessions;
      TextView lblCompletedSessions = ViewBindings.findChildViewById(rootView, id);
      if (lblCompletedSessions == null) {
        break missingId;
      }

      id = R.id.lblFinishedSets;
      TextView lblFinishedSets = ViewBindings.findChildViewById(rootView, id);
      if (lblFinishedSets == null) {
        break missingId;
      }

      id = R.id.lblMovedWeight;
      TextView lblMovedWeight = ViewBindings.findChildViewById(rootView, id);
      if (lblMovedWeight == null) {
        break missingId;
      }

      id = R.id.lblTotalTime;
      TextView lblTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalTime == null) {
        break missingId;
      }

      // The lbl views are checked before the txt views, so if txtMovedWeight and txtTotalTime were
      // both missing, the message names txtMovedWeight, the earlier check.
      id = R.id.txtCompletedSessions;
      TextView txtCompletedSessions = ViewBindings.findChildViewById(rootView, id);
      if (txtCompletedSessions == null) {
        break missingId;
      }

      id = R.id.txtFinishedSets;
      TextView txtFinishedSets = ViewBindings.findChildViewById(rootView, id);
      if (txtFinishedSets == null) {
        break missingId;
      }

      id = R.id.txtMovedWeight;
      TextView txtMovedWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtMovedWeight == null) {
        break missingId;
      }

      id = R.id.txtTotalTime;
      TextView txtTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTime == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException, not with the
      // missing-view error.
      return new StatisticGeneralBinding((CardView) rootView, layoutLabels, layoutValues,
          lblCompletedSessions, lblFinishedSets, lblMovedWeight, lblTotalTime,
          txtCompletedSessions, txtFinishedSets, txtMovedWeight, txtTotalTime);
    }
    // Converts the int id that caused the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
