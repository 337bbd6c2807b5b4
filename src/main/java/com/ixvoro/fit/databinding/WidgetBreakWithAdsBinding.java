/*
 * Binds the ad-bearing variant of the break widget card from R.layout.widget_break_with_ads,
 * exposing three guidelines, the ad area, left and right progress areas, and three text views.
 * bind reuses the root CardView as breakTimerContent and then searches nine children one by one,
 * in the order the fields are declared. The first child not found ends the search and becomes the
 * subject of the thrown NullPointerException. A returned binding therefore has all eleven
 * references set.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;

public final class WidgetBreakWithAdsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView breakTimerContent;

  @NonNull
  public final Guideline guideProgressAd;

  @NonNull
  public final Guideline guideProgressLeft;

  @NonNull
  public final Guideline guideProgressRight;

  @NonNull
  public final ConstraintLayout layoutAd;

  @NonNull
  public final ConstraintLayout layoutLeftProgress;

  @NonNull
  public final ConstraintLayout layoutRightProgress;

  @NonNull
  public final TextView lblAds;

  @NonNull
  public final TextView lblBreak;

  @NonNull
  public final TextView txtBreak;

  private WidgetBreakWithAdsBinding(@NonNull CardView rootView,
      @NonNull CardView breakTimerContent, @NonNull Guideline guideProgressAd,
      @NonNull Guideline guideProgressLeft, @NonNull Guideline guideProgressRight,
      @NonNull ConstraintLayout layoutAd, @NonNull ConstraintLayout layoutLeftProgress,
      @NonNull ConstraintLayout layoutRightProgress, @NonNull TextView lblAds,
      @NonNull TextView lblBreak, @NonNull TextView txtBreak) {
    this.rootView = rootView;
    this.breakTimerContent = breakTimerContent;
    this.guideProgressAd = guideProgressAd;
    this.guideProgressLeft = guideProgressLeft;
    this.guideProgressRight = guideProgressRight;
    this.layoutAd = layoutAd;
    this.layoutLeftProgress = layoutLeftProgress;
    this.layoutRightProgress = layoutRightProgress;
    this.lblAds = lblAds;
    this.lblBreak = lblBreak;
    this.txtBreak = txtBreak;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBreakWithAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBreakWithAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout parameters only; when attachToParent is true the view is added
    // explicitly below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.widget_break_with_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBreakWithAdsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    CardView breakTimerContent = (CardView) rootView;

    // breakTimerContent was cast before this block, so a root that is not a CardView throws
    // ClassCastException before any of the nine lookups.
    int id;
    missingId: {
      // Each of the nine steps assigns id first, so on a break id is left pointing at that child;
      // for example, a layout with all three guidelines but no layoutAd reports layoutAd's
      // resource name and skips the five later lookups.
      id = R.id.guideProgressAd;
      Guideline guideProgressAd = ViewBindings.findChildViewById(rootView, id);
      if (guideProgressAd == null) {
        break missingId;
      }

      id = R.id.guideProgressLeft;
      Guideline guideProgressLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideProgressLeft == null) {
        break missingId;
      }

      id = R.id.guideProgressRight;
      Guideline guideProgressRight = ViewBindings.findChildViewById(rootView, id);
      if (guideProgressRight == null) {
        break missingId;
      }

      id = R.id.layoutAd;
      ConstraintLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layoutLeftProgress;
      ConstraintLayout layoutLeftProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftProgress == null) {
        break missingId;
      }

      id = R.id.layoutRightProgress;
      ConstraintLayout layoutRightProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightProgress == null) {
        break missingId;
      }

      id = R.id.lblAds;
      TextView lblAds = ViewBindings.findChildViewById(rootView, id);
      if (lblAds == null) {
        break missingId;
      }

      id = R.id.lblBreak;
      TextView lblBreak = ViewBindings.findChildViewById(rootView, id);
      if (lblBreak == null) {
        break missingId;
      }

      id = R.id.txtBreak;
      TextView txtBreak = ViewBindings.findChildViewById(rootView, id);
      if (txtBreak == null) {
        break missingId;
      }

      // The root appears twice in this call, as the private rootView returned by getRoot and as
      // the public breakTimerContent, both the same CardView.
      return new WidgetBreakWithAdsBinding((CardView) rootView, breakTimerContent, guideProgressAd,
          guideProgressLeft, guideProgressRight, layoutAd, layoutLeftProgress, layoutRightProgress,
          lblAds, lblBreak, txtBreak);
    }
    // This is reachable only by a break, so id here always holds the resource id from one of the
    // lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
