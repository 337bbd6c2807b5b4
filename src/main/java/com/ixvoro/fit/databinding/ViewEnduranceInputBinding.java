/*
 * Binds the endurance input form to typed fields: five MaterialButtons, a
 * MaterialButtonToggleGroup, three SelectionCardViews and four TextViews under a ConstraintLayout
 * root. inflate builds R.layout.view_endurance_input and passes the root to bind. bind performs
 * thirteen id lookups and passes the results to the private constructor in a fixed order. Every
 * field is required: a layout missing any of these views throws a NullPointerException naming the
 * first absent id, and a view of the wrong class under an id throws ClassCastException.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.view.SelectionCardView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ViewEnduranceInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCycling;

  @NonNull
  public final MaterialButton btnElliptical;

  @NonNull
  public final MaterialButton btnRowing;

  @NonNull
  public final MaterialButton btnRunning;

  /**
   * Unlike the btn fields around it, this field is a toggle group and not a button. The view under
   * R.id.btnSport must be a MaterialButtonToggleGroup or bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButtonToggleGroup btnSport;

  @NonNull
  public final MaterialButton btnSwimming;

  @NonNull
  public final SelectionCardView scDistance;

  @NonNull
  public final SelectionCardView scDuration;

  @NonNull
  public final SelectionCardView scSport;

  @NonNull
  public final TextView tvLastTrainingDistance;

  @NonNull
  public final TextView tvLastTrainingDuration;

  @NonNull
  public final TextView tvRecommendedTrainingDuration;

  @NonNull
  public final TextView tvRecommendedTrainingPulse;

  private ViewEnduranceInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCycling, @NonNull MaterialButton btnElliptical,
      @NonNull MaterialButton btnRowing, @NonNull MaterialButton btnRunning,
      @NonNull MaterialButtonToggleGroup btnSport, @NonNull MaterialButton btnSwimming,
      @NonNull SelectionCardView scDistance, @NonNull SelectionCardView scDuration,
      @NonNull SelectionCardView scSport, @NonNull TextView tvLastTrainingDistance,
      @NonNull TextView tvLastTrainingDuration, @NonNull TextView tvRecommendedTrainingDuration,
      @NonNull TextView tvRecommendedTrainingPulse) {
    this.rootView = rootView;
    this.btnCycling = btnCycling;
    this.btnElliptical = btnElliptical;
    this.btnRowing = btnRowing;
    this.btnRunning = btnRunning;
    this.btnSport = btnSport;
    this.btnSwimming = btnSwimming;
    this.scDistance = scDistance;
    this.scDuration = scDuration;
    this.scSport = scSport;
    this.tvLastTrainingDistance = tvLastTrainingDistance;
    this.tvLastTrainingDuration = tvLastTrainingDuration;
    this.tvRecommendedTrainingDuration = tvRecommendedTrainingDuration;
    this.tvRecommendedTrainingPulse = tvRecommendedTrainingPulse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnduranceInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnduranceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for layout parameters and attached only through the
    // explicit addView. Passing attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.view_endurance_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnduranceInputBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The thirteen lookups run in alphabetical order of id, and that order decides which id a
      // failure reports. For example, with btnRowing and tv_last_training_duration both missing,
      // the message names btnRowing.
      id = R.id.btnCycling;
      MaterialButton btnCycling = ViewBindings.findChildViewById(rootView, id);
      if (btnCycling == null) {
        break missingId;
      }

      id = R.id.btnElliptical;
      MaterialButton btnElliptical = ViewBindings.findChildViewById(rootView, id);
      if (btnElliptical == null) {
        break missingId;
      }

      id = R.id.btnRowing;
      MaterialButton btnRowing = ViewBindings.findChildViewById(rootView, id);
      if (btnRowing == null) {
        break missingId;
      }

      id = R.id.btnRunning;
      MaterialButton btnRunning = ViewBindings.findChildViewById(rootView, id);
      if (btnRunning == null) {
        break missingId;
      }

      // Each lookup searches the whole subtree below the root, so the five buttons resolve whether
      // or not they are nested inside the toggle group.
      id = R.id.btnSport;
      MaterialButtonToggleGroup btnSport = ViewBindings.findChildViewById(rootView, id);
      if (btnSport == null) {
        break missingId;
      }

      id = R.id.btnSwimming;
      MaterialButton btnSwimming = ViewBindings.findChildViewById(rootView, id);
      if (btnSwimming == null) {
        break missingId;
      }

      // The three sc_ lookups require SelectionCardView instances. A plain view under one of these
      // ids fails at the assignment with ClassCastException instead of the missing-id message.
      id = R.id.sc_distance;
      SelectionCardView scDistance = ViewBindings.findChildViewById(rootView, id);
      if (scDistance == null) {
        break missingId;
      }

      id = R.id.sc_duration;
      SelectionCardView scDuration = ViewBindings.findChildViewById(rootView, id);
      if (scDuration == null) {
        break missingId;
      }

      id = R.id.sc_sport;
      SelectionCardView scSport = ViewBindings.findChildViewById(rootView, id);
      if (scSport == null) {
        break missingId;
      }

      // The four text views are as mandatory as the controls, so a layout variant that drops one
      // fails here in bind instead of at a later use of the field.
      id = R.id.tv_last_training_distance;
      TextView tvLastTrainingDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTrainingDistance == null) {
        break missingId;
      }

      id = R.id.tv_last_training_duration;
      TextView tvLastTrainingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTrainingDuration == null) {
        break missingId;
      }

      id = R.id.tv_recommended_training_duration;
      TextView tvRecommendedTrainingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedTrainingDuration == null) {
        break missingId;
      }

      id = R.id.tv_recommended_training_pulse;
      TextView tvRecommendedTrainingPulse = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedTrainingPulse == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several neighbouring parameters share
      // a type, such as the MaterialButtons and the TextViews, so swapping two of them would still
      // compile but bind the wrong views to the fields.
      return new ViewEnduranceInputBinding((ConstraintLayout) rootView, btnCycling, btnElliptical,
          btnRowing, btnRunning, btnSport, btnSwimming, scDistance, scDuration, scSport,
          tvLastTrainingDistance, tvLastTrainingDuration, tvRecommendedTrainingDuration,
          tvRecommendedTrainingPulse);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
