/*
 * Binds the views of the list_item_exercise_session layout to typed fields for one list item. Nine
 * fields ending in Cardio (card, image holder, image, inner layout, overlay, done tag, divider,
 * embodiment and name) mirror nine unsuffixed ones, alongside btnReplace and txtExerciseNumber.
 * inflate builds the tree and passes it to bind, which finds twenty descendants by id and takes
 * the LinearLayout root as itemLayout before calling the private constructor. Since bind throws on
 * the first absent view, each of the twenty-one public fields is non-null once a binding exists.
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

public final class ListItemExerciseSessionBinding implements ViewBinding {
  /**
   * Root LinearLayout; getRoot returns it and itemLayout is the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnReplace;

  /**
   * The Cardio views and their unsuffixed counterparts are bound together on every call, so the
   * layout must contain both sets or bind throws.
   */
  @NonNull
  public final CardView cardCardio;

  @NonNull
  public final CardView cardExercise;

  @NonNull
  public final CardView imageViewHolder;

  @NonNull
  public final CardView imageViewHolderCardio;

  @NonNull
  public final ImageView imgCardio;

  @NonNull
  public final ImageView imgExercise;

  /**
   * Filled from the root by cast in bind, not by an id lookup.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final ConstraintLayout layoutCardCardio;

  /**
   * Both overlays must be FrameLayouts in the layout; a different widget type makes the typed
   * assignment in bind throw ClassCastException rather than report a missing view.
   */
  @NonNull
  public final FrameLayout overlayCardioDone;

  @NonNull
  public final FrameLayout overlayExerciseDone;

  @NonNull
  public final ImageView tagDone;

  @NonNull
  public final ImageView tagDoneCardio;

  @NonNull
  public final TextView txtDivider;

  @NonNull
  public final TextView txtDividerCardio;

  @NonNull
  public final TextView txtEmbodiment;

  @NonNull
  public final TextView txtEmbodimentCardio;

  @NonNull
  public final TextView txtExerciseNumber;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNameCardio;

  /**
   * Private, so only bind creates instances; its argument list must follow this parameter order.
   */
  private ListItemExerciseSessionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnReplace, @NonNull CardView cardCardio, @NonNull CardView cardExercise,
      @NonNull CardView imageViewHolder, @NonNull CardView imageViewHolderCardio,
      @NonNull ImageView imgCardio, @NonNull ImageView imgExercise,
      @NonNull LinearLayout itemLayout, @NonNull ConstraintLayout layoutCard,
      @NonNull ConstraintLayout layoutCardCardio, @NonNull FrameLayout overlayCardioDone,
      @NonNull FrameLayout overlayExerciseDone, @NonNull ImageView tagDone,
      @NonNull ImageView tagDoneCardio, @NonNull TextView txtDivider,
      @NonNull TextView txtDividerCardio, @NonNull TextView txtEmbodiment,
      @NonNull TextView txtEmbodimentCardio, @NonNull TextView txtExerciseNumber,
      @NonNull TextView txtName, @NonNull TextView txtNameCardio) {
    this.rootView = rootView;
    this.btnReplace = btnReplace;
    this.cardCardio = cardCardio;
    this.cardExercise = cardExercise;
    this.imageViewHolder = imageViewHolder;
    this.imageViewHolderCardio = imageViewHolderCardio;
    this.imgCardio = imgCardio;
    this.imgExercise = imgExercise;
    this.itemLayout = itemLayout;
    this.layoutCard = layoutCard;
    this.layoutCardCardio = layoutCardCardio;
    this.overlayCardioDone = overlayCardioDone;
    this.overlayExerciseDone = overlayExerciseDone;
    this.tagDone = tagDone;
    this.tagDoneCardio = tagDoneCardio;
    this.txtDivider = txtDivider;
    this.txtDividerCardio = txtDividerCardio;
    this.txtEmbodiment = txtEmbodiment;
    this.txtEmbodimentCardio = txtEmbodimentCardio;
    this.txtExerciseNumber = txtExerciseNumber;
    this.txtName = txtName;
    this.txtNameCardio = txtNameCardio;
  }

  /**
   * Typed as LinearLayout, so callers can use LinearLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemExerciseSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemExerciseSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, so attaching happens only
    // in the explicit addView step.
    View root = inflater.inflate(R.layout.list_item_exercise_session, parent, false);
    if (attachToParent) {
      // This branch dereferences parent, so callers passing true must supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree built from this layout, provided the root is a LinearLayout and all twenty
   * ids occur among its descendants.
   */
  @NonNull
  public static ListItemExerciseSessionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // With twenty sequential checks, only the first absent id in this order is reported, even if
    // later ones are missing too.
    missingId: {
      id = R.id.btnReplace;
      // findChildViewById searches below the root; with duplicate ids among descendants, the first
      // match found is bound.
      ImageView btnReplace = ViewBindings.findChildViewById(rootView, id);
      if (btnReplace == null) {
        break missingId;
      }

      id = R.id.cardCardio;
      CardView cardCardio = ViewBindings.findChildViewById(rootView, id);
      if (cardCardio == null) {
        break missingId;
      }

      id = R.id.cardExercise;
      CardView cardExercise = ViewBindings.findChildViewById(rootView, id);
      if (cardExercise == null) {
        break missingId;
      }

      id = R.id.imageViewHolder;
      CardView imageViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHolder == null) {
        break missingId;
      }

      id = R.id.imageViewHolderCardio;
      CardView imageViewHolderCardio = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHolderCardio == null) {
        break missingId;
      }

      id = R.id.imgCardio;
      ImageView imgCardio = ViewBindings.findChildViewById(rootView, id);
      if (imgCardio == null) {
        break missingId;
      }

      id = R.id.imgExercise;
      ImageView imgExercise = ViewBindings.findChildViewById(rootView, id);
      if (imgExercise == null) {
        break missingId;
      }

      // The root itself serves as itemLayout; the cast fails with ClassCastException if the root
      // is another type.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.layoutCard;
      ConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layoutCardCardio;
      ConstraintLayout layoutCardCardio = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardCardio == null) {
        break missingId;
      }

      id = R.id.overlayCardioDone;
      FrameLayout overlayCardioDone = ViewBindings.findChildViewById(rootView, id);
      if (overlayCardioDone == null) {
        break missingId;
      }

      id = R.id.overlayExerciseDone;
      FrameLayout overlayExerciseDone = ViewBindings.findChildViewById(rootView, id);
      if (overlayExerciseDone == null) {
        break missingId;
      }

      id = R.id.tagDone;
      ImageView tagDone = ViewBindings.findChildViewById(rootView, id);
      if (tagDone == null) {
        break missingId;
      }

      id = R.id.tagDoneCardio;
      ImageView tagDoneCardio = ViewBindings.findChildViewById(rootView, id);
      if (tagDoneCardio == null) {
        break missingId;
      }

      id = R.id.txtDivider;
      TextView txtDivider = ViewBindings.findChildViewById(rootView, id);
      if (txtDivider == null) {
        break missingId;
      }

      id = R.id.txtDividerCardio;
      TextView txtDividerCardio = ViewBindings.findChildViewById(rootView, id);
      if (txtDividerCardio == null) {
        break missingId;
      }

      id = R.id.txtEmbodiment;
      TextView txtEmbodiment = ViewBindings.findChildViewById(rootView, id);
      if (txtEmbodiment == null) {
        break missingId;
      }

      id = R.id.txtEmbodimentCardio;
      TextView txtEmbodimentCardio = ViewBindings.findChildViewById(rootView, id);
      if (txtEmbodimentCardio == null) {
        break missingId;
      }

      id = R.id.txtExerciseNumber;
      TextView txtExerciseNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtExerciseNumber == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Final check: passing it means all twenty lookups found their views.
      id = R.id.txtNameCardio;
      TextView txtNameCardio = ViewBindings.findChildViewById(rootView, id);
      if (txtNameCardio == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Swapping two of the same type, such as txtName
      // and txtNameCardio, would still compile but bind the wrong views.
      return new ListItemExerciseSessionBinding((LinearLayout) rootView, btnReplace, cardCardio,
          cardExercise, imageViewHolder, imageViewHolderCardio, imgCardio, imgExercise, itemLayout,
          layoutCard, layoutCardCardio, overlayCardioDone, overlayExerciseDone, tagDone,
          tagDoneCardio, txtDivider, txtDividerCardio, txtEmbodiment, txtEmbodimentCardio,
          txtExerciseNumber, txtName, txtNameCardio);
    }
    // Resolves the id to its resource name: a missing tagDoneCardio yields a message ending in
    // <package>:id/tagDoneCardio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
