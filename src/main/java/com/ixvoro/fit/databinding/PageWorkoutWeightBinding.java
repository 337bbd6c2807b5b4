/*
 * Gives typed access to the page_workout_weight layout: a WeightPageView page holding a rewarded
 * suggestion banner, input and total cards, a WeightPicker, a last-workout row, and title and
 * total texts. Both inflate overloads end in bind, which either returns a fully populated binding
 * or throws before any object is created. The fields are public and final, so a binding is a fixed
 * snapshot of one inflated tree.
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
import com.ixvoro.fit.feature.workout.RewardedWeightSuggestionBanner;
import com.ixvoro.fit.feature.workout.simple.page.WeightPageView;
import com.ixvoro.fit.view.WeightPicker;

public final class PageWorkoutWeightBinding implements ViewBinding {
  @NonNull
  private final WeightPageView rootView;

  /**
   * Looked up by R.id.cardAdvertisement and cast to RewardedWeightSuggestionBanner through the
   * generic return of findChildViewById. If that ID names a view of another type, the failure is a
   * ClassCastException, not the missing-view path.
   */
  @NonNull
  public final RewardedWeightSuggestionBanner cardAdvertisement;

  @NonNull
  public final CardView cardInput;

  @NonNull
  public final CardView cardTotal;

  @NonNull
  public final LinearLayout layoutLastWorkout;

  /**
   * Alias for the root; bind sets it with a cast instead of an ID lookup.
   */
  @NonNull
  public final WeightPageView pageWeight;

  @NonNull
  public final WeightPicker pickerWeight;

  @NonNull
  public final TextView txtLastWorkout;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotal;

  private PageWorkoutWeightBinding(@NonNull WeightPageView rootView,
                                   @NonNull RewardedWeightSuggestionBanner cardAdvertisement,
                                   @NonNull CardView cardInput, @NonNull CardView cardTotal,
                                   @NonNull LinearLayout layoutLastWorkout,
                                   @NonNull WeightPageView pageWeight,
                                   @NonNull WeightPicker pickerWeight,
                                   @NonNull TextView txtLastWorkout, @NonNull TextView txtTitle,
                                   @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.cardAdvertisement = cardAdvertisement;
    this.cardInput = cardInput;
    this.cardTotal = cardTotal;
    this.layoutLastWorkout = layoutLastWorkout;
    this.pageWeight = pageWeight;
    this.pickerWeight = pickerWeight;
    this.txtLastWorkout = txtLastWorkout;
    this.txtTitle = txtTitle;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public WeightPageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageWorkoutWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageWorkoutWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forbidding attachment gives the root layout params that match parent. A
    // later manual addView attaches it when requested, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.page_workout_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageWorkoutWeightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The break target is this block, so control falls through to the exception code below only
    // when a required child is absent.
    missingId: {
      id = R.id.cardAdvertisement;
      RewardedWeightSuggestionBanner cardAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (cardAdvertisement == null) {
        break missingId;
      }

      id = R.id.cardInput;
      CardView cardInput = ViewBindings.findChildViewById(rootView, id);
      if (cardInput == null) {
        break missingId;
      }

      id = R.id.cardTotal;
      CardView cardTotal = ViewBindings.findChildViewById(rootView, id);
      if (cardTotal == null) {
        break missingId;
      }

      id = R.id.layoutLastWorkout;
      LinearLayout layoutLastWorkout = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastWorkout == null) {
        break missingId;
      }

      // Casts the root itself in the middle of the lookups. It never updates id, so a failure here
      // is not reported by resource name.
      WeightPageView pageWeight = (WeightPageView) rootView;

      id = R.id.pickerWeight;
      WeightPicker pickerWeight = ViewBindings.findChildViewById(rootView, id);
      if (pickerWeight == null) {
        break missingId;
      }

      id = R.id.txtLastWorkout;
      TextView txtLastWorkout = ViewBindings.findChildViewById(rootView, id);
      if (txtLastWorkout == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor's first argument; both casts yield the
      // same object.
      return new PageWorkoutWeightBinding((WeightPageView) rootView, cardAdvertisement, cardInput,
          cardTotal, layoutLastWorkout, pageWeight, pickerWeight, txtLastWorkout, txtTitle,
          txtTotal);
    }
    // id still holds the ID of the lookup that returned null, for example R.id.pickerWeight if the
    // weight picker is absent. getResourceName converts it to readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
