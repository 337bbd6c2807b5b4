/*
 * Binds the cadence widget from R.layout.widget_cadence, whose root is the CadenceTimer view, to
 * its button and CadenceProgress child. bind looks up the button, casts the root to CadenceTimer
 * as cadenceCard, then looks up the progress view. A missing child ends in a NullPointerException
 * naming its resource.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.workout.detailed.cadence.CadenceProgress;
import com.ixvoro.fit.feature.workout.detailed.cadence.CadenceTimer;
import com.google.android.material.button.MaterialButton;

public final class WidgetCadenceBinding implements ViewBinding {
  @NonNull
  private final CadenceTimer rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final CadenceTimer cadenceCard;

  @NonNull
  public final CadenceProgress progress;

  private WidgetCadenceBinding(@NonNull CadenceTimer rootView, @NonNull MaterialButton button,
      @NonNull CadenceTimer cadenceCard, @NonNull CadenceProgress progress) {
    this.rootView = rootView;
    this.button = button;
    this.cadenceCard = cadenceCard;
    this.progress = progress;
  }

  @Override
  @NonNull
  public CadenceTimer getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCadenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCadenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters; attachment happens through the addView
    // below.
    View root = inflater.inflate(R.layout.widget_cadence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCadenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Placed between the two lookups, this cast throws ClassCastException for a wrong root only
      // after button was found and before progress is searched.
      CadenceTimer cadenceCard = (CadenceTimer) rootView;

      id = R.id.progress;
      CadenceProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // rootView and cadenceCard are the same CadenceTimer, passed twice under both names.
      return new WidgetCadenceBinding((CadenceTimer) rootView, button, cadenceCard, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
