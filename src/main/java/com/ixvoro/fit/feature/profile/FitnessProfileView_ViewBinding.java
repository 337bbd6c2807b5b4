/*
 * Attaches the nineteen child views of a FitnessProfileView to the view's fields and clears them
 * on unbind. These are four selection cards and a gender card, four number pickers, the save
 * button, three toggle groups, three experience buttons, two unit labels and a gender header
 * label. Each lookup is required, so the hierarchy under source must contain every id with a
 * matching type, or construction fails with an exception. unbind may run once; afterwards the
 * fields are null.
 */
package com.ixvoro.fit.feature.profile;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.fit.R;
import com.ixvoro.fit.ui.custom.CustomMaterialButton;
import com.ixvoro.fit.view.SelectionCardView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.shawnlin.numberpicker.NumberPicker;

public final class FitnessProfileView_ViewBinding implements Unbinder {
  private FitnessProfileView target;

  public FitnessProfileView_ViewBinding(FitnessProfileView target) {
    // The view is its own search root, so its children must already be added, for example by
    // inflating its layout, before this constructor runs.
    this(target, target);
  }

  public FitnessProfileView_ViewBinding(FitnessProfileView target, View source) {
    this.target = target;

    // The experience card is a SelectionCardView like age, height and weight, while the gender
    // card is a plain CardView; a view of another type under either id fails the cast check.
    target.fitnessProfileAge = Utils.findRequiredViewAsType(source, R.id.fitnessProfileAge, "field 'fitnessProfileAge'", SelectionCardView.class);
    target.fitnessProfileHeight = Utils.findRequiredViewAsType(source, R.id.fitnessProfileHeight, "field 'fitnessProfileHeight'", SelectionCardView.class);
    target.fitnessProfileWeight = Utils.findRequiredViewAsType(source, R.id.fitnessProfileWeight, "field 'fitnessProfileWeight'", SelectionCardView.class);
    target.fitnessProfileExperience = Utils.findRequiredViewAsType(source, R.id.fitnessProfileExperience, "field 'fitnessProfileExperience'", SelectionCardView.class);
    target.fitnessProfileGender = Utils.findRequiredViewAsType(source, R.id.fitnessProfileGender, "field 'fitnessProfileGender'", CardView.class);
    target.agePicker = Utils.findRequiredViewAsType(source, R.id.agePicker, "field 'agePicker'", NumberPicker.class);
    target.heightPicker = Utils.findRequiredViewAsType(source, R.id.heightPicker, "field 'heightPicker'", NumberPicker.class);
    // Both a metric height picker and an imperial one are bound; nothing here chooses which one is
    // shown.
    target.imperialHeightPicker = Utils.findRequiredViewAsType(source, R.id.imperialHeightPicker, "field 'imperialHeightPicker'", NumberPicker.class);
    target.weightPicker = Utils.findRequiredViewAsType(source, R.id.weightPicker, "field 'weightPicker'", NumberPicker.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", CustomMaterialButton.class);
    target.btnGender = Utils.findRequiredViewAsType(source, R.id.btnGender, "field 'btnGender'", MaterialButtonToggleGroup.class);
    // The three experience-level buttons are bound individually as well as the btnExperience
    // toggle group.
    target.btnBeginner = Utils.findRequiredViewAsType(source, R.id.btnBeginner, "field 'btnBeginner'", MaterialButton.class);
    target.btnAdvanced = Utils.findRequiredViewAsType(source, R.id.btnAdvanced, "field 'btnAdvanced'", MaterialButton.class);
    target.btnExpert = Utils.findRequiredViewAsType(source, R.id.btnExpert, "field 'btnExpert'", MaterialButton.class);
    target.btnExperience = Utils.findRequiredViewAsType(source, R.id.btnExperience, "field 'btnExperience'", MaterialButtonToggleGroup.class);
    target.btnMeasuringUnit = Utils.findRequiredViewAsType(source, R.id.btnMeasuringUnit, "field 'btnMeasuringUnit'", MaterialButtonToggleGroup.class);
    target.heightUnit = Utils.findRequiredViewAsType(source, R.id.heightUnit, "field 'heightUnit'", TextView.class);
    target.weightUnit = Utils.findRequiredViewAsType(source, R.id.weightUnit, "field 'weightUnit'", TextView.class);
    target.gender_card_header_label = Utils.findRequiredViewAsType(source, R.id.gender_card_header_label, "field 'gender_card_header_label'", TextView.class);
  }

  @Override
  public void unbind() {
    FitnessProfileView target = this.target;
    // Checking target before nulling it makes a second unbind throw instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view's fields are set to null; the views' own listeners and values are left
    // untouched.
    target.fitnessProfileAge = null;
    target.fitnessProfileHeight = null;
    target.fitnessProfileWeight = null;
    target.fitnessProfileExperience = null;
    target.fitnessProfileGender = null;
    target.agePicker = null;
    target.heightPicker = null;
    target.imperialHeightPicker = null;
    target.weightPicker = null;
    target.btnSave = null;
    target.btnGender = null;
    target.btnBeginner = null;
    target.btnAdvanced = null;
    target.btnExpert = null;
    target.btnExperience = null;
    target.btnMeasuringUnit = null;
    target.heightUnit = null;
    target.weightUnit = null;
    target.gender_card_header_label = null;
  }
}
