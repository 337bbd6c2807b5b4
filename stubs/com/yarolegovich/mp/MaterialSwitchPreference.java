// Replacement for MaterialPreferences' MaterialSwitchPreference: a row with a switch whose state it stores under its key.
package com.yarolegovich.mp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

public class MaterialSwitchPreference extends AbsMaterialPreference implements View.OnClickListener {
    private final SwitchCompat switchView;

    public MaterialSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        switchView = new SwitchCompat(context);
        switchView.setClickable(false);
        switchView.setFocusable(false);
        addView(switchView);
        boolean initial = Boolean.parseBoolean(defaultValue);
        switchView.setChecked(key != null ? storage.getBoolean(key, initial) : initial);
        setOnClickListener(this);
    }

    /**
     * Toggles the switch and stores its new state.
     */
    @Override
    public void onClick(View v) {
        setValue(!getValue());
    }

    public boolean getValue() {
        return switchView.isChecked();
    }

    public void setValue(boolean value) {
        switchView.setChecked(value);
        if (key != null) {
            storage.saveBoolean(key, value);
        }
    }
}
