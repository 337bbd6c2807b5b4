/*
 * Binds the views of the plan-created screen to typed fields so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree from
 * R.layout.activity_plan_created and hands its root to bind. bind looks up every required child by
 * ID and stops at the first one that is absent. bind can also be called directly on a tree
 * inflated elsewhere, as long as its root is a ConstraintLayout. Every reference is final and set
 * once in the private constructor, so a binding never changes after it is built.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityPlanCreatedBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; layoutContent holds this same object
   * because bind casts the root instead of searching for a child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final ImageView icDifficulty;

  @NonNull
  public final ImageView icDuration;

  @NonNull
  public final ImageView icGoal;

  @NonNull
  public final ImageView imgBodyShape;

  @NonNull
  public final ImageView imgDreamBody;

  @NonNull
  public final ImageView imgPro;

  /**
   * Not a separate child: this is the root ConstraintLayout itself, so changes made through
   * layoutContent and through getRoot() act on one view.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView lblDifficulty;

  @NonNull
  public final TextView lblDuration;

  @NonNull
  public final TextView lblGoal;

  @NonNull
  public final TextView txtDifficulty;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtGoal;

  /**
   * Private so that instances come only from bind, which passes an argument here only after its
   * lookup has returned non-null.
   */
  private ActivityPlanCreatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull FrameLayout footer, @NonNull ImageView icArrow,
      @NonNull ImageView icDifficulty, @NonNull ImageView icDuration, @NonNull ImageView icGoal,
      @NonNull ImageView imgBodyShape, @NonNull ImageView imgDreamBody, @NonNull ImageView imgPro,
      @NonNull ConstraintLayout layoutContent, @NonNull TextView lblDifficulty,
      @NonNull TextView lblDuration, @NonNull TextView lblGoal, @NonNull TextView txtDifficulty,
      @NonNull TextView txtDuration, @NonNull TextView txtGoal) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.footer = footer;
    this.icArrow = icArrow;
    this.icDifficulty = icDifficulty;
    this.icDuration = icDuration;
    this.icGoal = icGoal;
    this.imgBodyShape = imgBodyShape;
    this.imgDreamBody = imgDreamBody;
    this.imgPro = imgPro;
    this.layoutContent = layoutContent;
    this.lblDifficulty = lblDifficulty;
    this.lblDuration = lblDuration;
    this.lblGoal = lblGoal;
    this.txtDifficulty = txtDifficulty;
    this.txtDuration = txtDuration;
    this.txtGoal = txtGoal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityPlanCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately lets a non-null parent still supply the root's
    // layout params while attachment waits for the flag below.
    View root = inflater.inflate(R.layout.activity_plan_created, parent, false);
    // A true attachToParent with a null parent reaches parent.addView on null and throws
    // NullPointerException, so callers passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanCreatedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block has one failure exit: each failed lookup breaks out with id still holding
    // the ID that was searched, so the code after the block can name exactly which view was
    // missing. Lookups run in this order and stop at the first miss; if both icGoal and txtGoal
    // were absent, only icGoal would be reported.
    missingId: {
      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.footer;
      FrameLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.icArrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.icDifficulty;
      ImageView icDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (icDifficulty == null) {
        break missingId;
      }

      id = R.id.icDuration;
      ImageView icDuration = ViewBindings.findChildViewById(rootView, id);
      if (icDuration == null) {
        break missingId;
      }

      id = R.id.icGoal;
      ImageView icGoal = ViewBindings.findChildViewById(rootView, id);
      if (icGoal == null) {
        break missingId;
      }

      id = R.id.imgBodyShape;
      ImageView imgBodyShape = ViewBindings.findChildViewById(rootView, id);
      if (imgBodyShape == null) {
        break missingId;
      }

      id = R.id.imgDreamBody;
      ImageView imgDreamBody = ViewBindings.findChildViewById(rootView, id);
      if (imgDreamBody == null) {
        break missingId;
      }

      id = R.id.imgPro;
      ImageView imgPro = ViewBindings.findChildViewById(rootView, id);
      if (imgPro == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root is reused as layoutContent; a root
      // of any other type throws ClassCastException instead of the missing-view error.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.lblDifficulty;
      TextView lblDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (lblDifficulty == null) {
        break missingId;
      }

      id = R.id.lblDuration;
      TextView lblDuration = ViewBindings.findChildViewById(rootView, id);
      if (lblDuration == null) {
        break missingId;
      }

      id = R.id.lblGoal;
      TextView lblGoal = ViewBindings.findChildViewById(rootView, id);
      if (lblGoal == null) {
        break missingId;
      }

      id = R.id.txtDifficulty;
      TextView txtDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (txtDifficulty == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtGoal;
      TextView txtGoal = ViewBindings.findChildViewById(rootView, id);
      if (txtGoal == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups above returned non-null.
      return new ActivityPlanCreatedBinding((ConstraintLayout) rootView, btnDone, footer, icArrow,
          icDifficulty, icDuration, icGoal, imgBodyShape, imgDreamBody, imgPro, layoutContent,
          lblDifficulty, lblDuration, lblGoal, txtDifficulty, txtDuration, txtGoal);
    }
    // Runs only after a break; it turns the numeric ID left in id into its package:type/entry
    // resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
