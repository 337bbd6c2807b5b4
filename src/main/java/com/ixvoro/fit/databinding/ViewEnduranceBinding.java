/*
 * Binds the endurance layout to an ImageView, a name TextView and its ScrollView root, which is
 * also exposed as statisticView. inflate builds R.layout.view_endurance and passes its root to
 * bind. bind looks up the two children by id and takes statisticView from the root itself. A
 * missing child raises a NullPointerException naming its id.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;

public final class ViewEnduranceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgEndurance;

  /**
   * bind assigns this field from the root, so it is the same ScrollView that getRoot() returns.
   */
  @NonNull
  public final ScrollView statisticView;

  @NonNull
  public final TextView txtName;

  private ViewEnduranceBinding(@NonNull ScrollView rootView, @NonNull ImageView imgEndurance,
      @NonNull ScrollView statisticView, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgEndurance = imgEndurance;
    this.statisticView = statisticView;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnduranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnduranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_endurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnduranceBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.imgEndurance;
      ImageView imgEndurance = ViewBindings.findChildViewById(rootView, id);
      if (imgEndurance == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A root of the wrong type therefore throws
      // ClassCastException only after imgEndurance has been found, while a missing imgEndurance is
      // reported before the cast runs.
      ScrollView statisticView = (ScrollView) rootView;

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ViewEnduranceBinding((ScrollView) rootView, imgEndurance, statisticView, txtName);
    }
    // id is left at the lookup that failed, either imgEndurance or txtName, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
