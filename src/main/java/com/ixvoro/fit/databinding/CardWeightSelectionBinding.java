/*
 * Holds references to the card_weight_selection layout's image and three text views under a
 * FrameLayout root. The inflate methods create the tree and pass its root to bind. bind looks up
 * imageLabel, weightImage, weightLabel and weightText in that order. It either returns a binding
 * holding all four or throws an exception naming the first ID it could not find. No public field
 * holds the root, so getRoot is the only way to reach it.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;

public final class CardWeightSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView imageLabel;

  @NonNull
  public final ImageView weightImage;

  @NonNull
  public final TextView weightLabel;

  @NonNull
  public final TextView weightText;

  private CardWeightSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView imageLabel, @NonNull ImageView weightImage,
      @NonNull TextView weightLabel, @NonNull TextView weightText) {
    this.rootView = rootView;
    this.imageLabel = imageLabel;
    this.weightImage = weightImage;
    this.weightLabel = weightLabel;
    this.weightText = weightText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWeightSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes that need a parent's layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWeightSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the FrameLayout root itself; attachToParent true
    // then adds it with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.card_weight_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWeightSelectionBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.imageLabel;
      TextView imageLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageLabel == null) {
        break missingId;
      }

      id = R.id.weightImage;
      ImageView weightImage = ViewBindings.findChildViewById(rootView, id);
      if (weightImage == null) {
        break missingId;
      }

      id = R.id.weightLabel;
      TextView weightLabel = ViewBindings.findChildViewById(rootView, id);
      if (weightLabel == null) {
        break missingId;
      }

      id = R.id.weightText;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all four lookups succeed, so a missing child is
      // reported before a root of the wrong type.
      return new CardWeightSelectionBinding((FrameLayout) rootView, imageLabel, weightImage,
          weightLabel, weightText);
    }
    // For example, if weightLabel is absent, imageLabel and weightImage are found, id holds
    // R.id.weightLabel at the break, and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
