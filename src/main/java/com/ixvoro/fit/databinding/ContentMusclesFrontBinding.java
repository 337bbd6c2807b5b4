/*
 * Binds six front-view muscle images. inflate adds the layout's views directly into a required
 * parent and then binds that parent, so getRoot returns the caller's container. bind checks each
 * image id in a fixed order and throws on the first one it cannot find, naming it by resource
 * name.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;

public final class ContentMusclesFrontBinding implements ViewBinding {
  /**
   * When built through inflate, this is the caller's parent, so it can hold views beyond the six
   * bound here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgAbs;

  @NonNull
  public final ImageView imgBiceps;

  @NonNull
  public final ImageView imgBodyFront;

  @NonNull
  public final ImageView imgChest;

  @NonNull
  public final ImageView imgQuads;

  @NonNull
  public final ImageView imgShoulders;

  private ContentMusclesFrontBinding(@NonNull View rootView, @NonNull ImageView imgAbs,
      @NonNull ImageView imgBiceps, @NonNull ImageView imgBodyFront, @NonNull ImageView imgChest,
      @NonNull ImageView imgQuads, @NonNull ImageView imgShoulders) {
    this.rootView = rootView;
    this.imgAbs = imgAbs;
    this.imgBiceps = imgBiceps;
    this.imgBodyFront = imgBodyFront;
    this.imgChest = imgChest;
    this.imgQuads = imgQuads;
    this.imgShoulders = imgShoulders;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Always attaches to parent; callers cannot inflate this layout detached.
   */
  @NonNull
  public static ContentMusclesFrontBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time despite @NonNull, so a null parent fails here rather than inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.content_muscles_front, parent);
    // Looks up children under parent rather than under a newly inflated root. Any existing child
    // with one of these ids could be picked before the newly added view.
    return bind(parent);
  }

  @NonNull
  public static ContentMusclesFrontBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgAbs;
      ImageView imgAbs = ViewBindings.findChildViewById(rootView, id);
      if (imgAbs == null) {
        break missingId;
      }

      id = R.id.imgBiceps;
      ImageView imgBiceps = ViewBindings.findChildViewById(rootView, id);
      if (imgBiceps == null) {
        break missingId;
      }

      id = R.id.imgBodyFront;
      ImageView imgBodyFront = ViewBindings.findChildViewById(rootView, id);
      if (imgBodyFront == null) {
        break missingId;
      }

      id = R.id.imgChest;
      ImageView imgChest = ViewBindings.findChildViewById(rootView, id);
      if (imgChest == null) {
        break missingId;
      }

      id = R.id.imgQuads;
      ImageView imgQuads = ViewBindings.findChildViewById(rootView, id);
      if (imgQuads == null) {
        break missingId;
      }

      id = R.id.imgShoulders;
      ImageView imgShoulders = ViewBindings.findChildViewById(rootView, id);
      if (imgShoulders == null) {
        break missingId;
      }

      return new ContentMusclesFrontBinding(rootView, imgAbs, imgBiceps, imgBodyFront, imgChest,
          imgQuads, imgShoulders);
    }
    // With imgAbs through imgChest found but imgQuads missing, id holds R.id.imgQuads, and
    // imgShoulders is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
