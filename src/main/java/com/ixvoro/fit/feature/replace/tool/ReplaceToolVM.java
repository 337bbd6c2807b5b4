/*
 * Holds one tool row of the replace screen; isSelected starts false and is the only field not set
 * by the constructor.
 */
package com.ixvoro.fit.feature.replace.tool;

import com.ixvoro.fit.model.exercise.Tool;

/**
 * A tool of the exercise to replace; a disabled one is already marked as missing.
 */
public class ReplaceToolVM {
    public Tool tool;
    public boolean isSelected;
    public boolean isDisabled;

    public ReplaceToolVM(Tool tool, boolean isDisabled) {
        this.tool = tool;
        this.isDisabled = isDisabled;
    }
}
