/*
 * Binds the wizard-card layout, whose root is a RadioRealButtonGroup from the imported
 * radio-button library, to a single ImageView child. inflate builds the tree from
 * R.layout.item_wizard_card and hands its root to bind, which finds icLocked by id and casts the
 * root. If icLocked is absent, bind throws a NullPointerException naming it.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.ceryle.radiorealbutton.RadioRealButtonGroup;

import com.ixvoro.fit.R;

public final class ItemWizardCardBinding implements ViewBinding {
  @NonNull
  private final RadioRealButtonGroup rootView;

  @NonNull
  public final ImageView icLocked;

  private ItemWizardCardBinding(@NonNull RadioRealButtonGroup rootView,
      @NonNull ImageView icLocked) {
    this.rootView = rootView;
    this.icLocked = icLocked;
  }

  @Override
  @NonNull
  public RadioRealButtonGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWizardCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWizardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; with attachToParent true, the root is then
    // added to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_wizard_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWizardCardBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // The only lookup, so on the error path id is R.id.icLocked in every case.
      id = R.id.icLocked;
      ImageView icLocked = ViewBindings.findChildViewById(rootView, id);
      if (icLocked == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RadioRealButtonGroup, after
      // icLocked has been found.
      return new ItemWizardCardBinding((RadioRealButtonGroup) rootView, icLocked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
