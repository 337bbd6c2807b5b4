/*
 * Finds six buttons under the given root and routes each click to the matching handler of
 * AboutUsActivity. The views are kept in fields so that unbind can remove every listener and drop
 * the references. After unbind the binding cannot be used again.
 */
package com.ixvoro.fit.feature.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

/**
 * Binds the six link and share clicks of AboutUsActivity.
 */
public final class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  private View btnFacebookView;

  private View btnInstagramView;

  private View btnHomepageView;

  private View btnShareView;

  private View btnAGBView;

  private View btnDataProtectionView;

  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // Without a root, the activity's window decor view is searched, so setContentView must have
    // run before this.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout, so all six buttons are required;
    // the error message names the handler that button would have called.
    view = Utils.findRequiredView(source, R.id.btnFacebook, "method 'onFacebookClick'");
    btnFacebookView = view;
    // Debouncing ignores a click that arrives before its re-enable, posted to the main thread, has
    // run, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInstagram, "method 'onInstagramClick'");
    btnInstagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstagramClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHomepage, "method 'onHomepageClick'");
    btnHomepageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomepageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'onShareClick'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAGB, "method 'onAGBClick'");
    btnAGBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAGBClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDataProtection, "method 'onDataProtectionClick'");
    btnDataProtectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDataProtectionClick();
      }
    });
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed before the fields are cleared, so the views no longer point back to
    // the activity.
    btnFacebookView.setOnClickListener(null);
    btnFacebookView = null;
    btnInstagramView.setOnClickListener(null);
    btnInstagramView = null;
    btnHomepageView.setOnClickListener(null);
    btnHomepageView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnAGBView.setOnClickListener(null);
    btnAGBView = null;
    btnDataProtectionView.setOnClickListener(null);
    btnDataProtectionView = null;
  }
}
