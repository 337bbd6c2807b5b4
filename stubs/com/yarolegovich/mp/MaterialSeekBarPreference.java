// Replacement for MaterialPreferences' MaterialSeekBarPreference: a row with a seek bar whose value it shows and stores under its key.
package com.yarolegovich.mp;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixvoro.fit.R;

public class MaterialSeekBarPreference extends AbsMaterialPreference {
    private final SeekBar seekBar;
    private final TextView valueView;
    private final int minValue;
    private int maxValue;

    public MaterialSeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialSeekBarPreference);
        minValue = a.getInt(R.styleable.MaterialSeekBarPreference_mp_min_val, 0);
        maxValue = a.getInt(R.styleable.MaterialSeekBarPreference_mp_max_val, 100);
        a.recycle();

        valueView = new TextView(context);
        seekBar = new SeekBar(context);
        textLayout.addView(seekBar);
        addView(valueView);

        int initial = defaultValue != null ? Integer.parseInt(defaultValue) : minValue;
        if (key != null) {
            initial = storage.getInt(key, initial);
        }
        // A stored value above the layout's maximum is kept until setMaxValue sets the real one.
        seekBar.setMax(Math.max(maxValue, initial) - minValue);
        seekBar.setProgress(initial - minValue);
        valueView.setText(String.valueOf(getSeekBarValue()));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                valueView.setText(String.valueOf(getSeekBarValue()));
                if (fromUser && key != null) {
                    storage.saveInt(key, getSeekBarValue());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    public int getSeekBarValue() {
        return minValue + seekBar.getProgress();
    }

    public void setMaxValue(int maxValue) {
        int value = getSeekBarValue();
        this.maxValue = maxValue;
        seekBar.setMax(maxValue - minValue);
        seekBar.setProgress(Math.min(value, maxValue) - minValue);
    }
}
