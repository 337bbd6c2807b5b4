/*
 * Binds the isometric widget from R.layout.widget_isometric, rooted at the IsometricTimer view, to
 * its single MaterialButton child. bind requires only that button. The field cadenceCard is simply
 * the root cast to IsometricTimer, the same object getRoot returns.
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
import com.ixvoro.fit.feature.workout.detailed.isometric.IsometricTimer;
import com.google.android.material.button.MaterialButton;

public final class WidgetIsometricBinding implements ViewBinding {
  @NonNull
  private final IsometricTimer rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final IsometricTimer cadenceCard;

  private WidgetIsometricBinding(@NonNull IsometricTimer rootView, @NonNull MaterialButton button,
      @NonNull IsometricTimer cadenceCard) {
    this.rootView = rootView;
    this.button = button;
    this.cadenceCard = cadenceCard;
  }

  @Override
  @NonNull
  public IsometricTimer getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetIsometricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetIsometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by the explicit addView, not by the inflater, which needs parent
    // non-null when attaching.
    View root = inflater.inflate(R.layout.widget_isometric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetIsometricBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast comes after the button lookup, so a missing button is reported before a wrong
      // root type would be.
      IsometricTimer cadenceCard = (IsometricTimer) rootView;

      return new WidgetIsometricBinding((IsometricTimer) rootView, button, cadenceCard);
    }
    // With a single lookup, only the button's id can be reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
