/*
 * Binds a layout whose root is itself an EditSessionView, with no child lookups. bind casts the
 * root and stores it in both rootView and sessionView, so getRoot() and sessionView return the
 * same instance. bind cannot raise the missing-id error; it fails only on a null root or a root of
 * another class.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.plan.edit.session.EditSessionView;

public final class ViewEditSessionBinding implements ViewBinding {
  @NonNull
  private final EditSessionView rootView;

  @NonNull
  public final EditSessionView sessionView;

  private ViewEditSessionBinding(@NonNull EditSessionView rootView,
      @NonNull EditSessionView sessionView) {
    this.rootView = rootView;
    this.sessionView = sessionView;
  }

  @Override
  @NonNull
  public EditSessionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_edit_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditSessionBinding bind(@NonNull View rootView) {
    // There are no child ids to verify, so this explicit null test on the root is the only
    // validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    EditSessionView sessionView = (EditSessionView) rootView;

    return new ViewEditSessionBinding((EditSessionView) rootView, sessionView);
  }
}
