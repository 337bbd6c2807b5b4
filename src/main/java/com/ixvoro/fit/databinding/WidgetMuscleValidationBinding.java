/*
 * Binds the widget_muscle_validation layout, whose ConstraintLayout root holds three guidelines, a
 * label, and three FrameLayout areas, each paired with a CardView. inflate produces the view tree
 * and passes its root to bind, which fetches each child by id and fills the final fields through
 * the private constructor. The root is exposed twice, as getRoot and as layoutContent, because the
 * layout's root itself carries the id that layoutContent names. A required child that cannot be
 * found stops binding with a NullPointerException carrying its resource name, so callers never see
 * a partly filled binding.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;

/**
 * Every field points into the same view tree, rooted at rootView; the binding keeps no other
 * state.
 */
public final class WidgetMuscleValidationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLeftInvalid;

  @NonNull
  public final Guideline guideRightInvalid;

  @NonNull
  public final Guideline guideValid;

  /**
   * The same object as rootView, typed and named for the layout's content id.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView lblManyMuscles;

  @NonNull
  public final FrameLayout leftInvalidArea;

  @NonNull
  public final CardView leftInvalidCard;

  @NonNull
  public final FrameLayout rightInvalidArea;

  @NonNull
  public final CardView rightInvalidCard;

  @NonNull
  public final FrameLayout validArea;

  @NonNull
  public final CardView validCard;

  /**
   * Takes the root and the eleven children that bind found, in bind's lookup order.
   */
  private WidgetMuscleValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLeftInvalid, @NonNull Guideline guideRightInvalid,
      @NonNull Guideline guideValid, @NonNull ConstraintLayout layoutContent,
      @NonNull TextView lblManyMuscles, @NonNull FrameLayout leftInvalidArea,
      @NonNull CardView leftInvalidCard, @NonNull FrameLayout rightInvalidArea,
      @NonNull CardView rightInvalidCard, @NonNull FrameLayout validArea,
      @NonNull CardView validCard) {
    this.rootView = rootView;
    this.guideLeftInvalid = guideLeftInvalid;
    this.guideRightInvalid = guideRightInvalid;
    this.guideValid = guideValid;
    this.layoutContent = layoutContent;
    this.lblManyMuscles = lblManyMuscles;
    this.leftInvalidArea = leftInvalidArea;
    this.leftInvalidCard = leftInvalidCard;
    this.rightInvalidArea = rightInvalidArea;
    this.rightInvalidCard = rightInvalidCard;
    this.validArea = validArea;
    this.validCard = validCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMuscleValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMuscleValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so that the returned view is the layout's root and can be cast
    // in bind; attaching, when asked, happens through addView, and that call needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.widget_muscle_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMuscleValidationBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each id is stored before its lookup, so that the break leaves id pointing at the view that
    // was not found.
    missingId: {
      id = R.id.guideLeftInvalid;
      Guideline guideLeftInvalid = ViewBindings.findChildViewById(rootView, id);
      if (guideLeftInvalid == null) {
        break missingId;
      }

      id = R.id.guideRightInvalid;
      Guideline guideRightInvalid = ViewBindings.findChildViewById(rootView, id);
      if (guideRightInvalid == null) {
        break missingId;
      }

      id = R.id.guideValid;
      Guideline guideValid = ViewBindings.findChildViewById(rootView, id);
      if (guideValid == null) {
        break missingId;
      }

      // The root itself plays this role, so no lookup is made, and id is not changed; this step
      // can never be the one reported as missing.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.lblManyMuscles;
      TextView lblManyMuscles = ViewBindings.findChildViewById(rootView, id);
      if (lblManyMuscles == null) {
        break missingId;
      }

      id = R.id.leftInvalidArea;
      FrameLayout leftInvalidArea = ViewBindings.findChildViewById(rootView, id);
      if (leftInvalidArea == null) {
        break missingId;
      }

      id = R.id.leftInvalidCard;
      CardView leftInvalidCard = ViewBindings.findChildViewById(rootView, id);
      if (leftInvalidCard == null) {
        break missingId;
      }

      id = R.id.rightInvalidArea;
      FrameLayout rightInvalidArea = ViewBindings.findChildViewById(rootView, id);
      if (rightInvalidArea == null) {
        break missingId;
      }

      id = R.id.rightInvalidCard;
      CardView rightInvalidCard = ViewBindings.findChildViewById(rootView, id);
      if (rightInvalidCard == null) {
        break missingId;
      }

      id = R.id.validArea;
      FrameLayout validArea = ViewBindings.findChildViewById(rootView, id);
      if (validArea == null) {
        break missingId;
      }

      id = R.id.validCard;
      CardView validCard = ViewBindings.findChildViewById(rootView, id);
      if (validCard == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; the same object is also passed as
      // layoutContent.
      return new WidgetMuscleValidationBinding((ConstraintLayout) rootView, guideLeftInvalid,
          guideRightInvalid, guideValid, layoutContent, lblManyMuscles, leftInvalidArea,
          leftInvalidCard, rightInvalidArea, rightInvalidCard, validArea, validCard);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; for
    // example, a layout without validCard reports the resource name of validCard only after the
    // ten earlier lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
