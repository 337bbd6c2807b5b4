// Replacement for MPAndroidChart's Description (the chart draws none; only its enabled flag is set).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
