/*
 * Binds seven back-view muscle images. Unlike the card bindings, it inflates straight into a
 * required parent and binds that parent, so the root is the caller's container typed as View. bind
 * looks up each image by id in a fixed order. It returns a binding only when all seven are found,
 * and otherwise throws naming the first id it could not find.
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

public final class ContentMusclesBackBinding implements ViewBinding {
  /**
   * The parent container, not a view created by this layout, when the binding comes from inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgBodyBack;

  @NonNull
  public final ImageView imgCalves;

  @NonNull
  public final ImageView imgGlutes;

  @NonNull
  public final ImageView imgHamstrings;

  @NonNull
  public final ImageView imgLowerBack;

  @NonNull
  public final ImageView imgTriceps;

  @NonNull
  public final ImageView imgUpperBack;

  private ContentMusclesBackBinding(@NonNull View rootView, @NonNull ImageView imgBodyBack,
      @NonNull ImageView imgCalves, @NonNull ImageView imgGlutes, @NonNull ImageView imgHamstrings,
      @NonNull ImageView imgLowerBack, @NonNull ImageView imgTriceps,
      @NonNull ImageView imgUpperBack) {
    this.rootView = rootView;
    this.imgBodyBack = imgBodyBack;
    this.imgCalves = imgCalves;
    this.imgGlutes = imgGlutes;
    this.imgHamstrings = imgHamstrings;
    this.imgLowerBack = imgLowerBack;
    this.imgTriceps = imgTriceps;
    this.imgUpperBack = imgUpperBack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload. The layout's views always join parent, so there is no variant
   * without a parent and no attach flag.
   */
  @NonNull
  public static ContentMusclesBackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Despite the annotation, a null parent is checked at run time and fails fast with a
    // NullPointerException whose message is "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches the inflated views to parent. Its return value is not needed,
    // because the lookups run on parent.
    inflater.inflate(R.layout.content_muscles_back, parent);
    // Binding parent means the search also covers children parent already had. If one of them
    // shares an id, findChildViewById can return the first match in child order instead of the new
    // view.
    return bind(parent);
  }

  @NonNull
  public static ContentMusclesBackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgBodyBack;
      ImageView imgBodyBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBodyBack == null) {
        break missingId;
      }

      id = R.id.imgCalves;
      ImageView imgCalves = ViewBindings.findChildViewById(rootView, id);
      if (imgCalves == null) {
        break missingId;
      }

      id = R.id.imgGlutes;
      ImageView imgGlutes = ViewBindings.findChildViewById(rootView, id);
      if (imgGlutes == null) {
        break missingId;
      }

      id = R.id.imgHamstrings;
      ImageView imgHamstrings = ViewBindings.findChildViewById(rootView, id);
      if (imgHamstrings == null) {
        break missingId;
      }

      id = R.id.imgLowerBack;
      ImageView imgLowerBack = ViewBindings.findChildViewById(rootView, id);
      if (imgLowerBack == null) {
        break missingId;
      }

      id = R.id.imgTriceps;
      ImageView imgTriceps = ViewBindings.findChildViewById(rootView, id);
      if (imgTriceps == null) {
        break missingId;
      }

      id = R.id.imgUpperBack;
      ImageView imgUpperBack = ViewBindings.findChildViewById(rootView, id);
      if (imgUpperBack == null) {
        break missingId;
      }

      return new ContentMusclesBackBinding(rootView, imgBodyBack, imgCalves, imgGlutes,
          imgHamstrings, imgLowerBack, imgTriceps, imgUpperBack);
    }
    // If imgBodyBack and imgCalves are found but imgGlutes is missing, the message names
    // imgGlutes. The remaining four ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
