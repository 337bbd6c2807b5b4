/*
 * Binds the profile wizard page's views to fields on ProfilePageView: three selection cards and a
 * gender card, four number pickers, two toggle groups and three text labels. Every lookup is
 * required, so the page's layout must contain all thirteen ids. unbind nulls the same thirteen
 * fields and may run only once, since it clears its own target reference first.
 */
package com.ixvoro.fit.feature.onboarding.wizard.page;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.ixvoro.fit.view.SelectionCardView;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.shawnlin.numberpicker.NumberPicker;

public final class ProfilePageView_ViewBinding implements Unbinder {
  private ProfilePageView target;

  @UiThread
  public ProfilePageView_ViewBinding(ProfilePageView target) {
    // The page view is its own root, so its children are searched directly.
    this(target, target);
  }

  @UiThread
  public ProfilePageView_ViewBinding(ProfilePageView target, View source) {
    this.target = target;

    target.fitnessProfileAge = Utils.findRequiredViewAsType(source, R.id.fitnessProfileAge, "field 'fitnessProfileAge'", SelectionCardView.class);
    target.fitnessProfileHeight = Utils.findRequiredViewAsType(source, R.id.fitnessProfileHeight, "field 'fitnessProfileHeight'", SelectionCardView.class);
    target.fitnessProfileWeight = Utils.findRequiredViewAsType(source, R.id.fitnessProfileWeight, "field 'fitnessProfileWeight'", SelectionCardView.class);
    target.fitnessProfileGender = Utils.findRequiredViewAsType(source, R.id.fitnessProfileGender, "field 'fitnessProfileGender'", CardView.class);
    target.agePicker = Utils.findRequiredViewAsType(source, R.id.agePicker, "field 'agePicker'", NumberPicker.class);
    // heightPicker and imperialHeightPicker are both required, so the layout must contain both
    // pickers whatever measuring unit is selected.
    target.heightPicker = Utils.findRequiredViewAsType(source, R.id.heightPicker, "field 'heightPicker'", NumberPicker.class);
    target.imperialHeightPicker = Utils.findRequiredViewAsType(source, R.id.imperialHeightPicker, "field 'imperialHeightPicker'", NumberPicker.class);
    target.weightPicker = Utils.findRequiredViewAsType(source, R.id.weightPicker, "field 'weightPicker'", NumberPicker.class);
    // These two are bound as MaterialButtonToggleGroup; a view of any other type under these ids
    // makes the cast fail when the binding is built.
    target.btnGender = Utils.findRequiredViewAsType(source, R.id.btnGender, "field 'btnGender'", MaterialButtonToggleGroup.class);
    target.btnMeasuringUnit = Utils.findRequiredViewAsType(source, R.id.btnMeasuringUnit, "field 'btnMeasuringUnit'", MaterialButtonToggleGroup.class);
    target.heightUnit = Utils.findRequiredViewAsType(source, R.id.heightUnit, "field 'heightUnit'", TextView.class);
    target.weightUnit = Utils.findRequiredViewAsType(source, R.id.weightUnit, "field 'weightUnit'", TextView.class);
    target.gender_card_header_label = Utils.findRequiredViewAsType(source, R.id.gender_card_header_label, "field 'gender_card_header_label'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilePageView target = this.target;
    // Throws on a second call because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fitnessProfileAge = null;
    target.fitnessProfileHeight = null;
    target.fitnessProfileWeight = null;
    target.fitnessProfileGender = null;
    target.agePicker = null;
    target.heightPicker = null;
    target.imperialHeightPicker = null;
    target.weightPicker = null;
    target.btnGender = null;
    target.btnMeasuringUnit = null;
    target.heightUnit = null;
    target.weightUnit = null;
    target.gender_card_header_label = null;
  }
}
