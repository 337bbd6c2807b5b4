/*
 * Binds the view_method_explanation_intro layout, whose MethodExplanationIntro root holds two
 * image views and two text views. bind first casts the root, then requires the four children in a
 * fixed order and builds the binding only after every lookup succeeds. The inflate overloads only
 * create the view tree and hand its root to bind.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.method.MethodExplanationIntro;

public final class ViewMethodExplanationIntroBinding {
  @NonNull
  private final MethodExplanationIntro rootView;

  /**
   * Same object as rootView; bind fills both from one cast.
   */
  @NonNull
  public final MethodExplanationIntro constraintLayout;

  @NonNull
  public final ImageView icMethod;

  @NonNull
  public final ImageView iconOverlay;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ViewMethodExplanationIntroBinding(@NonNull MethodExplanationIntro rootView,
      @NonNull MethodExplanationIntro constraintLayout, @NonNull ImageView icMethod,
      @NonNull ImageView iconOverlay, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.icMethod = icMethod;
    this.iconOverlay = iconOverlay;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public MethodExplanationIntro getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMethodExplanationIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMethodExplanationIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, shapes the root's layout parameters, while the false flag keeps the
    // inflater from attaching, leaving that to addView below.
    View root = inflater.inflate(R.layout.view_method_explanation_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMethodExplanationIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because the cast comes first, bind on a view that is not a MethodExplanationIntro throws
    // ClassCastException before any id is checked; otherwise the first null among icMethod,
    // iconOverlay, subtitle and title ends the block.
    missingId: {
      MethodExplanationIntro constraintLayout = (MethodExplanationIntro) rootView;

      id = R.id.icMethod;
      ImageView icMethod = ViewBindings.findChildViewById(rootView, id);
      if (icMethod == null) {
        break missingId;
      }

      id = R.id.iconOverlay;
      ImageView iconOverlay = ViewBindings.findChildViewById(rootView, id);
      if (iconOverlay == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewMethodExplanationIntroBinding((MethodExplanationIntro) rootView,
          constraintLayout, icMethod, iconOverlay, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for a layout that lacks a required id, so it signals that this class and the layout
    // disagree, not that an argument was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
