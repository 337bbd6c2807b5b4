/*
 * Looks up three required views in an AdInfoPageView's own hierarchy and assigns them to its
 * fields, without attaching any listeners, so clicks on btnRemoveAds are not handled here. unbind
 * nulls those three fields and throws if the binding has already been cleared.
 */
package com.ixvoro.fit.feature.workout.detailed.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.google.android.material.button.MaterialButton;

public final class AdInfoPageView_ViewBinding implements Unbinder {
  private AdInfoPageView target;

  public AdInfoPageView_ViewBinding(AdInfoPageView target) {
    // The page view acts as its own source, so the three ids must be children of this view.
    this(target, target);
  }

  public AdInfoPageView_ViewBinding(AdInfoPageView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txtInfo, "field 'txtInfo'", TextView.class);
    // The remove-ads button is bound only as a typed field, so any click handling for it has to be
    // set up by the view itself.
    target.btnRemoveAds = Utils.findRequiredViewAsType(source, R.id.btnRemoveAds, "field 'btnRemoveAds'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    AdInfoPageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail fast instead of nulling the
    // fields twice.
    this.target = null;

    target.imageView = null;
    target.txtInfo = null;
    target.btnRemoveAds = null;
  }
}
