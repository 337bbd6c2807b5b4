/*
 * Binds the views of the list_item_exercise_replace layout to typed fields, so callers can reach
 * them without their own findViewById calls. Either inflate method builds the view tree from that
 * layout, attaches it to a parent if asked, and hands the root to bind. bind looks up ten required
 * descendants by id, takes the LinearLayout root itself as itemLayout, and passes them all to the
 * private constructor. Because bind is the only way to get an instance and it throws on the first
 * missing view, every field of a returned binding is non-null and fixed for its lifetime.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.google.android.material.button.MaterialButton;

public final class ListItemExerciseReplaceBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot exposes it, and itemLayout refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDetail;

  @NonNull
  public final MaterialButton btnShowAll;

  @NonNull
  public final CardView cardButton;

  @NonNull
  public final CardView imageViewHolder;

  @NonNull
  public final ImageView imgExercise;

  @NonNull
  public final CardView itemCard;

  /**
   * Not looked up by id: bind stores the root view here, so itemLayout is the same reference that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final FrameLayout overlayLocked;

  @NonNull
  public final TextView txtEmbodiment;

  @NonNull
  public final TextView txtName;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ListItemExerciseReplaceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDetail, @NonNull MaterialButton btnShowAll,
      @NonNull CardView cardButton, @NonNull CardView imageViewHolder,
      @NonNull ImageView imgExercise, @NonNull CardView itemCard,
      @NonNull LinearLayout itemLayout, @NonNull ConstraintLayout layoutCard,
      @NonNull FrameLayout overlayLocked, @NonNull TextView txtEmbodiment,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.btnShowAll = btnShowAll;
    this.cardButton = cardButton;
    this.imageViewHolder = imageViewHolder;
    this.imgExercise = imgExercise;
    this.itemCard = itemCard;
    this.itemLayout = itemLayout;
    this.layoutCard = layoutCard;
    this.overlayLocked = overlayLocked;
    this.txtEmbodiment = txtEmbodiment;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ListItemExerciseReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemExerciseReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root's layout params match the parent's
    // type while attaching is left to the step below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.list_item_exercise_replace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere. The root must
   * be a LinearLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ListItemExerciseReplaceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in this fixed order. Later views are not checked after a break, so one call
    // reports only one missing view even when several are absent.
    missingId: {
      id = R.id.btnDetail;
      // findChildViewById searches the root's descendants; if several share an id, the first one
      // found is bound.
      ImageView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btnShowAll;
      MaterialButton btnShowAll = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAll == null) {
        break missingId;
      }

      id = R.id.cardButton;
      CardView cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      id = R.id.imageViewHolder;
      CardView imageViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHolder == null) {
        break missingId;
      }

      id = R.id.imgExercise;
      ImageView imgExercise = ViewBindings.findChildViewById(rootView, id);
      if (imgExercise == null) {
        break missingId;
      }

      id = R.id.itemCard;
      CardView itemCard = ViewBindings.findChildViewById(rootView, id);
      if (itemCard == null) {
        break missingId;
      }

      // itemLayout is the root itself, taken by cast because the lookups search only below the
      // root.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.layoutCard;
      ConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.overlayLocked;
      FrameLayout overlayLocked = ViewBindings.findChildViewById(rootView, id);
      if (overlayLocked == null) {
        break missingId;
      }

      id = R.id.txtEmbodiment;
      TextView txtEmbodiment = ViewBindings.findChildViewById(rootView, id);
      if (txtEmbodiment == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ListItemExerciseReplaceBinding((LinearLayout) rootView, btnDetail, btnShowAll,
          cardButton, imageViewHolder, imgExercise, itemCard, itemLayout, layoutCard,
          overlayLocked, txtEmbodiment, txtName);
    }
    // Turns the id into its full resource name: with txtName absent, the message ends in
    // <package>:id/txtName instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
