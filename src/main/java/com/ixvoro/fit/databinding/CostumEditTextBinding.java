/*
 * Binds the text-field layout, whose root is a TextInputLayout, to typed fields: inflate builds
 * the tree and bind finds the one child it needs by id. The root is exposed twice, through getRoot
 * and through textInputLayout, and both are the same object.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.google.android.material.textfield.TextInputLayout;

public final class CostumEditTextBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final EditText textField;

  @NonNull
  public final TextInputLayout textInputLayout;

  private CostumEditTextBinding(@NonNull TextInputLayout rootView, @NonNull EditText textField,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.textField = textField;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CostumEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CostumEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.costum_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CostumEditTextBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // Only textField is looked up, since findChildViewById searches below rootView and could
      // never match the root itself.
      id = R.id.textField;
      EditText textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // Reuses rootView for textInputLayout; the cast throws ClassCastException if the root is of
      // another type.
      TextInputLayout textInputLayout = (TextInputLayout) rootView;

      return new CostumEditTextBinding((TextInputLayout) rootView, textField, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
