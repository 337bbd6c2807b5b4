/*
 * Binds the muscle-priority page layout: a `MusclePrioPageView` root with a priority picker
 * widget, a container and a title. `inflate` builds the layout from `page_muscle_prio` and passes
 * its root to `bind`. `bind` finds the three children by id and fails fast with the resource name
 * of the first one not found.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.onboarding.wizard.page.MusclePrioPageView;
import com.ixvoro.fit.feature.plan.create.picker.MusclePrioPickerWidget;

public final class PageMusclePrioBinding implements ViewBinding {
  @NonNull
  private final MusclePrioPageView rootView;

  @NonNull
  public final MusclePrioPickerWidget musclePrioPicker;

  @NonNull
  public final LinearLayout pageExercise;

  @NonNull
  public final TextView txtTitle;

  private PageMusclePrioBinding(@NonNull MusclePrioPageView rootView,
      @NonNull MusclePrioPickerWidget musclePrioPicker, @NonNull LinearLayout pageExercise,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.musclePrioPicker = musclePrioPicker;
    this.pageExercise = pageExercise;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public MusclePrioPageView getRoot() {
    // Returns the same root instance that `bind` cast and stored, typed as `MusclePrioPageView` so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static PageMusclePrioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMusclePrioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_muscle_prio, parent, false);
    // The view is added here, after inflating with attachToRoot false, so that `root` keeps
    // pointing at the page itself rather than at `parent`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageMusclePrioBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups guard the constructor; reaching the return means none of them was null.
    missingId: {
      id = R.id.musclePrioPicker;
      MusclePrioPickerWidget musclePrioPicker = ViewBindings.findChildViewById(rootView, id);
      if (musclePrioPicker == null) {
        break missingId;
      }

      id = R.id.pageExercise;
      LinearLayout pageExercise = ViewBindings.findChildViewById(rootView, id);
      if (pageExercise == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new PageMusclePrioBinding((MusclePrioPageView) rootView, musclePrioPicker,
          pageExercise, txtTitle);
    }
    // The message uses whichever id was current at the break. For example, if the picker was found
    // but the container was not, it names `R.id.pageExercise`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
