/*
 * Wraps the page_workout_rep layout for a rep-entry workout page and gives typed, non-null
 * references to its cards, unit label, number picker and text views. Callers get an instance from
 * either inflate overload, which builds the view tree and hands it to bind, or by calling bind
 * directly on a tree that is already inflated. bind resolves each child by resource ID and throws
 * a NullPointerException naming the first ID it cannot find, so a constructed binding always holds
 * every view.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.workout.simple.page.RepPageView;
import com.shawnlin.numberpicker.NumberPicker;

public final class PageWorkoutRepBinding implements ViewBinding {
  @NonNull
  private final RepPageView rootView;

  @NonNull
  public final CardView cardInput;

  @NonNull
  public final CardView cardTotal;

  @NonNull
  public final LinearLayout layoutLastWorkout;

  @NonNull
  public final TextView lblUnit;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot refer
   * to one RepPageView.
   */
  @NonNull
  public final RepPageView pageRep;

  @NonNull
  public final NumberPicker picker;

  @NonNull
  public final TextView txtLastWorkout;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotal;

  private PageWorkoutRepBinding(@NonNull RepPageView rootView, @NonNull CardView cardInput,
                                @NonNull CardView cardTotal, @NonNull LinearLayout layoutLastWorkout,
                                @NonNull TextView lblUnit, @NonNull RepPageView pageRep,
                                @NonNull NumberPicker picker, @NonNull TextView txtLastWorkout,
                                @NonNull TextView txtTitle, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.cardInput = cardInput;
    this.cardTotal = cardTotal;
    this.layoutLastWorkout = layoutLastWorkout;
    this.lblUnit = lblUnit;
    this.pageRep = pageRep;
    this.picker = picker;
    this.txtLastWorkout = txtLastWorkout;
    this.txtTitle = txtTitle;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public RepPageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageWorkoutRepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageWorkoutRepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching; the parent is given only so the root's layout
    // params are built for that container type. When attachToParent is true the parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.page_workout_rep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageWorkoutRepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break from any step leaves id naming
    // the view that was not found.
    missingId: {
      id = R.id.cardInput;
      CardView cardInput = ViewBindings.findChildViewById(rootView, id);
      if (cardInput == null) {
        break missingId;
      }

      id = R.id.cardTotal;
      CardView cardTotal = ViewBindings.findChildViewById(rootView, id);
      if (cardTotal == null) {
        break missingId;
      }

      id = R.id.layoutLastWorkout;
      LinearLayout layoutLastWorkout = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastWorkout == null) {
        break missingId;
      }

      id = R.id.lblUnit;
      TextView lblUnit = ViewBindings.findChildViewById(rootView, id);
      if (lblUnit == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a RepPageView raises ClassCastException here instead of
      // the missing-view error.
      RepPageView pageRep = (RepPageView) rootView;

      id = R.id.picker;
      NumberPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.txtLastWorkout;
      TextView txtLastWorkout = ViewBindings.findChildViewById(rootView, id);
      if (txtLastWorkout == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      return new PageWorkoutRepBinding((RepPageView) rootView, cardInput, cardTotal,
          layoutLastWorkout, lblUnit, pageRep, picker, txtLastWorkout, txtTitle, txtTotal);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
