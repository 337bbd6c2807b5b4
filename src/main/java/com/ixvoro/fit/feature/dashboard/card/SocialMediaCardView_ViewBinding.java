/*
 * Binds the Facebook and Instagram indicator images of a social media card and routes taps on the
 * two buttons to onClickFacebook and onClickInstagram. The buttons are not fields of the card;
 * they are held here only so unbind can remove their listeners.
 */
package com.ixvoro.fit.feature.dashboard.card;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

public final class SocialMediaCardView_ViewBinding implements Unbinder {
  private SocialMediaCardView target;

  private View btnFacebookView;

  private View btnInstagramView;

  public SocialMediaCardView_ViewBinding(SocialMediaCardView target) {
    this(target, target);
  }

  public SocialMediaCardView_ViewBinding(final SocialMediaCardView target, View source) {
    this.target = target;

    View view;
    target.indicatorFacebook = Utils.findRequiredViewAsType(source, R.id.indicatorFacebook, "field 'indicatorFacebook'", ImageView.class);
    target.indicatorInstagram = Utils.findRequiredViewAsType(source, R.id.indicatorInstagram, "field 'indicatorInstagram'", ImageView.class);
    // The message names only the method, because this view is bound for its click and never
    // assigned to a card field.
    view = Utils.findRequiredView(source, R.id.btnFacebook, "method 'onClickFacebook'");
    btnFacebookView = view;
    // Debounced, so a quick double tap calls onClickFacebook once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInstagram, "method 'onClickInstagram'");
    btnInstagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInstagram();
      }
    });
  }

  @Override
  public void unbind() {
    SocialMediaCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicatorFacebook = null;
    target.indicatorInstagram = null;

    // Detaching the listeners stops later taps from calling into the card after it is unbound.
    btnFacebookView.setOnClickListener(null);
    btnFacebookView = null;
    btnInstagramView.setOnClickListener(null);
    btnInstagramView = null;
  }
}
