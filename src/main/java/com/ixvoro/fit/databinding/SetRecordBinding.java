/*
 * Holds the views of the set_record layout, rooted at a RecordSetView: two frames, two dropset
 * images, two LinearLayouts, and date, repetition and weight texts. Both inflate methods finish in
 * bind, which resolves nine child ids in the order the fields are declared. At the first null
 * lookup it exits the labeled block and throws a NullPointerException naming that id. Only after
 * all nine are found does it cast the root and call the private constructor, so every child id
 * must exist in the layout.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.exercise.record.RecordSetView;

public final class SetRecordBinding {
  @NonNull
  private final RecordSetView rootView;

  @NonNull
  public final FrameLayout frameRepetition;

  @NonNull
  public final FrameLayout frameWeight;

  @NonNull
  public final ImageView imgDropset1;

  @NonNull
  public final ImageView imgDropset2;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutSet;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtRepetitions;

  @NonNull
  public final TextView txtWeight;

  /**
   * Private, so bind is the only way to get an instance, and bind passes it only non-null views.
   */
  private SetRecordBinding(@NonNull RecordSetView rootView,
      @NonNull FrameLayout frameRepetition, @NonNull FrameLayout frameWeight,
      @NonNull ImageView imgDropset1, @NonNull ImageView imgDropset2,
      @NonNull LinearLayout layoutDate, @NonNull LinearLayout layoutSet,
      @NonNull TextView txtDate, @NonNull TextView txtRepetitions, @NonNull TextView txtWeight) {
    this.rootView = rootView;
    this.frameRepetition = frameRepetition;
    this.frameWeight = frameWeight;
    this.imgDropset1 = imgDropset1;
    this.imgDropset2 = imgDropset2;
    this.layoutDate = layoutDate;
    this.layoutSet = layoutSet;
    this.txtDate = txtDate;
    this.txtRepetitions = txtRepetitions;
    this.txtWeight = txtWeight;
  }

  @NonNull
  public RecordSetView getRoot() {
    return rootView;
  }

  @NonNull
  public static SetRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, which gives a root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand below. true with a null parent
    // throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.set_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetRecordBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id that was not found.
    int id;
    missingId: {
      // Lookups run in field order. If both frameWeight and txtDate are missing, for example, bind
      // breaks at frameWeight and the message names it.
      id = R.id.frameRepetition;
      FrameLayout frameRepetition = ViewBindings.findChildViewById(rootView, id);
      if (frameRepetition == null) {
        break missingId;
      }

      id = R.id.frameWeight;
      FrameLayout frameWeight = ViewBindings.findChildViewById(rootView, id);
      if (frameWeight == null) {
        break missingId;
      }

      id = R.id.imgDropset1;
      ImageView imgDropset1 = ViewBindings.findChildViewById(rootView, id);
      if (imgDropset1 == null) {
        break missingId;
      }

      id = R.id.imgDropset2;
      ImageView imgDropset2 = ViewBindings.findChildViewById(rootView, id);
      if (imgDropset2 == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutSet;
      LinearLayout layoutSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutSet == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtRepetitions;
      TextView txtRepetitions = ViewBindings.findChildViewById(rootView, id);
      if (txtRepetitions == null) {
        break missingId;
      }

      id = R.id.txtWeight;
      TextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups. A root of the wrong type with every
      // child present therefore throws ClassCastException rather than the missing-view exception.
      return new SetRecordBinding((RecordSetView) rootView, frameRepetition, frameWeight,
          imgDropset1, imgDropset2, layoutDate, layoutSet, txtDate, txtRepetitions, txtWeight);
    }
    // Reached only through a break, because the block ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
