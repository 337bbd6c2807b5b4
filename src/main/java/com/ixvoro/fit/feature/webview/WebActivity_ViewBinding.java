/*
 * Wires a web page screen: the constructor fills the web view, back button, title and action bar
 * fields on the activity and routes debounced back-button clicks to onClickBack, and unbind
 * reverses both steps. All four views are required, so a missing id or a wrong type stops
 * construction with an exception naming the field.
 */
package com.ixvoro.fit.feature.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;

public final class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View btnBackView;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The back button is looked up once and used twice, cast into the btnBack field and given the
    // click listener, so the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClickBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.btnBack = null;
    target.txtTitle = null;
    target.actionBar = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
