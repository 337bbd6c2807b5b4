/*
 * Binds the views of the activity_data_protection layout, whose root is a ConstraintLayout.
 * Instances come only from bind, called directly or through inflate, and exist only when every id
 * lookup under the root has succeeded, so no public field is ever null. A missing child makes bind
 * throw, with a message naming the first absent id in field-name order.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityDataProtectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialButton btnShow;

  @NonNull
  public final CheckBox chkDataProtection;

  @NonNull
  public final CheckBox chkDataUsage;

  /**
   * This is the root itself, cast in bind rather than found by id; getRoot returns the same
   * object.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ScrollView scrollView;

  private ActivityDataProtectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull MaterialButton btnShow,
      @NonNull CheckBox chkDataProtection, @NonNull CheckBox chkDataUsage,
      @NonNull ConstraintLayout layoutContent, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnShow = btnShow;
    this.chkDataProtection = chkDataProtection;
    this.chkDataUsage = chkDataUsage;
    this.layoutContent = layoutContent;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, the call fails at addView with
   * NullPointerException. Otherwise the parent only supplies layout parameters during inflation:
   * attachToRoot is passed as false, so inflate returns the layout root that bind needs.
   */
  @NonNull
  public static ActivityDataProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_data_protection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataProtectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnShow;
      MaterialButton btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.chkDataProtection;
      CheckBox chkDataProtection = ViewBindings.findChildViewById(rootView, id);
      if (chkDataProtection == null) {
        break missingId;
      }

      id = R.id.chkDataUsage;
      CheckBox chkDataUsage = ViewBindings.findChildViewById(rootView, id);
      if (chkDataUsage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this happens after the
      // four earlier lookups have succeeded.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root is cast again for the private
      // field.
      return new ActivityDataProtectionBinding((ConstraintLayout) rootView, btnDone, btnShow,
          chkDataProtection, chkDataUsage, layoutContent, scrollView);
    }
    // id still holds the lookup that failed, so a layout without chkDataUsage produces a message
    // ending in com.ixvoro.fit:id/chkDataUsage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
