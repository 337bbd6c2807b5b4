/*
 * Fills MuscleIndicatorWidget's view fields from its view tree and clears them again. The three
 * guidelines, three cards, three areas, the content layout and the many-muscles label are each
 * looked up by id and cast to the expected type. The widget uses these fields, so they must be
 * bound before any of them is read. After unbind they are all null.
 */
package com.ixvoro.fit.feature.plan.create.picker;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

/**
 * Binds the guidelines, cards and areas of MuscleIndicatorWidget from its own view tree.
 */
public final class MuscleIndicatorWidget_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind; unbind uses it to reject a second call.
   */
  private MuscleIndicatorWidget target;

  public MuscleIndicatorWidget_ViewBinding(MuscleIndicatorWidget target) {
    // The widget is its own source, so the ids are searched in the widget's own children.
    this(target, target);
  }

  public MuscleIndicatorWidget_ViewBinding(MuscleIndicatorWidget target, View source) {
    this.target = target;

    // A view that is missing or has another type makes this throw an exception naming the field,
    // so the layout must hold every id below.
    target.guideLeftInvalid = Utils.findRequiredViewAsType(source, R.id.guideLeftInvalid, "field 'guideLeftInvalid'", Guideline.class);
    target.guideValid = Utils.findRequiredViewAsType(source, R.id.guideValid, "field 'guideValid'", Guideline.class);
    target.guideRightInvalid = Utils.findRequiredViewAsType(source, R.id.guideRightInvalid, "field 'guideRightInvalid'", Guideline.class);
    target.leftInvalidCard = Utils.findRequiredViewAsType(source, R.id.leftInvalidCard, "field 'leftInvalidCard'", CardView.class);
    target.rightInvalidCard = Utils.findRequiredViewAsType(source, R.id.rightInvalidCard, "field 'rightInvalidCard'", CardView.class);
    target.validCard = Utils.findRequiredViewAsType(source, R.id.validCard, "field 'validCard'", CardView.class);
    target.lblManyMuscles = Utils.findRequiredViewAsType(source, R.id.lblManyMuscles, "field 'lblManyMuscles'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", ConstraintLayout.class);
    target.leftInvalidArea = Utils.findRequiredViewAsType(source, R.id.leftInvalidArea, "field 'leftInvalidArea'", FrameLayout.class);
    target.rightInvalidArea = Utils.findRequiredViewAsType(source, R.id.rightInvalidArea, "field 'rightInvalidArea'", FrameLayout.class);
    target.validArea = Utils.findRequiredViewAsType(source, R.id.validArea, "field 'validArea'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MuscleIndicatorWidget target = this.target;
    // A second unbind fails here, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The widget's references are dropped so its views can be released with it.
    target.guideLeftInvalid = null;
    target.guideValid = null;
    target.guideRightInvalid = null;
    target.leftInvalidCard = null;
    target.rightInvalidCard = null;
    target.validCard = null;
    target.lblManyMuscles = null;
    target.layoutContent = null;
    target.leftInvalidArea = null;
    target.rightInvalidArea = null;
    target.validArea = null;
  }
}
