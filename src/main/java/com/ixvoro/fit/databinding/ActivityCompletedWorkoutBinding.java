/*
 * Holds typed references to the views of the activity_completed_workout layout, so callers can
 * reach them without doing their own id lookups. Callers get an instance from inflate, which
 * inflates the layout and passes its root to bind, or they call bind directly on a root that is
 * already inflated. bind resolves each required child by id and calls the private constructor only
 * once all of them are present, so every public field is non-null once an instance exists. If any
 * child is missing, bind throws instead of returning a partial object.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.motivation.WorkoutReminderWidget;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * All fields are final and set once in the constructor, and the binding keeps no other state, so
 * an instance stays tied to the single view tree it was built from.
 */
public final class ActivityCompletedWorkoutBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind and is what getRoot returns; it is the same object as
   * layoutContent.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomScrimOverlay;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnShareFacebook;

  /**
   * Bound from the resource id guide_0_5, so the field name is spelled differently from the id it
   * comes from.
   */
  @NonNull
  public final Guideline guide05;

  @NonNull
  public final ImageView icCamera;

  @NonNull
  public final ImageView icSwimming;

  @NonNull
  public final ImageView icSwimming2;

  @NonNull
  public final ImageView imgLogoBanner;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final TextInputEditText inputMotivation;

  /**
   * Not looked up by id: bind casts the root view itself to FrameLayout and stores it here, so
   * this field refers to the same view as getRoot.
   */
  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout layoutDuration;

  @NonNull
  public final ConstraintLayout layoutReps;

  @NonNull
  public final LinearLayout layoutSelfMotivation;

  @NonNull
  public final LinearLayout layoutShareButtons;

  @NonNull
  public final ConstraintLayout layoutWeight;

  @NonNull
  public final TextView lblDuration;

  @NonNull
  public final TextView lblReps;

  @NonNull
  public final TextView lblWeight;

  @NonNull
  public final CardView shareCard;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout topScrimOverlay;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtReps;

  @NonNull
  public final TextView txtSelfMotivationHeadline;

  @NonNull
  public final TextView txtWeight;

  @NonNull
  public final WorkoutReminderWidget workoutReminderWidget;

  /**
   * Private, so instances come only from bind, which passes in only views it has already checked
   * for null; each argument is stored as given.
   */
  private ActivityCompletedWorkoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomScrimOverlay, @NonNull MaterialButton btnDone,
      @NonNull ImageView btnShare, @NonNull ImageView btnShareFacebook, @NonNull Guideline guide05,
      @NonNull ImageView icCamera, @NonNull ImageView icSwimming, @NonNull ImageView icSwimming2,
      @NonNull ImageView imgLogoBanner, @NonNull ImageView imgShare,
      @NonNull TextInputEditText inputMotivation, @NonNull FrameLayout layoutContent,
      @NonNull LinearLayout layoutDuration, @NonNull ConstraintLayout layoutReps,
      @NonNull LinearLayout layoutSelfMotivation, @NonNull LinearLayout layoutShareButtons,
      @NonNull ConstraintLayout layoutWeight, @NonNull TextView lblDuration,
      @NonNull TextView lblReps, @NonNull TextView lblWeight, @NonNull CardView shareCard,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull FrameLayout topScrimOverlay,
      @NonNull TextView txtDuration, @NonNull TextView txtReps,
      @NonNull TextView txtSelfMotivationHeadline, @NonNull TextView txtWeight,
      @NonNull WorkoutReminderWidget workoutReminderWidget) {
    this.rootView = rootView;
    this.bottomScrimOverlay = bottomScrimOverlay;
    this.btnDone = btnDone;
    this.btnShare = btnShare;
    this.btnShareFacebook = btnShareFacebook;
    this.guide05 = guide05;
    this.icCamera = icCamera;
    this.icSwimming = icSwimming;
    this.icSwimming2 = icSwimming2;
    this.imgLogoBanner = imgLogoBanner;
    this.imgShare = imgShare;
    this.inputMotivation = inputMotivation;
    this.layoutContent = layoutContent;
    this.layoutDuration = layoutDuration;
    this.layoutReps = layoutReps;
    this.layoutSelfMotivation = layoutSelfMotivation;
    this.layoutShareButtons = layoutShareButtons;
    this.layoutWeight = layoutWeight;
    this.lblDuration = lblDuration;
    this.lblReps = lblReps;
    this.lblWeight = lblWeight;
    this.shareCard = shareCard;
    this.subtitle = subtitle;
    this.title = title;
    this.topScrimOverlay = topScrimOverlay;
    this.txtDuration = txtDuration;
    this.txtReps = txtReps;
    this.txtSelfMotivationHeadline = txtSelfMotivationHeadline;
    this.txtWeight = txtWeight;
    this.workoutReminderWidget = workoutReminderWidget;
  }

  /**
   * Returns the view bind received, typed as FrameLayout because bind has already cast it to that
   * type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityCompletedWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is given to the inflater only so the root gets layout parameters that match
   * it; attaching is done here with addView. If attachToParent is true and parent is null, the
   * call reaches parent.addView and throws NullPointerException.
   */
  @NonNull
  public static ActivityCompletedWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than the parent, and
    // bind needs that root as its argument.
    View root = inflater.inflate(R.layout.activity_completed_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view fails only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Checks the required children one at a time in field-name order and builds the binding only if
   * all of them are found. When several views are absent, the exception names only the first in
   * that order: if both btnShare and title are missing, the message names btnShare.
   */
  @NonNull
  public static ActivityCompletedWorkoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is set before every lookup, so on a break it still holds the id that was just searched
    // for, and the code after the block turns that id into a name.
    missingId: {
      id = R.id.bottomScrimOverlay;
      // findChildViewById returns null when the id is not found under the root. Its result is cast
      // to the declared type on assignment, so a view of a different class at this id raises
      // ClassCastException rather than the missing-view exception.
      FrameLayout bottomScrimOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomScrimOverlay == null) {
        break missingId;
      }

      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnShareFacebook;
      ImageView btnShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnShareFacebook == null) {
        break missingId;
      }

      id = R.id.guide_0_5;
      Guideline guide05 = ViewBindings.findChildViewById(rootView, id);
      if (guide05 == null) {
        break missingId;
      }

      id = R.id.icCamera;
      ImageView icCamera = ViewBindings.findChildViewById(rootView, id);
      if (icCamera == null) {
        break missingId;
      }

      id = R.id.icSwimming;
      ImageView icSwimming = ViewBindings.findChildViewById(rootView, id);
      if (icSwimming == null) {
        break missingId;
      }

      id = R.id.icSwimming2;
      ImageView icSwimming2 = ViewBindings.findChildViewById(rootView, id);
      if (icSwimming2 == null) {
        break missingId;
      }

      id = R.id.imgLogoBanner;
      ImageView imgLogoBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoBanner == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.inputMotivation;
      TextInputEditText inputMotivation = ViewBindings.findChildViewById(rootView, id);
      if (inputMotivation == null) {
        break missingId;
      }

      // The root is used directly for this field instead of being searched for. A root that is not
      // a FrameLayout throws ClassCastException here, after the eleven earlier lookups have
      // already succeeded.
      FrameLayout layoutContent = (FrameLayout) rootView;

      id = R.id.layoutDuration;
      LinearLayout layoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuration == null) {
        break missingId;
      }

      id = R.id.layoutReps;
      ConstraintLayout layoutReps = ViewBindings.findChildViewById(rootView, id);
      if (layoutReps == null) {
        break missingId;
      }

      id = R.id.layoutSelfMotivation;
      LinearLayout layoutSelfMotivation = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelfMotivation == null) {
        break missingId;
      }

      id = R.id.layoutShareButtons;
      LinearLayout layoutShareButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareButtons == null) {
        break missingId;
      }

      id = R.id.layoutWeight;
      ConstraintLayout layoutWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeight == null) {
        break missingId;
      }

      id = R.id.lblDuration;
      TextView lblDuration = ViewBindings.findChildViewById(rootView, id);
      if (lblDuration == null) {
        break missingId;
      }

      id = R.id.lblReps;
      TextView lblReps = ViewBindings.findChildViewById(rootView, id);
      if (lblReps == null) {
        break missingId;
      }

      id = R.id.lblWeight;
      TextView lblWeight = ViewBindings.findChildViewById(rootView, id);
      if (lblWeight == null) {
        break missingId;
      }

      id = R.id.shareCard;
      CardView shareCard = ViewBindings.findChildViewById(rootView, id);
      if (shareCard == null) {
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

      id = R.id.topScrimOverlay;
      FrameLayout topScrimOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topScrimOverlay == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtReps;
      TextView txtReps = ViewBindings.findChildViewById(rootView, id);
      if (txtReps == null) {
        break missingId;
      }

      id = R.id.txtSelfMotivationHeadline;
      TextView txtSelfMotivationHeadline = ViewBindings.findChildViewById(rootView, id);
      if (txtSelfMotivationHeadline == null) {
        break missingId;
      }

      id = R.id.txtWeight;
      TextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 28 looked-up views were
      // found.
      id = R.id.workoutReminderWidget;
      WorkoutReminderWidget workoutReminderWidget = ViewBindings.findChildViewById(rootView, id);
      if (workoutReminderWidget == null) {
        break missingId;
      }

      // The root is cast to FrameLayout again for the private field; it is the same object already
      // passed as layoutContent.
      return new ActivityCompletedWorkoutBinding((FrameLayout) rootView, bottomScrimOverlay,
          btnDone, btnShare, btnShareFacebook, guide05, icCamera, icSwimming, icSwimming2,
          imgLogoBanner, imgShare, inputMotivation, layoutContent, layoutDuration, layoutReps,
          layoutSelfMotivation, layoutShareButtons, layoutWeight, lblDuration, lblReps, lblWeight,
          shareCard, subtitle, title, topScrimOverlay, txtDuration, txtReps,
          txtSelfMotivationHeadline, txtWeight, workoutReminderWidget);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so when btnShare is absent the message ends with com.ixvoro.fit:id/btnShare.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the exception is thrown here, a layout mismatch shows up when the layout is bound
    // rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
