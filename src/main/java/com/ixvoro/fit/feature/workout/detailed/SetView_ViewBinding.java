/*
 * Binds a working set row, adding to the title and subtitle bound by the base class. The
 * constructor first lets the superclass bind those two views from the same source. It then assigns
 * the last-workout and suggestion texts, the subscription overlay, the advertisement banner, the
 * weight and reps cards with their labels and arrows, and the break timer. Debounced clicks on
 * five cards are routed to separate handlers. unbind clears this class's fields and listeners and
 * then delegates to the base unbind, so both levels are released in one call.
 */
package com.ixvoro.fit.feature.workout.detailed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.workout.RewardedWeightSuggestionBanner;
import com.ixvoro.fit.ui.widget.BreakWidget;

public class SetView_ViewBinding extends BaseSetView_ViewBinding {
  /**
   * The subclass keeps its own target typed as SetView, since the base class's field is private
   * and typed as BaseSetView.
   */
  private SetView target;

  /**
   * Holds the five clickable cards so unbind can detach their listeners, including the
   * last-workout and suggestion cards that have no target field.
   */
  private View cardAdvertisementView;

  private View cardWeightView;

  private View cardRepsView;

  private View cardLastWorkoutView;

  private View cardSuggestionView;

  public SetView_ViewBinding(SetView target) {
    // The view serves as its own lookup root, as in the base binding.
    this(target, target);
  }

  public SetView_ViewBinding(final SetView target, View source) {
    // Must run first in Java, and binds txtTitle and txtSubtitle before this class looks up its
    // own views.
    super(target, source);

    this.target = target;

    View view;
    target.txtWeightLast = Utils.findRequiredViewAsType(source, R.id.txtWeightLast, "field 'txtWeightLast'", TextView.class);
    target.txtRepsLast = Utils.findRequiredViewAsType(source, R.id.txtRepsLast, "field 'txtRepsLast'", TextView.class);
    target.icArrowLastWorkout = Utils.findRequiredViewAsType(source, R.id.icArrowLastWorkout, "field 'icArrowLastWorkout'", ImageView.class);
    target.txtWeightSuggestion = Utils.findRequiredViewAsType(source, R.id.txtWeightSuggestion, "field 'txtWeightSuggestion'", TextView.class);
    target.txtRepsSuggestion = Utils.findRequiredViewAsType(source, R.id.txtRepsSuggestion, "field 'txtRepsSuggestion'", TextView.class);
    target.txtSubscriptionOverlay = Utils.findRequiredViewAsType(source, R.id.txtSubscriptionOverlay, "field 'txtSubscriptionOverlay'", TextView.class);
    target.groupSubscriptionOverlay = Utils.findRequiredViewAsType(source, R.id.groupSubscriptionOverlay, "field 'groupSubscriptionOverlay'", Group.class);
    // The banner is cast to RewardedWeightSuggestionBanner, so a layout that puts another view
    // type under this id fails here with an exception naming cardAdvertisement.
    view = Utils.findRequiredView(source, R.id.cardAdvertisement, "field 'cardAdvertisement' and method 'onClickAdvertisement'");
    target.cardAdvertisement = Utils.castView(view, R.id.cardAdvertisement, "field 'cardAdvertisement'", RewardedWeightSuggestionBanner.class);
    cardAdvertisementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdvertisement();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardWeight, "field 'cardWeight' and method 'onClickWeight'");
    target.cardWeight = Utils.castView(view, R.id.cardWeight, "field 'cardWeight'", CardView.class);
    cardWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWeight();
      }
    });
    target.lblWeight = Utils.findRequiredViewAsType(source, R.id.lblWeight, "field 'lblWeight'", TextView.class);
    target.txtWeight = Utils.findRequiredViewAsType(source, R.id.txtWeight, "field 'txtWeight'", TextView.class);
    target.icArrowWeight = Utils.findRequiredViewAsType(source, R.id.icArrowWeight, "field 'icArrowWeight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cardReps, "field 'cardReps' and method 'onClickRep'");
    target.cardReps = Utils.castView(view, R.id.cardReps, "field 'cardReps'", CardView.class);
    cardRepsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRep();
      }
    });
    target.lblReps = Utils.findRequiredViewAsType(source, R.id.lblReps, "field 'lblReps'", TextView.class);
    target.txtReps = Utils.findRequiredViewAsType(source, R.id.txtReps, "field 'txtReps'", TextView.class);
    target.icArrowReps = Utils.findRequiredViewAsType(source, R.id.icArrowReps, "field 'icArrowReps'", ImageView.class);
    target.breakTimer = Utils.findRequiredViewAsType(source, R.id.breakTimer, "field 'breakTimer'", BreakWidget.class);
    // The last-workout and suggestion cards only need click handling, so they are looked up
    // without being cast or assigned to the target.
    view = Utils.findRequiredView(source, R.id.cardLastWorkout, "method 'onClickLastWorkout'");
    cardLastWorkoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLastWorkout();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardSuggestion, "method 'onClickSuggestion'");
    cardSuggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSuggestion();
      }
    });
  }

  @Override
  public void unbind() {
    SetView target = this.target;
    // Only this class's target is checked here; the base binding checks its own when super.unbind
    // runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtWeightLast = null;
    target.txtRepsLast = null;
    target.icArrowLastWorkout = null;
    target.txtWeightSuggestion = null;
    target.txtRepsSuggestion = null;
    target.txtSubscriptionOverlay = null;
    target.groupSubscriptionOverlay = null;
    target.cardAdvertisement = null;
    target.cardWeight = null;
    target.lblWeight = null;
    target.txtWeight = null;
    target.icArrowWeight = null;
    target.cardReps = null;
    target.lblReps = null;
    target.txtReps = null;
    target.icArrowReps = null;
    target.breakTimer = null;

    cardAdvertisementView.setOnClickListener(null);
    cardAdvertisementView = null;
    cardWeightView.setOnClickListener(null);
    cardWeightView = null;
    cardRepsView.setOnClickListener(null);
    cardRepsView = null;
    cardLastWorkoutView.setOnClickListener(null);
    cardLastWorkoutView = null;
    cardSuggestionView.setOnClickListener(null);
    cardSuggestionView = null;

    // Called last so the base class clears txtTitle and txtSubtitle after this class's views; a
    // second unbind throws at the check above before reaching it.
    super.unbind();
  }
}
