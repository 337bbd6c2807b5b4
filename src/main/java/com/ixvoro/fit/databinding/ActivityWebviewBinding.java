/*
 * Binds the web-view screen's layout, a ConstraintLayout root holding an action bar, back button,
 * title and WebView. inflate creates the tree and bind finds each required child below the root,
 * using the root itself as layoutContent, throwing with the first missing id.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so the view with this id must be a FrameLayout or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final WebView webView;

  private ActivityWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout layoutContent, @NonNull TextView txtTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnBack = btnBack;
    this.layoutContent = layoutContent;
    this.txtTitle = txtTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout's own root since attachToRoot is false; parent, if non-null,
    // only supplies layout params unless attachToParent adds the root to it.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.actionBar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The root doubles as layoutContent via cast; there is no lookup, so id still holds
      // R.id.btnBack at this point until the next lookup overwrites it.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView and layoutContent receive the same object, cast twice.
      return new ActivityWebviewBinding((ConstraintLayout) rootView, actionBar, btnBack,
          layoutContent, txtTitle, webView);
    }
    // Reached only when one of the four lookups found nothing; getResourceName gives a name like
    // com.ixvoro.fit:id/webView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
