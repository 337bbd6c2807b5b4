/*
 * Holds typed references to the dashboard card layout, whose root is a DashboardCardView, covering
 * its image, inner layout, subtitle and title. Both inflate overloads inflate the layout and then
 * call bind, which casts the root and looks up the four children in order. The holder is returned
 * only when every child is found; the first gap ends the search in a NullPointerException naming
 * that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.dashboard.card.DashboardCardView;

public final class CardDashboardBinding implements ViewBinding {
  @NonNull
  private final DashboardCardView rootView;

  @NonNull
  public final DashboardCardView cardDashboard;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private CardDashboardBinding(@NonNull DashboardCardView rootView,
      @NonNull DashboardCardView cardDashboard, @NonNull ImageView imageView,
      @NonNull ConstraintLayout layoutCard, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardDashboard = cardDashboard;
    this.imageView = imageView;
    this.layoutCard = layoutCard;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  /**
   * Narrows the ViewBinding return type to DashboardCardView, so callers reach card methods
   * without casting.
   */
  @Override
  @NonNull
  public DashboardCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding by hand keeps attachment under the caller's flag while
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.card_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDashboardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path below; id is reassigned
    // before each search, so after a break it names the view that was not found.
    missingId: {
      DashboardCardView cardDashboard = (DashboardCardView) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      ConstraintLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new CardDashboardBinding((DashboardCardView) rootView, cardDashboard, imageView,
          layoutCard, txtSubtitle, txtTitle);
    }
    // Builds the message from the resource name of the id that failed; a child view that is
    // present but has the wrong type is not caught here and fails at the assignment with a
    // ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
