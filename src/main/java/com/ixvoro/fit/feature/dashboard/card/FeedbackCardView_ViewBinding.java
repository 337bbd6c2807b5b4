/*
 * Wires a feedback card by binding its title, subtitle, action button and rating row into the
 * card's fields. Taps on the button go to onClickSendEmail, and taps on the five rating images go
 * to onClickRating with the tapped image. Those five images are also collected into one list. Each
 * clicked view is kept in a field of this binding so unbind can detach its listener after clearing
 * the card's fields.
 */
package com.ixvoro.fit.feature.dashboard.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.google.android.material.button.MaterialButton;

public final class FeedbackCardView_ViewBinding implements Unbinder {
  private FeedbackCardView target;

  /**
   * These raw views received click listeners and are kept only so unbind can remove those
   * listeners.
   */
  private View btnActionView;

  private View rating1View;

  private View rating2View;

  private View rating3View;

  private View rating4View;

  private View rating5View;

  public FeedbackCardView_ViewBinding(FeedbackCardView target) {
    this(target, target);
  }

  public FeedbackCardView_ViewBinding(final FeedbackCardView target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSubtitle = Utils.findRequiredViewAsType(source, R.id.txtSubtitle, "field 'txtSubtitle'", TextView.class);
    // The button is both a field and a click target, so it is looked up once as a plain View and
    // then cast, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'onClickSendEmail'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", MaterialButton.class);
    btnActionView = view;
    // DebouncingOnClickListener ignores further clicks until the previous one has been handled on
    // the main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendEmail();
      }
    });
    target.layoutRating = Utils.findRequiredViewAsType(source, R.id.layoutRating, "field 'layoutRating'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rating1, "method 'onClickRating'");
    rating1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam hands the tapped view to onClickRating as an ImageView and throws if it is
        // another type. The handler receives the view itself, not a position number.
        target.onClickRating(Utils.castParam(p0, "doClick", 0, "onClickRating", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rating2, "method 'onClickRating'");
    rating2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRating(Utils.castParam(p0, "doClick", 0, "onClickRating", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rating3, "method 'onClickRating'");
    rating3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRating(Utils.castParam(p0, "doClick", 0, "onClickRating", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rating4, "method 'onClickRating'");
    rating4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRating(Utils.castParam(p0, "doClick", 0, "onClickRating", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rating5, "method 'onClickRating'");
    rating5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRating(Utils.castParam(p0, "doClick", 0, "onClickRating", 0, ImageView.class));
      }
    });
    // The same five rating views are looked up again for the list, in order from rating1 to
    // rating5, so ratingViews.get(0) is rating1. Each lookup is required and never yields null, so
    // the list always has five entries.
    target.ratingViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.rating1, "field 'ratingViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rating2, "field 'ratingViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rating3, "field 'ratingViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rating4, "field 'ratingViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.rating5, "field 'ratingViews'", ImageView.class));
  }

  @Override
  public void unbind() {
    FeedbackCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtSubtitle = null;
    target.btnAction = null;
    target.layoutRating = null;
    target.ratingViews = null;

    // The raw view fields still point to the views after the card's fields are nulled, so the
    // listeners can be removed at this point.
    btnActionView.setOnClickListener(null);
    btnActionView = null;
    rating1View.setOnClickListener(null);
    rating1View = null;
    rating2View.setOnClickListener(null);
    rating2View = null;
    rating3View.setOnClickListener(null);
    rating3View = null;
    rating4View.setOnClickListener(null);
    rating4View = null;
    rating5View.setOnClickListener(null);
    rating5View = null;
  }
}
