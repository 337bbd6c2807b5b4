/*
 * Binds the views of the session preview layout to typed fields, either by inflating the layout
 * first or by wrapping a view tree that already exists. Both inflate overloads lead into bind.
 * bind casts the root to FrameLayout, looks up the remaining required children by id, and builds
 * the holder only when every one is found. A missing child stops the lookups at once and raises a
 * NullPointerException naming that id, so callers get either a complete binding or an exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.ui.custom.ProgressView;
import com.ixvoro.fit.view.SessionView;

public final class ActivitySessionPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root view: bind casts the root instead of looking it up by id, so content
   * and getRoot() refer to one FrameLayout.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView imgEndurance;

  @NonNull
  public final LinearLayout layoutEndurance;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final SessionView sessionView;

  @NonNull
  public final TextView txtName;

  private ActivitySessionPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content, @NonNull ImageView imgEndurance,
      @NonNull LinearLayout layoutEndurance, @NonNull ProgressView progress,
      @NonNull SessionView sessionView, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.content = content;
    this.imgEndurance = imgEndurance;
    this.layoutEndurance = layoutEndurance;
    this.progress = progress;
    this.sessionView = sessionView;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot fixed at false lets the inflater take layout params
    // from the parent without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_session_preview, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any id is checked.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.imgEndurance;
      ImageView imgEndurance = ViewBindings.findChildViewById(rootView, id);
      if (imgEndurance == null) {
        break missingId;
      }

      id = R.id.layoutEndurance;
      LinearLayout layoutEndurance = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndurance == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sessionView;
      SessionView sessionView = ViewBindings.findChildViewById(rootView, id);
      if (sessionView == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ActivitySessionPreviewBinding((FrameLayout) rootView, content, imgEndurance,
          layoutEndurance, progress, sessionView, txtName);
    }
    // id still holds the id of the first lookup that returned null, so if imgEndurance and txtName
    // are both absent, only imgEndurance is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
