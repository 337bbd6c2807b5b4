/*
 * Binds the activity_bar_weights layout, a ScrollView root holding a GridLayout and six
 * WeightSelectionCardView views, into typed fields. inflate builds the hierarchy and hands its
 * root to bind. bind resolves the grid and then each card by ID in a fixed order before building
 * an immutable binding. barWeightsView is a real child found by lookup, so every field except
 * rootView comes from findChildViewById, and the root is cast only at construction.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.settings.bar.WeightSelectionCardView;

public final class ActivityBarWeightsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final GridLayout barWeightsView;

  @NonNull
  public final WeightSelectionCardView barbellWeight;

  @NonNull
  public final WeightSelectionCardView curlBarbellWeight;

  @NonNull
  public final WeightSelectionCardView ezBarWeight;

  @NonNull
  public final WeightSelectionCardView hammerBarWeight;

  @NonNull
  public final WeightSelectionCardView hexBarWeight;

  @NonNull
  public final WeightSelectionCardView swissBarWeight;

  /**
   * Private, so bind alone creates instances, and only after all seven lookups have succeeded.
   */
  private ActivityBarWeightsBinding(@NonNull ScrollView rootView,
      @NonNull GridLayout barWeightsView, @NonNull WeightSelectionCardView barbellWeight,
      @NonNull WeightSelectionCardView curlBarbellWeight,
      @NonNull WeightSelectionCardView ezBarWeight,
      @NonNull WeightSelectionCardView hammerBarWeight,
      @NonNull WeightSelectionCardView hexBarWeight,
      @NonNull WeightSelectionCardView swissBarWeight) {
    this.rootView = rootView;
    this.barWeightsView = barWeightsView;
    this.barbellWeight = barbellWeight;
    this.curlBarbellWeight = curlBarbellWeight;
    this.ezBarWeight = ezBarWeight;
    this.hammerBarWeight = hammerBarWeight;
    this.hexBarWeight = hexBarWeight;
    this.swissBarWeight = swissBarWeight;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarWeightsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarWeightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so that bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_bar_weights, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarWeightsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it naming the view that was not found.
    int id;
    missingId: {
      id = R.id.barWeightsView;
      // findChildViewById searches all descendants of the root, so the cards are found even when
      // nested inside the grid.
      GridLayout barWeightsView = ViewBindings.findChildViewById(rootView, id);
      if (barWeightsView == null) {
        break missingId;
      }

      id = R.id.barbellWeight;
      WeightSelectionCardView barbellWeight = ViewBindings.findChildViewById(rootView, id);
      if (barbellWeight == null) {
        break missingId;
      }

      id = R.id.curlBarbellWeight;
      WeightSelectionCardView curlBarbellWeight = ViewBindings.findChildViewById(rootView, id);
      if (curlBarbellWeight == null) {
        break missingId;
      }

      id = R.id.ezBarWeight;
      WeightSelectionCardView ezBarWeight = ViewBindings.findChildViewById(rootView, id);
      if (ezBarWeight == null) {
        break missingId;
      }

      id = R.id.hammerBarWeight;
      WeightSelectionCardView hammerBarWeight = ViewBindings.findChildViewById(rootView, id);
      if (hammerBarWeight == null) {
        break missingId;
      }

      id = R.id.hexBarWeight;
      WeightSelectionCardView hexBarWeight = ViewBindings.findChildViewById(rootView, id);
      if (hexBarWeight == null) {
        break missingId;
      }

      id = R.id.swissBarWeight;
      WeightSelectionCardView swissBarWeight = ViewBindings.findChildViewById(rootView, id);
      if (swissBarWeight == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails here with ClassCastException, even though every
      // child was found.
      return new ActivityBarWeightsBinding((ScrollView) rootView, barWeightsView, barbellWeight,
          curlBarbellWeight, ezBarWeight, hammerBarWeight, hexBarWeight, swissBarWeight);
    }
    // Example: if ezBarWeight is missing, the grid and the first two cards were found, id is
    // R.id.ezBarWeight, and the three remaining cards are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only that first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
