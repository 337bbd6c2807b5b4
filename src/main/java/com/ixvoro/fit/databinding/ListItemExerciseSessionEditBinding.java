/*
 * Binds the views of the list_item_exercise_session_edit layout to typed fields. Besides
 * cardExercise with its image, holder and text views, btnRemove and darkOverlay, each item also
 * binds cardAddExercise, layoutAddExercise, imgAdd, titleAdd and subtitleAdd, so the layout must
 * contain both sets. inflate builds the tree and hands it to bind, which finds seventeen
 * descendants by id, uses the LinearLayout root as itemLayout and then calls the private
 * constructor. An instance exists only after every lookup succeeds, so all eighteen public fields
 * are non-null.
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

public final class ListItemExerciseSessionEditBinding implements ViewBinding {
  /**
   * Root LinearLayout; returned by getRoot and shared with itemLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final CardView cardAddExercise;

  @NonNull
  public final CardView cardExercise;

  @NonNull
  public final FrameLayout darkOverlay;

  @NonNull
  public final CardView imageViewHolder;

  /**
   * A second CardView holder with its own id, separate from imageViewHolder; both are required.
   */
  @NonNull
  public final CardView imageViewHolder2;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgExercise;

  /**
   * Same object as the root; bind assigns it by cast.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ConstraintLayout layoutAddExercise;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final TextView subtitleAdd;

  @NonNull
  public final TextView titleAdd;

  @NonNull
  public final TextView txtDivider;

  @NonNull
  public final TextView txtEmbodiment;

  @NonNull
  public final TextView txtExerciseNumber;

  @NonNull
  public final TextView txtImage;

  @NonNull
  public final TextView txtName;

  /**
   * Private, so bind is the sole source of instances and its argument list must follow this order.
   */
  private ListItemExerciseSessionEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnRemove, @NonNull CardView cardAddExercise,
      @NonNull CardView cardExercise, @NonNull FrameLayout darkOverlay,
      @NonNull CardView imageViewHolder, @NonNull CardView imageViewHolder2,
      @NonNull ImageView imgAdd, @NonNull ImageView imgExercise, @NonNull LinearLayout itemLayout,
      @NonNull ConstraintLayout layoutAddExercise, @NonNull ConstraintLayout layoutCard,
      @NonNull TextView subtitleAdd, @NonNull TextView titleAdd, @NonNull TextView txtDivider,
      @NonNull TextView txtEmbodiment, @NonNull TextView txtExerciseNumber,
      @NonNull TextView txtImage, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.cardAddExercise = cardAddExercise;
    this.cardExercise = cardExercise;
    this.darkOverlay = darkOverlay;
    this.imageViewHolder = imageViewHolder;
    this.imageViewHolder2 = imageViewHolder2;
    this.imgAdd = imgAdd;
    this.imgExercise = imgExercise;
    this.itemLayout = itemLayout;
    this.layoutAddExercise = layoutAddExercise;
    this.layoutCard = layoutCard;
    this.subtitleAdd = subtitleAdd;
    this.titleAdd = titleAdd;
    this.txtDivider = txtDivider;
    this.txtEmbodiment = txtEmbodiment;
    this.txtExerciseNumber = txtExerciseNumber;
    this.txtImage = txtImage;
    this.txtName = txtName;
  }

  /**
   * Typed as LinearLayout so callers need no cast to use the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemExerciseSessionEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemExerciseSessionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params while attachToRoot stays false; attaching happens
    // in the explicit step below.
    View root = inflater.inflate(R.layout.list_item_exercise_session_edit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any tree built from this layout whose root is a LinearLayout holding all seventeen
   * ids below it.
   */
  @NonNull
  public static ListItemExerciseSessionEditBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Only the first absent view in this order is reported, because the block is left at the first
    // failed lookup.
    missingId: {
      id = R.id.btnRemove;
      ImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.cardAddExercise;
      CardView cardAddExercise = ViewBindings.findChildViewById(rootView, id);
      if (cardAddExercise == null) {
        break missingId;
      }

      id = R.id.cardExercise;
      CardView cardExercise = ViewBindings.findChildViewById(rootView, id);
      if (cardExercise == null) {
        break missingId;
      }

      id = R.id.darkOverlay;
      // darkOverlay must be a FrameLayout in the layout; another type throws ClassCastException at
      // this assignment rather than producing the missing-view message.
      FrameLayout darkOverlay = ViewBindings.findChildViewById(rootView, id);
      if (darkOverlay == null) {
        break missingId;
      }

      id = R.id.imageViewHolder;
      CardView imageViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHolder == null) {
        break missingId;
      }

      id = R.id.imageViewHolder2;
      CardView imageViewHolder2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHolder2 == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgExercise;
      ImageView imgExercise = ViewBindings.findChildViewById(rootView, id);
      if (imgExercise == null) {
        break missingId;
      }

      // The root is used as itemLayout directly, since the lookups only search its descendants.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.layoutAddExercise;
      ConstraintLayout layoutAddExercise = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddExercise == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      ConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.subtitleAdd;
      TextView subtitleAdd = ViewBindings.findChildViewById(rootView, id);
      if (subtitleAdd == null) {
        break missingId;
      }

      id = R.id.titleAdd;
      TextView titleAdd = ViewBindings.findChildViewById(rootView, id);
      if (titleAdd == null) {
        break missingId;
      }

      id = R.id.txtDivider;
      TextView txtDivider = ViewBindings.findChildViewById(rootView, id);
      if (txtDivider == null) {
        break missingId;
      }

      id = R.id.txtEmbodiment;
      TextView txtEmbodiment = ViewBindings.findChildViewById(rootView, id);
      if (txtEmbodiment == null) {
        break missingId;
      }

      id = R.id.txtExerciseNumber;
      TextView txtExerciseNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtExerciseNumber == null) {
        break missingId;
      }

      id = R.id.txtImage;
      TextView txtImage = ViewBindings.findChildViewById(rootView, id);
      if (txtImage == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Parameters of the same type sit side by side, for example titleAdd and subtitleAdd, so a
      // swapped argument here would compile but bind the wrong views.
      return new ListItemExerciseSessionEditBinding((LinearLayout) rootView, btnRemove,
          cardAddExercise, cardExercise, darkOverlay, imageViewHolder, imageViewHolder2, imgAdd,
          imgExercise, itemLayout, layoutAddExercise, layoutCard, subtitleAdd, titleAdd,
          txtDivider, txtEmbodiment, txtExerciseNumber, txtImage, txtName);
    }
    // For example, a missing imageViewHolder2 produces a message ending in
    // <package>:id/imageViewHolder2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
