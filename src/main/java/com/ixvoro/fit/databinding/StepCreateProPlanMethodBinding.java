/*
 * Binds the method step's layout to typed references for its method picker and its title and
 * subtitle text views under a ScrollView root. inflate creates the view tree from
 * R.layout.step_create_pro_plan_method and delegates to bind. bind is the one caller of the
 * private constructor. bind checks that each required child is present before any field is set, so
 * a returned binding never holds a null view.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.plan.create.picker.MethodPickerWidget;

public final class StepCreateProPlanMethodBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MethodPickerWidget methodPicker;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private StepCreateProPlanMethodBinding(@NonNull ScrollView rootView,
      @NonNull MethodPickerWidget methodPicker, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.methodPicker = methodPicker;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StepCreateProPlanMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepCreateProPlanMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters without the
    // inflater attaching the root. The explicit addView then attaches it only when asked, and that
    // path requires a non-null parent.
    View root = inflater.inflate(R.layout.step_create_pro_plan_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepCreateProPlanMethodBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.methodPicker;
      // findChildViewById is generic. A view found under this id that is not a MethodPickerWidget
      // fails with ClassCastException at this assignment instead of returning null.
      MethodPickerWidget methodPicker = ViewBindings.findChildViewById(rootView, id);
      if (methodPicker == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new StepCreateProPlanMethodBinding((ScrollView) rootView, methodPicker, txtSubtitle,
          txtTitle);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name, so the
    // message shows which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
