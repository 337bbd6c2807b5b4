/*
 * Gives typed access to the maximum-weight layout, whose ScrollView root holds a subtitle, the
 * layoutMaxWeight container, and three SelectionCardView and three WeightPicker fields for plates,
 * dumbbell and cable machine. inflate builds the tree from R.layout.activity_max_weight. bind
 * resolves all eight children by id in declaration order and stops at the first absent one with an
 * exception naming its resource. Unlike the other screens, no field here aliases the root; only
 * getRoot returns the ScrollView.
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

public final class ActivityMaxWeightBinding implements ViewBinding {
  /**
   * Typed as ScrollView, which getRoot returns directly, so callers get ScrollView methods without
   * casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutMaxWeight;

  @NonNull
  public final TextView txtSubtitle;

  /**
   * SelectionCardView and WeightPicker are the app's own view classes; this binding only stores
   * them and calls no methods on them.
   */
  @NonNull
  public final SelectionCardView weightCableMachine;

  @NonNull
  public final SelectionCardView weightDumbbell;

  @NonNull
  public final WeightPicker weightPickerCableMachine;

  @NonNull
  public final WeightPicker weightPickerDumbbell;

  @NonNull
  public final WeightPicker weightPickerPlates;

  @NonNull
  public final SelectionCardView weightPlates;

  /**
   * Private; bind is the only caller, and only after confirming every argument is non-null.
   */
  private ActivityMaxWeightBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layoutMaxWeight, @NonNull TextView txtSubtitle,
      @NonNull SelectionCardView weightCableMachine, @NonNull SelectionCardView weightDumbbell,
      @NonNull WeightPicker weightPickerCableMachine, @NonNull WeightPicker weightPickerDumbbell,
      @NonNull WeightPicker weightPickerPlates, @NonNull SelectionCardView weightPlates) {
    this.rootView = rootView;
    this.layoutMaxWeight = layoutMaxWeight;
    this.txtSubtitle = txtSubtitle;
    this.weightCableMachine = weightCableMachine;
    this.weightDumbbell = weightDumbbell;
    this.weightPickerCableMachine = weightPickerCableMachine;
    this.weightPickerDumbbell = weightPickerDumbbell;
    this.weightPickerPlates = weightPickerPlates;
    this.weightPlates = weightPlates;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaxWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaxWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from returning the parent; bind needs the layout root,
    // which it casts to ScrollView.
    View root = inflater.inflate(R.layout.activity_max_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaxWeightBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id set.
    int id;
    // With eight lookups in alphabetical order, a layout lacking both weightDumbbell and
    // weightPlates reports weightDumbbell, since it is checked first.
    missingId: {
      id = R.id.layoutMaxWeight;
      LinearLayout layoutMaxWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaxWeight == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.weightCableMachine;
      SelectionCardView weightCableMachine = ViewBindings.findChildViewById(rootView, id);
      if (weightCableMachine == null) {
        break missingId;
      }

      id = R.id.weightDumbbell;
      SelectionCardView weightDumbbell = ViewBindings.findChildViewById(rootView, id);
      if (weightDumbbell == null) {
        break missingId;
      }

      id = R.id.weightPickerCableMachine;
      WeightPicker weightPickerCableMachine = ViewBindings.findChildViewById(rootView, id);
      if (weightPickerCableMachine == null) {
        break missingId;
      }

      id = R.id.weightPickerDumbbell;
      WeightPicker weightPickerDumbbell = ViewBindings.findChildViewById(rootView, id);
      if (weightPickerDumbbell == null) {
        break missingId;
      }

      id = R.id.weightPickerPlates;
      WeightPicker weightPickerPlates = ViewBindings.findChildViewById(rootView, id);
      if (weightPickerPlates == null) {
        break missingId;
      }

      id = R.id.weightPlates;
      SelectionCardView weightPlates = ViewBindings.findChildViewById(rootView, id);
      if (weightPlates == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a wrong root type surfaces as
      // ClassCastException only when every child was found.
      return new ActivityMaxWeightBinding((ScrollView) rootView, layoutMaxWeight, txtSubtitle,
          weightCableMachine, weightDumbbell, weightPickerCableMachine, weightPickerDumbbell,
          weightPickerPlates, weightPlates);
    }
    // id still holds the value set just before the failing lookup, which getResourceName turns
    // into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
