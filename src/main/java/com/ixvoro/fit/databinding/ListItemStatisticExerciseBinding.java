/*
 * Gives typed access to the views of the list_item_statistic_exercise layout, whose root is a
 * CardView. Both inflate overloads end in bind, which looks up eight children by id in a fixed
 * order and throws a NullPointerException naming the first one missing, so every field of a
 * constructed instance is set. The root is exposed twice, through getRoot and as itemCard.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;

public final class ListItemStatisticExerciseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView imageViewHolder;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgExercise;

  /**
   * The root CardView itself, the same object rootView holds, not a child found by id.
   */
  @NonNull
  public final CardView itemCard;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtCurrentValue;

  @NonNull
  public final TextView txtEmbodiment;

  @NonNull
  public final TextView txtName;

  private ListItemStatisticExerciseBinding(@NonNull CardView rootView,
      @NonNull CardView imageViewHolder, @NonNull ImageView imgArrow,
      @NonNull ImageView imgExercise, @NonNull CardView itemCard,
      @NonNull ConstraintLayout layoutCard, @NonNull ProgressBar progressBar,
      @NonNull TextView txtCurrentValue, @NonNull TextView txtEmbodiment, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imageViewHolder = imageViewHolder;
    this.imgArrow = imgArrow;
    this.imgExercise = imgExercise;
    this.itemCard = itemCard;
    this.layoutCard = layoutCard;
    this.progressBar = progressBar;
    this.txtCurrentValue = txtCurrentValue;
    this.txtEmbodiment = txtEmbodiment;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStatisticExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStatisticExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // attaching it. The attach happens just below, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.list_item_statistic_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStatisticExerciseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the one error path below, with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.imageViewHolder;
      CardView imageViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHolder == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgExercise;
      ImageView imgExercise = ViewBindings.findChildViewById(rootView, id);
      if (imgExercise == null) {
        break missingId;
      }

      // Taken by cast, not lookup; a root that is not a CardView throws ClassCastException here,
      // but only once the first three lookups have passed.
      CardView itemCard = (CardView) rootView;
      id = R.id.layoutCard;
      ConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtCurrentValue;
      TextView txtCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentValue == null) {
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

      return new ListItemStatisticExerciseBinding((CardView) rootView, imageViewHolder, imgArrow,
          imgExercise, itemCard, layoutCard, progressBar, txtCurrentValue, txtEmbodiment, txtName);
    }
    // Example: if txtEmbodiment is absent, six lookups succeed, id is R.id.txtEmbodiment, txtName
    // is never searched, and the message ends with that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
