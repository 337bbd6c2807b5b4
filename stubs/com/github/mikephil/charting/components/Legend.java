// Replacement for MPAndroidChart's Legend (the chart draws none; only its enabled flag is set).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
