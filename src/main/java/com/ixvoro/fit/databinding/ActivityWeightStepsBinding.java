/*
 * Gives typed access to the views of the weight-steps layout: a scroll view root holding a linear
 * layout, a subtitle, five selection cards and five weight pickers. The inflate methods inflate
 * the layout resource and pass the new root to bind, and bind can also be called directly on a
 * hierarchy that already exists. bind looks up each child by id in a fixed order and creates the
 * object only when all of them are present. Otherwise it throws an exception naming the first
 * missing id. Every reference is final, so a binding never changes after bind returns.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.view.SelectionCardView;
import com.ixvoro.fit.view.WeightPicker;

public final class ActivityWeightStepsBinding implements ViewBinding {
  /**
   * Private and typed as ScrollView so that getRoot can return this narrower type in place of the
   * View the interface declares.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutSteps;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final SelectionCardView weightSteps0;

  @NonNull
  public final SelectionCardView weightSteps1;

  @NonNull
  public final SelectionCardView weightSteps2;

  @NonNull
  public final SelectionCardView weightSteps3;

  @NonNull
  public final SelectionCardView weightSteps4;

  @NonNull
  public final WeightPicker weightStepsPicker0;

  @NonNull
  public final WeightPicker weightStepsPicker1;

  @NonNull
  public final WeightPicker weightStepsPicker2;

  @NonNull
  public final WeightPicker weightStepsPicker3;

  @NonNull
  public final WeightPicker weightStepsPicker4;

  private ActivityWeightStepsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layoutSteps, @NonNull TextView txtSubtitle,
      @NonNull SelectionCardView weightSteps0, @NonNull SelectionCardView weightSteps1,
      @NonNull SelectionCardView weightSteps2, @NonNull SelectionCardView weightSteps3,
      @NonNull SelectionCardView weightSteps4, @NonNull WeightPicker weightStepsPicker0,
      @NonNull WeightPicker weightStepsPicker1, @NonNull WeightPicker weightStepsPicker2,
      @NonNull WeightPicker weightStepsPicker3, @NonNull WeightPicker weightStepsPicker4) {
    this.rootView = rootView;
    this.layoutSteps = layoutSteps;
    this.txtSubtitle = txtSubtitle;
    this.weightSteps0 = weightSteps0;
    this.weightSteps1 = weightSteps1;
    this.weightSteps2 = weightSteps2;
    this.weightSteps3 = weightSteps3;
    this.weightSteps4 = weightSteps4;
    this.weightStepsPicker0 = weightStepsPicker0;
    this.weightStepsPicker1 = weightStepsPicker1;
    this.weightStepsPicker2 = weightStepsPicker2;
    this.weightStepsPicker3 = weightStepsPicker3;
    this.weightStepsPicker4 = weightStepsPicker4;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachment is wanted, because attaching through inflate would make
    // it return the parent instead of the inflated root. The parent is used here only to build
    // layout params.
    View root = inflater.inflate(R.layout.activity_weight_steps, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightStepsBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id whose lookup failed, and the error message below
    // depends on that.
    int id;
    missingId: {
      id = R.id.layoutSteps;
      // findChildViewById searches below the root, not the root itself. The result is cast to the
      // local's type, so a view with the right id but another class throws ClassCastException
      // rather than yielding null.
      LinearLayout layoutSteps = ViewBindings.findChildViewById(rootView, id);
      if (layoutSteps == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.weightSteps0;
      SelectionCardView weightSteps0 = ViewBindings.findChildViewById(rootView, id);
      if (weightSteps0 == null) {
        break missingId;
      }

      id = R.id.weightSteps1;
      SelectionCardView weightSteps1 = ViewBindings.findChildViewById(rootView, id);
      if (weightSteps1 == null) {
        break missingId;
      }

      id = R.id.weightSteps2;
      SelectionCardView weightSteps2 = ViewBindings.findChildViewById(rootView, id);
      if (weightSteps2 == null) {
        break missingId;
      }

      id = R.id.weightSteps3;
      SelectionCardView weightSteps3 = ViewBindings.findChildViewById(rootView, id);
      if (weightSteps3 == null) {
        break missingId;
      }

      id = R.id.weightSteps4;
      SelectionCardView weightSteps4 = ViewBindings.findChildViewById(rootView, id);
      if (weightSteps4 == null) {
        break missingId;
      }

      id = R.id.weightStepsPicker0;
      WeightPicker weightStepsPicker0 = ViewBindings.findChildViewById(rootView, id);
      if (weightStepsPicker0 == null) {
        break missingId;
      }

      id = R.id.weightStepsPicker1;
      WeightPicker weightStepsPicker1 = ViewBindings.findChildViewById(rootView, id);
      if (weightStepsPicker1 == null) {
        break missingId;
      }

      id = R.id.weightStepsPicker2;
      WeightPicker weightStepsPicker2 = ViewBindings.findChildViewById(rootView, id);
      if (weightStepsPicker2 == null) {
        break missingId;
      }

      id = R.id.weightStepsPicker3;
      WeightPicker weightStepsPicker3 = ViewBindings.findChildViewById(rootView, id);
      if (weightStepsPicker3 == null) {
        break missingId;
      }

      id = R.id.weightStepsPicker4;
      WeightPicker weightStepsPicker4 = ViewBindings.findChildViewById(rootView, id);
      if (weightStepsPicker4 == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root type throws ClassCastException here even
      // when every child was found.
      return new ActivityWeightStepsBinding((ScrollView) rootView, layoutSteps, txtSubtitle,
          weightSteps0, weightSteps1, weightSteps2, weightSteps3, weightSteps4, weightStepsPicker0,
          weightStepsPicker1, weightStepsPicker2, weightStepsPicker3, weightStepsPicker4);
    }
    // Example: if weightSteps0 to weightSteps2 are found but weightSteps3 is not, id equals
    // R.id.weightSteps3 here. The message names that view, and the five pickers are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
