/*
 * Binds the views of an edit-session exercise row to the view holder's fields after the parent
 * binding has bound the base exercise views. It wires three click targets, the row, the remove
 * button and the add-exercise layout, to the holder's handlers. Every lookup is required, so a
 * layout lacking any of these ids fails at bind time. unbind nulls each field and detaches each
 * listener, then delegates to the parent's unbind.
 */
package com.ixvoro.fit.feature.plan.edit.session;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.ixvoro.fit.view.BaseExerciseVH_ViewBinding;

public class BaseEditSessionAdapter$BaseEditSessionExerciseVH_ViewBinding extends BaseExerciseVH_ViewBinding {
  private BaseEditSessionAdapter.BaseEditSessionExerciseVH target;

  private View view4ab;

  private View view6ba;

  private View view3af;

  public BaseEditSessionAdapter$BaseEditSessionExerciseVH_ViewBinding(
      final BaseEditSessionAdapter.BaseEditSessionExerciseVH target, View source) {
    // The parent binds the fields declared in the base exercise view holder before this class adds
    // its own.
    super(target, source);

    this.target = target;

    View view;
    // Throws with this description if the id is absent. The text names both the field and the
    // method, so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.itemLayout, "field 'itemLayout' and method 'onClickExercise'");
    // castView checks the type, and the same view is kept in view4ab so its listener can be
    // removed on unbind.
    target.itemLayout = Utils.castView(view, R.id.itemLayout, "field 'itemLayout'", LinearLayout.class);
    view4ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExercise();
      }
    });
    target.cardExercise = Utils.findRequiredViewAsType(source, R.id.cardExercise, "field 'cardExercise'", CardView.class);
    target.layoutCard = Utils.findRequiredViewAsType(source, R.id.layoutCard, "field 'layoutCard'", ConstraintLayout.class);
    target.txtDivider = Utils.findRequiredViewAsType(source, R.id.txtDivider, "field 'txtDivider'", TextView.class);
    target.darkOverlay = Utils.findRequiredViewAsType(source, R.id.darkOverlay, "field 'darkOverlay'", FrameLayout.class);
    target.txtImage = Utils.findRequiredViewAsType(source, R.id.txtImage, "field 'txtImage'", TextView.class);
    target.txtExerciseNumber = Utils.findRequiredViewAsType(source, R.id.txtExerciseNumber, "field 'txtExerciseNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRemove, "field 'btnRemove' and method 'onClickRemove'");
    target.btnRemove = Utils.castView(view, R.id.btnRemove, "field 'btnRemove'", ImageView.class);
    view6ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRemove();
      }
    });
    target.cardAddExercise = Utils.findRequiredViewAsType(source, R.id.cardAddExercise, "field 'cardAddExercise'", CardView.class);
    target.subtitleAdd = Utils.findRequiredViewAsType(source, R.id.subtitleAdd, "field 'subtitleAdd'", TextView.class);
    // This layout is bound only for its click handler, so no field on the holder receives it.
    view = Utils.findRequiredView(source, R.id.layoutAddExercise, "method 'onClickAdd'");
    view3af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the holder reachable for nulling its fields after this.target is cleared.
    BaseEditSessionAdapter.BaseEditSessionExerciseVH target = this.target;
    // Calling unbind twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.cardExercise = null;
    target.layoutCard = null;
    target.txtDivider = null;
    target.darkOverlay = null;
    target.txtImage = null;
    target.txtExerciseNumber = null;
    target.btnRemove = null;
    target.cardAddExercise = null;
    target.subtitleAdd = null;

    view4ab.setOnClickListener(null);
    view4ab = null;
    view6ba.setOnClickListener(null);
    view6ba = null;
    view3af.setOnClickListener(null);
    view3af = null;

    // The parent's unbind runs last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
