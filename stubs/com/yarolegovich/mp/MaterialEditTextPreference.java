// Replacement for MaterialPreferences' MaterialEditTextPreference: a row showing a text value that a click edits in a dialog.
package com.yarolegovich.mp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

public class MaterialEditTextPreference extends AbsMaterialPreference implements View.OnClickListener {
    private String value;

    public MaterialEditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        value = key != null ? storage.getString(key, defaultValue) : defaultValue;
        setSummary(value);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        EditText input = new EditText(getContext());
        input.setText(value);
        new AlertDialog.Builder(getContext())
                .setTitle(titleView.getText())
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> setValue(input.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        setSummary(value);
        if (key != null) {
            storage.saveString(key, value);
        }
    }
}
