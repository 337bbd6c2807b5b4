/*
 * Binds the view_method_explanation layout, whose root is a MethodExplanationView holding a Lottie
 * animation, an image view and two text views. Both inflate overloads end in bind, which checks
 * each required child in turn and builds the binding only when all four are present. The root is
 * reachable both through getRoot and through the constraintLayout field, which refer to the same
 * object.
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

import com.airbnb.lottie.LottieAnimationView;
import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.method.MethodExplanationView;

public final class ViewMethodExplanationBinding {
  @NonNull
  private final MethodExplanationView rootView;

  @NonNull
  public final LottieAnimationView animationMethod;

  /**
   * Holds the same MethodExplanationView object that getRoot returns; bind fills both from one
   * cast.
   */
  @NonNull
  public final MethodExplanationView constraintLayout;

  @NonNull
  public final ImageView gifMethod;

  @NonNull
  public final TextView txtText;

  @NonNull
  public final TextView txtTitle;

  private ViewMethodExplanationBinding(@NonNull MethodExplanationView rootView,
      @NonNull LottieAnimationView animationMethod,
      @NonNull MethodExplanationView constraintLayout, @NonNull ImageView gifMethod,
      @NonNull TextView txtText, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.animationMethod = animationMethod;
    this.constraintLayout = constraintLayout;
    this.gifMethod = gifMethod;
    this.txtText = txtText;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public MethodExplanationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMethodExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMethodExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the return value the new root in
    // both modes; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_method_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMethodExplanationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.animationMethod;
      LottieAnimationView animationMethod = ViewBindings.findChildViewById(rootView, id);
      if (animationMethod == null) {
        break missingId;
      }

      // The root cast sits between lookups: a root of another type throws ClassCastException after
      // animationMethod is found but before gifMethod, txtText and txtTitle are checked.
      MethodExplanationView constraintLayout = (MethodExplanationView) rootView;

      id = R.id.gifMethod;
      ImageView gifMethod = ViewBindings.findChildViewById(rootView, id);
      if (gifMethod == null) {
        break missingId;
      }

      id = R.id.txtText;
      TextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ViewMethodExplanationBinding((MethodExplanationView) rootView, animationMethod,
          constraintLayout, gifMethod, txtText, txtTitle);
    }
    // Reached only through a break, so id is the first of animationMethod, gifMethod, txtText and
    // txtTitle, in that order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
