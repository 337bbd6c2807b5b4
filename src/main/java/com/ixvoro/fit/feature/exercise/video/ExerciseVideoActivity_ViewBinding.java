/*
 * Binds ExerciseVideoActivity's player and its no-internet layout and text, and routes btnBack to
 * onBack and btn_retry to onRetry. The one-argument constructor runs the lookups against the
 * window decor view. Each lookup throws, naming the field, if its id is missing or the view has
 * another type. unbind clears the three fields and both listeners, and throws if called a second
 * time.
 */
package com.ixvoro.fit.feature.exercise.video;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binds the player and the no-internet views of ExerciseVideoActivity and its back and retry
 * clicks.
 */
public final class ExerciseVideoActivity_ViewBinding implements Unbinder {
  private ExerciseVideoActivity target;

  private View btnBackView;

  private View btnRetryView;

  public ExerciseVideoActivity_ViewBinding(ExerciseVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExerciseVideoActivity_ViewBinding(final ExerciseVideoActivity target, View source) {
    this.target = target;

    View view;
    // The playerView field is filled from the view with id videoView, so the field name and the id
    // differ here.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'playerView'", PlayerView.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", ConstraintLayout.class);
    target.txtNoInternet = Utils.findRequiredViewAsType(source, R.id.txtNoInternet, "field 'txtNoInternet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // The retry view is only a click target, so it gets no field on the activity, only
    // btnRetryView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onRetry'");
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetry();
      }
    });
  }

  @Override
  public void unbind() {
    ExerciseVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
    target.layoutNoInternet = null;
    target.txtNoInternet = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }
}
