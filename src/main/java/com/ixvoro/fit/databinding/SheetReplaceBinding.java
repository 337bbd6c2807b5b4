/*
 * Gives typed access to the replace sheet: its root frame, the close and continue buttons, the
 * reason radio group and four reason radio buttons. Both inflate overloads hand the root to bind,
 * with the view either detached or added to a parent. bind resolves all seven children by id in
 * field order and throws a NullPointerException naming the first id it cannot find.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for sheet_replace: the reason radio group with its four options, and the close and
 * continue buttons.
 */
public final class SheetReplaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final RadioGroup reasonOptions;

  @NonNull
  public final RadioButton replaceDislike;

  @NonNull
  public final RadioButton replaceEasy;

  @NonNull
  public final RadioButton replaceHard;

  @NonNull
  public final RadioButton replaceMissingTool;

  private SheetReplaceBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull MaterialButton btnContinue, @NonNull RadioGroup reasonOptions,
      @NonNull RadioButton replaceDislike, @NonNull RadioButton replaceEasy,
      @NonNull RadioButton replaceHard, @NonNull RadioButton replaceMissingTool) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.reasonOptions = reasonOptions;
    this.replaceDislike = replaceDislike;
    this.replaceEasy = replaceEasy;
    this.replaceHard = replaceHard;
    this.replaceMissingTool = replaceMissingTool;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater does not apply the root's layout_ attributes from the XML,
    // so whoever adds the root later has to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root matching layout params. Attaching
    // is left to the addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_replace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetReplaceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss, so when several views are absent
    // only the earliest one in this order, btnClose through replace_missing_tool, is reported.
    missingId: {
      id = R.id.btnClose;
      // ViewBindings.findChildViewById searches the root's descendants but never the root itself,
      // so an id set on the root frame would not match here.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.reasonOptions;
      RadioGroup reasonOptions = ViewBindings.findChildViewById(rootView, id);
      if (reasonOptions == null) {
        break missingId;
      }

      id = R.id.replace_dislike;
      RadioButton replaceDislike = ViewBindings.findChildViewById(rootView, id);
      if (replaceDislike == null) {
        break missingId;
      }

      id = R.id.replace_easy;
      RadioButton replaceEasy = ViewBindings.findChildViewById(rootView, id);
      if (replaceEasy == null) {
        break missingId;
      }

      id = R.id.replace_hard;
      RadioButton replaceHard = ViewBindings.findChildViewById(rootView, id);
      if (replaceHard == null) {
        break missingId;
      }

      id = R.id.replace_missing_tool;
      RadioButton replaceMissingTool = ViewBindings.findChildViewById(rootView, id);
      if (replaceMissingTool == null) {
        break missingId;
      }

      return new SheetReplaceBinding((FrameLayout) rootView, btnClose, btnContinue, reasonOptions,
          replaceDislike, replaceEasy, replaceHard, replaceMissingTool);
    }
    // getResourceName gives the full package:type/entry form of the id, which makes a clearer
    // message than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
