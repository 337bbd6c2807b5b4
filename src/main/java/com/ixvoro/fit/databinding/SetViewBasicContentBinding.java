/*
 * Collects the twenty-five child views of the set_view_basic_content layout into one object after
 * the layout has been inflated into a caller's container. Unlike the other bindings here, it has
 * no inflate without a parent and no attach flag. Its inflate always adds the views to parent and
 * then binds parent itself, so getRoot returns that container. bind looks each id up in a fixed
 * order and stops at the first one that is absent, turning its id into a resource name for the
 * exception message.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.workout.RewardedWeightSuggestionBanner;
import com.ixvoro.fit.ui.widget.BreakWidget;

public final class SetViewBasicContentBinding implements ViewBinding {
  /**
   * When built through inflate, this is the caller's parent rather than a view from the layout,
   * since inflate binds the container it inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BreakWidget breakTimer;

  @NonNull
  public final RewardedWeightSuggestionBanner cardAdvertisement;

  @NonNull
  public final CardView cardLastWorkout;

  @NonNull
  public final CardView cardReps;

  @NonNull
  public final CardView cardSuggestion;

  @NonNull
  public final CardView cardWeight;

  /**
   * A ConstraintLayout Group holds no views of its own. Visibility set on it is applied to each
   * view whose id it references.
   */
  @NonNull
  public final Group groupSubscriptionOverlay;

  @NonNull
  public final ImageView icArrowLastWorkout;

  @NonNull
  public final ImageView icArrowReps;

  @NonNull
  public final ImageView icArrowWeight;

  @NonNull
  public final ImageView icLockedWeightSuggestion;

  @NonNull
  public final ImageView imgSubscriptionBanner;

  @NonNull
  public final TextView lblLastWorkout;

  @NonNull
  public final TextView lblReps;

  @NonNull
  public final TextView lblSuggestion;

  @NonNull
  public final TextView lblWeight;

  @NonNull
  public final TextView txtReps;

  @NonNull
  public final TextView txtRepsLast;

  @NonNull
  public final TextView txtRepsSuggestion;

  @NonNull
  public final TextView txtSubscriptionOverlay;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWeight;

  @NonNull
  public final TextView txtWeightLast;

  @NonNull
  public final TextView txtWeightSuggestion;

  /**
   * Stores the references as given. bind calls it only after all twenty-five lookups returned
   * non-null, so each field of a binding built by bind is non-null.
   */
  private SetViewBasicContentBinding(@NonNull View rootView, @NonNull BreakWidget breakTimer,
      @NonNull RewardedWeightSuggestionBanner cardAdvertisement,
      @NonNull CardView cardLastWorkout, @NonNull CardView cardReps,
      @NonNull CardView cardSuggestion, @NonNull CardView cardWeight,
      @NonNull Group groupSubscriptionOverlay, @NonNull ImageView icArrowLastWorkout,
      @NonNull ImageView icArrowReps, @NonNull ImageView icArrowWeight,
      @NonNull ImageView icLockedWeightSuggestion, @NonNull ImageView imgSubscriptionBanner,
      @NonNull TextView lblLastWorkout, @NonNull TextView lblReps, @NonNull TextView lblSuggestion,
      @NonNull TextView lblWeight, @NonNull TextView txtReps, @NonNull TextView txtRepsLast,
      @NonNull TextView txtRepsSuggestion, @NonNull TextView txtSubscriptionOverlay,
      @NonNull TextView txtSubtitle, @NonNull TextView txtTitle, @NonNull TextView txtWeight,
      @NonNull TextView txtWeightLast, @NonNull TextView txtWeightSuggestion) {
    this.rootView = rootView;
    this.breakTimer = breakTimer;
    this.cardAdvertisement = cardAdvertisement;
    this.cardLastWorkout = cardLastWorkout;
    this.cardReps = cardReps;
    this.cardSuggestion = cardSuggestion;
    this.cardWeight = cardWeight;
    this.groupSubscriptionOverlay = groupSubscriptionOverlay;
    this.icArrowLastWorkout = icArrowLastWorkout;
    this.icArrowReps = icArrowReps;
    this.icArrowWeight = icArrowWeight;
    this.icLockedWeightSuggestion = icLockedWeightSuggestion;
    this.imgSubscriptionBanner = imgSubscriptionBanner;
    this.lblLastWorkout = lblLastWorkout;
    this.lblReps = lblReps;
    this.lblSuggestion = lblSuggestion;
    this.lblWeight = lblWeight;
    this.txtReps = txtReps;
    this.txtRepsLast = txtRepsLast;
    this.txtRepsSuggestion = txtRepsSuggestion;
    this.txtSubscriptionOverlay = txtSubscriptionOverlay;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
    this.txtWeight = txtWeight;
    this.txtWeightLast = txtWeightLast;
    this.txtWeightSuggestion = txtWeightSuggestion;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the container given to inflate, or whatever view was passed to bind.
    return rootView;
  }

  @NonNull
  public static SetViewBasicContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave bind with nothing to search, so it is rejected here with the
    // parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is not kept
    // because bind then searches from parent itself.
    inflater.inflate(R.layout.set_view_basic_content, parent);
    return bind(parent);
  }

  @NonNull
  public static SetViewBasicContentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When the labeled block is left by break, it still names the
    // view that was not found.
    int id;
    // Each lookup sets id before searching and breaks out of this block on null. Reaching the end
    // of the block means every view was found and the binding is returned.
    missingId: {
      id = R.id.breakTimer;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // The result is typed by the assignment, so a view of another class with this id fails with
      // a ClassCastException rather than returning null.
      BreakWidget breakTimer = ViewBindings.findChildViewById(rootView, id);
      if (breakTimer == null) {
        break missingId;
      }

      id = R.id.cardAdvertisement;
      // The field name and the view class differ. The lookup goes only by R.id.cardAdvertisement,
      // so that id in the layout must sit on a RewardedWeightSuggestionBanner.
      RewardedWeightSuggestionBanner cardAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (cardAdvertisement == null) {
        break missingId;
      }

      id = R.id.cardLastWorkout;
      CardView cardLastWorkout = ViewBindings.findChildViewById(rootView, id);
      if (cardLastWorkout == null) {
        break missingId;
      }

      id = R.id.cardReps;
      CardView cardReps = ViewBindings.findChildViewById(rootView, id);
      if (cardReps == null) {
        break missingId;
      }

      id = R.id.cardSuggestion;
      CardView cardSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (cardSuggestion == null) {
        break missingId;
      }

      id = R.id.cardWeight;
      CardView cardWeight = ViewBindings.findChildViewById(rootView, id);
      if (cardWeight == null) {
        break missingId;
      }

      id = R.id.groupSubscriptionOverlay;
      Group groupSubscriptionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (groupSubscriptionOverlay == null) {
        break missingId;
      }

      id = R.id.icArrowLastWorkout;
      ImageView icArrowLastWorkout = ViewBindings.findChildViewById(rootView, id);
      if (icArrowLastWorkout == null) {
        break missingId;
      }

      id = R.id.icArrowReps;
      ImageView icArrowReps = ViewBindings.findChildViewById(rootView, id);
      if (icArrowReps == null) {
        break missingId;
      }

      id = R.id.icArrowWeight;
      ImageView icArrowWeight = ViewBindings.findChildViewById(rootView, id);
      if (icArrowWeight == null) {
        break missingId;
      }

      id = R.id.icLockedWeightSuggestion;
      ImageView icLockedWeightSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (icLockedWeightSuggestion == null) {
        break missingId;
      }

      id = R.id.imgSubscriptionBanner;
      ImageView imgSubscriptionBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgSubscriptionBanner == null) {
        break missingId;
      }

      id = R.id.lblLastWorkout;
      TextView lblLastWorkout = ViewBindings.findChildViewById(rootView, id);
      if (lblLastWorkout == null) {
        break missingId;
      }

      id = R.id.lblReps;
      TextView lblReps = ViewBindings.findChildViewById(rootView, id);
      if (lblReps == null) {
        break missingId;
      }

      id = R.id.lblSuggestion;
      TextView lblSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (lblSuggestion == null) {
        break missingId;
      }

      id = R.id.lblWeight;
      TextView lblWeight = ViewBindings.findChildViewById(rootView, id);
      if (lblWeight == null) {
        break missingId;
      }

      id = R.id.txtReps;
      TextView txtReps = ViewBindings.findChildViewById(rootView, id);
      if (txtReps == null) {
        break missingId;
      }

      id = R.id.txtRepsLast;
      TextView txtRepsLast = ViewBindings.findChildViewById(rootView, id);
      if (txtRepsLast == null) {
        break missingId;
      }

      id = R.id.txtRepsSuggestion;
      TextView txtRepsSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (txtRepsSuggestion == null) {
        break missingId;
      }

      id = R.id.txtSubscriptionOverlay;
      TextView txtSubscriptionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscriptionOverlay == null) {
        break missingId;
      }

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

      id = R.id.txtWeight;
      TextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      id = R.id.txtWeightLast;
      TextView txtWeightLast = ViewBindings.findChildViewById(rootView, id);
      if (txtWeightLast == null) {
        break missingId;
      }

      // This is the last lookup; only when it too succeeds does control reach the return below.
      id = R.id.txtWeightSuggestion;
      TextView txtWeightSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (txtWeightSuggestion == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type,
      // so swapping, say, txtWeight and txtWeightLast would still compile but bind the wrong
      // views.
      return new SetViewBasicContentBinding(rootView, breakTimer, cardAdvertisement,
          cardLastWorkout, cardReps, cardSuggestion, cardWeight, groupSubscriptionOverlay,
          icArrowLastWorkout, icArrowReps, icArrowWeight, icLockedWeightSuggestion,
          imgSubscriptionBanner, lblLastWorkout, lblReps, lblSuggestion, lblWeight, txtReps,
          txtRepsLast, txtRepsSuggestion, txtSubscriptionOverlay, txtSubtitle, txtTitle, txtWeight,
          txtWeightLast, txtWeightSuggestion);
    }
    // For example, if every lookup before txtSubtitle succeeds but txtSubtitle is absent, id
    // equals R.id.txtSubtitle here and the message ends with the resource name returned for it.
    // Only the first missing id in lookup order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
