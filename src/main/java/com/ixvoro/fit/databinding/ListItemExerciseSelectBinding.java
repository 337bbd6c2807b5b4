/*
 * Binds the views of the list_item_exercise_select layout, whose root is a CardView, to typed
 * fields. The inflate methods build the tree and pass its root to bind. bind finds six required
 * descendants by id, reuses the root as itemCard, and only then calls the private constructor, so
 * a returned binding never holds a null view.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;

public final class ListItemExerciseSelectBinding implements ViewBinding {
  /**
   * Root CardView of the layout; itemCard holds the same reference.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnDetail;

  @NonNull
  public final CardView imageViewHolder;

  @NonNull
  public final ImageView imgExercise;

  /**
   * Assigned from the root in bind rather than found by id.
   */
  @NonNull
  public final CardView itemCard;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final TextView txtEmbodiment;

  @NonNull
  public final TextView txtName;

  private ListItemExerciseSelectBinding(@NonNull CardView rootView, @NonNull ImageView btnDetail,
      @NonNull CardView imageViewHolder, @NonNull ImageView imgExercise,
      @NonNull CardView itemCard, @NonNull ConstraintLayout layoutCard,
      @NonNull TextView txtEmbodiment, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.imageViewHolder = imageViewHolder;
    this.imgExercise = imgExercise;
    this.itemCard = itemCard;
    this.layoutCard = layoutCard;
    this.txtEmbodiment = txtEmbodiment;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemExerciseSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemExerciseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params without attaching. The
    // view is then added by addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.list_item_exercise_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemExerciseSelectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Because id is updated before each lookup, the id reported after a break belongs to the first
    // absent view in this order.
    missingId: {
      id = R.id.btnDetail;
      ImageView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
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

      // Requires the root to be a CardView; any other root type throws ClassCastException here,
      // before the remaining lookups run.
      CardView itemCard = (CardView) rootView;

      id = R.id.layoutCard;
      ConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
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

      return new ListItemExerciseSelectBinding((CardView) rootView, btnDetail, imageViewHolder,
          imgExercise, itemCard, layoutCard, txtEmbodiment, txtName);
    }
    // For example, with layoutCard absent, the message ends in the full name
    // <package>:id/layoutCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
