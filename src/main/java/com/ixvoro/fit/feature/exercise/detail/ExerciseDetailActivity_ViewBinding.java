/*
 * Attaches ExerciseDetailActivity's views and click handlers to its fields and methods, and
 * detaches them again. The one-argument constructor searches the activity's window decor view, so
 * setContentView must have run first. Each required lookup throws, naming the field, if the id is
 * missing or the view has the wrong type. The three click views are kept in fields so unbind can
 * clear their listeners, after which a second unbind is refused.
 */
package com.ixvoro.fit.feature.exercise.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds ExerciseDetailActivity's images, title and description and its back, info and video clicks.
 */
public final class ExerciseDetailActivity_ViewBinding implements Unbinder {
  private ExerciseDetailActivity target;

  private View btnVideoView;

  private View btnBackView;

  private View btnInfoView;

  public ExerciseDetailActivity_ViewBinding(ExerciseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExerciseDetailActivity_ViewBinding(final ExerciseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.imgExercise = Utils.findRequiredViewAsType(source, R.id.imgExercise, "field 'imgExercise'", ImageView.class);
    target.imgExerciseTwin = Utils.findRequiredViewAsType(source, R.id.imgExerciseTwin, "field 'imgExerciseTwin'", ImageView.class);
    // btnVideo is both a field and a click target, so it is found once as a plain View for the
    // listener and then cast for the field.
    view = Utils.findRequiredView(source, R.id.btnVideo, "field 'btnVideo' and method 'onClickVideo'");
    target.btnVideo = Utils.castView(view, R.id.btnVideo, "field 'btnVideo'", FloatingActionButton.class);
    btnVideoView = view;
    // DebouncingOnClickListener drops a click that follows another debounced click before the main
    // thread has re-enabled them, so a double tap runs onClickVideo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideo();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.layoutDescription = Utils.findRequiredViewAsType(source, R.id.layoutDescription, "field 'layoutDescription'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClickBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInfo, "method 'onClickInfo'");
    btnInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInfo();
      }
    });
  }

  @Override
  public void unbind() {
    ExerciseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above and throw.
    this.target = null;

    target.imgExercise = null;
    target.imgExerciseTwin = null;
    target.btnVideo = null;
    target.txtTitle = null;
    target.layoutDescription = null;

    btnVideoView.setOnClickListener(null);
    btnVideoView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnInfoView.setOnClickListener(null);
    btnInfoView = null;
  }
}
