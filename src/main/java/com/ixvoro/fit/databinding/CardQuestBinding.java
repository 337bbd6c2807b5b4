/*
 * Holds direct references to the views of the card_quest layout, so callers can reach them without
 * repeated lookups. Every instance comes from bind, either called on an existing view or reached
 * through an inflate method that builds the tree first and then passes its root to bind. bind
 * casts the root to QuestCardView. It then resolves, by ID, eight numbered icons, a
 * ConstraintLayout, a NestedScrollView and eight numbered text views, and stops at the first one
 * it cannot find. After construction every reference is final and the binding does no further
 * work.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.dashboard.card.QuestCardView;

public final class CardQuestBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as QuestCardView so callers need no cast; bind passes the same cast
   * root for this field and for cardQuest, so both refer to one object.
   */
  @NonNull
  private final QuestCardView rootView;

  @NonNull
  public final QuestCardView cardQuest;

  /**
   * The icQuest and txtQuest fields run from 0 to 7, and bind requires all sixteen, so a layout
   * missing any one of them fails with an exception instead of leaving that field null.
   */
  @NonNull
  public final ImageView icQuest0;

  @NonNull
  public final ImageView icQuest1;

  @NonNull
  public final ImageView icQuest2;

  @NonNull
  public final ImageView icQuest3;

  @NonNull
  public final ImageView icQuest4;

  @NonNull
  public final ImageView icQuest5;

  @NonNull
  public final ImageView icQuest6;

  @NonNull
  public final ImageView icQuest7;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final NestedScrollView questScrollView;

  @NonNull
  public final TextView txtQuest0;

  @NonNull
  public final TextView txtQuest1;

  @NonNull
  public final TextView txtQuest2;

  @NonNull
  public final TextView txtQuest3;

  @NonNull
  public final TextView txtQuest4;

  @NonNull
  public final TextView txtQuest5;

  @NonNull
  public final TextView txtQuest6;

  @NonNull
  public final TextView txtQuest7;

  /**
   * Private, so the only way to get a binding is through bind, which has already checked that none
   * of these arguments is null.
   */
  private CardQuestBinding(@NonNull QuestCardView rootView, @NonNull QuestCardView cardQuest,
      @NonNull ImageView icQuest0, @NonNull ImageView icQuest1, @NonNull ImageView icQuest2,
      @NonNull ImageView icQuest3, @NonNull ImageView icQuest4, @NonNull ImageView icQuest5,
      @NonNull ImageView icQuest6, @NonNull ImageView icQuest7,
      @NonNull ConstraintLayout layoutCard, @NonNull NestedScrollView questScrollView,
      @NonNull TextView txtQuest0, @NonNull TextView txtQuest1, @NonNull TextView txtQuest2,
      @NonNull TextView txtQuest3, @NonNull TextView txtQuest4, @NonNull TextView txtQuest5,
      @NonNull TextView txtQuest6, @NonNull TextView txtQuest7) {
    this.rootView = rootView;
    this.cardQuest = cardQuest;
    this.icQuest0 = icQuest0;
    this.icQuest1 = icQuest1;
    this.icQuest2 = icQuest2;
    this.icQuest3 = icQuest3;
    this.icQuest4 = icQuest4;
    this.icQuest5 = icQuest5;
    this.icQuest6 = icQuest6;
    this.icQuest7 = icQuest7;
    this.layoutCard = layoutCard;
    this.questScrollView = questScrollView;
    this.txtQuest0 = txtQuest0;
    this.txtQuest1 = txtQuest1;
    this.txtQuest2 = txtQuest2;
    this.txtQuest3 = txtQuest3;
    this.txtQuest4 = txtQuest4;
    this.txtQuest5 = txtQuest5;
    this.txtQuest6 = txtQuest6;
    this.txtQuest7 = txtQuest7;
  }

  @Override
  @NonNull
  public QuestCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes that need a parent's layout params
   * are not applied until the card is added somewhere.
   */
  @NonNull
  public static CardQuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; passing false makes inflate return the card
    // root itself rather than the parent, which is what bind needs. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.card_quest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardQuestBinding bind(@NonNull View rootView) {
    // The cast runs before the labeled block, so a root of another type fails at once with
    // ClassCastException rather than with a missing-ID message.
    QuestCardView cardQuest = (QuestCardView) rootView;
    // Assigned just before each lookup, so after any break it still names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this block, and the return inside it runs only when all
    // eighteen lookups succeed, so the code after the block is the failure path.
    missingId: {
      id = R.id.icQuest0;
      // findChildViewById searches the views below rootView, not rootView itself, which is why the
      // card root is taken by a cast instead of a lookup.
      ImageView icQuest0 = ViewBindings.findChildViewById(rootView, id);
      if (icQuest0 == null) {
        break missingId;
      }

      id = R.id.icQuest1;
      ImageView icQuest1 = ViewBindings.findChildViewById(rootView, id);
      if (icQuest1 == null) {
        break missingId;
      }

      id = R.id.icQuest2;
      ImageView icQuest2 = ViewBindings.findChildViewById(rootView, id);
      if (icQuest2 == null) {
        break missingId;
      }

      id = R.id.icQuest3;
      ImageView icQuest3 = ViewBindings.findChildViewById(rootView, id);
      if (icQuest3 == null) {
        break missingId;
      }

      id = R.id.icQuest4;
      ImageView icQuest4 = ViewBindings.findChildViewById(rootView, id);
      if (icQuest4 == null) {
        break missingId;
      }

      id = R.id.icQuest5;
      ImageView icQuest5 = ViewBindings.findChildViewById(rootView, id);
      if (icQuest5 == null) {
        break missingId;
      }

      id = R.id.icQuest6;
      ImageView icQuest6 = ViewBindings.findChildViewById(rootView, id);
      if (icQuest6 == null) {
        break missingId;
      }

      id = R.id.icQuest7;
      ImageView icQuest7 = ViewBindings.findChildViewById(rootView, id);
      if (icQuest7 == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      ConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.questScrollView;
      NestedScrollView questScrollView = ViewBindings.findChildViewById(rootView, id);
      if (questScrollView == null) {
        break missingId;
      }

      id = R.id.txtQuest0;
      TextView txtQuest0 = ViewBindings.findChildViewById(rootView, id);
      if (txtQuest0 == null) {
        break missingId;
      }

      id = R.id.txtQuest1;
      TextView txtQuest1 = ViewBindings.findChildViewById(rootView, id);
      if (txtQuest1 == null) {
        break missingId;
      }

      id = R.id.txtQuest2;
      TextView txtQuest2 = ViewBindings.findChildViewById(rootView, id);
      if (txtQuest2 == null) {
        break missingId;
      }

      id = R.id.txtQuest3;
      TextView txtQuest3 = ViewBindings.findChildViewById(rootView, id);
      if (txtQuest3 == null) {
        break missingId;
      }

      id = R.id.txtQuest4;
      TextView txtQuest4 = ViewBindings.findChildViewById(rootView, id);
      if (txtQuest4 == null) {
        break missingId;
      }

      id = R.id.txtQuest5;
      TextView txtQuest5 = ViewBindings.findChildViewById(rootView, id);
      if (txtQuest5 == null) {
        break missingId;
      }

      id = R.id.txtQuest6;
      TextView txtQuest6 = ViewBindings.findChildViewById(rootView, id);
      if (txtQuest6 == null) {
        break missingId;
      }

      id = R.id.txtQuest7;
      TextView txtQuest7 = ViewBindings.findChildViewById(rootView, id);
      if (txtQuest7 == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; it is the same object already held in
      // cardQuest.
      return new CardQuestBinding((QuestCardView) rootView, cardQuest, icQuest0, icQuest1, icQuest2,
          icQuest3, icQuest4, icQuest5, icQuest6, icQuest7, layoutCard, questScrollView, txtQuest0,
          txtQuest1, txtQuest2, txtQuest3, txtQuest4, txtQuest5, txtQuest6, txtQuest7);
    }
    // Reached only through a break. For example, if txtQuest3 is absent, the first twelve lookups
    // pass, id still holds R.id.txtQuest3, and getResourceName turns it into a
    // package:id/txtQuest3 style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partly filled binding means every public field of a
    // returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
