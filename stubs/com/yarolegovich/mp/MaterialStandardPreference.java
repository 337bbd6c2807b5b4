// Replacement for MaterialPreferences' MaterialStandardPreference: a row with title and summary that reacts to clicks.
package com.yarolegovich.mp;

import android.content.Context;
import android.util.AttributeSet;

public class MaterialStandardPreference extends AbsMaterialPreference {
    public MaterialStandardPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
