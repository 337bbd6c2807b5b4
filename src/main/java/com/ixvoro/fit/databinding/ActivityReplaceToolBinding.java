/*
 * Binds the replace-tool screen's views. inflate builds R.layout.activity_replace_tool, and bind
 * looks up five children by ID under a NestedScrollView root. If a child is absent, bind throws a
 * NullPointerException that names the first one missing. layoutContent here is a ConstraintLayout
 * found by ID inside the scroll view, not the root itself.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.ui.custom.ProgressView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityReplaceToolBinding implements ViewBinding {
  /**
   * The scrolling root that getRoot returns; it is a different object from layoutContent.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FloatingActionButton btnConfirm;

  /**
   * Looked up by ID, so it is null-checked like the other children instead of being a cast of the
   * root.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final RecyclerView toolList;

  @NonNull
  public final TextView txtMissing;

  private ActivityReplaceToolBinding(@NonNull NestedScrollView rootView,
      @NonNull FloatingActionButton btnConfirm, @NonNull ConstraintLayout layoutContent,
      @NonNull ProgressView progress, @NonNull RecyclerView toolList,
      @NonNull TextView txtMissing) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.layoutContent = layoutContent;
    this.progress = progress;
    this.toolList = toolList;
    this.txtMissing = txtMissing;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplaceToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplaceToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_replace_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplaceToolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out with id still set to the ID searched, so the error names the
    // first missing view in the order btnConfirm, layoutContent, progress, toolList, txtMissing.
    missingId: {
      id = R.id.btnConfirm;
      FloatingActionButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolList;
      RecyclerView toolList = ViewBindings.findChildViewById(rootView, id);
      if (toolList == null) {
        break missingId;
      }

      id = R.id.txtMissing;
      TextView txtMissing = ViewBindings.findChildViewById(rootView, id);
      if (txtMissing == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, after every lookup has succeeded; a root
      // of another type fails with ClassCastException at this point.
      return new ActivityReplaceToolBinding((NestedScrollView) rootView, btnConfirm, layoutContent,
          progress, toolList, txtMissing);
    }
    // Runs only after a break; it turns the ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
