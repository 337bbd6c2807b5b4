/*
 * Fills the view fields of an exercise row holder from its item view and clears them again on
 * unbind. The base binding runs first, then each field is found by id and cast to its declared
 * type. unbind nulls these fields and then lets the base clear its own.
 */
package com.ixvoro.fit.feature.session;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.ixvoro.fit.view.BaseExerciseVH_ViewBinding;

public class BaseSessionAdapter$BaseSessionExerciseVH_ViewBinding extends BaseExerciseVH_ViewBinding {
  private BaseSessionAdapter.BaseSessionExerciseVH target;

  public BaseSessionAdapter$BaseSessionExerciseVH_ViewBinding(
      BaseSessionAdapter.BaseSessionExerciseVH target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the row
    // layout must contain every one of these views.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.itemLayout, "field 'itemLayout'", LinearLayout.class);
    target.layoutCard = Utils.findRequiredViewAsType(source, R.id.layoutCard, "field 'layoutCard'", ConstraintLayout.class);
    target.cardCardio = Utils.findRequiredViewAsType(source, R.id.cardCardio, "field 'cardCardio'", CardView.class);
    target.txtDivider = Utils.findRequiredViewAsType(source, R.id.txtDivider, "field 'txtDivider'", TextView.class);
    target.txtExerciseNumber = Utils.findRequiredViewAsType(source, R.id.txtExerciseNumber, "field 'txtExerciseNumber'", TextView.class);
    target.tagDone = Utils.findRequiredViewAsType(source, R.id.tagDone, "field 'tagDone'", ImageView.class);
    // The field is typed View, but the layout must hold a FrameLayout here.
    target.overlayExerciseDone = Utils.findRequiredViewAsType(source, R.id.overlayExerciseDone, "field 'overlayExerciseDone'", FrameLayout.class);
    target.btnReplace = Utils.findRequiredViewAsType(source, R.id.btnReplace, "field 'btnReplace'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseSessionAdapter.BaseSessionExerciseVH target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.layoutCard = null;
    target.cardCardio = null;
    target.txtDivider = null;
    target.txtExerciseNumber = null;
    target.tagDone = null;
    target.overlayExerciseDone = null;
    target.btnReplace = null;

    super.unbind();
  }
}
