/*
 * Binds profile_card_measuring_unit, a CardView with a header label and a toggle group of two
 * MaterialButtons, to final fields. The one-argument inflate delegates with no parent, and the
 * three-argument one inflates and optionally attaches before calling bind. bind can also be used
 * directly on an already inflated root. It walks the required child ids in declaration order and
 * leaves the labeled block at the first lookup that returns null; the private constructor is
 * reached only after all lookups succeed.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ProfileCardMeasuringUnitBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnImperial;

  @NonNull
  public final MaterialButtonToggleGroup btnMeasuringUnit;

  @NonNull
  public final MaterialButton btnMetric;

  /**
   * Refers to the root card itself; bind passes the same cast reference for this field and for
   * rootView.
   */
  @NonNull
  public final CardView fitnessProfileUnit;

  @NonNull
  public final TextView selectionCardHeaderLabel;

  private ProfileCardMeasuringUnitBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnImperial, @NonNull MaterialButtonToggleGroup btnMeasuringUnit,
      @NonNull MaterialButton btnMetric, @NonNull CardView fitnessProfileUnit,
      @NonNull TextView selectionCardHeaderLabel) {
    this.rootView = rootView;
    this.btnImperial = btnImperial;
    this.btnMeasuringUnit = btnMeasuringUnit;
    this.btnMetric = btnMetric;
    this.fitnessProfileUnit = fitnessProfileUnit;
    this.selectionCardHeaderLabel = selectionCardHeaderLabel;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardMeasuringUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardMeasuringUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching. addView runs only when asked, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_card_measuring_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardMeasuringUnitBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.btnImperial;
      MaterialButton btnImperial = ViewBindings.findChildViewById(rootView, id);
      if (btnImperial == null) {
        break missingId;
      }

      id = R.id.btnMeasuringUnit;
      MaterialButtonToggleGroup btnMeasuringUnit = ViewBindings.findChildViewById(rootView, id);
      if (btnMeasuringUnit == null) {
        break missingId;
      }

      id = R.id.btnMetric;
      MaterialButton btnMetric = ViewBindings.findChildViewById(rootView, id);
      if (btnMetric == null) {
        break missingId;
      }

      // Unlike the lookups, this cast cannot yield null. A root that is not a CardView throws
      // ClassCastException here instead of the missing-view exception.
      CardView fitnessProfileUnit = (CardView) rootView;

      id = R.id.selection_card_header_label;
      TextView selectionCardHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectionCardHeaderLabel == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views; the root is cast again for the
      // rootView parameter.
      return new ProfileCardMeasuringUnitBinding((CardView) rootView, btnImperial,
          btnMeasuringUnit, btnMetric, fitnessProfileUnit, selectionCardHeaderLabel);
    }
    // getResourceName yields the package-qualified name, such as "com.ixvoro.fit:id/btnMetric", for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
