// Replacement for MaterialPreferences' AbsMaterialPreference: a row with title and summary whose clicks go to a list of listeners.
package com.yarolegovich.mp;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvoro.fit.R;
import com.yarolegovich.mp.io.MaterialPreferences;
import com.yarolegovich.mp.io.StorageModule;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsMaterialPreference extends LinearLayout {
    protected final TextView titleView;
    protected final TextView summaryView;
    protected final LinearLayout textLayout;
    protected final String key;
    protected final String defaultValue;
    protected final StorageModule storage;
    private List<OnClickListener> clickListeners;

    public AbsMaterialPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AbsMaterialPreference);
        String title = a.getString(R.styleable.AbsMaterialPreference_mp_title);
        String summary = a.getString(R.styleable.AbsMaterialPreference_mp_summary);
        key = a.getString(R.styleable.AbsMaterialPreference_mp_key);
        defaultValue = a.getString(R.styleable.AbsMaterialPreference_mp_default_value);
        a.recycle();
        storage = MaterialPreferences.getStorageModule(context);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        setPadding(padding, padding / 2, padding, padding / 2);
        setMinimumHeight(padding * 4);

        textLayout = new LinearLayout(context);
        textLayout.setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setText(title);
        summaryView = new TextView(context);
        summaryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textLayout.addView(titleView);
        textLayout.addView(summaryView);
        super.addView(textLayout, -1, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        setSummary(summary);

        if (clickListeners == null) {
            clickListeners = new ArrayList<>();
        }
        super.setOnClickListener(v -> {
            for (OnClickListener listener : new ArrayList<>(clickListeners)) {
                listener.onClick(this);
            }
        });
    }

    protected void setSummary(CharSequence summary) {
        summaryView.setText(summary);
        summaryView.setVisibility(summary == null || summary.length() == 0 ? GONE : VISIBLE);
    }

    /**
     * Adds to the listeners a click runs, after the preference's own (index 0 for the switch and
     * the text input).
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        if (clickListeners == null) {
            clickListeners = new ArrayList<>();
        }
        // A null listener is ignored and removes nothing here, unlike View, where null clears the
        // click listener.
        if (listener != null) {
            clickListeners.add(listener);
        }
    }

    public void removePreferenceClickListener(int index) {
        clickListeners.remove(index);
    }
}
