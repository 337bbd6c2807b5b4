/*
 * Binds the view_plan_info layout, a LinearLayout root holding four session chips, four container
 * layouts, a MuscleView and four text views. The inflate overloads create this tree and delegate
 * to bind, which looks up each of the thirteen children by id in a fixed order. The binding is
 * built only once all thirteen are found. Only getRoot exposes the root; no field refers to it a
 * second time.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.plan.info.MuscleView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.chip.Chip;

public final class ViewPlanInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnSession0 to btnSession3 are Chip views, each required on its own by bind.
   */
  @NonNull
  public final Chip btnSession0;

  @NonNull
  public final Chip btnSession1;

  @NonNull
  public final Chip btnSession2;

  @NonNull
  public final Chip btnSession3;

  /**
   * The container fields are bound as their concrete classes; changing a container's class in the
   * layout without changing its type here makes bind throw ClassCastException at that lookup.
   */
  @NonNull
  public final FrameLayout layoutGoal;

  @NonNull
  public final FlexboxLayout layoutPlanProgress;

  @NonNull
  public final ConstraintLayout layoutSessionIndicators;

  @NonNull
  public final FrameLayout layoutSplit;

  /**
   * muscleView is required like every other child, so a layout without it fails in bind.
   */
  @NonNull
  public final MuscleView muscleView;

  @NonNull
  public final TextView txtPlanDuration;

  @NonNull
  public final TextView txtPlanFrequency;

  @NonNull
  public final TextView txtPlanGoal;

  @NonNull
  public final TextView txtPlanSplit;

  /**
   * Private: instances come only from bind, which passes each argument only after checking it is
   * non-null.
   */
  private ViewPlanInfoBinding(@NonNull LinearLayout rootView, @NonNull Chip btnSession0,
      @NonNull Chip btnSession1, @NonNull Chip btnSession2, @NonNull Chip btnSession3,
      @NonNull FrameLayout layoutGoal, @NonNull FlexboxLayout layoutPlanProgress,
      @NonNull ConstraintLayout layoutSessionIndicators, @NonNull FrameLayout layoutSplit,
      @NonNull MuscleView muscleView, @NonNull TextView txtPlanDuration,
      @NonNull TextView txtPlanFrequency, @NonNull TextView txtPlanGoal,
      @NonNull TextView txtPlanSplit) {
    this.rootView = rootView;
    this.btnSession0 = btnSession0;
    this.btnSession1 = btnSession1;
    this.btnSession2 = btnSession2;
    this.btnSession3 = btnSession3;
    this.layoutGoal = layoutGoal;
    this.layoutPlanProgress = layoutPlanProgress;
    this.layoutSessionIndicators = layoutSessionIndicators;
    this.layoutSplit = layoutSplit;
    this.muscleView = muscleView;
    this.txtPlanDuration = txtPlanDuration;
    this.txtPlanFrequency = txtPlanFrequency;
    this.txtPlanGoal = txtPlanGoal;
    this.txtPlanSplit = txtPlanSplit;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent, so the LinearLayout root gets layout parameters that suit parent;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_plan_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Worked case: if txtPlanGoal and txtPlanSplit are both missing, the eleven earlier lookups
    // succeed, the twelfth returns null and breaks, txtPlanSplit is never tried, and the message
    // names txtPlanGoal only.
    missingId: {
      id = R.id.btnSession0;
      Chip btnSession0 = ViewBindings.findChildViewById(rootView, id);
      if (btnSession0 == null) {
        break missingId;
      }

      id = R.id.btnSession1;
      Chip btnSession1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSession1 == null) {
        break missingId;
      }

      id = R.id.btnSession2;
      Chip btnSession2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSession2 == null) {
        break missingId;
      }

      id = R.id.btnSession3;
      Chip btnSession3 = ViewBindings.findChildViewById(rootView, id);
      if (btnSession3 == null) {
        break missingId;
      }

      id = R.id.layoutGoal;
      FrameLayout layoutGoal = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoal == null) {
        break missingId;
      }

      id = R.id.layoutPlanProgress;
      FlexboxLayout layoutPlanProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanProgress == null) {
        break missingId;
      }

      id = R.id.layoutSessionIndicators;
      ConstraintLayout layoutSessionIndicators = ViewBindings.findChildViewById(rootView, id);
      if (layoutSessionIndicators == null) {
        break missingId;
      }

      id = R.id.layoutSplit;
      FrameLayout layoutSplit = ViewBindings.findChildViewById(rootView, id);
      if (layoutSplit == null) {
        break missingId;
      }

      id = R.id.muscleView;
      MuscleView muscleView = ViewBindings.findChildViewById(rootView, id);
      if (muscleView == null) {
        break missingId;
      }

      id = R.id.txtPlanDuration;
      TextView txtPlanDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanDuration == null) {
        break missingId;
      }

      id = R.id.txtPlanFrequency;
      TextView txtPlanFrequency = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanFrequency == null) {
        break missingId;
      }

      id = R.id.txtPlanGoal;
      TextView txtPlanGoal = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanGoal == null) {
        break missingId;
      }

      id = R.id.txtPlanSplit;
      TextView txtPlanSplit = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanSplit == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step, so a root of another type is reported only after
      // all thirteen children were found.
      return new ViewPlanInfoBinding((LinearLayout) rootView, btnSession0, btnSession1, btnSession2,
          btnSession3, layoutGoal, layoutPlanProgress, layoutSessionIndicators, layoutSplit,
          muscleView, txtPlanDuration, txtPlanFrequency, txtPlanGoal, txtPlanSplit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
