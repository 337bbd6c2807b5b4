// Replacement for MaterialPreferences' MaterialPreferenceScreen: a scrolling column of preference rows.
package com.yarolegovich.mp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class MaterialPreferenceScreen extends ScrollView {
    private LinearLayout container;

    public MaterialPreferenceScreen(Context context) {
        this(context, null);
    }

    public MaterialPreferenceScreen(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialPreferenceScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        super.addView(container, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Children from the layout go into the column, not into the scroll view itself.
     */
    @Override
    public void addView(View child) {
        addView(child, -1);
    }

    @Override
    public void addView(View child, int index) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        addView(child, index, params != null ? params
                : new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addView(child, -1, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A plain ScrollView throws once a second direct child is added; after construction every
        // child goes into the column, so any number of rows fit.
        if (container == null) {
            super.addView(child, index, params);
        } else {
            container.addView(child, index, params);
        }
    }
}
