/*
 * Binds the completed-workout screen's views to fields on CompletedWorkoutActivity and routes four
 * clickable views to that activity's handler methods. The constructor looks up every view under
 * one root, stores each on the activity and keeps its own reference to each clickable view. unbind
 * undoes both: it nulls the activity's view fields, then detaches and drops the listeners. The
 * binding holds the activity only between construction and unbind, and unbind must run at most
 * once.
 */
package com.ixvoro.fit.feature.motivation;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

public final class CompletedWorkoutActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value is how unbind detects that bindings
   * were already cleared.
   */
  private CompletedWorkoutActivity target;

  /**
   * This field and the three view fields after it are kept only so unbind can remove the click
   * listeners it attached.
   */
  private View shareCardView;

  private View btnShareFacebookView;

  private View btnDoneView;

  private View btnShareView;

  @UiThread
  public CompletedWorkoutActivity_ViewBinding(CompletedWorkoutActivity target) {
    // Uses the window's decor view as the search root, so any id anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompletedWorkoutActivity_ViewBinding(final CompletedWorkoutActivity target, View source) {
    this.target = target;

    View view;
    // shareCard is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and kept for unbind; the description string names both uses in any lookup error.
    view = Utils.findRequiredView(source, R.id.shareCard, "field 'shareCard' and method 'onClickShareImage'");
    target.shareCard = Utils.castView(view, R.id.shareCard, "field 'shareCard'", CardView.class);
    shareCardView = view;
    // The debouncing listener guards against repeated rapid clicks starting the share action more
    // than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareImage();
      }
    });
    // Each required lookup throws if the id is absent from the layout or the view has another
    // type, so every id below must exist in every layout this activity uses.
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.imgShare, "field 'imgShare'", ImageView.class);
    target.icCamera = Utils.findRequiredViewAsType(source, R.id.icCamera, "field 'icCamera'", ImageView.class);
    target.topScrimOverlay = Utils.findRequiredViewAsType(source, R.id.topScrimOverlay, "field 'topScrimOverlay'", FrameLayout.class);
    target.bottomScrimOverlay = Utils.findRequiredViewAsType(source, R.id.bottomScrimOverlay, "field 'bottomScrimOverlay'", FrameLayout.class);
    target.layoutReps = Utils.findRequiredViewAsType(source, R.id.layoutReps, "field 'layoutReps'", ConstraintLayout.class);
    target.lblReps = Utils.findRequiredViewAsType(source, R.id.lblReps, "field 'lblReps'", TextView.class);
    target.txtReps = Utils.findRequiredViewAsType(source, R.id.txtReps, "field 'txtReps'", TextView.class);
    target.lblWeight = Utils.findRequiredViewAsType(source, R.id.lblWeight, "field 'lblWeight'", TextView.class);
    target.txtWeight = Utils.findRequiredViewAsType(source, R.id.txtWeight, "field 'txtWeight'", TextView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txtDuration, "field 'txtDuration'", TextView.class);
    target.icSwimming = Utils.findRequiredViewAsType(source, R.id.icSwimming, "field 'icSwimming'", ImageView.class);
    target.icSwimming2 = Utils.findRequiredViewAsType(source, R.id.icSwimming2, "field 'icSwimming2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnShareFacebook, "field 'btnShareFacebook' and method 'onClickShareFacebook'");
    target.btnShareFacebook = Utils.castView(view, R.id.btnShareFacebook, "field 'btnShareFacebook'", ImageView.class);
    btnShareFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareFacebook();
      }
    });
    target.workoutReminderWidget = Utils.findRequiredViewAsType(source, R.id.workoutReminderWidget, "field 'workoutReminderWidget'", WorkoutReminderWidget.class);
    target.inputMotivation = Utils.findRequiredViewAsType(source, R.id.inputMotivation, "field 'inputMotivation'", EditText.class);
    target.layoutSelfMotivation = Utils.findRequiredViewAsType(source, R.id.layoutSelfMotivation, "field 'layoutSelfMotivation'", LinearLayout.class);
    // btnDone and btnShare have no field on the activity; they are looked up only to attach their
    // click handlers.
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'onDoneClick'");
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'onClickShare'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletedWorkoutActivity target = this.target;
    // A second unbind fails here instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from keeping views alive after it drops its layout.
    target.shareCard = null;
    target.imgShare = null;
    target.icCamera = null;
    target.topScrimOverlay = null;
    target.bottomScrimOverlay = null;
    target.layoutReps = null;
    target.lblReps = null;
    target.txtReps = null;
    target.lblWeight = null;
    target.txtWeight = null;
    target.txtDuration = null;
    target.icSwimming = null;
    target.icSwimming2 = null;
    target.btnShareFacebook = null;
    target.workoutReminderWidget = null;
    target.inputMotivation = null;
    target.layoutSelfMotivation = null;

    // Removing the listeners releases the anonymous listeners, which each hold a reference to the
    // activity.
    shareCardView.setOnClickListener(null);
    shareCardView = null;
    btnShareFacebookView.setOnClickListener(null);
    btnShareFacebookView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
